/*
 * ButterKnife view binding for SearchIdiomActivity: the constructor finds each required view by id
 * in the given root, casts it and assigns it to the activity's fields. It also attaches a
 * debounced click listener to the goback view that calls the activity's goback. unbind reverses
 * all of this and may run only once.
 */
package com.beldalia.zybst.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.zybst.R;

public class SearchIdiomActivity_ViewBinding implements Unbinder {
  private SearchIdiomActivity target;

  /**
   * Kept so unbind can detach the click listener from the goback view.
   */
  private View view2131230868;

  @UiThread
  public SearchIdiomActivity_ViewBinding(SearchIdiomActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchIdiomActivity_ViewBinding(final SearchIdiomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails at bind time.
    target.title_wrapper = Utils.findRequiredViewAsType(source, R.id.title, "field 'title_wrapper'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.cy_list = Utils.findRequiredViewAsType(source, R.id.cy_list, "field 'cy_list'", RecyclerView.class);
    target.load_wrapper = Utils.findRequiredViewAsType(source, R.id.load_wrapper, "field 'load_wrapper'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.goback, "method 'goback'");
    view2131230868 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap calls
    // goback only once.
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
    SearchIdiomActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_wrapper = null;
    target.editText = null;
    target.cy_list = null;
    target.load_wrapper = null;

    view2131230868.setOnClickListener(null);
    view2131230868 = null;
  }
}
