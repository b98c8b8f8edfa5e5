/*
 * Binds MyDialogTitle's four views from its layout and routes clicks on the no and yes views to
 * the dialog's onViewClicked. Each view is looked up as required, so a missing id fails at bind
 * time with the field name in the message. The two clickable views are kept so unbind() can drop
 * their listeners along with the field references.
 */
package com.renvenia.questionbank.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class MyDialogTitle_ViewBinding implements Unbinder {
  private MyDialogTitle target;

  private View noView;
  private View yesView;

  @UiThread
  public MyDialogTitle_ViewBinding(MyDialogTitle target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDialogTitle_ViewBinding(final MyDialogTitle target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.no, "field 'mNo' and method 'onViewClicked'");
    target.mNo = Utils.castView(view, R.id.no, "field 'mNo'", TextView.class);
    noView = view;
    // ButterKnife's debouncing listener ignores a click that arrives too soon after another, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yes, "field 'mYes' and method 'onViewClicked'");
    target.mYes = Utils.castView(view, R.id.yes, "field 'mYes'", TextView.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDialogTitle target = this.target;
    // target is cleared before the listeners, so a repeat call throws here instead of touching the
    // stored views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMessage = null;
    target.mNo = null;
    target.mYes = null;

    noView.setOnClickListener(null);
    noView = null;
    yesView.setOnClickListener(null);
    yesView = null;
  }
}
