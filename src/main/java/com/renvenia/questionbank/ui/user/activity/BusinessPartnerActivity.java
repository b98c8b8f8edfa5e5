/*
 * Contact and feedback screen: on start it requests contact details with opt "lianxi_hezuo" and
 * fills in the QQ, WeChat and phone fields. It shows the image only when a picture URL is present.
 * The update button sends the typed message with opt "liuyan". A response shows a confirm-only
 * dialog that closes the screen. Both requests go through HttpsClient.myInfo with the cached
 * token, and UICallBack runs the callbacks on the UI thread.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.responseBean.BusinessPartnerModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.utils.ToastHelper;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.MyDialogNoTitleSure;
import com.renvenia.questionbank.view.MyDialogTitle;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class BusinessPartnerActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.tv_qq_num)
    TextView tvQqNum;
    @BindView(R.id.tv_wechat_num)
    TextView tvWechatNum;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.iv_img_code)
    ImageView ivImgCode;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.bt_update)
    TextView btUpdate;

    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        // Binding must come first because showdata writes straight into the bound views when the
        // response arrives.
        getData();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_business_partner;
    }

    @OnClick(R.id.bt_update)
    public void onViewClicked() {
        updateMessage();
    }

    /**
     * 教辅商家和版权合作获取数据
     */
    private void getData() {
        JSONObject object = new JSONObject();
        // Unlike the message request, this one sends no user id, only type, token and opt.
        object.put("type", "1");
        object.put("token", CacheUtils.getToken());
        object.put("opt", "lianxi_hezuo");
        HttpsClient.getInstance().myInfo(object).enqueue(new UICallBack(BusinessPartnerActivity.this, true) {
            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String string) {

            }

            @Override
            public void onResponseUI(Call call, String string) {
                Gson gson = new Gson();
                BusinessPartnerModel businessPartnerModel = gson.fromJson(string, BusinessPartnerModel.class);
                showdata(businessPartnerModel);
            }
        });
    }

    private void showdata(BusinessPartnerModel businessPartnerModel) {
        // The image load is skipped for a null or empty URL, leaving ivImgCode as the layout
        // defines it; the text fields are set regardless.
        if (!StringUtil.isEmpty(businessPartnerModel.getData().getPic())) {
            Glide.with(BusinessPartnerActivity.this)
                    .load(businessPartnerModel.getData().getPic())
                    .into(ivImgCode);
        }
        tvQqNum.setText(businessPartnerModel.getData().getQq());
        tvWechatNum.setText(businessPartnerModel.getData().getWeixin());
        tvPhoneNum.setText(businessPartnerModel.getData().getPhone());


    }

    private void updateMessage() {
        // An empty message only shows a toast; nothing is sent.
        if (StringUtil.isEmpty(etMessage.getText().toString())) {
            ToastHelper.showShort(BusinessPartnerActivity.this, "请填写留言！");
            return;
        }
        // The message is sent with the cached user id and token, so it is attributed to the
        // logged-in user.
        JSONObject object = new JSONObject();
        object.put("uid", CacheUtils.getUserId());
        object.put("token", CacheUtils.getToken());
        object.put("content", etMessage.getText().toString());
        object.put("opt", "liuyan");
        HttpsClient.getInstance().myInfo(object).enqueue(new UICallBack(BusinessPartnerActivity.this, true) {
            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String string) {

            }

            @Override
            public void onResponseUI(Call call, String string) {
                // The dialog is shown without inspecting the response body.
                showMsg();
            }
        });

    }


    /**
     * Kept as a field so the confirm listener can dismiss the same dialog instance.
     */
    private MyDialogNoTitleSure mNoTitleSure;

    private void showMsg() {
        try {
            mNoTitleSure = new MyDialogNoTitleSure(BusinessPartnerActivity.this);
            mNoTitleSure.setMessage("发布留言成功");
            mNoTitleSure.setYesOnclickListener("确定", new MyDialogTitle.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    mNoTitleSure.dismiss();
                    // Confirming dismisses the dialog and closes this screen, returning the user
                    // to the previous one.
                    finish();
                }
            });
            mNoTitleSure.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // Consuming the back key, together with the non-cancelable settings below,
                    // means the confirm button is the only way to close the dialog.
                    if (i == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            mNoTitleSure.setCanceledOnTouchOutside(false);
            mNoTitleSure.setCancelable(false);
            mNoTitleSure.show();
        } catch (Exception e) {
        }
    }
}
