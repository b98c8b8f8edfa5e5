/*
 * Presents the signed-in user's profile header, activity counts and a grid of shortcuts, each of
 * which opens another screen. initViews inflates the layout, binds fields and calls getData.
 * getData posts a my_info request and, on reply, stops the pull-to-refresh spinner and passes the
 * parsed model to showData. It also installs the refresh listener that calls getData again, so
 * every pull repeats the same request-and-render cycle. onClick maps each bound button id to the
 * activity it starts. Several order buttons reuse one activity and differ only in a string index
 * extra.
 */
package com.renvenia.questionbank.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.UserInfoModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.image.DsImage;
import com.renvenia.questionbank.ui.book.activity.ShopCardActivity;
import com.renvenia.questionbank.ui.course.activity.MyCourseListActivity;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionWrongActivity;
import com.renvenia.questionbank.ui.user.activity.BusinessPartnerActivity;
import com.renvenia.questionbank.ui.user.activity.CourseOrderListActivity;
import com.renvenia.questionbank.ui.user.activity.CustomServiceCenterActivity;
import com.renvenia.questionbank.ui.user.activity.DiscountListActivity;
import com.renvenia.questionbank.ui.user.activity.MessageActivity;
import com.renvenia.questionbank.ui.user.activity.MyBookOrderActivity;
import com.renvenia.questionbank.ui.user.activity.MyCollectActivity;
import com.renvenia.questionbank.ui.user.activity.QuestionHistoryUserActivity;
import com.renvenia.questionbank.ui.user.activity.SettingActivity;
import com.renvenia.questionbank.ui.user.activity.TuijianActivity;
import com.renvenia.questionbank.ui.user.activity.UpdateUserInfoActivity;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.view.KZCircleImageView;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class userInfoPage extends FrameLayout {


    /**
     * This is the only constructor that calls initViews, so only instances built from code with a
     * bare context inflate the layout, bind fields and fetch data.
     */
    public userInfoPage(@NonNull Context context) {
        super(context);
        initViews();
    }

    /**
     * Does not call initViews. The frame stays empty, every bound field stays null, and no request
     * is sent.
     */
    public userInfoPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public userInfoPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public userInfoPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @BindView(R.id.rl_login_success_bg)
    RelativeLayout rlLoginSuccessBg;
    @BindView(R.id.iv_head)
    KZCircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.bt_message)
    ImageView btMessage;
    @BindView(R.id.bt_setting)
    ImageView btSetting;
    @BindView(R.id.bt_my_info)
    LinearLayout btMyInfo;
    @BindView(R.id.tv_my_question_num)
    TextView tvMyQuestionNum;
    @BindView(R.id.bt_my_quesiton)
    LinearLayout btMyQuesiton;
    @BindView(R.id.tv_my_wrong_question)
    TextView tvMyWrongQuestion;
    @BindView(R.id.bt_my_wrong_question)
    LinearLayout btMyWrongQuestion;
    @BindView(R.id.tv_my_course_num)
    TextView tvMyCourseNum;
    @BindView(R.id.bt_my_course)
    LinearLayout btMyCourse;
    @BindView(R.id.tv_wait_pay_num)
    TextView tvWaitPayNum;
    @BindView(R.id.bt_wait_pay)
    LinearLayout btWaitPay;
    @BindView(R.id.tv_wait_send_num)
    TextView tvWaitSendNum;
    @BindView(R.id.bt_wait_send)
    LinearLayout btWaitSend;
    @BindView(R.id.tv_wait_take_num)
    TextView tvWaitTakeNum;
    @BindView(R.id.bt_wait_take)
    LinearLayout btWaitTake;
    @BindView(R.id.bt_finsh)
    LinearLayout btFinsh;
    @BindView(R.id.bt_my_discount)
    LinearLayout btMyDiscount;
    @BindView(R.id.bt_business)
    LinearLayout btBusiness;
    @BindView(R.id.bt_call_center)
    LinearLayout btCallCenter;
    @BindView(R.id.bt_tuijian)
    LinearLayout btTuijian;
    @BindView(R.id.bt_my_collect)
    LinearLayout btMyCollect;
    /**
     * Spinner that getData turns off on every outcome of the request, success or either failure.
     */
    @BindView(R.id.v_swipeRefreshLayout)
    SwipeRefreshLayout vSwipeRefreshLayout;
    @BindView(R.id.bt_my_shop_cat)
    LinearLayout btMyShopCat;

    /**
     * Each call inflates another copy of the layout into this frame, rebinds, and sends another
     * request. It is meant to run once per instance.
     */
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.user_info_page, this, true);
        ButterKnife.bind(this);
        getData();
    }

    @BindView(R.id.bt_my_course_order)
    LinearLayout btMyCourseOrder;
    @BindView(R.id.tv_my_course_order)
    TextView tvMyCourseOrder;
    @BindView(R.id.bt_more_order)
    TextView btMoreOrder;

    /**
     * Sends the cached user id with opt my_info. The callbacks below stop the spinner whether the
     * call succeeds or fails, so a pull-to-refresh never stays stuck.
     */
    public void getData() {
        JSONObject object = new JSONObject();
        object.put("uid", CacheUtils.getUserId());
        object.put("opt", "my_info");
        HttpsClient.getInstance().myInfo(object)
                .enqueue(new UICallBack(getContext(), true) {
                    @Override
                    public void onFailureUI(Call call, IOException e) {
                        // On failure only the spinner stops, so the counts and profile from the
                        // last successful load stay on screen.
                        vSwipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onFailureError(Call call, String response) {
                        vSwipeRefreshLayout.setRefreshing(false);

                    }

                    @Override
                    public void onResponseUI(Call call, String response) {
                        // Parsing happens before the spinner stops, and showData then overwrites
                        // every displayed value from the new model.
                        UserInfoModel data = new Gson().fromJson(response, UserInfoModel.class);
                        vSwipeRefreshLayout.setRefreshing(false);
                        showData(data);
                    }
                });
        // Runs on every getData call, including refresh-triggered ones. setOnRefreshListener
        // replaces the previous listener, so only one is ever active.
        vSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    /**
     * Fills the name, phone, avatar and four counters from the model's user_data and other_data
     * sections.
     */
    private void showData(UserInfoModel data) {
        tvName.setText(data.getUser_data().getName());
        tvPhoneNum.setText(data.getUser_data().getPhone());
        // An empty or missing icon string skips the network load and shows the bundled head icon
        // directly.
        if (!StringUtil.isEmpty(data.getUser_data().getIco())) {
            // Loads the remote avatar through DsImage at 200x200, falling back to the bundled head
            // icon if the load fails.
            Glide.with(getContext()).load(new DsImage(data.getUser_data().getIco())).override(200, 200).error(R.mipmap.head_icon).into(ivHead);
        } else {
            Glide.with(getContext()).load(R.mipmap.head_icon).override(200, 200).into(ivHead);
        }

        // String.valueOf turns each counter into text. Passing an int straight to setText would be
        // treated as a string resource id instead.
        tvMyCourseNum.setText(String.valueOf(data.getOther_data().getKcs()));
        tvMyQuestionNum.setText(String.valueOf(data.getOther_data().getLsdts()));
        tvMyWrongQuestion.setText(String.valueOf(data.getOther_data().getCtgns()));
        tvMyCourseOrder.setText(String.valueOf(data.getOther_data().getKcdd()));

    }

    /**
     * One handler serves every bound button. Each case starts an activity from the view's context,
     * and only the book-order cases add an extra.
     */
    @OnClick({R.id.bt_finsh, R.id.bt_message, R.id.bt_setting, R.id.bt_my_info, R.id.bt_my_quesiton, R.id.bt_my_wrong_question, R.id.bt_my_course,
            R.id.bt_wait_pay, R.id.bt_wait_send, R.id.bt_wait_take, R.id.bt_my_discount, R.id.bt_business, R.id.bt_call_center, R.id.bt_tuijian,
            R.id.bt_my_collect,R.id.bt_my_shop_cat,R.id.bt_my_course_order,R.id.bt_more_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_finsh:
                // The book-order screen receives index as a String, not an int. Here it is "4",
                // while the other order buttons pass "0" to "3".
                getContext().startActivity(new Intent(getContext(), MyBookOrderActivity.class).putExtra("index", "4"));
                break;
            case R.id.bt_message:
                getContext().startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.bt_setting:
                getContext().startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.bt_my_info:
                getContext().startActivity(new Intent(getContext(), UpdateUserInfoActivity.class));
                break;
            case R.id.bt_my_quesiton:
                getContext().startActivity(new Intent(getContext(), QuestionHistoryUserActivity.class));
                break;
            case R.id.bt_my_wrong_question:
                getContext().startActivity(new Intent(getContext(), QuestionWrongActivity.class));
                break;
            case R.id.bt_my_course:
                getContext().startActivity(new Intent(getContext(), MyCourseListActivity.class));
                break;
            // The three waiting-order buttons open the same screen with index "1", "2" and "3", in
            // that order.
            case R.id.bt_wait_pay:
                getContext().startActivity(new Intent(getContext(), MyBookOrderActivity.class).putExtra("index", "1"));
                break;
            case R.id.bt_wait_send:
                getContext().startActivity(new Intent(getContext(), MyBookOrderActivity.class).putExtra("index", "2"));
                break;
            case R.id.bt_wait_take:
                getContext().startActivity(new Intent(getContext(), MyBookOrderActivity.class).putExtra("index", "3"));
                break;
            case R.id.bt_my_discount:
                getContext().startActivity(new Intent(getContext(), DiscountListActivity.class));
                break;
            case R.id.bt_business:
                getContext().startActivity(new Intent(getContext(), BusinessPartnerActivity.class));
                break;
            case R.id.bt_call_center:
                getContext().startActivity(new Intent(getContext(), CustomServiceCenterActivity.class));
                break;
            case R.id.bt_tuijian:
                getContext().startActivity(new Intent(getContext(), TuijianActivity.class));
                break;
            case R.id.bt_my_collect:
                getContext().startActivity(new Intent(getContext(), MyCollectActivity.class));
                break;
            case R.id.bt_my_shop_cat:
                getContext().startActivity(new Intent(getContext(), ShopCardActivity.class));
                break;
            case R.id.bt_more_order:
                // The more-orders link opens the same book-order screen with index "0".
                getContext().startActivity(new Intent(getContext(), MyBookOrderActivity.class).putExtra("index", "0"));
                break;
            case R.id.bt_my_course_order:
                getContext().startActivity(new Intent(getContext(), CourseOrderListActivity.class));
                break;
                // Ids outside the listed set never reach this handler, so the default branch does
                // nothing.
                default:
                    break;
        }
    }
}
