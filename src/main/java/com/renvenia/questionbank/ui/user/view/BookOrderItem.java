/*
 * Renders one book order as a list row and offers the actions its status allows. setData stores
 * the order, picks the label and button visibility from the status string, fills the summary
 * through showData, and wires the buttons for that status. Cancel and confirm post the order id
 * with the cached user id and token; on a response they show a toast and call the RefreshInterface
 * the host set. Pay instead opens ConfimOrderActivity with the order's goods. setCallBack must be
 * called before a cancel or confirm response arrives.
 */
package com.renvenia.questionbank.ui.user.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.contantBean.GoodsIsSelectBean;
import com.renvenia.questionbank.bean.responseBean.MyBookOrderListModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.listener.RefreshInterface;
import com.renvenia.questionbank.ui.order.activity.ConfimOrderActivity;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.utils.ToastHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BookOrderItem extends FrameLayout {


    private View view;

    public BookOrderItem(Context context) {
        super(context);
        initViews();
    }

    public BookOrderItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BookOrderItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BookOrderItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews() {
        // With attachToRoot true, inflate returns this layout itself, so view is this item and
        // hiding it hides the whole row.
        view = LayoutInflater.from(getContext()).inflate(R.layout.item_order_list, this, true);
        ButterKnife.bind(this);
    }

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_good_money)
    TextView tvGoodMoney;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_button)
    LinearLayout llButton;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.bt_cancel_pay_money)
    TextView btCancelPayMoney;
    @BindView(R.id.bt_pay_money)
    TextView btPayMoney;
    @BindView(R.id.bt_sure_order)
    TextView btSureOrder;

    private RefreshInterface callBack;


    public void setCallBack(RefreshInterface callBack) {
        this.callBack = callBack;
    }

    /**
     * The order last passed to setData; cancelOrder and confimOrder read its order id from here.
     */
    private MyBookOrderListModel.DataBeanX data;

    public void setData(final MyBookOrderListModel.DataBeanX data) {
        this.data = data;
        // The status string selects one of four layouts. Any other value changes nothing, so a
        // reused row keeps whatever the previous order left showing.
        switch (data.getStatus()) {
            case "0"://未付款
                tvType.setVisibility(VISIBLE);
                tvType.setText("待付款");
                llButton.setVisibility(VISIBLE);
                btCancelPayMoney.setVisibility(VISIBLE);
                btPayMoney.setVisibility(VISIBLE);
                btSureOrder.setVisibility(GONE);
                showData(data);
                // Listeners are set on each call and replace earlier ones, so a recycled row acts
                // on its current order.
                btCancelPayMoney.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder();
                    }
                });
                btPayMoney.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Turns each goods line into a selected GoodsIsSelectBean indexed by its
                        // position. Amount and price are parsed from strings with Integer.valueOf
                        // and Double.valueOf, which throw NumberFormatException on non-numeric
                        // text.
                        List<GoodsIsSelectBean> list = new ArrayList<>();
                        for (int i = 0; i < data.getData().size(); i++) {
                            GoodsIsSelectBean goodsIsSelectBean = new GoodsIsSelectBean();
                            goodsIsSelectBean.setAll(i, Integer.valueOf(data.getData().get(i).getAmount()), true, Double.valueOf(data.getData().get(i).getPrice()), data.getData().get(i).getBook_type_oid());
                            goodsIsSelectBean.setIcon(data.getData().get(i).getIco());
                            goodsIsSelectBean.setBook_type_title(data.getData().get(i).getBiaoqian_title());
                            goodsIsSelectBean.setBook_title(data.getData().get(i).getTitle());
                            list.add(goodsIsSelectBean);
                        }

                        // The list travels as Serializable together with the order id, type 3 and
                        // isShopCat "1".
                        getContext().startActivity(new Intent(getContext(), ConfimOrderActivity.class)
                                .putExtra("bean", (Serializable) list)
                                .putExtra("order_id", data.getOrder_id())
                                .putExtra("type", 3)
                                .putExtra("isShopCat", "1"));
                    }
                });

                break;
            case "1"://待发货
                tvType.setVisibility(VISIBLE);
                tvType.setText("待发货");
                // Pending-shipment and completed orders hide the whole button row; the individual
                // buttons keep their last visibility inside it.
                llButton.setVisibility(GONE);
                showData(data);
                break;
            case "2":
                tvType.setVisibility(VISIBLE);
                tvType.setText("待确认");
                // Only the confirm-receipt button shows.
                llButton.setVisibility(VISIBLE);
                btSureOrder.setVisibility(VISIBLE);
                btPayMoney.setVisibility(GONE);
                btCancelPayMoney.setVisibility(GONE);
                showData(data);
                btSureOrder.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confimOrder();
                    }
                });
                break;
            case "3":
                tvType.setVisibility(VISIBLE);
                tvType.setText("已完成");
                llButton.setVisibility(GONE);
                showData(data);
                break;
            default:

                break;
        }
    }

    /**
     * Shows only the first goods line, plus the order-level total, shipping and order id.
     */
    private void showData(MyBookOrderListModel.DataBeanX data) {

        // An order with no goods lines hides the entire row and skips the rest of the binding.
        if (data.getData().size() == 0) {
            view.setVisibility(GONE);
            return;
        }
        view.setVisibility(VISIBLE);
        // A missing icon loads the default image directly, while a present one falls back to it
        // only on a load error. Both are sized 200 by 200.
        if (!StringUtil.isEmpty(data.getData().get(0).getIco())) {
            Glide.with(getContext())
                    .load(data.getData().get(0).getIco()).override(200, 200)
                    .error(R.mipmap.icon_default_bg2).into(ivLogo);
        } else {
            Glide.with(getContext()).load(R.mipmap.icon_default_bg2).override(200,200).into(ivLogo);
        }
        tvTitle.setText(data.getData().get(0).getTitle());
        tvDesc.setText(data.getData().get(0).getBiaoqian_title());
        tvGoodMoney.setText(data.getData().get(0).getPrice());
        // The total and shipping values are concatenated as they are into one label.
        tvMoney.setText("合计：￥" + String.valueOf(data.getZongjia()) + "(含运费￥" + data.getZongyunfei() + ")");
        tvOrderNum.setText("订单编号    " + data.getOrder_id());
    }

    /**
     * ButterKnife attaches this handler when binding, but every case is empty. The
     * setOnClickListener calls in setData replace it on the buttons they wire.
     */
    @OnClick({R.id.bt_cancel_pay_money, R.id.bt_pay_money, R.id.bt_sure_order})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.bt_cancel_pay_money:
                break;
            case R.id.bt_pay_money:

                break;
            case R.id.bt_sure_order:

                break;
        }
    }

    /**
     * Uses the order id from the stored data field. The toast and the reload run only from
     * onResponseUI, so the list refreshes after the server has answered.
     */
    private void cancelOrder() {
        JSONObject jo = new JSONObject();
        jo.put("uid", CacheUtils.getUserId());
        jo.put("order_id", data.getOrder_id());
        jo.put("token", CacheUtils.getToken());
        jo.put("opt", "quxiao_shuji_dingdan");
        HttpsClient.getInstance().myInfo(jo).enqueue(new UICallBack(getContext(), true) {
            @Override
            public void onResponseUI(Call call, String body) {

                ToastHelper.showShort(getContext(), "取消订单成功");

                // callBack is whatever setCallBack stored; BookOrderAllListView sets one that
                // reloads its order list.
                callBack.onRefresh();
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String message) {

            }
        });
    }

    /**
     * Same request shape as cancelOrder but with opt "shuji_querenshouhuo". After a response it
     * shows a toast and asks the host to reload.
     */
    private void confimOrder() {
        JSONObject jo = new JSONObject();
        jo.put("uid", CacheUtils.getUserId());
        jo.put("order_id", data.getOrder_id());
        jo.put("token", CacheUtils.getToken());
        jo.put("opt", "shuji_querenshouhuo");
        HttpsClient.getInstance().myInfo(jo).enqueue(new UICallBack(getContext(), true) {
            @Override
            public void onResponseUI(Call call, String body) {
                ToastHelper.showShort(getContext(), "确认收货成功");
                callBack.onRefresh();
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String message) {

            }
        });
    }

}
