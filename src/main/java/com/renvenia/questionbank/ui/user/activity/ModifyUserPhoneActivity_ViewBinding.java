/*
 * Wires the phone-change layout to ModifyUserPhoneActivity. The constructor looks up each view by
 * id, casts it and stores it in the activity's fields. It also hooks the send-code and next
 * buttons to the activity's onClick through debouncing listeners. The two clickable views keep
 * their own fields so that unbind, which may run only once, can detach the listeners and clear
 * every reference.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;

public class ModifyUserPhoneActivity_ViewBinding implements Unbinder {
  private ModifyUserPhoneActivity target;

  private View view2131230815;

  private View view2131230807;

  @UiThread
  public ModifyUserPhoneActivity_ViewBinding(ModifyUserPhoneActivity target) {
    // With no source view given, every lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserPhoneActivity_ViewBinding(final ModifyUserPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the id is missing or the view has another class,
    // and names the field in the message.
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", AppCompatEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    // The send-code view is fetched once as a plain View. The same object is then cast into
    // btSendCode, kept in view2131230815 for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.bt_send_code, "field 'btSendCode' and method 'onClick'");
    target.btSendCode = Utils.castView(view, R.id.bt_send_code, "field 'btSendCode'", TextView.class);
    view2131230815 = view;
    // The debouncing listener ignores clicks that arrive before the current one has been handled,
    // so a double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", AppCompatButton.class);
    view2131230807 = view;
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
    ModifyUserPhoneActivity target = this.target;
    // Because the first call nulls target, a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.vToolbar = null;
    target.etPhoneNum = null;
    target.etCode = null;
    target.btSendCode = null;
    target.btNext = null;

    // Removing the listeners cuts the path from the views back to the activity through the
    // anonymous listener classes.
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
  }
}
