/*
 * ButterKnife view binding for SearchWordActivity: the constructor looks up each required view by
 * id under the given root, casts it and stores it in the activity's fields. It also sets a
 * debounced click listener on the goback view that calls the activity's goback. unbind clears
 * those fields and the listener, and throws if called twice.
 */
package com.beldalia.zybst.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.zybst.R;

public class SearchWordActivity_ViewBinding implements Unbinder {
  private SearchWordActivity target;

  /**
   * Held so unbind can remove the click listener from the goback view.
   */
  private View view2131230868;

  @UiThread
  public SearchWordActivity_ViewBinding(SearchWordActivity target) {
    // The decor view is the root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchWordActivity_ViewBinding(final SearchWordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, at bind time, instead of leaving a null
    // field.
    target.load_wrapper = Utils.findRequiredViewAsType(source, R.id.load_wrapper, "field 'load_wrapper'", ConstraintLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.goback, "method 'goback'");
    view2131230868 = view;
    // Debouncing ignores clicks in quick succession, so a double tap calls goback only once.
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
    SearchWordActivity target = this.target;
    // target is cleared first, so a second unbind fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.load_wrapper = null;
    target.title = null;
    target.editText = null;

    view2131230868.setOnClickListener(null);
    view2131230868 = null;
  }
}
