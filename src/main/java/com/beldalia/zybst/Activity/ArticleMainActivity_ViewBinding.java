/*
 * Finds the activity's two bound views by id in the given root and assigns them to its fields;
 * unbind clears them and may run only once.
 */
package com.beldalia.zybst.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldalia.zybst.R;

public class ArticleMainActivity_ViewBinding implements Unbinder {
  private ArticleMainActivity target;

  @UiThread
  public ArticleMainActivity_ViewBinding(ArticleMainActivity target) {
    // Without an explicit root the window's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleMainActivity_ViewBinding(ArticleMainActivity target, View source) {
    this.target = target;

    target.fragment_wrapper = Utils.findRequiredViewAsType(source, R.id.fragment_wrapper, "field 'fragment_wrapper'", FrameLayout.class);
    target.load_wrapper = Utils.findRequiredViewAsType(source, R.id.load_wrapper, "field 'load_wrapper'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleMainActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_wrapper = null;
    target.load_wrapper = null;
  }
}
