/*
 * Binds img_box of EveryDayEnglishItemFragment by id in the constructor and sets it to null again
 * in unbind. A second unbind throws IllegalStateException.
 */
package com.beldalia.zybst.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldalia.zybst.R;

public class EveryDayEnglishItemFragment_ViewBinding implements Unbinder {
  private EveryDayEnglishItemFragment target;

  @UiThread
  public EveryDayEnglishItemFragment_ViewBinding(EveryDayEnglishItemFragment target, View source) {
    this.target = target;

    // Fails here if the layout lacks img_box or if that view is not an ImageView.
    target.img_box = Utils.findRequiredViewAsType(source, R.id.img_box, "field 'img_box'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EveryDayEnglishItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_box = null;
  }
}
