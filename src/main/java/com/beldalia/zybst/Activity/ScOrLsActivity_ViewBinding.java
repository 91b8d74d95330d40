/*
 * Connects ScOrLsActivity to its layout. The constructor binds the title field, then attaches a
 * debouncing click listener to each of six views. Five category buttons each call their own show
 * method on the activity, and the back button calls goback. Every clickable view is stored in its
 * own field so that unbind can remove each listener and null the reference. unbind throws if it
 * runs twice.
 */
package com.beldalia.zybst.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.zybst.R;

/**
 * Binds ScOrLsActivity's title, its five category buttons and the back button.
 */
public class ScOrLsActivity_ViewBinding implements Unbinder {
  private ScOrLsActivity target;

  private View scTypeWordView;

  private View scTypeCyView;

  private View scTypeZhView;

  private View scTypeEnView;

  private View scTypePzView;

  private View gobackView;

  @UiThread
  public ScOrLsActivity_ViewBinding(ScOrLsActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScOrLsActivity_ViewBinding(final ScOrLsActivity target, View source) {
    this.target = target;

    View view;
    // The title is the only bound field. The other views are kept here just for their listeners.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each findRequiredView throws if the id is missing, so all six buttons must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.sc_type_word, "method 'showWord'");
    scTypeWordView = view;
    // The debouncing listener filters out rapid repeat taps, so the list is not reinitialised
    // twice in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showWord();
      }
    });
    // The idiom button opens category 5 through showCy.
    view = Utils.findRequiredView(source, R.id.sc_type_cy, "method 'showCy'");
    scTypeCyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showCy();
      }
    });
    // The Chinese article button calls showArticleZh.
    view = Utils.findRequiredView(source, R.id.sc_type_zh, "method 'showArticleZh'");
    scTypeZhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showArticleZh();
      }
    });
    // The English article button calls showArticleEn.
    view = Utils.findRequiredView(source, R.id.sc_type_en, "method 'showArticleEn'");
    scTypeEnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showArticleEn();
      }
    });
    // The photo search button calls showPzst.
    view = Utils.findRequiredView(source, R.id.sc_type_pz, "method 'showPzst'");
    scTypePzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPzst();
      }
    });
    // The back button only finishes the activity. It does not hide an open list first, unlike the
    // system back key.
    view = Utils.findRequiredView(source, R.id.goback, "method 'goback'");
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScOrLsActivity target = this.target;
    // A null target means unbind already ran, and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so the check above catches any repeat.
    this.target = null;

    target.title = null;

    // Each listener is detached before its view reference is dropped, releasing the activity.
    scTypeWordView.setOnClickListener(null);
    scTypeWordView = null;
    scTypeCyView.setOnClickListener(null);
    scTypeCyView = null;
    scTypeZhView.setOnClickListener(null);
    scTypeZhView = null;
    scTypeEnView.setOnClickListener(null);
    scTypeEnView = null;
    scTypePzView.setOnClickListener(null);
    scTypePzView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
