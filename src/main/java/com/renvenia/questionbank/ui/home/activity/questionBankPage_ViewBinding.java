/*
 * Connects questionBankPage's annotated fields and its onClick handler to views in the inflated
 * layout. The constructor looks up each id in the source view, checks the type, stores it in the
 * target's field, and gives the four clickable views a debouncing listener that forwards to
 * target.onClick. unbind reverses all of this once, clearing the fields and listeners so the
 * binder no longer holds the views or the page.
 */
package com.renvenia.questionbank.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class questionBankPage_ViewBinding implements Unbinder {
  private questionBankPage target;

  private View tvTitleClickView;

  private View btDescClickView;

  private View openSelectClickView;

  private View btBuyClickView;

  @UiThread
  public questionBankPage_ViewBinding(questionBankPage target) {
    // With a single argument, the page itself is the view searched for ids. This matches
    // ButterKnife.bind(this) after the page inflated its layout into itself.
    this(target, target);
  }

  @UiThread
  public questionBankPage_ViewBinding(final questionBankPage target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent. castView then
    // verifies the view is a TextView before the field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleClickView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the view to the page's
    // single switch-based handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_desc, "field 'btDesc' and method 'onClick'");
    target.btDesc = Utils.castView(view, R.id.bt_desc, "field 'btDesc'", ImageView.class);
    btDescClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_select_view, "field 'openSelectView' and method 'onClick'");
    target.openSelectView = Utils.castView(view, R.id.open_select_view, "field 'openSelectView'", ImageView.class);
    openSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'llBuy'", LinearLayout.class);
    // bt_buy is looked up only to attach the click listener; no field on the page receives it.
    view = Utils.findRequiredView(source, R.id.bt_buy, "method 'onClick'");
    btBuyClickView = view;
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
    questionBankPage target = this.target;
    // A second unbind throws, because target is nulled below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ll_title = null;
    target.btDesc = null;
    target.openSelectView = null;
    target.rlContent = null;
    target.tvMoney = null;
    target.llBuy = null;

    // Removing each listener drops the anonymous listener's reference to the page, so views
    // outliving the binder do not keep it alive.
    tvTitleClickView.setOnClickListener(null);
    tvTitleClickView = null;
    btDescClickView.setOnClickListener(null);
    btDescClickView = null;
    openSelectClickView.setOnClickListener(null);
    openSelectClickView = null;
    btBuyClickView.setOnClickListener(null);
    btBuyClickView = null;
  }
}
