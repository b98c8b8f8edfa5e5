/*
 * Binds MessageItem's five annotated view fields to views looked up by id in a source view, and
 * nulls them on unbind. ButterKnife.bind(this) in MessageItem leads here, using the item as its
 * own source.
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

public class MessageItem_ViewBinding implements Unbinder {
  private MessageItem target;

  @UiThread
  public MessageItem_ViewBinding(MessageItem target) {
    this(target, target);
  }

  @UiThread
  public MessageItem_ViewBinding(MessageItem target, View source) {
    this.target = target;

    // Each lookup requires a view of the given class under that id, and the quoted field name
    // labels the error if one is missing.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivNew = Utils.findRequiredViewAsType(source, R.id.iv_new, "field 'ivNew'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageItem target = this.target;
    // Clearing the target before the fields makes unbind usable once only. A repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.ivNew = null;
  }
}
