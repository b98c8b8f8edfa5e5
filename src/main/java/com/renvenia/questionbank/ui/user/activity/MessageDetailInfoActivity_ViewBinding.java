/*
 * Connects the detail activity's five annotated view fields to views found by id under a root
 * view, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as the root. Each lookup fails at once if the id is missing or the view has the wrong type.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.NoScrollWebView;

public class MessageDetailInfoActivity_ViewBinding implements Unbinder {
  private MessageDetailInfoActivity target;

  @UiThread
  public MessageDetailInfoActivity_ViewBinding(MessageDetailInfoActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailInfoActivity_ViewBinding(MessageDetailInfoActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the exception message if the view is missing or has
    // another type.
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tvNoteContent'", NoScrollWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailInfoActivity target = this.target;
    // Unbinding is allowed only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.vToolbar = null;
    target.tvNoteContent = null;
  }
}
