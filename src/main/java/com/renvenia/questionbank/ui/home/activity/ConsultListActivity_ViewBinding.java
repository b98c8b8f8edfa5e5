/*
 * ButterKnife binding for ConsultListActivity. The constructor resolves six views by their ids,
 * including the list and the swipe layout, and assigns them to the activity's fields. unbind sets
 * those fields to null and can be called only once.
 */
package com.renvenia.questionbank.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;

public class ConsultListActivity_ViewBinding implements Unbinder {
  private ConsultListActivity target;

  @UiThread
  public ConsultListActivity_ViewBinding(ConsultListActivity target) {
    // The decor view is passed as the source, so all ids are searched in the activity's full
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsultListActivity_ViewBinding(ConsultListActivity target, View source) {
    this.target = target;

    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    // The list must be a RecyclerView and the swipe container a SwipeRefreshLayout, or the lookup
    // fails when the layout is bound.
    target.rvConsult = Utils.findRequiredViewAsType(source, R.id.rv_consult, "field 'rvConsult'", RecyclerView.class);
    target.vSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.v_swipeRefreshLayout, "field 'vSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultListActivity target = this.target;
    // Throwing on a repeat unbind makes a double release show up as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.vToolbar = null;
    // The list and swipe layout are cleared like the toolbar views; code that runs after unbind
    // must not use them.
    target.rvConsult = null;
    target.vSwipeRefreshLayout = null;
  }
}
