/*
 * Connects SearchIdiomResFragment to its layout through ButterKnife's Unbinder. The constructor
 * looks up each view by id and assigns it to the matching field; findRequiredViewAsType fails when
 * a view is missing or has another type. It then attaches click listeners that call cleanClick,
 * goback and scAction. unbind reverses all of this and may be called only once.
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

public class SearchIdiomResFragment_ViewBinding implements Unbinder {
  private SearchIdiomResFragment target;

  /**
   * Keeps the res_wrapper view so unbind can remove the listener set on it; the next two fields do
   * the same for goback and sc_btn.
   */
  private View view2131230969;

  private View view2131230868;

  private View view2131230979;

  @UiThread
  public SearchIdiomResFragment_ViewBinding(SearchIdiomResFragment target, View source) {
    this.target = target;

    View view;
    target.cy_name = Utils.findRequiredViewAsType(source, R.id.cy_name, "field 'cy_name'", TextView.class);
    target.cy_pinyin = Utils.findRequiredViewAsType(source, R.id.cy_pinyin, "field 'cy_pinyin'", TextView.class);
    target.cy_means = Utils.findRequiredViewAsType(source, R.id.cy_means, "field 'cy_means'", TextView.class);
    target.cy_jy = Utils.findRequiredViewAsType(source, R.id.cy_jy, "field 'cy_jy'", TextView.class);
    target.cy_fy = Utils.findRequiredViewAsType(source, R.id.cy_fy, "field 'cy_fy'", TextView.class);
    target.cy_laiy = Utils.findRequiredViewAsType(source, R.id.cy_laiy, "field 'cy_laiy'", TextView.class);
    target.cy_jy_wrapper = Utils.findRequiredViewAsType(source, R.id.cy_jy_wrapper, "field 'cy_jy_wrapper'", LinearLayout.class);
    target.cy_fy_wrapper = Utils.findRequiredViewAsType(source, R.id.cy_fy_wrapper, "field 'cy_fy_wrapper'", LinearLayout.class);
    target.cy_dy_txt = Utils.findRequiredViewAsType(source, R.id.cy_dy_txt, "field 'cy_dy_txt'", TextView.class);
    target.title_wrapper = Utils.findRequiredViewAsType(source, R.id.title, "field 'title_wrapper'", TextView.class);
    target.scimg = Utils.findRequiredViewAsType(source, R.id.scimg, "field 'scimg'", ImageView.class);
    target.sc_success = Utils.findRequiredViewAsType(source, R.id.sc_success, "field 'sc_success'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.res_wrapper, "method 'cleanClick'");
    view2131230969 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap normally
    // reaches the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.goback, "method 'goback'");
    view2131230868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_btn, "method 'scAction'");
    view2131230979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchIdiomResFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of a layout that is being torn
    // down.
    target.cy_name = null;
    target.cy_pinyin = null;
    target.cy_means = null;
    target.cy_jy = null;
    target.cy_fy = null;
    target.cy_laiy = null;
    target.cy_jy_wrapper = null;
    target.cy_fy_wrapper = null;
    target.cy_dy_txt = null;
    target.title_wrapper = null;
    target.scimg = null;
    target.sc_success = null;

    // Removing each listener breaks the path from the view back to target that the anonymous
    // listener held.
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
    view2131230979.setOnClickListener(null);
    view2131230979 = null;
  }
}
