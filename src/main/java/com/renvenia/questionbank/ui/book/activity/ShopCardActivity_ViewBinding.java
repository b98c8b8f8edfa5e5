/*
 * Connects a ShopCardActivity's view fields to views found under a source view and sends clicks on
 * tv_button, bt_buy and rl_all_select to the activity's onClick, then undoes both in unbind. The
 * constructor looks up every field's view by id, and ButterKnife's Utils throws when one is
 * missing or of the wrong class. The three clickable views are also kept in this class's fields,
 * because unbind nulls the activity's fields before it removes the listeners.
 */
package com.renvenia.questionbank.ui.book.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;

public class ShopCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, or null after unbind; that null makes a second unbind throw.
   */
  private ShopCardActivity target;

  private View view2131231122;

  private View view2131230771;

  private View view2131231031;

  @UiThread
  public ShopCardActivity_ViewBinding(ShopCardActivity target) {
    // Searches from the window's decor view, so the activity's content layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCardActivity_ViewBinding(final ShopCardActivity target, View source) {
    this.target = target;

    View view;
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The untyped lookup lets one instance fill the field and take the listener.
    view = Utils.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = Utils.castView(view, R.id.tv_button, "field 'tvButton'", TextView.class);
    view2131231122 = view;
    // All three listeners call the same onClick with the clicked view, which the activity switches
    // on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivButton = Utils.findRequiredViewAsType(source, R.id.iv_button, "field 'ivButton'", ImageView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.cbAllSelect = Utils.findRequiredViewAsType(source, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onClick'");
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", TextView.class);
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAllSelece = Utils.findRequiredViewAsType(source, R.id.tv_all_selece, "field 'tvAllSelece'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_all_select, "field 'rlAllSelect' and method 'onClick'");
    target.rlAllSelect = Utils.castView(view, R.id.rl_all_select, "field 'rlAllSelect'", RelativeLayout.class);
    view2131231031 = view;
    // A click anywhere in this row area reaches onClick, which toggles the select-all box.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKuaidiMoney = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_money, "field 'tvKuaidiMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCardActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.ivButton = null;
    target.vToolbar = null;
    target.listView = null;
    target.cbAllSelect = null;
    target.tvMoney = null;
    target.btBuy = null;
    target.tvAllSelece = null;
    target.rlAllSelect = null;
    target.tvKuaidiMoney = null;

    // Removing the listeners drops their captured reference to the activity; the kept views are
    // then released.
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
  }
}
