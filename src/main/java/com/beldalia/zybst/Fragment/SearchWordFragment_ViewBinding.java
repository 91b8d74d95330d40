/*
 * Binds SearchWordFragment's three views by id and routes clicks on search_btn to goToSearch
 * through a debouncing listener. unbind clears the fields and that listener, and it throws
 * IllegalStateException if called a second time.
 */
package com.beldalia.zybst.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.wolfspider.autowraplinelayout.AutoWrapLineLayout;

import com.beldalia.zybst.R;

public class SearchWordFragment_ViewBinding implements Unbinder {
  private SearchWordFragment target;

  /**
   * Keeps search_btn so unbind can detach its click listener.
   */
  private View view2131231001;

  @UiThread
  public SearchWordFragment_ViewBinding(final SearchWordFragment target, View source) {
    this.target = target;

    View view;
    target.auto_layout = Utils.findRequiredViewAsType(source, R.id.auto_wrap_line_layout, "field 'auto_layout'", AutoWrapLineLayout.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.l_word_e, "field 'title_txt'", TextView.class);
    target.knowledge_txt = Utils.findRequiredViewAsType(source, R.id.l_word_x, "field 'knowledge_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'goToSearch'");
    view2131231001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchWordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auto_layout = null;
    target.title_txt = null;
    target.knowledge_txt = null;

    // Detaching the listener drops the reference to the fragment that it held through target.
    view2131231001.setOnClickListener(null);
    view2131231001 = null;
  }
}
