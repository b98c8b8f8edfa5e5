/*
 * Binds the launcher screen's image view to the activity field ivImg and releases it again. The
 * one-argument constructor searches the activity's decor view. unbind may run only once; a second
 * call throws.
 */
package com.renvenia.questionbank.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;

public class Lanucher_newActivity_ViewBinding implements Unbinder {
  private Lanucher_newActivity target;

  @UiThread
  public Lanucher_newActivity_ViewBinding(Lanucher_newActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Lanucher_newActivity_ViewBinding(Lanucher_newActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when no view with id iv_img exists in source or when that view
    // is not an ImageView.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Lanucher_newActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the activity's reference to the view after unbinding.
    target.ivImg = null;
  }
}
