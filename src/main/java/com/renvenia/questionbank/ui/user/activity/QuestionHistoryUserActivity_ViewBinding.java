/*
 * Connects QuestionHistoryUserActivity's @BindView fields to views in its layout and releases them
 * again. The one-argument constructor searches from the window's decor view. Each lookup fails at
 * bind time if the id is missing or the view has a different type, so a bad layout is found when
 * the screen opens. unbind clears the stored target before it nulls the fields, so a second call
 * throws.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;

public class QuestionHistoryUserActivity_ViewBinding implements Unbinder {
  private QuestionHistoryUserActivity target;

  @UiThread
  public QuestionHistoryUserActivity_ViewBinding(QuestionHistoryUserActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content layout
    // can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionHistoryUserActivity_ViewBinding(QuestionHistoryUserActivity target, View source) {
    this.target = target;

    // The description string is only used in the failure message, to name the field whose view
    // could not be found or cast.
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.ivButton = Utils.findRequiredViewAsType(source, R.id.iv_button, "field 'ivButton'", ImageView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionHistoryUserActivity target = this.target;
    // A null target means unbind already ran, so a repeated unbind fails loudly here and does not
    // clear fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so they are not held after
    // unbinding.
    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.ivButton = null;
    target.vToolbar = null;
    target.tabs = null;
    target.viewPager = null;
  }
}
