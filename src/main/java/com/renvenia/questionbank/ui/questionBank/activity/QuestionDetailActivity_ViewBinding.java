/*
 * Connects QuestionDetailActivity's annotated fields and click handlers to its views. The
 * constructor finds each id in the source view, casts it, and assigns it to the activity field. It
 * attaches a DebouncingOnClickListener that forwards to onClick for the back, left, update and
 * right buttons, and to onViewClicked for the three toolbar icons. unbind undoes all of this once,
 * nulling the fields and detaching the listeners, and a second call throws.
 */
package com.renvenia.questionbank.ui.questionBank.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.KZNoScrollViewPager;

/**
 * Holds the activity and every clickable view so unbind can release them.
 */
public class QuestionDetailActivity_ViewBinding implements Unbinder {

  private QuestionDetailActivity target;

  /**
   * These views keep their listeners after the activity fields are nulled, so they are kept here
   * for detaching.
   */
  private View btBackView;
  private View ivImgView;
  private View ivCollectView;
  private View ivSettingView;
  private View btLeftView;
  private View btUpdateView;
  private View btRightView;

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    // Searching from the decor view covers the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description names the field and method so
    // the error points to the annotation that needs the view.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", BackButton.class);
    btBackView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // handled, which keeps onClick from running twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    ivImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vToolbar and vpViewPager have no click handlers, so they are only looked up and cast.
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", KZNoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_left, "field 'btLeft' and method 'onClick'");
    target.btLeft = Utils.castView(view, R.id.bt_left, "field 'btLeft'", RelativeLayout.class);
    btLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_update, "field 'btUpdate' and method 'onClick'");
    target.btUpdate = Utils.castView(view, R.id.bt_update, "field 'btUpdate'", RelativeLayout.class);
    btUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onClick'");
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", RelativeLayout.class);
    btRightView = view;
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
    QuestionDetailActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.ivImg = null;
    target.ivCollect = null;
    target.ivSetting = null;
    target.vToolbar = null;
    target.vpViewPager = null;
    target.btLeft = null;
    target.btUpdate = null;
    target.btRight = null;

    // Clearing the listeners stops the views from holding the anonymous listener objects, which
    // capture the activity.
    btBackView.setOnClickListener(null);
    btBackView = null;
    ivImgView.setOnClickListener(null);
    ivImgView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    btLeftView.setOnClickListener(null);
    btLeftView = null;
    btUpdateView.setOnClickListener(null);
    btUpdateView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;
  }
}
