/*
 * Connects five clickable views of a MainFragment layout to its handler methods and later
 * disconnects them. The constructor finds each required view under source, stores it in a field
 * and attaches a debouncing listener that forwards the click to the matching method on target.
 * unbind must run once, after which target and every view field are null and the listeners are
 * removed.
 */
package com.beldalia.zybst.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.zybst.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  private MainFragment target;

  private View viewEArticleUrl;

  private View viewZArticleUrl;

  private View viewGotoSc;

  private View viewGotoLs;

  private View viewPzstBtn;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if source has no view with this id; the quoted text names the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.e_article_url, "method 'gotoSearchArticleEn'");
    viewEArticleUrl = view;
    // The debouncing base class filters rapid repeat taps before doClick reaches the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoSearchArticleEn();
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_sc, "method 'gotoSc'");
    viewGotoSc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoSc();
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_ls, "method 'gotoLs'");
    viewGotoLs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoLs();
      }
    });
    view = Utils.findRequiredView(source, R.id.z_article_url, "method 'gotoSearchArticleZh'");
    viewZArticleUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoSearchArticleZh();
      }
    });
    view = Utils.findRequiredView(source, R.id.pzst_btn, "method 'pzst'");
    viewPzstBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pzst();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here instead of dereferencing the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewEArticleUrl.setOnClickListener(null);
    viewEArticleUrl = null;
    viewGotoSc.setOnClickListener(null);
    viewGotoSc = null;
    viewGotoLs.setOnClickListener(null);
    viewGotoLs = null;
    viewZArticleUrl.setOnClickListener(null);
    viewZArticleUrl = null;
    viewPzstBtn.setOnClickListener(null);
    viewPzstBtn = null;
  }
}
