/*
 * Binds the views of EnglishArticleActivity's layout to its fields with ButterKnife and routes
 * taps on four views to its methods. The constructor looks up every view under one root. It stores
 * the title, list and loading-layer views into the activity and keeps each clicked view in a field
 * of its own. unbind() reverses this and may run only once.
 */
package com.beldalia.zybst.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.zybst.R;

public class EnglishArticleActivity_ViewBinding implements Unbinder {
  private EnglishArticleActivity target;

  private View view2131230868;

  private View view2131230788;

  private View view2131230789;

  private View view2131230790;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole window of the
   * activity.
   */
  @UiThread
  public EnglishArticleActivity_ViewBinding(EnglishArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnglishArticleActivity_ViewBinding(final EnglishArticleActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the layout lacks the id or the
    // view has another type, so layout and field must change together.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.article_list = Utils.findRequiredViewAsType(source, R.id.jx_article_list_e, "field 'article_list'", RecyclerView.class);
    target.load_wrapper = Utils.findRequiredViewAsType(source, R.id.load_wrapper, "field 'load_wrapper'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.goback, "method 'goback'");
    view2131230868 = view;
    // The debouncing listener collapses rapid repeated taps into one call. Each listener captures
    // target, so unbind() must detach it to release the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_article_nice1, "method 'gotoArticlePage3'");
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoArticlePage3();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_article_nice2, "method 'gotoArticlePage4'");
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoArticlePage4();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_article_nice3, "method 'gotoArticlePage5'");
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoArticlePage5();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishArticleActivity target = this.target;
    // Clearing target before anything else makes a second unbind() fail here, instead of calling
    // setOnClickListener on view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.article_list = null;
    target.load_wrapper = null;

    // Detaching the listeners drops the references that lead from these views back to the activity
    // through the captured target.
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
  }
}
