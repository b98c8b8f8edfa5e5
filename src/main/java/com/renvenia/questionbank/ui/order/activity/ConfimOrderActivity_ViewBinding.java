/*
 * Connects the order-confirmation activity's fields to the views of its inflated layout and routes
 * clicks from seven of those views to the activity's single onViewClicked handler. The constructor
 * looks up each view by id under a root view and writes it into the matching field of the target.
 * For each clickable view it also keeps the view in a private field and attaches a debounced
 * listener. unbind reverses this by nulling every target field and detaching each stored listener,
 * after which the binding cannot be used again.
 */
package com.renvenia.questionbank.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.view.BackButton;

public class ConfimOrderActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set by the constructor and nulled by unbind, which uses that null to
   * detect a second call.
   */
  private ConfimOrderActivity target;

  /**
   * These seven fields keep each clickable view apart from the activity's own field, so unbind can
   * still reach the view to remove its listener after the activity's fields have been nulled.
   */
  private View btAdressSelectClick;
  private View llAdressClick;
  private View btAlipayClick;
  private View btWechatPayClick;
  private View btBuyClick;
  private View btXuanzetaocanClick;
  private View btYouhuijuanClick;

  /**
   * Binds against the window's decor view, so every id is searched for across the whole window.
   * The content layout must already be set, or the first required lookup fails.
   */
  @UiThread
  public ConfimOrderActivity_ViewBinding(ConfimOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field if the id is absent under
   * source or the view has the wrong type. A layout missing any of these ids therefore stops
   * binding at that point and leaves the later fields unset.
   */
  @UiThread
  public ConfimOrderActivity_ViewBinding(final ConfimOrderActivity target, View source) {
    this.target = target;

    View view;
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", BackButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.vToolbar = Utils.findRequiredViewAsType(source, R.id.v_toolbar, "field 'vToolbar'", RelativeLayout.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    // A clickable view is fetched once as a plain View and then cast for the field. The same
    // uncast reference is kept for listener removal and is the one that receives the listener.
    view = Utils.findRequiredView(source, R.id.bt_adress_select, "field 'btAdressSelect' and method 'onViewClicked'");
    target.btAdressSelect = Utils.castView(view, R.id.bt_adress_select, "field 'btAdressSelect'", LinearLayout.class);
    btAdressSelectClick = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls onViewClicked only once. The listener captures
    // target, which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    // Both address views, like all seven clickable views, call the same handler, which has to tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_adress, "field 'llAdress' and method 'onViewClicked'");
    target.llAdress = Utils.castView(view, R.id.ll_adress, "field 'llAdress'", LinearLayout.class);
    llAdressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vListView = Utils.findRequiredViewAsType(source, R.id.v_listView, "field 'vListView'", RecyclerView.class);
    // The radio buttons get no listener here. Payment-choice clicks reach the activity only
    // through btAlipay and btWechatPay.
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.bt_alipay, "field 'btAlipay' and method 'onViewClicked'");
    target.btAlipay = Utils.castView(view, R.id.bt_alipay, "field 'btAlipay'", LinearLayout.class);
    btAlipayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rbWechatPay = Utils.findRequiredViewAsType(source, R.id.rb_wechat_pay, "field 'rbWechatPay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.bt_wechat_pay, "field 'btWechatPay' and method 'onViewClicked'");
    target.btWechatPay = Utils.castView(view, R.id.bt_wechat_pay, "field 'btWechatPay'", LinearLayout.class);
    btWechatPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodMoney = Utils.findRequiredViewAsType(source, R.id.tv_good_money, "field 'tvGoodMoney'", TextView.class);
    target.tvKuaidiMoney = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_money, "field 'tvKuaidiMoney'", TextView.class);
    target.rlOrderAdressInfo = Utils.findRequiredViewAsType(source, R.id.rl_order_adress_info, "field 'rlOrderAdressInfo'", LinearLayout.class);
    target.tvMoneyName = Utils.findRequiredViewAsType(source, R.id.tv_money_name, "field 'tvMoneyName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Unlike the other clickable views, btBuy is cast to TextView, so the element with this id
    // must be a TextView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.bt_buy, "field 'btBuy' and method 'onViewClicked'");
    target.btBuy = Utils.castView(view, R.id.bt_buy, "field 'btBuy'", TextView.class);
    btBuyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_xuanzetaocan, "field 'btXuanzetaocan' and method 'onViewClicked'");
    target.btXuanzetaocan = Utils.castView(view, R.id.bt_xuanzetaocan, "field 'btXuanzetaocan'", LinearLayout.class);
    btXuanzetaocanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_youhuijuan, "field 'btYouhuijuan' and method 'onViewClicked'");
    target.btYouhuijuan = Utils.castView(view, R.id.bt_youhuijuan, "field 'btYouhuijuan'", LinearLayout.class);
    btYouhuijuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTaocan = Utils.findRequiredViewAsType(source, R.id.tv_taocan, "field 'tvTaocan'", TextView.class);
    target.tvYouhuijuanNum = Utils.findRequiredViewAsType(source, R.id.tv_youhuijuan_num, "field 'tvYouhuijuanNum'", TextView.class);
    target.tvYouhuijuan = Utils.findRequiredViewAsType(source, R.id.tv_youhuijuan, "field 'tvYouhuijuan'", TextView.class);
    target.tvTaoCanDesc = Utils.findRequiredViewAsType(source, R.id.tv_taocan_desc, "field 'tvTaoCanDesc'", TextView.class);
    target.tvYouhuijia = Utils.findRequiredViewAsType(source, R.id.tv_youhuijia, "field 'tvYouhuijia'", TextView.class);
  }

  /**
   * Tears the binding down in a fixed order: first the stored target, then the activity's fields,
   * then the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before anything else, so a second
    // unbind call throws instead of repeating the cleanup.
    ConfimOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references into the view tree. Only fields bound
    // in the constructor are cleared.
    target.btBack = null;
    target.tvTitle = null;
    target.tvButton = null;
    target.vToolbar = null;
    target.tvAdress = null;
    target.btAdressSelect = null;
    target.tvName = null;
    target.tvPhoneNum = null;
    target.llAdress = null;
    target.vListView = null;
    target.rbAlipay = null;
    target.btAlipay = null;
    target.rbWechatPay = null;
    target.btWechatPay = null;
    target.tvGoodMoney = null;
    target.tvKuaidiMoney = null;
    target.rlOrderAdressInfo = null;
    target.tvMoneyName = null;
    target.tvMoney = null;
    target.btBuy = null;
    target.btXuanzetaocan = null;
    target.btYouhuijuan = null;
    target.tvTaocan = null;
    target.tvYouhuijuanNum = null;
    target.tvYouhuijuan = null;
    target.tvTaoCanDesc = null;
    target.tvYouhuijia = null;

    // Removing each listener breaks the chain from the view to the anonymous listener and through
    // it to the activity. Each stored view is non-null here, because the constructor throws rather
    // than return without it.
    btAdressSelectClick.setOnClickListener(null);
    btAdressSelectClick = null;
    llAdressClick.setOnClickListener(null);
    llAdressClick = null;
    btAlipayClick.setOnClickListener(null);
    btAlipayClick = null;
    btWechatPayClick.setOnClickListener(null);
    btWechatPayClick = null;
    btBuyClick.setOnClickListener(null);
    btBuyClick = null;
    btXuanzetaocanClick.setOnClickListener(null);
    btXuanzetaocanClick = null;
    btYouhuijuanClick.setOnClickListener(null);
    btYouhuijuanClick = null;
  }
}
