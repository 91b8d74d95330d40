/*
 * Wires a ScWordListFragment's views when constructed and releases them in unbind. The constructor
 * looks up the title TextView and the SwipeRecyclerView by id and stores them in the fragment's
 * fields. It also attaches a debounced click listener to the swipe view that calls the fragment's
 * cleanClick. unbind may run only once; it nulls those fields and detaches the listener.
 */
package com.beldalia.zybst.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.zybst.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ScWordListFragment_ViewBinding implements Unbinder {
  private ScWordListFragment target;

  private View swipeWrapperView;

  @UiThread
  public ScWordListFragment_ViewBinding(final ScWordListFragment target, View source) {
    this.target = target;

    View view;
    target.title_wrapper = Utils.findRequiredViewAsType(source, R.id.title, "field 'title_wrapper'", TextView.class);
    // One view is both a field and a click target, so it is looked up once without a type and then
    // cast; a missing id or a wrong type makes the lookup throw at bind time.
    view = Utils.findRequiredView(source, R.id.swipe_wrapper, "field 'swipe_wrapper' and method 'cleanClick'");
    target.swipe_wrapper = Utils.castView(view, R.id.swipe_wrapper, "field 'swipe_wrapper'", SwipeRecyclerView.class);
    swipeWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScWordListFragment target = this.target;
    // target doubles as the "still bound" flag, so a second unbind throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_wrapper = null;
    target.swipe_wrapper = null;

    swipeWrapperView.setOnClickListener(null);
    swipeWrapperView = null;
  }
}
