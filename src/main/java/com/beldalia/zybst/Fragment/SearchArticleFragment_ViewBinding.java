/*
 * Binds SearchArticleFragment's three view fields and five buttons. The constructor resolves each
 * id from source and stores the views in the fragment. It hooks each button to one of
 * gotoArticlePage1 to gotoArticlePage5 through a debounced listener, and keeps the button views so
 * unbind can detach them. unbind may be called once; it nulls the fragment's fields and removes
 * every listener it installed.
 */
package com.beldalia.zybst.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.zybst.R;

public class SearchArticleFragment_ViewBinding implements Unbinder {
  private SearchArticleFragment target;

  /**
   * The button views are kept only so unbind can remove their listeners; the fragment never holds
   * them.
   */
  private View searchBtnArticle;

  private View btnArticleSc;

  private View btnArticleNice1;

  private View btnArticleNice2;

  private View btnArticleNice3;

  @UiThread
  public SearchArticleFragment_ViewBinding(final SearchArticleFragment target, View source) {
    this.target = target;

    View view;
    target.ico_button_wrapper = Utils.findRequiredViewAsType(source, R.id.ico_button_wrapper, "field 'ico_button_wrapper'", LinearLayout.class);
    target.title_cy = Utils.findRequiredViewAsType(source, R.id.title_cy, "field 'title_cy'", TextView.class);
    target.article_list = Utils.findRequiredViewAsType(source, R.id.jx_article_list, "field 'article_list'", RecyclerView.class);
    // The buttons are not fields of the fragment, so a plain lookup without a cast is enough.
    view = Utils.findRequiredView(source, R.id.search_btn_article, "method 'gotoArticlePage1'");
    searchBtnArticle = view;
    // DebouncingOnClickListener drops clicks that follow another too closely, so quick double taps
    // start the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoArticlePage1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_article_sc, "method 'gotoArticlePage2'");
    btnArticleSc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoArticlePage2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_article_nice1, "method 'gotoArticlePage3'");
    btnArticleNice1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoArticlePage3();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_article_nice2, "method 'gotoArticlePage4'");
    btnArticleNice2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoArticlePage4();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_article_nice3, "method 'gotoArticlePage5'");
    btnArticleNice3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoArticlePage5();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchArticleFragment target = this.target;
    // Throws on a second call, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ico_button_wrapper = null;
    target.title_cy = null;
    target.article_list = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the button
    // views stop referencing it.
    searchBtnArticle.setOnClickListener(null);
    searchBtnArticle = null;
    btnArticleSc.setOnClickListener(null);
    btnArticleSc = null;
    btnArticleNice1.setOnClickListener(null);
    btnArticleNice1 = null;
    btnArticleNice2.setOnClickListener(null);
    btnArticleNice2 = null;
    btnArticleNice3.setOnClickListener(null);
    btnArticleNice3 = null;
  }
}
