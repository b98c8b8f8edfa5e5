/*
 * Connects a question dialog to its layout: the constructors look up the title text view and the
 * description web view by id under the given root (by default the dialog window's decor view) and
 * store them in the dialog's fields, and unbind() clears those fields again.
 */
package com.renvenia.questionbank.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class MyDialogQuestion_ViewBinding implements Unbinder {
  private MyDialogQuestion target;

  @UiThread
  public MyDialogQuestion_ViewBinding(MyDialogQuestion target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDialogQuestion_ViewBinding(MyDialogQuestion target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mMessage = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mMessage'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDialogQuestion target = this.target;
    // target is nulled first, so a second unbind() fails here and the fields are cleared at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMessage = null;
  }
}
