/*
 * Connects PzResultActivity to its layout. The constructor looks up the six required views and
 * assigns them to the activity's fields. It then attaches debouncing click listeners that forward
 * the star and back buttons to scAction and goback. unbind detaches both listeners and nulls every
 * field, and it refuses to run twice.
 */
package com.beldalia.zybst.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.zybst.R;

/**
 * Binds PzResultActivity's views and its favourite and back clicks.
 */
public class PzResultActivity_ViewBinding implements Unbinder {
  private PzResultActivity target;

  private View scBtnView;

  private View gobackView;

  @UiThread
  public PzResultActivity_ViewBinding(PzResultActivity target) {
    // Passes the decor view as the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PzResultActivity_ViewBinding(final PzResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, so a layout change
    // surfaces at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pz_img = Utils.findRequiredViewAsType(source, R.id.pz_img, "field 'pz_img'", ImageView.class);
    target.pz_pager = Utils.findRequiredViewAsType(source, R.id.pz_pager, "field 'pz_pager'", ViewPager.class);
    target.scimg = Utils.findRequiredViewAsType(source, R.id.scimg, "field 'scimg'", ImageView.class);
    target.sc_success = Utils.findRequiredViewAsType(source, R.id.sc_success, "field 'sc_success'", ImageView.class);
    target.load_wrapper = Utils.findRequiredViewAsType(source, R.id.load_wrapper, "field 'load_wrapper'", ConstraintLayout.class);
    // The star view is held so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.sc_btn, "method 'scAction'");
    scBtnView = view;
    // Rapid repeat taps are filtered out, so one burst toggles the favourite once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scAction();
      }
    });
    // The back view is stored for the same reason as the star view.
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
    PzResultActivity target = this.target;
    // A null target means unbind already ran, so this throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second call hits the check above.
    this.target = null;

    target.title = null;
    target.pz_img = null;
    target.pz_pager = null;
    target.scimg = null;
    target.sc_success = null;
    target.load_wrapper = null;

    // Dropping the listeners breaks their reference to the activity before the views are released.
    scBtnView.setOnClickListener(null);
    scBtnView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
