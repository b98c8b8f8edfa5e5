/*
 * Binds gangweiQuestionView's four row fields to their inflated views and routes each row's clicks
 * to target.onClick. The binding stays in force until unbind clears it. It also keeps its own
 * reference to each row so the listeners can be removed later.
 */
package com.renvenia.questionbank.ui.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class gangweiQuestionView_ViewBinding implements Unbinder {
  private gangweiQuestionView target;

  /**
   * Held apart from the target's fields so unbind can still clear each listener after it has
   * nulled the target's copies.
   */
  private View btZjlxView;
  private View btZtxzView;
  private View btWdscView;
  private View btCtgnView;

  @UiThread
  public gangweiQuestionView_ViewBinding(gangweiQuestionView target) {
    // Uses the view itself as the root in which the ids are searched.
    this(target, target);
  }

  @UiThread
  public gangweiQuestionView_ViewBinding(final gangweiQuestionView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if bt_zjlx is absent from source, naming both the field and the
    // method in the message. castView then throws if the view found is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.bt_zjlx, "field 'btZjlx' and method 'onClick'");
    target.btZjlx = Utils.castView(view, R.id.bt_zjlx, "field 'btZjlx'", LinearLayout.class);
    btZjlxView = view;
    // The debouncing listener drops rapid repeat clicks before it calls doClick, so one burst of
    // taps starts at most one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ztxz, "field 'btZtxz' and method 'onClick'");
    target.btZtxz = Utils.castView(view, R.id.bt_ztxz, "field 'btZtxz'", LinearLayout.class);
    btZtxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_wdsc, "field 'btWdsc' and method 'onClick'");
    target.btWdsc = Utils.castView(view, R.id.bt_wdsc, "field 'btWdsc'", LinearLayout.class);
    btWdscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ctgn, "field 'btCtgn' and method 'onClick'");
    target.btCtgn = Utils.castView(view, R.id.bt_ctgn, "field 'btCtgn'", LinearLayout.class);
    btCtgnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    gangweiQuestionView target = this.target;
    // A second unbind throws, because the line below clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btZjlx = null;
    target.btZtxz = null;
    target.btWdsc = null;
    target.btCtgn = null;

    // Removing the listener releases the anonymous listener, which still holds the final target
    // from the constructor.
    btZjlxView.setOnClickListener(null);
    btZjlxView = null;
    btZtxzView.setOnClickListener(null);
    btZtxzView = null;
    btWdscView.setOnClickListener(null);
    btWdscView = null;
    btCtgnView.setOnClickListener(null);
    btCtgnView = null;
  }
}
