/*
 * Binds PzAnswerFragment's single pz_tmnr text view from source and clears it on unbind.
 */
package com.beldalia.zybst.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldalia.zybst.R;

public class PzAnswerFragment_ViewBinding implements Unbinder {
  private PzAnswerFragment target;

  @UiThread
  public PzAnswerFragment_ViewBinding(PzAnswerFragment target, View source) {
    this.target = target;

    // Throws if source has no pz_tmnr view or if that view is not a TextView.
    target.pz_tmnr = Utils.findRequiredViewAsType(source, R.id.pz_tmnr, "field 'pz_tmnr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PzAnswerFragment target = this.target;
    // Calling unbind twice throws. The first call nulls target and pz_tmnr, so the fragment no
    // longer holds the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pz_tmnr = null;
  }
}
