/*
 * Connects ArticleListFragment to its inflated layout. The constructor finds four views by id,
 * stores them in the fragment's fields, and routes clicks on the goback view to the fragment's
 * goback method. unbind reverses this by clearing the fields and the click listener. It may run
 * only once; a second call throws IllegalStateException. findRequiredViewAsType fails at bind time
 * if an id is missing from the layout or names a view of another type.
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

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.beldalia.zybst.R;

public class ArticleListFragment_ViewBinding implements Unbinder {
  private ArticleListFragment target;

  private View view2131230868;

  @UiThread
  public ArticleListFragment_ViewBinding(final ArticleListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.article_list_wrappeer, "field 'recyclerView'", RecyclerView.class);
    target.title_wrapper_txt = Utils.findRequiredViewAsType(source, R.id.title, "field 'title_wrapper_txt'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.err_wrapper = Utils.findRequiredViewAsType(source, R.id.err_wrapper, "field 'err_wrapper'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goback, "method 'goback'");
    // The clicked view is kept so that unbind can remove its listener.
    view2131230868 = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap does
    // not call goback twice.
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
    ArticleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call reaches the exception above.
    this.target = null;

    target.recyclerView = null;
    target.title_wrapper_txt = null;
    target.refreshLayout = null;
    target.err_wrapper = null;

    view2131230868.setOnClickListener(null);
    view2131230868 = null;
  }
}
