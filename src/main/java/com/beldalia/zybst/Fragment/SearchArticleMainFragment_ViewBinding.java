/*
 * Copies the title and edit-text views of SearchArticleMainFragment into its fields. It also sends
 * debounced clicks on the goback view to the fragment's goback method. unbind, allowed once, nulls
 * those fields and detaches the listener.
 */
package com.beldalia.zybst.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.zybst.R;

public class SearchArticleMainFragment_ViewBinding implements Unbinder {
  private SearchArticleMainFragment target;

  private View gobackView;

  @UiThread
  public SearchArticleMainFragment_ViewBinding(final SearchArticleMainFragment target, View source) {
    this.target = target;

    View view;
    target.title_wrapper = Utils.findRequiredViewAsType(source, R.id.title, "field 'title_wrapper'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    // The back view is not a fragment field; its reference is kept only so unbind can remove the
    // listener.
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
    SearchArticleMainFragment target = this.target;
    // target serves as the bound flag, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_wrapper = null;
    target.editText = null;

    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
