/*
 * Connects a BookDetailActivity's view fields to views found under a source view and sends clicks
 * on three of them to the activity's onClick, then undoes both in unbind. The constructor looks up
 * every field's view by id, and a missing view or a view of the wrong class makes ButterKnife's
 * Utils throw. The three clickable views are also kept in fields here, so unbind can still reach
 * them after it has nulled the activity's fields. A binding is used once: after unbind, the target
 * is gone and a second unbind throws.
 */
package com.renvenia.questionbank.ui.book.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.NoScrollWebView;

public class BookDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, or null once unbind has run; unbind checks it to reject a second
   * call.
   */
  private BookDetailActivity target;

  /**
   * Kept so unbind can remove this view's listener even after the activity's own field for it is
   * set to null.
   */
  private View view2131230819;

  private View view2131230771;

  private View view2131230818;

  @UiThread
  public BookDetailActivity_ViewBinding(BookDetailActivity target) {
    // Searches the whole window from the decor view, so the activity's content layout must already
    // be set; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
    this.target = target;

    View view;
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivBookInfo = Utils.findRequiredViewAsType(source, R.id.iv_book_info, "field 'ivBookInfo'", NoScrollWebView.class);
    target.ivShoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
    target.tvShoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
    // The view is looked up untyped first, so the same instance can fill the field after the class
    // check and also take the click listener.
    view = Utils.findRequiredView(source, R.id.bt_shoucang, "field 'btShoucang' and method 'onClick'");
    target.btShoucang = Utils.castView(view, R.id.bt_shoucang, "field 'btShoucang'", LinearLayout.class);
    view2131230819 = view;
    // Each debouncing listener passes the clicked view to the activity's shared onClick, which
    // tells the buttons apart by id; a further click is ignored until the listener's re-enable
    // runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onClick'");
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", TextView.class);
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shop_cat, "field 'btShopCat' and method 'onClick'");
    target.btShopCat = Utils.castView(view, R.id.bt_shop_cat, "field 'btShopCat'", LinearLayout.class);
    view2131230818 = view;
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
    BookDetailActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so the binding no longer refers to the
    // activity.
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.vToolbar = null;
    target.ivImg = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvBuyNum = null;
    target.tvDesc = null;
    target.ivBookInfo = null;
    target.ivShoucang = null;
    target.tvShoucang = null;
    target.btShoucang = null;
    target.btBuy = null;
    target.btShopCat = null;

    // The anonymous listeners capture the activity, so removing them from the kept views releases
    // that reference.
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
    view2131230818.setOnClickListener(null);
    view2131230818 = null;
  }
}
