/*
 * Binds the pager view of EveryDayEnglishFragment by id in the constructor and sets it to null
 * again in unbind. A second unbind throws IllegalStateException.
 */
package com.beldalia.zybst.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldalia.zybst.R;

public class EveryDayEnglishFragment_ViewBinding implements Unbinder {
  private EveryDayEnglishFragment target;

  @UiThread
  public EveryDayEnglishFragment_ViewBinding(EveryDayEnglishFragment target, View source) {
    this.target = target;

    // Fails here if the layout lacks img_show_wrapper or if that view is not a ViewPager.
    target.img_wrapper = Utils.findRequiredViewAsType(source, R.id.img_show_wrapper, "field 'img_wrapper'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryDayEnglishFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_wrapper = null;
  }
}
