/*
 * Lets the user change the email on their profile and hands the new address back to the caller.
 * The launching Intent must carry the current profile as a serializable "bean" extra. update()
 * copies its name, ico and phone into the request, so the server receives the whole profile with
 * only the email changed. A tap on bt_update checks the field and posts the request through
 * HttpsClient. On a response delivered on the UI thread, the activity sets RESULT_OK with an
 * "email" extra and finishes.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.responseBean.UserInfoDescModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.utils.ToastHelper;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.MyDialogNoTitleSure;

import java.io.IOException;

import okhttp3.Call;

public class ModifyUserEmailActivity extends BaseActivity {
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.bt_update)
    AppCompatButton btUpdate;
    @BindView(R.id.et_email)
    AppCompatEditText etEmail;

    private MyDialogNoTitleSure mNoTitleSure;
    /**
     * Holds the current profile from the Intent. It is null if the caller passed no "bean" extra,
     * and update() reads name, ico and phone from it.
     */
    private UserInfoDescModel.DataBean data;

    @Override
    public void afterInitContentLayout() {
        // Views must be bound before anything touches etEmail, so binding comes first.
        ButterKnife.bind(this);
        data = (UserInfoDescModel.DataBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_modify_user_email;
    }

    @OnClick(R.id.bt_update)
    public void onViewClicked() {
        update();
    }

    private void update() {
        // Blank input stops here with a prompt, before the format check runs.
        if (!StringUtil.isEditTextNotEmpty(etEmail)) {
            ToastHelper.showShort(ModifyUserEmailActivity.this, "请填写新邮箱");
            return;
        }
        if (StringUtil.isEmail(etEmail.getText().toString())) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", CacheUtils.getUserId());
            jsonObject.put("token", CacheUtils.getToken());
            jsonObject.put("email", etEmail.getText().toString());
            jsonObject.put("name", data.getName());
            jsonObject.put("ico", data.getIco());
            jsonObject.put("phone", data.getPhone());
            // This is the same opt value the username screen sends with its full set of profile
            // fields.
            jsonObject.put("opt", "gerenxinxi_xiugai");
            HttpsClient.getInstance().myInfo(jsonObject).enqueue(new UICallBack(this, true) {
                @Override
                public void onResponseUI(Call call, String response) {
                    // The email is read again from the field when the response arrives. The
                    // response body is not examined before RESULT_OK is returned.
                    setResult(RESULT_OK,new Intent().putExtra("email",etEmail.getText().toString()));
                    finish();
                }

                @Override
                public void onFailureUI(Call call, IOException e) {

                }

                @Override
                public void onFailureError(Call call, String msg) {

                }
            });
        }else{
            // Reached when the text is non-empty but isEmail rejects it; no request is sent.
            ToastHelper.showShort(ModifyUserEmailActivity.this, "请填写格式正确的邮箱");
        }
    }
}
