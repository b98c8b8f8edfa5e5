/*
 * Looks up CustomServiceCenterActivity's eight bound views by id in a root view and stores them in
 * its fields; unbind nulls those fields once and throws on any later call. The screen has no bound
 * click handlers, so there is nothing else to detach. The field label passed to each lookup
 * appears in the exception thrown when an id is missing or a view has an unexpected type.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;

public class CustomServiceCenterActivity_ViewBinding implements Unbinder {
  private CustomServiceCenterActivity target;

  @UiThread
  public CustomServiceCenterActivity_ViewBinding(CustomServiceCenterActivity target) {
    // Defaults the search root to the window's decor view, which holds the views only after the
    // content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomServiceCenterActivity_ViewBinding(CustomServiceCenterActivity target, View source) {
    this.target = target;

    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    // ivImgCode receives the contact image that showdata loads with Glide.
    target.ivImgCode = Utils.findRequiredViewAsType(source, R.id.iv_img_code, "field 'ivImgCode'", ImageView.class);
    target.tvQqNum = Utils.findRequiredViewAsType(source, R.id.tv_qq_num, "field 'tvQqNum'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvWechatNum = Utils.findRequiredViewAsType(source, R.id.tv_wechat_num, "field 'tvWechatNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomServiceCenterActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.vToolbar = null;
    target.ivImgCode = null;
    target.tvQqNum = null;
    target.tvPhoneNum = null;
    target.tvWechatNum = null;
  }
}
