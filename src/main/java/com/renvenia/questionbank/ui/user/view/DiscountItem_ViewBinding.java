/*
 * Binds DiscountItem's five annotated view fields to views looked up by id in a source view, and
 * clears them again on unbind. ButterKnife.bind(this) in DiscountItem leads here.
 */
package com.renvenia.questionbank.ui.user.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class DiscountItem_ViewBinding implements Unbinder {
  private DiscountItem target;

  @UiThread
  public DiscountItem_ViewBinding(DiscountItem target) {
    // The item itself serves as the view source, since its layout was inflated into it.
    this(target, target);
  }

  @UiThread
  public DiscountItem_ViewBinding(DiscountItem target, View source) {
    this.target = target;

    // Each lookup must find a view of the stated class under that id, or an exception is thrown.
    // The quoted field name appears in that error.
    target.tvZhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvZhekou'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llYouhuijuan = Utils.findRequiredViewAsType(source, R.id.ll_youhuijuan, "field 'llYouhuijuan'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountItem target = this.target;
    // The target is nulled first, so a second unbind throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvZhekou = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.llYouhuijuan = null;
  }
}
