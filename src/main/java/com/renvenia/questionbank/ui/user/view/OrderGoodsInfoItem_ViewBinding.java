/*
 * Binds OrderGoodsInfoItem's image, name and price view fields to views looked up by id in a
 * source view, and nulls them on unbind. ButterKnife.bind(this) in OrderGoodsInfoItem leads here,
 * using the item as its own source.
 */
package com.renvenia.questionbank.ui.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class OrderGoodsInfoItem_ViewBinding implements Unbinder {
  private OrderGoodsInfoItem target;

  @UiThread
  public OrderGoodsInfoItem_ViewBinding(OrderGoodsInfoItem target) {
    this(target, target);
  }

  @UiThread
  public OrderGoodsInfoItem_ViewBinding(OrderGoodsInfoItem target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws with the quoted field name in the message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsInfoItem target = this.target;
    // The target is nulled before clearing the fields, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvName = null;
    target.tvMoney = null;
  }
}
