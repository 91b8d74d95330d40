/*
 * Binds SearchIdiomFragment's wrapping layout and two text views from source into its fields. It
 * also sends debounced clicks on the search button to goToSearchIdiom. Each lookup fails at bind
 * time if the id is missing or the view has another type. unbind runs once: it nulls those fields
 * and removes the button's listener.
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

public class SearchIdiomFragment_ViewBinding implements Unbinder {
  private SearchIdiomFragment target;

  private View searchBtnCy;

  @UiThread
  public SearchIdiomFragment_ViewBinding(final SearchIdiomFragment target, View source) {
    this.target = target;

    View view;
    // auto_wrapper has to be bound before initData adds the chips to it.
    target.auto_wrapper = Utils.findRequiredViewAsType(source, R.id.auto_wrap_line_layout_cy, "field 'auto_wrapper'", AutoWrapLineLayout.class);
    target.title_txt = Utils.findRequiredViewAsType(source, R.id.l_cy_e, "field 'title_txt'", TextView.class);
    target.knowledge_txt = Utils.findRequiredViewAsType(source, R.id.l_cy_x, "field 'knowledge_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_btn_cy, "method 'goToSearchIdiom'");
    searchBtnCy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSearchIdiom();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchIdiomFragment target = this.target;
    // target is the only bound flag; once it is nulled, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auto_wrapper = null;
    target.title_txt = null;
    target.knowledge_txt = null;

    // Detaching the listener drops the anonymous class that captures the fragment.
    searchBtnCy.setOnClickListener(null);
    searchBtnCy = null;
  }
}
