/*
 * Connects MyDialogNoTitleSure's fields and click method to views in its window. The message and
 * confirm TextViews are looked up by id, and clicks on the confirm view call onViewClicked through
 * a DebouncingOnClickListener. unbind clears those references and removes the listener.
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

public class MyDialogNoTitleSure_ViewBinding implements Unbinder {
  private MyDialogNoTitleSure target;

  private View view2131231205;

  @UiThread
  public MyDialogNoTitleSure_ViewBinding(MyDialogNoTitleSure target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDialogNoTitleSure_ViewBinding(final MyDialogNoTitleSure target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the quoted field, if the id is missing or the view is of
    // another type.
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yes, "field 'mYes' and method 'onViewClicked'");
    target.mYes = Utils.castView(view, R.id.yes, "field 'mYes'", TextView.class);
    // The clicked view is kept so unbind can remove its listener later.
    view2131231205 = view;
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
    MyDialogNoTitleSure target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessage = null;
    target.mYes = null;

    view2131231205.setOnClickListener(null);
    view2131231205 = null;
  }
}
