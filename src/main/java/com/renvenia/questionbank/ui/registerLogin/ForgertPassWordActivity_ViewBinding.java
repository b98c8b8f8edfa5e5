/*
 * Connects ForgertPassWordActivity's annotated fields to views under a root view and routes clicks
 * on three ids to its onClick. The one-argument constructor uses the window's decor view as that
 * root. The two-argument constructor looks up each id, stores it on the target, and for the three
 * clickable ids keeps the view and sets a debouncing listener. unbind undoes all of this once; a
 * second call throws.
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

public class ForgertPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and relies on that to detect a repeated call.
   */
  private ForgertPassWordActivity target;

  /**
   * Holds the et_register_code view only so unbind can remove the click listener set on it.
   */
  private View view2131230896;

  /**
   * Holds the bt_send_code view only so unbind can remove its click listener.
   */
  private View view2131230815;

  /**
   * Holds the bt_register view only so unbind can remove its click listener.
   */
  private View view2131230812;

  @UiThread
  public ForgertPassWordActivity_ViewBinding(ForgertPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgertPassWordActivity_ViewBinding(final ForgertPassWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.ivButton = Utils.findRequiredViewAsType(source, R.id.iv_button, "field 'ivButton'", ImageView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", LinearLayout.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    // For an id that also has a click handler, the view is found once, cast for the field, then
    // given the listener, so field and listener share one view.
    view = Utils.findRequiredView(source, R.id.et_register_code, "field 'etRegisterCode' and method 'onClick'");
    target.etRegisterCode = Utils.castView(view, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    view2131230896 = view;
    // DebouncingOnClickListener ignores further clicks until its reset has run on the main thread,
    // so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send_code, "field 'btSendCode' and method 'onClick'");
    target.btSendCode = Utils.castView(view, R.id.bt_send_code, "field 'btSendCode'", TextView.class);
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onClick'");
    target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", TextView.class);
    view2131230812 = view;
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
    ForgertPassWordActivity target = this.target;
    // Clearing twice is refused: the target is nulled first, so a later call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.ivButton = null;
    target.vToolbar = null;
    target.etUsername = null;
    target.etRegisterCode = null;
    target.btSendCode = null;
    target.etPassword = null;
    target.btRegister = null;

    // Removing the listeners drops the views' references back to the activity held by the
    // anonymous listener objects.
    view2131230896.setOnClickListener(null);
    view2131230896 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
  }
}
