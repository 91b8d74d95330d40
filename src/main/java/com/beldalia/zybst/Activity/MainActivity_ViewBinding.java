/*
 * Binds MainActivity's loading overlay, fragment container and five tab buttons with ButterKnife,
 * and attaches one click listener to each clickable view. Every tab listener calls adShow() first
 * and then the tab's own switch method, so each tap updates the tap count before the fragment
 * changes. The overlay listener calls the empty cleanLoadClick(). unbind() clears the fields and
 * listeners and may run only once.
 */
package com.beldalia.zybst.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.zybst.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131230920;

  private View view2131231042;

  private View view2131230961;

  private View view2131230929;

  private View view2131230833;

  private View view2131230796;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the activity's whole
   * window.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The overlay is both a field and a click target, so one lookup serves both, and castView
    // checks its type against ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.load_wrapper, "field 'load_wrapper' and method 'cleanLoadClick'");
    target.load_wrapper = Utils.castView(view, R.id.load_wrapper, "field 'load_wrapper'", ConstraintLayout.class);
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanLoadClick();
      }
    });
    // main_wrapper has no click method, only the field; initVariable() adds the fragments into
    // this container by its id.
    target.main_wrapper = Utils.findRequiredViewAsType(source, R.id.main_wrapper, "field 'main_wrapper'", FrameLayout.class);
    // Both @OnClick methods bound to this id share one listener, called in the order adShow() then
    // pzst(); the other four tabs follow the same pattern.
    view = Utils.findRequiredView(source, R.id.pzst, "field 'btn_pzst', method 'adShow', and method 'pzst'");
    target.btn_pzst = Utils.castView(view, R.id.pzst, "field 'btn_pzst'", ImageButton.class);
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adShow();
        target.pzst();
      }
    });
    view = Utils.findRequiredView(source, R.id.szw, "field 'btn_szw', method 'adShow', and method 'szw'");
    target.btn_szw = Utils.castView(view, R.id.szw, "field 'btn_szw'", ImageButton.class);
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adShow();
        target.szw();
      }
    });
    view = Utils.findRequiredView(source, R.id.cysc, "field 'btn_cysc', method 'adShow', and method 'cysc'");
    target.btn_cysc = Utils.castView(view, R.id.cysc, "field 'btn_cysc'", ImageButton.class);
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adShow();
        target.cysc();
      }
    });
    view = Utils.findRequiredView(source, R.id.cdc, "field 'btn_cdc', method 'adShow', and method 'cdc'");
    target.btn_cdc = Utils.castView(view, R.id.cdc, "field 'btn_cdc'", ImageButton.class);
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adShow();
        target.cdc();
      }
    });
    view = Utils.findRequiredView(source, R.id.mryy, "field 'btn_mryy', method 'adShow', and method 'mryy'");
    target.btn_mryy = Utils.castView(view, R.id.mryy, "field 'btn_mryy'", ImageButton.class);
    view2131230929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adShow();
        target.mryy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.load_wrapper = null;
    target.main_wrapper = null;
    target.btn_pzst = null;
    target.btn_szw = null;
    target.btn_cysc = null;
    target.btn_cdc = null;
    target.btn_mryy = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity
    // through target.
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131230929.setOnClickListener(null);
    view2131230929 = null;
  }
}
