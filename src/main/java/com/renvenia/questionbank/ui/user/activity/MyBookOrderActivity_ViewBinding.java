/*
 * Connects the book-order layout to MyBookOrderActivity. The constructor finds and casts the
 * toolbar views, the tab strip and the pager into the activity's fields. It also sets debouncing
 * click listeners on the tabs and the pager that forward to the activity's onClick. unbind
 * reverses this once, clearing the fields and detaching the two listeners kept in view2131231083
 * and view2131231194.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;

public class MyBookOrderActivity_ViewBinding implements Unbinder {
  private MyBookOrderActivity target;

  private View view2131231083;

  private View view2131231194;

  @UiThread
  public MyBookOrderActivity_ViewBinding(MyBookOrderActivity target) {
    // The window's decor view is the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBookOrderActivity_ViewBinding(final MyBookOrderActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another class throws at bind time, with
    // the field name in the message.
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.ivButton = Utils.findRequiredViewAsType(source, R.id.iv_button, "field 'ivButton'", ImageView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    // The tabs view is found once and reused for the cast, the unbind field and the listener.
    view = Utils.findRequiredView(source, R.id.tabs, "field 'tabs' and method 'onClick'");
    target.tabs = Utils.castView(view, R.id.tabs, "field 'tabs'", TabLayout.class);
    view2131231083 = view;
    // Clicks on the TabLayout itself go to onClick with that view. The debouncing wrapper ignores
    // repeat clicks until the pending one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager' and method 'onClick'");
    target.viewPager = Utils.castView(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view2131231194 = view;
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
    MyBookOrderActivity target = this.target;
    // Calling unbind a second time throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.ivButton = null;
    target.vToolbar = null;
    target.tabs = null;
    target.viewPager = null;

    // The listeners are removed before the view references are dropped, so the views no longer
    // reach the activity.
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
  }
}
