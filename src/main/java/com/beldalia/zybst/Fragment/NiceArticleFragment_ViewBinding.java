/*
 * Connects NiceArticleFragment's view fields and click handlers to views in an inflated layout,
 * and later undoes that link. The constructor looks up each view by resource ID in source, casts
 * it to the field's type and stores it on target. For clickable views it installs a listener that
 * calls a method on target, and it keeps that view in one of its own fields. unbind uses those
 * fields to remove the listeners. The constructor runs on the UI thread after the layout is
 * inflated, and unbind may run only once after it.
 */
package com.beldalia.zybst.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.beldalia.zybst.R;

public class NiceArticleFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, so null means the bindings are already
   * cleared.
   */
  private NiceArticleFragment target;

  /**
   * Holds the zhez_bg view so unbind can remove its listener; the other view fields below keep the
   * remaining clickable views for the same reason.
   */
  private View view2131231106;

  private View view2131230852;

  private View view2131231066;

  private View view2131231069;

  private View view2131231073;

  private View view2131230868;

  @UiThread
  public NiceArticleFragment_ViewBinding(final NiceArticleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if source has no view with this ID or the view is not a
    // TextView; the quoted text names the field in that error.
    target.title_box = Utils.findRequiredViewAsType(source, R.id.title, "field 'title_box'", TextView.class);
    // One lookup serves both the zhez_bg field and the cleanTj handler, so the error text names
    // both of them.
    view = Utils.findRequiredView(source, R.id.zhez_bg, "field 'zhez_bg' and method 'cleanTj'");
    target.zhez_bg = Utils.castView(view, R.id.zhez_bg, "field 'zhez_bg'", LinearLayout.class);
    view2131231106 = view;
    // The debouncing listener drops rapid repeat clicks, so cleanTj does not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanTj();
      }
    });
    view = Utils.findRequiredView(source, R.id.erj_wrapper, "field 'erj_wrapper' and method 'cleanClick'");
    target.erj_wrapper = Utils.castView(view, R.id.erj_wrapper, "field 'erj_wrapper'", LinearLayout.class);
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanClick();
      }
    });
    // tj_nj, tj_zs and tj_tc each go through the same find, cast, store and listen steps; each
    // calls its own setter on target.
    view = Utils.findRequiredView(source, R.id.tj_nj, "field 'tj_nj' and method 'setNj'");
    target.tj_nj = Utils.castView(view, R.id.tj_nj, "field 'tj_nj'", ConstraintLayout.class);
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setNj();
      }
    });
    view = Utils.findRequiredView(source, R.id.tj_zs, "field 'tj_zs' and method 'setZs'");
    target.tj_zs = Utils.castView(view, R.id.tj_zs, "field 'tj_zs'", ConstraintLayout.class);
    // tj_zs is kept in view2131231073 and tj_tc in view2131231069; unbind clears the listeners
    // through these same fields, so the pairs must stay matched.
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setZs();
      }
    });
    view = Utils.findRequiredView(source, R.id.tj_tc, "field 'tj_tc' and method 'setTc'");
    target.tj_tc = Utils.castView(view, R.id.tj_tc, "field 'tj_tc'", ConstraintLayout.class);
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTc();
      }
    });
    // The icon views, text views, list and refresh layout are bound only as fields. They get no
    // listener, so this class keeps no field for them.
    target.tj_nj_ico = Utils.findRequiredViewAsType(source, R.id.tj_nj_ico, "field 'tj_nj_ico'", ImageView.class);
    target.tj_zs_ico = Utils.findRequiredViewAsType(source, R.id.tj_zs_ico, "field 'tj_zs_ico'", ImageView.class);
    target.tj_tc_ico = Utils.findRequiredViewAsType(source, R.id.tj_tc_ico, "field 'tj_tc_ico'", ImageView.class);
    target.tj_nj_txt = Utils.findRequiredViewAsType(source, R.id.tj_nj_txt, "field 'tj_nj_txt'", TextView.class);
    target.tj_zs_txt = Utils.findRequiredViewAsType(source, R.id.tj_zs_txt, "field 'tj_zs_txt'", TextView.class);
    target.tj_tc_txt = Utils.findRequiredViewAsType(source, R.id.tj_tc_txt, "field 'tj_tc_txt'", TextView.class);
    target.nice_article_list = Utils.findRequiredViewAsType(source, R.id.nice_article_list, "field 'nice_article_list'", RecyclerView.class);
    target.refreshLayoutnice = Utils.findRequiredViewAsType(source, R.id.refreshLayoutnice, "field 'refreshLayoutnice'", RefreshLayout.class);
    // goback is bound only to a click method and has no target field, so view2131230868 is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.goback, "method 'goback'");
    view2131230868 = view;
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
    // The local copy keeps the fragment reachable for the clearing below after this.target is set
    // to null.
    NiceArticleFragment target = this.target;
    // A second call to unbind lands here and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, and any use of them before a new binding
    // throws NullPointerException.
    target.title_box = null;
    target.zhez_bg = null;
    target.erj_wrapper = null;
    target.tj_nj = null;
    target.tj_zs = null;
    target.tj_tc = null;
    target.tj_nj_ico = null;
    target.tj_zs_ico = null;
    target.tj_tc_ico = null;
    target.tj_nj_txt = null;
    target.tj_zs_txt = null;
    target.tj_tc_txt = null;
    target.nice_article_list = null;
    target.refreshLayoutnice = null;

    // Removing each listener drops the anonymous listener that captures target, so the views no
    // longer reach the fragment.
    view2131231106.setOnClickListener(null);
    view2131231106 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
  }
}
