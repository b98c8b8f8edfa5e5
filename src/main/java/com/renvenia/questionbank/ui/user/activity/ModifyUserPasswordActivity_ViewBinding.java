/*
 * Wires ModifyUserPasswordActivity to its layout. Eight views, including the three password
 * fields, are looked up by id into the activity's fields, and bt_next taps are forwarded to
 * onViewClicked. Lookups throw at once when an id is missing or the view has another type, so the
 * activity can assume every bound field is set. unbind runs once, clearing all eight fields and
 * the single click listener.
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

public class ModifyUserPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; afterwards null marks the binding as cleared.
   */
  private ModifyUserPasswordActivity target;

  private View btNextView;

  @UiThread
  public ModifyUserPasswordActivity_ViewBinding(ModifyUserPasswordActivity target) {
    // Falls back to the decor view as the root, which contains the activity's content once it has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserPasswordActivity_ViewBinding(final ModifyUserPasswordActivity target,
      View source) {
    this.target = target;

    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    target.tvOldPassword = Utils.findRequiredViewAsType(source, R.id.tv_old_password, "field 'tvOldPassword'", AppCompatEditText.class);
    target.tvNewPassword = Utils.findRequiredViewAsType(source, R.id.tv_new_password, "field 'tvNewPassword'", AppCompatEditText.class);
    target.tvNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.tv_new_password_again, "field 'tvNewPasswordAgain'", AppCompatEditText.class);
    View view;
    // bt_next is fetched untyped first so the same view can receive both the field assignment and
    // the listener.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", AppCompatButton.class);
    btNextView = view;
    // Taps within the debounce window are dropped, so one double tap does not show the validation
    // toast twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyUserPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.vToolbar = null;
    target.tvOldPassword = null;
    target.tvNewPassword = null;
    target.tvNewPasswordAgain = null;
    target.btNext = null;

    // Removing the listener releases the anonymous class's hold on the activity.
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
