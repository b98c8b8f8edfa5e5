/*
 * Connects courseSelectView's web view and list fields to the views with ids tv_note_content and
 * v_listView, and nulls them on unbind.
 */
package com.renvenia.questionbank.ui.course.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.NoScrollWebView;

public class courseSelectView_ViewBinding implements Unbinder {
  private courseSelectView target;

  @UiThread
  public courseSelectView_ViewBinding(courseSelectView target) {
    // Uses the view itself as the root that is searched for the ids.
    this(target, target);
  }

  @UiThread
  public courseSelectView_ViewBinding(courseSelectView target, View source) {
    this.target = target;

    // Throws if either id is missing or has another class, so the layout must hold a
    // NoScrollWebView and a RecyclerView under these ids.
    target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tvNoteContent'", NoScrollWebView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.v_listView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    courseSelectView target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoteContent = null;
    target.recyclerView = null;
  }
}
