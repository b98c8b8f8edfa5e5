/*
 * Looks up each view of a CourseDetailActivity by resource id inside a root view, stores it in the
 * activity's matching field, and sends clicks on four of those views to the activity's single
 * onClick method. Every lookup is required and of a fixed type, so a missing id or a view of
 * another class makes construction fail. The four clickable views are also kept here so that
 * unbind can detach their listeners after it has nulled every bound field of the activity. unbind
 * works once and throws if called again.
 */
package com.renvenia.questionbank.ui.course.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.KZNoScrollViewPager;
import com.renvenia.questionbank.view.KZTextButton;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; null afterwards marks the bindings as cleared.
   */
  private CourseDetailActivity target;

  /**
   * This field and the three like it keep each clickable view for the sole purpose of removing its
   * listener in unbind.
   */
  private View videoViewClickSource;

  private View btJianjieClickSource;

  private View btDescClickSource;

  private View btShoucangClickSource;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Searches the whole window through its decor view, so the activity's content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    // Looked up as a plain View first because the same reference is both cast into the typed field
    // and needed to attach and later remove the click listener.
    view = Utils.findRequiredView(source, R.id.video_view, "field 'videoView' and method 'onClick'");
    target.videoView = Utils.castView(view, R.id.video_view, "field 'videoView'", WebView.class);
    videoViewClickSource = view;
    // The debouncing listener is shared among bound views and drops a repeat click that arrives
    // before it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners forward to the same onClick with the clicked view, so the activity
        // must tell the sources apart from that view, for example by its id.
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewPager, "field 'vpViewPager'", KZNoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_jianjie, "field 'btJianjie' and method 'onClick'");
    target.btJianjie = Utils.castView(view, R.id.bt_jianjie, "field 'btJianjie'", KZTextButton.class);
    btJianjieClickSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View because no type is requested, unlike the typed lookups around it.
    target.jianjieView = Utils.findRequiredView(source, R.id.jianjie_view, "field 'jianjieView'");
    view = Utils.findRequiredView(source, R.id.bt_desc, "field 'btDesc' and method 'onClick'");
    target.btDesc = Utils.castView(view, R.id.bt_desc, "field 'btDesc'", KZTextButton.class);
    btDescClickSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.descView = Utils.findRequiredView(source, R.id.desc_view, "field 'descView'");
    target.ivShoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
    target.tvShoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_shoucang, "field 'btShoucang' and method 'onClick'");
    target.btShoucang = Utils.castView(view, R.id.bt_shoucang, "field 'btShoucang'", LinearLayout.class);
    btShoucangClickSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btBuy = Utils.findRequiredViewAsType(source, R.id.bt_buy, "field 'btBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second unbind finds target already null and fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the guard above holds even if a later step throws.
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.vToolbar = null;
    target.videoView = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvBuyNum = null;
    target.vpViewPager = null;
    target.btJianjie = null;
    target.jianjieView = null;
    target.btDesc = null;
    target.descView = null;
    target.ivShoucang = null;
    target.tvShoucang = null;
    target.btShoucang = null;
    target.btBuy = null;

    // Each anonymous listener captures the activity, so removing it from the view drops that
    // reference along with the stored view.
    videoViewClickSource.setOnClickListener(null);
    videoViewClickSource = null;
    btJianjieClickSource.setOnClickListener(null);
    btJianjieClickSource = null;
    btDescClickSource.setOnClickListener(null);
    btDescClickSource = null;
    btShoucangClickSource.setOnClickListener(null);
    btShoucangClickSource = null;
  }
}
