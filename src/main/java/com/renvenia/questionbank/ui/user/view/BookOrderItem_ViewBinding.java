/*
 * Binds the views of a BookOrderItem. The constructor looks up eleven child views by id in a
 * source view, casts each one to its declared type and stores it in the target's fields. It also
 * wires three of those views so that clicks reach target.onClick through a debouncing listener.
 * unbind may run only once after construction: it nulls the target's view fields and detaches the
 * three click listeners, so those views stop holding a reference to the target.
 */
package com.renvenia.questionbank.ui.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class BookOrderItem_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value is how a second unbind call is detected.
   */
  private BookOrderItem target;

  /**
   * The three clickable views are kept here, apart from the target's fields, so unbind can still
   * clear their listeners after it has nulled those fields.
   */
  private View cancelPayMoneyClickView;
  private View payMoneyClickView;
  private View sureOrderClickView;

  @UiThread
  public BookOrderItem_ViewBinding(BookOrderItem target) {
    // The target itself is the root searched for ids, for when the target is a view that holds its
    // own layout.
    this(target, target);
  }

  @UiThread
  public BookOrderItem_ViewBinding(final BookOrderItem target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the id is missing from source or the view has another
    // type; the string names the field in that message.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvGoodMoney = Utils.findRequiredViewAsType(source, R.id.tv_good_money, "field 'tvGoodMoney'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The lookup and the cast are separate steps so that the same view object can fill the field
    // and also be kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.bt_cancel_pay_money, "field 'btCancelPayMoney' and method 'onClick'");
    target.btCancelPayMoney = Utils.castView(view, R.id.bt_cancel_pay_money, "field 'btCancelPayMoney'", TextView.class);
    cancelPayMoneyClickView = view;
    // All three buttons call the same target.onClick, which has to tell them apart by the view
    // passed in; the debouncing listener lets a quick double tap run it only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay_money, "field 'btPayMoney' and method 'onClick'");
    target.btPayMoney = Utils.castView(view, R.id.bt_pay_money, "field 'btPayMoney'", TextView.class);
    payMoneyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure_order, "field 'btSureOrder' and method 'onClick'");
    target.btSureOrder = Utils.castView(view, R.id.bt_sure_order, "field 'btSureOrder'", TextView.class);
    sureOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookOrderItem target = this.target;
    // A second call stops here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderNum = null;
    target.tvType = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvGoodMoney = null;
    target.tvMoney = null;
    target.btCancelPayMoney = null;
    target.btPayMoney = null;
    target.btSureOrder = null;
    target.llButton = null;

    // Removing each listener drops the anonymous listener's reference to the target.
    cancelPayMoneyClickView.setOnClickListener(null);
    cancelPayMoneyClickView = null;
    payMoneyClickView.setOnClickListener(null);
    payMoneyClickView = null;
    sureOrderClickView.setOnClickListener(null);
    sureOrderClickView = null;
  }
}
