/*
 * Connects the views of QuestionWYCDetailActivity to its fields and click handlers, and undoes
 * that connection on unbind. The one-argument constructor passes the window's decor view to the
 * two-argument one as the search root, so the activity's content layout must already be set when
 * it runs. Each clickable view is looked up by id, cast, stored in the activity, and also kept in
 * a private field here. Each also gets a debouncing listener that forwards to the activity's
 * onClick or onViewClicked. unbind clears exactly those fields and listeners, and may be called
 * only once.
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

public class QuestionWYCDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; it is non-null from construction until unbind, and unbind uses it to
   * detect a second call.
   */
  private QuestionWYCDetailActivity target;

  /**
   * The clickable views are kept here as well as in the activity, so unbind can still detach their
   * listeners after it has nulled the activity's fields.
   */
  private View btBackView;

  private View ivImgView;

  private View ivCollectView;

  private View ivSettingView;

  private View btLeftView;

  private View btUpdateView;

  private View btRightView;

  @UiThread
  public QuestionWYCDetailActivity_ViewBinding(QuestionWYCDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionWYCDetailActivity_ViewBinding(final QuestionWYCDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // If no view has this id, findRequiredView throws IllegalStateException. The description
    // string names the field and method only to make that error message readable.
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onClick'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", BackButton.class);
    btBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the constructor's final parameter, not this.target, so it still reaches the
        // activity after unbind nulls the field. Removing the listener in unbind is what stops
        // these calls.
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
    // Neither of these two views has a click handler, so findRequiredViewAsType does the lookup
    // and the cast in one step and no reference is kept here.
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", KZNoScrollViewPager.class);
    // btLeft, btUpdate and btRight all route to the same onClick as btBack. The activity's onClick
    // must therefore tell the four apart by view id.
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
    QuestionWYCDetailActivity target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above catches any repeat call even if the steps
    // below fail.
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

    // The listeners are detached through the views kept here, because the activity's fields were
    // already set to null above.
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
