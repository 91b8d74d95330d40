/*
 * Finds the camera view, the torch button and the shutter view in the root, and stores the first
 * two on the activity. It attaches debounced click listeners that call sdtAction and startPz.
 * unbind refuses a second call, then nulls the activity fields and detaches both listeners.
 */
package com.beldalia.zybst.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.zybst.CustomView.CameraSurfaceView;
import com.beldalia.zybst.R;

/**
 * Wires the views and click handlers of CustomCameraActivity. sdt_btn is one view used both as the
 * field and as the click target for sdtAction.
 */
public class CustomCameraActivity_ViewBinding implements Unbinder {
  private CustomCameraActivity target;

  /**
   * The click targets are kept here so unbind can remove their listeners after the activity fields
   * are cleared.
   */
  private View sdtActionView;

  private View startPzView;

  @UiThread
  public CustomCameraActivity_ViewBinding(CustomCameraActivity target) {
    // Defaults to the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomCameraActivity_ViewBinding(final CustomCameraActivity target, View source) {
    this.target = target;

    target.cameraSurfaceView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraSurfaceView'", CameraSurfaceView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sdt_btn, "field 'sdt_btn' and method 'sdtAction'");
    target.sdt_btn = Utils.castView(view, R.id.sdt_btn, "field 'sdt_btn'", ImageButton.class);
    sdtActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sdtAction();
      }
    });
    // The shutter view is only a click target; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.start, "method 'startPz'");
    startPzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startPz();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraSurfaceView = null;
    target.sdt_btn = null;

    sdtActionView.setOnClickListener(null);
    sdtActionView = null;
    startPzView.setOnClickListener(null);
    startPzView = null;
  }
}
