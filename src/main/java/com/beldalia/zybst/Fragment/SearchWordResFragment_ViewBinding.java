/*
 * Connects SearchWordResFragment to its inflated view. The constructor finds each required view in
 * source, stores it in the fragment's matching field, and attaches debouncing listeners that call
 * scAction, goback and cleanClick. unbind nulls those fields, detaches the three listeners and
 * forgets the target, so it works only once: a second call throws IllegalStateException.
 */
package com.beldalia.zybst.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.zybst.R;

public class SearchWordResFragment_ViewBinding implements Unbinder {
  private SearchWordResFragment target;

  /**
   * This and the next two fields keep the sc_btn, goback and res_wrapper views, so unbind can
   * detach their listeners.
   */
  private View view2131230979;

  private View view2131230868;

  private View view2131230969;

  @UiThread
  public SearchWordResFragment_ViewBinding(final SearchWordResFragment target, View source) {
    this.target = target;

    View view;
    // sc_btn is both a field and a click target, so it is found once, cast to LinearLayout and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.sc_btn, "field 'scbtn' and method 'scAction'");
    target.scbtn = Utils.castView(view, R.id.sc_btn, "field 'scbtn'", LinearLayout.class);
    view2131230979 = view;
    // The debouncing listener guards against rapid repeat taps, so a double tap does not toggle
    // the favourite twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scAction();
      }
    });
    // findRequiredViewAsType throws if the view is missing or has another type. The quoted text
    // names the field in that message.
    target.resbox = Utils.findRequiredViewAsType(source, R.id.resbox, "field 'resbox'", LinearLayout.class);
    target.intxt = Utils.findRequiredViewAsType(source, R.id.intxt, "field 'intxt'", TextView.class);
    target.intxt2 = Utils.findRequiredViewAsType(source, R.id.intxt2, "field 'intxt2'", TextView.class);
    target.res_fy = Utils.findRequiredViewAsType(source, R.id.res_fy, "field 'res_fy'", TextView.class);
    target.word_type_txt = Utils.findRequiredViewAsType(source, R.id.word_type, "field 'word_type_txt'", TextView.class);
    target.fy_list = Utils.findRequiredViewAsType(source, R.id.fy_list, "field 'fy_list'", LinearLayout.class);
    target.res_fy_youd = Utils.findRequiredViewAsType(source, R.id.res_fy_youd, "field 'res_fy_youd'", TextView.class);
    target.youd_fy_wrapper = Utils.findRequiredViewAsType(source, R.id.youd_fy_wrapper, "field 'youd_fy_wrapper'", LinearLayout.class);
    target.sc_success = Utils.findRequiredViewAsType(source, R.id.sc_success, "field 'sc_success'", ImageView.class);
    target.title_wrapper = Utils.findRequiredViewAsType(source, R.id.title, "field 'title_wrapper'", TextView.class);
    target.scimg = Utils.findRequiredViewAsType(source, R.id.scimg, "field 'scimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.goback, "method 'goback'");
    view2131230868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    view = Utils.findRequiredView(source, R.id.res_wrapper, "method 'cleanClick'");
    view2131230969 = view;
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
    SearchWordResFragment target = this.target;
    // Makes a repeated unbind fail loudly instead of silently clearing everything a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scbtn = null;
    target.resbox = null;
    target.intxt = null;
    target.intxt2 = null;
    target.res_fy = null;
    target.word_type_txt = null;
    target.fy_list = null;
    target.res_fy_youd = null;
    target.youd_fy_wrapper = null;
    target.sc_success = null;
    target.title_wrapper = null;
    target.scimg = null;

    // Detaching the listeners stops the views from keeping the fragment reachable through target.
    view2131230979.setOnClickListener(null);
    view2131230979 = null;
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
  }
}
