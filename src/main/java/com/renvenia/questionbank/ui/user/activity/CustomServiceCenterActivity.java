/*
 * Fetches contact details from the server once the layout is bound and fills the screen with them:
 * an image from the returned pic address, plus QQ, WeChat and phone text. getData posts a request
 * through HttpsClient, the callback parses the reply into a BusinessPartnerModel with Gson, and
 * showdata copies its data into the views. Network failures and error codes both leave the views
 * as the layout defines them.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.responseBean.BusinessPartnerModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.view.BackButton;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class CustomServiceCenterActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.iv_img_code)
    ImageView ivImgCode;
    @BindView(R.id.tv_qq_num)
    TextView tvQqNum;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_wechat_num)
    TextView tvWechatNum;



    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_custom_service_center;
    }

    @Override
    public void afterInitContentLayout() {
        // Must run before getData, because the reply is written into the bound views.
        ButterKnife.bind(this);
        getData();
    }

    private void getData() {
        // Request body: type "2", the cached session token and the opt value lianxi_hezuo, sent
        // through the myInfo call.
        JSONObject object = new JSONObject();
        object.put("type", "2");
        object.put("token", CacheUtils.getToken());
        object.put("opt", "lianxi_hezuo");
        HttpsClient.getInstance().myInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String response) {
                // A fresh Gson instance parses the whole reply, so the reply must match
                // BusinessPartnerModel's shape for showdata to find the contact fields.
                BusinessPartnerModel model = new Gson().fromJson(response, BusinessPartnerModel.class);
                showdata(model);
            }

            // Both failure handlers are empty, so the screen keeps its layout defaults.
            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String errorCode) {

            }
        });
    }

    private void showdata(BusinessPartnerModel model) {
        // An empty pic skips Glide and the image view keeps its layout content; Glide.with(this)
        // ties the load to this activity's lifecycle.
        if(!StringUtil.isEmpty(model.getData().getPic())){
            Glide.with(this).load(model.getData().getPic()).into(ivImgCode);
        }
        // A null field shows as empty text, since TextView treats null as an empty string.
        tvQqNum.setText(model.getData().getQq());
        tvWechatNum.setText(model.getData().getWeixin());
        tvPhoneNum.setText(model.getData().getPhone());
    }
}
