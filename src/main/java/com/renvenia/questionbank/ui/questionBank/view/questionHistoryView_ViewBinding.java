/*
 * ButterKnife binding for questionHistoryView. It finds tv_name and iv_img under source, both as
 * TextView, assigns them to the target fields, and unbind clears them once.
 */
package com.renvenia.questionbank.ui.questionBank.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class questionHistoryView_ViewBinding implements Unbinder {
  private questionHistoryView target;

  @UiThread
  public questionHistoryView_ViewBinding(questionHistoryView target) {
    this(target, target);
  }

  @UiThread
  public questionHistoryView_ViewBinding(questionHistoryView target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    questionHistoryView target = this.target;
    // A null target means unbind has already run, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivImg = null;
  }
}
