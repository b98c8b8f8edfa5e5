/*
 * Connects UseDiscountItem's annotated fields to the views of its inflated coupon layout and
 * releases them on unbind. Each field is filled from its id under a source view, after checking
 * that the view exists and has the expected class. unbind sets each field to null and can succeed
 * only once.
 */
package com.renvenia.questionbank.ui.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class UseDiscountItem_ViewBinding implements Unbinder {
  private UseDiscountItem target;

  @UiThread
  public UseDiscountItem_ViewBinding(UseDiscountItem target) {
    // Used when the item itself holds the inflated layout, as it does after inflating into itself.
    this(target, target);
  }

  @UiThread
  public UseDiscountItem_ViewBinding(UseDiscountItem target, View source) {
    this.target = target;

    // Throws at bind time if the id is absent or its view is not the expected class, naming the
    // field in the message.
    target.tvZhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvZhekou'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llYouhuijuan = Utils.findRequiredViewAsType(source, R.id.ll_youhuijuan, "field 'llYouhuijuan'", LinearLayout.class);
    target.cbShopCard = Utils.findRequiredViewAsType(source, R.id.cb_shop_card, "field 'cbShopCard'", CheckBox.class);
    target.rlCheck = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseDiscountItem target = this.target;
    // target is cleared before the fields so a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhekou = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.llYouhuijuan = null;
    target.cbShopCard = null;
    target.rlCheck = null;
  }
}
