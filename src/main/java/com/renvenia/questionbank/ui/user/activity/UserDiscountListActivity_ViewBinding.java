/*
 * Assigns UserDiscountListActivity's six @BindView fields from views looked up by id, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view;
 * the two-argument one searches whatever root it is given. findRequiredViewAsType fails, naming
 * the quoted field, if a view is missing or has another type.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;

public class UserDiscountListActivity_ViewBinding implements Unbinder {
  private UserDiscountListActivity target;

  @UiThread
  public UserDiscountListActivity_ViewBinding(UserDiscountListActivity target) {
    // Delegates so both constructors share one lookup path.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDiscountListActivity_ViewBinding(UserDiscountListActivity target, View source) {
    this.target = target;

    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.ivButton = Utils.findRequiredViewAsType(source, R.id.iv_button, "field 'ivButton'", ImageView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    target.vListView = Utils.findRequiredViewAsType(source, R.id.v_listView, "field 'vListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDiscountListActivity target = this.target;
    // unbind can run once only. The first call nulls target and each view field; a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.ivButton = null;
    target.vToolbar = null;
    target.vListView = null;
  }
}
