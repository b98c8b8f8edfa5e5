/*
 * Looks up the page's widgets by resource id inside a source view, stores them in the page's
 * fields, and sends clicks on eighteen of them to the page's single onClick method. The
 * constructor does every lookup at once and stops with an exception if any id is missing or names
 * the wrong widget type. unbind undoes this: it clears the page's thirty widget fields and removes
 * the eighteen click listeners. The extra View fields here exist only so unbind can still reach
 * the clickable views after the page's own references are cleared.
 */
package com.renvenia.questionbank.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.KZCircleImageView;

public class userInfoPage_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so null means the bindings are already released
   * and a second unbind will throw.
   */
  private userInfoPage target;

  /**
   * Each of these eighteen fields keeps its own reference to a view that has a click listener.
   * unbind nulls the page's fields before it detaches listeners, so it needs these copies to find
   * the views.
   */
  private View btSettingView;
  private View btMessageView;
  private View btMyCourseView;
  private View btMyQuesitonView;
  private View btMyWrongQuestionView;
  private View btMyCourseOrderView;
  private View btMoreOrderView;
  private View btWaitPayView;
  private View btWaitSendView;
  private View btWaitTakeView;
  private View btFinshView;
  private View btMyShopCatView;
  private View btMyCollectView;
  private View btMyInfoView;
  private View btMyDiscountView;
  private View btCallCenterView;
  private View btBusinessView;
  private View btTuijianView;

  @UiThread
  public userInfoPage_ViewBinding(userInfoPage target) {
    // Passes the page as both the binding target and the lookup root, which compiles only because
    // userInfoPage is itself a View.
    this(target, target);
  }

  @UiThread
  public userInfoPage_ViewBinding(final userInfoPage target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, with this description in the message, when the id is not found
    // under source. The description names both the field and the onClick method, because the view
    // serves both.
    view = Utils.findRequiredView(source, R.id.bt_setting, "field 'btSetting' and method 'onClick'");
    // The cast is checked against ImageView, so a layout that gives bt_setting some other widget
    // class fails here rather than later in the page.
    target.btSetting = Utils.castView(view, R.id.bt_setting, "field 'btSetting'", ImageView.class);
    btSettingView = view;
    // The debouncing listener drops further clicks, on this view or on any other debounced view,
    // until the main thread runs the re-enable step it posts. A quick double tap therefore reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view calls the same onClick, so that method has to tell them apart by
        // the clicked view's id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_message, "field 'btMessage' and method 'onClick'");
    target.btMessage = Utils.castView(view, R.id.bt_message, "field 'btMessage'", ImageView.class);
    btMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Lookup and type check happen in one call here. This view gets no listener, so no copy is
    // kept and unbind only clears the page's field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", KZCircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    // This widget is checked as a RelativeLayout, while the count and label fields beside it are
    // TextViews.
    target.rlLoginSuccessBg = Utils.findRequiredViewAsType(source, R.id.rl_login_success_bg, "field 'rlLoginSuccessBg'", RelativeLayout.class);
    target.tvMyCourseNum = Utils.findRequiredViewAsType(source, R.id.tv_my_course_num, "field 'tvMyCourseNum'", TextView.class);
    // The course, question, wrong-question and order rows are bound as LinearLayouts. Their
    // matching number TextViews are looked up just before each row, and the order between them
    // does not matter.
    view = Utils.findRequiredView(source, R.id.bt_my_course, "field 'btMyCourse' and method 'onClick'");
    target.btMyCourse = Utils.castView(view, R.id.bt_my_course, "field 'btMyCourse'", LinearLayout.class);
    btMyCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvMyQuestionNum = Utils.findRequiredViewAsType(source, R.id.tv_my_question_num, "field 'tvMyQuestionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_my_quesiton, "field 'btMyQuesiton' and method 'onClick'");
    target.btMyQuesiton = Utils.castView(view, R.id.bt_my_quesiton, "field 'btMyQuesiton'", LinearLayout.class);
    btMyQuesitonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvMyWrongQuestion = Utils.findRequiredViewAsType(source, R.id.tv_my_wrong_question, "field 'tvMyWrongQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_my_wrong_question, "field 'btMyWrongQuestion' and method 'onClick'");
    target.btMyWrongQuestion = Utils.castView(view, R.id.bt_my_wrong_question, "field 'btMyWrongQuestion'", LinearLayout.class);
    btMyWrongQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvMyCourseOrder = Utils.findRequiredViewAsType(source, R.id.tv_my_course_order, "field 'tvMyCourseOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_my_course_order, "field 'btMyCourseOrder' and method 'onClick'");
    target.btMyCourseOrder = Utils.castView(view, R.id.bt_my_course_order, "field 'btMyCourseOrder'", LinearLayout.class);
    btMyCourseOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Unlike the rows around it, bt_more_order is cast to TextView, so the layout must declare a
    // TextView or a subclass for this id.
    view = Utils.findRequiredView(source, R.id.bt_more_order, "field 'btMoreOrder' and method 'onClick'");
    target.btMoreOrder = Utils.castView(view, R.id.bt_more_order, "field 'btMoreOrder'", TextView.class);
    btMoreOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The three waiting-state counters are bound in pairs with their rows, each TextView just
    // before the LinearLayout that receives clicks.
    target.tvWaitPayNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_pay_num, "field 'tvWaitPayNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_wait_pay, "field 'btWaitPay' and method 'onClick'");
    target.btWaitPay = Utils.castView(view, R.id.bt_wait_pay, "field 'btWaitPay'", LinearLayout.class);
    btWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvWaitSendNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_send_num, "field 'tvWaitSendNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_wait_send, "field 'btWaitSend' and method 'onClick'");
    target.btWaitSend = Utils.castView(view, R.id.bt_wait_send, "field 'btWaitSend'", LinearLayout.class);
    btWaitSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvWaitTakeNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_take_num, "field 'tvWaitTakeNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_wait_take, "field 'btWaitTake' and method 'onClick'");
    target.btWaitTake = Utils.castView(view, R.id.bt_wait_take, "field 'btWaitTake'", LinearLayout.class);
    btWaitTakeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // bt_finsh and the buttons after it have no paired counter field; each is only cast, stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.bt_finsh, "field 'btFinsh' and method 'onClick'");
    target.btFinsh = Utils.castView(view, R.id.bt_finsh, "field 'btFinsh'", LinearLayout.class);
    btFinshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_my_shop_cat, "field 'btMyShopCat' and method 'onClick'");
    target.btMyShopCat = Utils.castView(view, R.id.bt_my_shop_cat, "field 'btMyShopCat'", LinearLayout.class);
    btMyShopCatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_my_collect, "field 'btMyCollect' and method 'onClick'");
    target.btMyCollect = Utils.castView(view, R.id.bt_my_collect, "field 'btMyCollect'", LinearLayout.class);
    btMyCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_my_info, "field 'btMyInfo' and method 'onClick'");
    target.btMyInfo = Utils.castView(view, R.id.bt_my_info, "field 'btMyInfo'", LinearLayout.class);
    btMyInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_my_discount, "field 'btMyDiscount' and method 'onClick'");
    target.btMyDiscount = Utils.castView(view, R.id.bt_my_discount, "field 'btMyDiscount'", LinearLayout.class);
    btMyDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_call_center, "field 'btCallCenter' and method 'onClick'");
    target.btCallCenter = Utils.castView(view, R.id.bt_call_center, "field 'btCallCenter'", LinearLayout.class);
    btCallCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_business, "field 'btBusiness' and method 'onClick'");
    target.btBusiness = Utils.castView(view, R.id.bt_business, "field 'btBusiness'", LinearLayout.class);
    btBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // bt_tuijian is the last of the eighteen clickable views. Each must also have a matching field
    // and a listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.bt_tuijian, "field 'btTuijian' and method 'onClick'");
    target.btTuijian = Utils.castView(view, R.id.bt_tuijian, "field 'btTuijian'", LinearLayout.class);
    btTuijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The swipe refresh layout is only stored. Setting up its refresh listener is left to the
    // page.
    target.vSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.v_swipeRefreshLayout, "field 'vSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field into a local first lets the check and the clearing below act on a single
    // read.
    userInfoPage target = this.target;
    // A second call to unbind hits this line, because the field is cleared right after the first
    // successful check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the remaining work means an exception thrown later still leaves
    // the binding marked as released.
    this.target = null;

    // Nulling all thirty widget fields leaves the page with no references into the view tree, so
    // any later use of a widget field fails with a NullPointerException.
    target.btSetting = null;
    target.btMessage = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvPhoneNum = null;
    target.rlLoginSuccessBg = null;
    target.tvMyCourseNum = null;
    target.btMyCourse = null;
    target.tvMyQuestionNum = null;
    target.btMyQuesiton = null;
    target.tvMyWrongQuestion = null;
    target.btMyWrongQuestion = null;
    target.tvMyCourseOrder = null;
    target.btMyCourseOrder = null;
    target.btMoreOrder = null;
    target.tvWaitPayNum = null;
    target.btWaitPay = null;
    target.tvWaitSendNum = null;
    target.btWaitSend = null;
    target.tvWaitTakeNum = null;
    target.btWaitTake = null;
    target.btFinsh = null;
    target.btMyShopCat = null;
    target.btMyCollect = null;
    target.btMyInfo = null;
    target.btMyDiscount = null;
    target.btCallCenter = null;
    target.btBusiness = null;
    target.btTuijian = null;
    target.vSwipeRefreshLayout = null;

    // Each anonymous listener captures the page, so removing it stops the view from keeping the
    // page reachable. The field is then cleared, so the binding no longer holds the view either.
    btSettingView.setOnClickListener(null);
    btSettingView = null;
    btMessageView.setOnClickListener(null);
    btMessageView = null;
    btMyCourseView.setOnClickListener(null);
    btMyCourseView = null;
    btMyQuesitonView.setOnClickListener(null);
    btMyQuesitonView = null;
    btMyWrongQuestionView.setOnClickListener(null);
    btMyWrongQuestionView = null;
    btMyCourseOrderView.setOnClickListener(null);
    btMyCourseOrderView = null;
    btMoreOrderView.setOnClickListener(null);
    btMoreOrderView = null;
    btWaitPayView.setOnClickListener(null);
    btWaitPayView = null;
    btWaitSendView.setOnClickListener(null);
    btWaitSendView = null;
    btWaitTakeView.setOnClickListener(null);
    btWaitTakeView = null;
    btFinshView.setOnClickListener(null);
    btFinshView = null;
    btMyShopCatView.setOnClickListener(null);
    btMyShopCatView = null;
    btMyCollectView.setOnClickListener(null);
    btMyCollectView = null;
    btMyInfoView.setOnClickListener(null);
    btMyInfoView = null;
    btMyDiscountView.setOnClickListener(null);
    btMyDiscountView = null;
    btCallCenterView.setOnClickListener(null);
    btCallCenterView = null;
    btBusinessView.setOnClickListener(null);
    btBusinessView = null;
    // This must stay in step with the constructor. A clickable view bound there but left out here
    // would keep its listener, and with it the page, after unbind.
    btTuijianView.setOnClickListener(null);
    btTuijianView = null;
  }
}
