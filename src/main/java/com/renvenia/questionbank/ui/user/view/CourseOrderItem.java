/*
 * Renders one course order row and offers actions on it. The one-argument constructor inflates the
 * row layout and binds its views, and setData then fills them from a DataBean according to its
 * getIsfukuan status. For status "0" the button bar offers cancel and pay. Cancel posts a request
 * through HttpsClient.myInfo and, on success, calls the RefreshInterface given to setCallBack. Pay
 * fetches course details through courseInfo and opens ConfimOrderActivity with them. Status "1"
 * hides the button bar, and other statuses leave the row as it was.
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

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.CourseDetailModel;
import com.renvenia.questionbank.bean.responseBean.CourseOrderListModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.listener.RefreshInterface;
import com.renvenia.questionbank.ui.order.activity.ConfimOrderActivity;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.utils.ToastHelper;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class CourseOrderItem extends FrameLayout {
  @BindView(R.id.tv_order_num)
  TextView tvOrderNum;
  @BindView(R.id.tv_type)
  TextView tvType;
  @BindView(R.id.iv_logo)
  ImageView ivLogo;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_desc)
  TextView tvDesc;
  @BindView(R.id.tv_good_money)
  TextView tvGoodMoney;
  @BindView(R.id.tv_money)
  TextView tvMoney;
  @BindView(R.id.bt_cancel_pay_money)
  TextView btCancelPayMoney;
  @BindView(R.id.bt_pay_money)
  TextView btPayMoney;
  @BindView(R.id.bt_sure_order)
  TextView btSureOrder;
  @BindView(R.id.ll_button)
  LinearLayout llButton;
  /**
   * setData sets this; cancelOrder and the pay response read the order id from here.
   */
  private CourseOrderListModel.DataBean data;
  /**
   * This must be set before a cancel succeeds, because the success path calls it with no null
   * check.
   */
  private RefreshInterface callBack;

  public CourseOrderItem(Context context) {
    super(context);
    initViews();
  }

  /**
   * Constructors other than the one-argument one skip initViews and leave the bound fields null,
   * so setData would fail for status "0" or "1".
   */
  public CourseOrderItem(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public CourseOrderItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public CourseOrderItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  private void initViews() {
    LayoutInflater.from(getContext()).inflate(R.layout.item_order_list, this, true);
    // Binding must come after inflation, because the views it looks up are the ones just added to
    // this layout.
    ButterKnife.bind(this);
  }

  public void setCallBack(RefreshInterface callBack) {
    this.callBack = callBack;
  }

  public void setData(final CourseOrderListModel.DataBean data) {
    this.data = data;
    // A switch on a String throws NullPointerException when the status is null.
    switch (data.getIsfukuan()) {
      case "0":
        tvType.setVisibility(VISIBLE);
        tvType.setText("待付款");
        llButton.setVisibility(VISIBLE);
        // For unpaid orders the confirm button is hidden, leaving only cancel and pay.
        btSureOrder.setVisibility(GONE);
        showData(data);
        // Each call sets the listeners again, replacing any left from an earlier bind of a
        // recycled row.
        btCancelPayMoney.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            cancelOrder();
          }
        });
        btPayMoney.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            getData(data.getClass_oid());
          }
        });
        break;
      case "1":
        tvType.setVisibility(VISIBLE);
        tvType.setText("已付款");
        // Paid orders hide the whole button bar, which also resets a recycled row that showed it
        // before.
        llButton.setVisibility(GONE);
        showData(data);
        break;
      // Any other status changes no view, so a recycled row keeps the previous order's display.
      default:
        break;
    }
  }

  /**
   * The argument is the order's getClass_oid; the response data goes to the activity as the bean
   * extra, together with type 2 and this row's order id.
   */
  private void getData(String classListId) {
    JSONObject object = new JSONObject();
    object.put("uid", CacheUtils.getUserId());
    object.put("class_list_id", classListId);
    object.put("token", CacheUtils.getToken());
    object.put("opt", "class_xiangqing_OBJ2");
    HttpsClient.getInstance().courseInfo(object).enqueue(new UICallBack(getContext(), true) {

      @Override
      public void onResponseUI(Call call, String jsonIn) {
        CourseDetailModel model = new Gson().fromJson(jsonIn, CourseDetailModel.class);
        // The order id comes from the data field as it stands when the response arrives.
        CourseOrderItem.this.getContext().startActivity(new Intent(CourseOrderItem.this.getContext(), ConfimOrderActivity.class)
                .putExtra("type", 2)
                .putExtra("bean", model.getData())
                .putExtra("order_id", CourseOrderItem.this.data.getOrder_id())
        );
      }

      // This override does nothing, so a failure opens no activity.
      @Override
      public void onFailureUI(Call call, IOException e) {

      }

      @Override
      public void onFailureError(Call call, String jsonError) {

      }
    });
  }

  private void showData(CourseOrderListModel.DataBean bean) {
    // When StringUtil.isEmpty reports the icon URL empty, the default image loads directly; a URL
    // that fails to load falls back to the same image through error. Both paths scale the image to
    // 200 by 200.
    if (!StringUtil.isEmpty(bean.getClass_ico())) {
      Glide.with(getContext())
              .load(bean.getClass_ico())
              .override(200, 200)
              .error(R.mipmap.icon_default_bg2)
              .into(ivLogo);
    } else {
      Glide.with(getContext())
              .load(R.mipmap.icon_default_bg2)
              .override(200, 200)
              .into(ivLogo);
    }
    tvTitle.setText(bean.getClass_title());
    tvDesc.setText(bean.getClass_jianjie());
    // tvGoodMoney shows the bare price, and tvMoney shows it after a label and the ￥ sign.
    tvGoodMoney.setText(bean.getClass_price());
    tvMoney.setText("合计：￥" + bean.getClass_price());
    tvOrderNum.setText("订单编号    " + bean.getOrder_id());

  }

  private void cancelOrder() {
    JSONObject object = new JSONObject();
    object.put("uid", CacheUtils.getUserId());
    object.put("order_id", data.getOrder_id());
    object.put("token", CacheUtils.getToken());
    object.put("opt", "quxiao_class_dingdan");
    // On success a toast is shown, then callBack asks the list to reload so the cancelled order's
    // new status is fetched.
    HttpsClient.getInstance().myInfo(object).enqueue(new UICallBack(getContext(), true) {

      @Override
      public void onResponseUI(Call call, String jsonIn) {
        ToastHelper.showShort(CourseOrderItem.this.getContext(), "取消订单成功");
        CourseOrderItem.this.callBack.onRefresh();
      }

      @Override
      public void onFailureUI(Call call, IOException e) {

      }

      @Override
      public void onFailureError(Call call, String jsonError) {

      }
    });
  }
}
