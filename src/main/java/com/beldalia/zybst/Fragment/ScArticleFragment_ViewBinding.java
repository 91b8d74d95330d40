/*
 * Binds ScArticleFragment's title view and ten clickable views, namely goback and nine category
 * buttons, to the fragment's field and handler methods. Each clickable view is kept in its own
 * field here. unbind removes every listener through those fields, nulls the title field and marks
 * the binding cleared.
 */
package com.beldalia.zybst.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldalia.zybst.R;

public class ScArticleFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second unbind throws because of this.
   */
  private ScArticleFragment target;

  /**
   * Keeps the goback view so its listener can be removed in unbind; the nine fields below do the
   * same for the category buttons.
   */
  private View view2131230868;

  private View view2131230985;

  private View view2131230981;

  private View view2131230988;

  private View view2131230986;

  private View view2131230980;

  private View view2131230990;

  private View view2131230984;

  private View view2131230983;

  private View view2131230989;

  @UiThread
  public ScArticleFragment_ViewBinding(final ScArticleFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks a TextView with the title ID; the quoted field name appears in
    // that error.
    target.title_wrapper = Utils.findRequiredViewAsType(source, R.id.title, "field 'title_wrapper'", TextView.class);
    // goback has only a click method and no target field, so the view is kept only in this
    // binding's field.
    view = Utils.findRequiredView(source, R.id.goback, "method 'goback'");
    view2131230868 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap on a button starts at most one
    // call to its handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    // Each category view from here on is wired to its own searchTo handler. The description text
    // names the method so a missing ID points to the right binding.
    view = Utils.findRequiredView(source, R.id.sc_myjj, "method 'searchToMyjj'");
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchToMyjj();
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_hchj, "method 'searchToHchj'");
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchToHchj();
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_ymdl, "method 'searchToYmdl'");
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchToYmdl();
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_sslj, "method 'searchToSslj'");
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchToSslj();
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_cygs, "method 'searchToCygs'");
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchToCygs();
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_zlgs, "method 'searchToZlgs'");
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchToZlgs();
      }
    });
    // The sc_mrgs and sc_lsgs bindings follow the same steps and are stored in view2131230984 and
    // view2131230983 respectively.
    view = Utils.findRequiredView(source, R.id.sc_mrgs, "method 'searchToMrgs'");
    view2131230984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchToMrgs();
      }
    });
    view = Utils.findRequiredView(source, R.id.sc_lsgs, "method 'searchToLsgs'");
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchToLsgs();
      }
    });
    // The last category binding. All ten clickable views now hold listeners that capture target.
    view = Utils.findRequiredView(source, R.id.sc_zksc, "method 'searchToZksc'");
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchToZksc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local before this.target is cleared, so the field below can still be
    // reached.
    ScArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the only field this binding sets on the fragment.
    target.title_wrapper = null;

    // Each listener is removed and its view field nulled, so none of the ten anonymous listeners
    // keeps the fragment reachable through a view.
    view2131230868.setOnClickListener(null);
    view2131230868 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
  }
}
