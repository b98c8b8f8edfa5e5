/*
 * Connects the email screen's layout to ModifyUserEmailActivity. Six views are looked up by id
 * into the activity's fields, and taps on bt_update are routed to onViewClicked. The constructor
 * throws as soon as a required view is missing or has the wrong type, so a layout change shows up
 * at bind time rather than later as a null field. unbind may run only once; it clears the fields
 * and detaches the one listener it installed.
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

public class ModifyUserEmailActivity_ViewBinding implements Unbinder {
  private ModifyUserEmailActivity target;

  private View btUpdateView;

  @UiThread
  public ModifyUserEmailActivity_ViewBinding(ModifyUserEmailActivity target) {
    // Defaults the search root to the window's decor view, which holds the content view once it is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyUserEmailActivity_ViewBinding(final ModifyUserEmailActivity target, View source) {
    this.target = target;

    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onViewClicked'");
    target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", AppCompatButton.class);
    btUpdateView = view;
    // Taps that arrive before the debounce resets are dropped, so a quick double tap sends one
    // update request.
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
    ModifyUserEmailActivity target = this.target;
    // target also serves as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.vToolbar = null;
    target.etEmail = null;
    target.btUpdate = null;

    // btUpdateView is kept from the constructor only so this listener can be removed.
    btUpdateView.setOnClickListener(null);
    btUpdateView = null;
  }
}
