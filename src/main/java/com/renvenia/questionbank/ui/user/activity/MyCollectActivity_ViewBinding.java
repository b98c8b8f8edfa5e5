/*
 * Connects the collections layout to MyCollectActivity. The constructor finds and casts seven
 * views into the activity's fields. It attaches debouncing click listeners to the question, course
 * and book entries, all forwarding to the one onClick. The three clickable views are held in
 * view2131230809, view2131230776 and view2131230767, so that unbind, allowed once, can detach
 * their listeners after clearing the fields.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  private View view2131230809;

  private View view2131230776;

  private View view2131230767;

  @UiThread
  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // Lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view class throws at bind time, naming the field that could not be
    // filled.
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    // For each entry, the view is fetched once, cast into its field, kept for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_question, "field 'btQuestion' and method 'onClick'");
    target.btQuestion = Utils.castView(view, R.id.bt_question, "field 'btQuestion'", LinearLayout.class);
    view2131230809 = view;
    // The debouncing wrapper ignores a repeat tap while one is being handled, so one double tap
    // cannot open the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_course, "field 'btCourse' and method 'onClick'");
    target.btCourse = Utils.castView(view, R.id.bt_course, "field 'btCourse'", LinearLayout.class);
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_book, "field 'btBook' and method 'onClick'");
    target.btBook = Utils.castView(view, R.id.bt_book, "field 'btBook'", LinearLayout.class);
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectActivity target = this.target;
    // Because target is nulled here, a second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.vToolbar = null;
    target.btQuestion = null;
    target.btCourse = null;
    target.btBook = null;

    // Removing the listeners stops the three entries from keeping the activity reachable through
    // the anonymous listeners.
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
  }
}
