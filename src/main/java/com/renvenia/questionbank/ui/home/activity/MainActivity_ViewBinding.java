/*
 * Connects MainActivity's view fields and tab clicks to its layout. The constructor looks up each
 * required view by id under source and casts the five tab buttons to KZImageTextButton. It then
 * gives each button a debouncing listener that forwards to target.onClick. A missing id or wrong
 * type fails inside the constructor through Utils. unbind undoes this by nulling the target's
 * fields and detaching the listeners, and a second call throws IllegalStateException.
 */
package com.renvenia.questionbank.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.KZImageTextButton;
import com.renvenia.questionbank.view.KZNoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Button views are kept here so unbind can still detach their listeners after the target's
   * fields are nulled.
   */
  private View homeButtonView;
  private View questionBankButtonView;
  private View courseButtonView;
  private View bookstoreButtonView;
  private View userInfoButtonView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", KZNoScrollViewPager.class);
    target.homeView = Utils.findRequiredView(source, R.id.home_view, "field 'homeView'");
    view = Utils.findRequiredView(source, R.id.bt_home, "field 'btHome' and method 'onClick'");
    target.btHome = Utils.castView(view, R.id.bt_home, "field 'btHome'", KZImageTextButton.class);
    homeButtonView = view;
    // Debouncing drops quick repeat clicks, and each button forwards to the one onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.questionBankView = Utils.findRequiredView(source, R.id.question_bank_view, "field 'questionBankView'");
    view = Utils.findRequiredView(source, R.id.bt_question_bank, "field 'btQuestionBank' and method 'onClick'");
    target.btQuestionBank = Utils.castView(view, R.id.bt_question_bank, "field 'btQuestionBank'", KZImageTextButton.class);
    questionBankButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.courseView = Utils.findRequiredView(source, R.id.course_view, "field 'courseView'");
    view = Utils.findRequiredView(source, R.id.bt_course, "field 'btCourse' and method 'onClick'");
    target.btCourse = Utils.castView(view, R.id.bt_course, "field 'btCourse'", KZImageTextButton.class);
    courseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bookstoreView = Utils.findRequiredView(source, R.id.bookstore_view, "field 'bookstoreView'");
    view = Utils.findRequiredView(source, R.id.bt_bookstore, "field 'btBookstore' and method 'onClick'");
    target.btBookstore = Utils.castView(view, R.id.bt_bookstore, "field 'btBookstore'", KZImageTextButton.class);
    bookstoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userInfoView = Utils.findRequiredView(source, R.id.userInfo_view, "field 'userInfoView'");
    view = Utils.findRequiredView(source, R.id.bt_userInfo, "field 'btUserInfo' and method 'onClick'");
    target.btUserInfo = Utils.castView(view, R.id.bt_userInfo, "field 'btUserInfo'", KZImageTextButton.class);
    userInfoButtonView = view;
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
    MainActivity target = this.target;
    // A null target marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a repeat call fails at the check above.
    this.target = null;

    target.vpViewPager = null;
    target.homeView = null;
    target.btHome = null;
    target.questionBankView = null;
    target.btQuestionBank = null;
    target.courseView = null;
    target.btCourse = null;
    target.bookstoreView = null;
    target.btBookstore = null;
    target.userInfoView = null;
    target.btUserInfo = null;

    // Detaching the listeners stops the buttons from holding a path back to the activity through
    // target.onClick.
    homeButtonView.setOnClickListener(null);
    homeButtonView = null;
    questionBankButtonView.setOnClickListener(null);
    questionBankButtonView = null;
    courseButtonView.setOnClickListener(null);
    courseButtonView = null;
    bookstoreButtonView.setOnClickListener(null);
    bookstoreButtonView = null;
    userInfoButtonView.setOnClickListener(null);
    userInfoButtonView = null;
  }
}
