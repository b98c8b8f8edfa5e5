/*
 * Fills MessageActivity's eight bound view fields from a root view and sends clicks on the two
 * message entries to the activity's onViewClicked(View). The clicked view is passed on so the
 * handler can switch on its id. The two entry views are also kept in this object's own fields,
 * because unbind clears the activity's fields before it detaches the listeners. unbind works once,
 * and a repeat call throws.
 */
package com.renvenia.questionbank.ui.user.activity;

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
import com.renvenia.questionbank.view.BackButton;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * Kept beside target.btSysMessage so unbind can still reach the view after that field is nulled.
   */
  private View btSysMessageView;

  private View btUserMessageView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // The decor view is the search root, so the content layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: fetched once, cast into the field, stored, then given a
    // listener.
    View view;
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_sys_message, "field 'btSysMessage' and method 'onViewClicked'");
    target.btSysMessage = Utils.castView(view, R.id.bt_sys_message, "field 'btSysMessage'", LinearLayout.class);
    btSysMessageView = view;
    // Debouncing drops a click that comes before an earlier click has been handled, so a fast
    // second tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and its id tells onViewClicked which entry was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_user_message, "field 'btUserMessage' and method 'onViewClicked'");
    target.btUserMessage = Utils.castView(view, R.id.bt_user_message, "field 'btUserMessage'", LinearLayout.class);
    btUserMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The indicators get no listener; MessageActivity only changes their visibility.
    target.ivNewSys = Utils.findRequiredViewAsType(source, R.id.iv_new_sys, "field 'ivNewSys'", ImageView.class);
    target.ivNewUser = Utils.findRequiredViewAsType(source, R.id.iv_new_user, "field 'ivNewUser'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.vToolbar = null;
    target.btSysMessage = null;
    target.btUserMessage = null;
    target.ivNewSys = null;
    target.ivNewUser = null;

    // Clearing the listeners removes the views' hold on the activity captured by the anonymous
    // listeners.
    btSysMessageView.setOnClickListener(null);
    btSysMessageView = null;
    btUserMessageView.setOnClickListener(null);
    btUserMessageView = null;
  }
}
