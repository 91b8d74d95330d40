/*
 * Connects ArticleContentActivity to its layout. The constructor finds each required view by id
 * and assigns it to the activity's package-visible fields. It then wraps the two clickable views
 * in debouncing listeners that call scAction and goback. The binding keeps the target and both
 * clickable views so that unbind can detach the listeners and null every field. A second unbind
 * throws.
 */
package com.beldalia.zybst.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.zybst.R;

/**
 * Binds ArticleContentActivity's views and its favourite and back clicks.
 */
public class ArticleContentActivity_ViewBinding implements Unbinder {
  private ArticleContentActivity target;

  private View scBtnView;

  private View gobackView;

  @UiThread
  public ArticleContentActivity_ViewBinding(ArticleContentActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleContentActivity_ViewBinding(final ArticleContentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.article_name = Utils.findRequiredViewAsType(source, R.id.article_name, "field 'article_name'", TextView.class);
    target.article_cont = Utils.findRequiredViewAsType(source, R.id.article_cont, "field 'article_cont'", TextView.class);
    target.scimg = Utils.findRequiredViewAsType(source, R.id.scimg, "field 'scimg'", ImageView.class);
    target.sc_success = Utils.findRequiredViewAsType(source, R.id.sc_success, "field 'sc_success'", ImageView.class);
    target.load_wrapper = Utils.findRequiredViewAsType(source, R.id.load_wrapper, "field 'load_wrapper'", ConstraintLayout.class);
    // The stored view is kept only so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.sc_btn, "method 'scAction'");
    scBtnView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap on the star
    // flips isSc once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scAction();
      }
    });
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
    ArticleContentActivity target = this.target;
    // The target is the marker of a live binding, so a second unbind fails here before touching
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.article_name = null;
    target.article_cont = null;
    target.scimg = null;
    target.sc_success = null;
    target.load_wrapper = null;

    // Removing the listeners drops their reference to the activity, and then the stored views are
    // released.
    scBtnView.setOnClickListener(null);
    scBtnView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
