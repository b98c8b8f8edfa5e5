/*
 * Lets the user change their username and returns it to the calling screen. The current profile
 * arrives as a serializable "bean" extra and is kept in data. On a tap of bt_next, updata() checks
 * only that the field is non-empty. It then sends the new name with the stored ico, phone and
 * email, plus uid and token from CacheUtils. When the request succeeds, the activity finishes with
 * RESULT_OK and a "username" extra holding the text.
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

import java.io.IOException;

import okhttp3.Call;

public class ModifyUserNameActivity extends BaseActivity {
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.bt_next)
    AppCompatButton btNext;
    @BindView(R.id.et_username)
    AppCompatEditText etUsername;

    /**
     * Needed by updata(), which copies ico, phone and email from it so those values stay as they
     * were.
     */
    private UserInfoDescModel.DataBean data;

    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        data = (UserInfoDescModel.DataBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_modify_user_name;
    }

    private void updata() {
        // Only emptiness is checked here; no length or character rule applies to the name.
        if (!StringUtil.isEditTextNotEmpty(etUsername)) {
            ToastHelper.showShort(ModifyUserNameActivity.this, "请输入用户名");
            return;
        }
        // Example: typing "Lee" sends name "Lee", with ico, phone and email taken from data and
        // the same opt value the email screen uses.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", CacheUtils.getUserId());
        jsonObject.put("name", etUsername.getText().toString());
        jsonObject.put("ico", data.getIco());
        jsonObject.put("phone", data.getPhone());
        jsonObject.put("email", data.getEmail());
        jsonObject.put("token", CacheUtils.getToken());
        jsonObject.put("opt", "gerenxinxi_xiugai");
        HttpsClient.getInstance().myInfo(jsonObject).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String response) {
                // The caller receives the field's text as it stands when the response arrives.
                setResult(RESULT_OK,new Intent().putExtra("username",etUsername.getText().toString()));
                finish();
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String msg) {
            }
        });
    }

    @OnClick(R.id.bt_next)
    public void onClick() {
        updata();
    }
}
