/*
 * Connects LoginActivity's annotated fields to views under a root view and sends clicks on the
 * login, register and forgot-password views to its onClick. The one-argument constructor takes the
 * window's decor view as the root. Each lookup fails when the id is missing or has the wrong type.
 * unbind nulls the target's fields, removes the three listeners and drops the kept views; it
 * throws if called again.
 */
package com.renvenia.questionbank.ui.registerLogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind nulls it first and treats an already-null value as a repeated call.
   */
  private LoginActivity target;

  /**
   * Holds the bt_login view so unbind can remove its click listener.
   */
  private View view2131230791;

  /**
   * Holds the bt_register view so unbind can remove its click listener.
   */
  private View view2131230812;

  /**
   * Holds the bt_forgert_password view so unbind can remove its click listener.
   */
  private View view2131230783;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.ivButton = Utils.findRequiredViewAsType(source, R.id.iv_button, "field 'ivButton'", ImageView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", LinearLayout.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The view is found once, then cast for the field and given the listener, so both refer to the
    // same object.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    view2131230791 = view;
    // Debounced so a quick double tap on login reaches onClick, and so login, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onClick'");
    target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", TextView.class);
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_forgert_password, "field 'btForgertPassword' and method 'onClick'");
    target.btForgertPassword = Utils.castView(view, R.id.bt_forgert_password, "field 'btForgertPassword'", TextView.class);
    view2131230783 = view;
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
    LoginActivity target = this.target;
    // Throws on a second call, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.ivButton = null;
    target.vToolbar = null;
    target.etUsername = null;
    target.etPassword = null;
    target.btLogin = null;
    target.btRegister = null;
    target.btForgertPassword = null;

    // Removing listeners breaks the views' references back to the activity held by the anonymous
    // listener objects.
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
  }
}
