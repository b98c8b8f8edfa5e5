/*
 * Assigns courseDescPage's tvNoteContent and vListView from the views with ids tv_note_content and
 * v_listView, and unbind sets both back to null; a binding can be unbound only once.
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

public class courseDescPage_ViewBinding implements Unbinder {
  private courseDescPage target;

  @UiThread
  public courseDescPage_ViewBinding(courseDescPage target) {
    // The page is its own source, so views are searched for in its own inflated children.
    this(target, target);
  }

  @UiThread
  public courseDescPage_ViewBinding(courseDescPage target, View source) {
    this.target = target;

    // Each lookup stops with an exception naming the field if the id is missing or the view is of
    // another type.
    target.tvNoteContent = Utils.findRequiredViewAsType(source, R.id.tv_note_content, "field 'tvNoteContent'", NoScrollWebView.class);
    target.vListView = Utils.findRequiredViewAsType(source, R.id.v_listView, "field 'vListView'", RecyclerView.class);
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    courseDescPage target = this.target;
    // Clearing target first makes any second unbind throw instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoteContent = null;
    target.vListView = null;
  }
}
