/*
 * Registration screen where the user enters a phone number, requests a verification code, then
 * submits phone, code and password. Both requests go through HttpsClient.register with a JSON body
 * whose "opt" value selects the action ("getcode" or "zhuce"). The 60-second countdown is started
 * only when the code request gets a response. While it runs, the send button is relabelled and
 * made unclickable. A response to the registration request opens a confirm-only dialog whose
 * button moves the user to LoginActivity and closes this screen.
 */
package com.renvenia.questionbank.ui.registerLogin;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.responseBean.RegisterModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.utils.ToastHelper;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.MyDialogNoTitleSure;
import com.renvenia.questionbank.view.MyDialogTitle;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.iv_button)
    ImageView ivButton;
    @BindView(R.id.v_toolbar)
    LinearLayout vToolbar;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.bt_send_code)
    TextView btSendCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_register)
    TextView btRegister;
    @BindView(R.id.bt_login_view)
    TextView btLoginView;

    /**
     * One timer instance lives for the whole activity: 60000 ms total with a tick every 1000 ms.
     * Calling start() again restarts it from the full 60 seconds.
     */
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);

    @Override
    public void afterInitContentLayout() {
        // Fills the @BindView fields through the generated RegisterActivity_ViewBinding; every
        // view field is null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_register;
    }

    @Override
    protected void onDestroy() {
        // Cancelled before teardown so no further onTick/onFinish callbacks touch btSendCode after
        // the screen is destroyed.
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.bt_login_view, R.id.bt_register,R.id.bt_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login_view:
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                // Finishing here keeps the registration screen off the back stack once the user
                // switches to login.
                finish();
                break;
            case R.id.bt_send_code:
                sendCode();
                break;
            case R.id.bt_register:
                register();
                break;

        }
    }

    /**
     * 获取短信验证码
     */
    private void sendCode() {
        // No request is sent unless the phone field passes StringUtil.isPhoneNumberRight; on
        // failure only a toast is shown.
        if (!StringUtil.isPhoneNumberRight(etUsername.getText().toString())) {
            ToastHelper.showShort(RegisterActivity.this, "请填写正确的手机号");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", etUsername.getText().toString());
        jsonObject.put("opt", "getcode");

        // UICallBack delivers results on the UI thread, which is why the callbacks below can touch
        // views and start the timer directly.
        HttpsClient.getInstance().register(jsonObject).enqueue(new UICallBack(RegisterActivity.this, true) {
            @Override
            public void onResponseUI(Call call, String string) {


                ToastHelper.showShort(RegisterActivity.this, "验证码已发送");
                // The countdown starts only after the server responds, so a failed request leaves
                // the send button usable immediately.
                myCountDownTimer.start();
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String string) {

            }
        });

    }

    /**
     * 注册
     */
    private void register() {
        // Checks run in order phone, code, password; the first one that fails shows its toast and
        // returns, so at most one message appears and nothing is sent.
        if (!StringUtil.isPhoneNumberRight(etUsername.getText().toString())) {
            ToastHelper.showShort(RegisterActivity.this, "请填写正确的手机号");
            return;
        }

        // The code is only checked for emptiness here; its correctness is left to the server.
        if (StringUtil.isEmpty(etRegisterCode.getText().toString())) {
            ToastHelper.showShort(RegisterActivity.this, "请填写正确的验证码");
            return;
        }

        if (!StringUtil.isPasswordRight(etPassword.getText().toString())) {
            ToastHelper.showShort(RegisterActivity.this, "请填写正确8位以下密码");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", etUsername.getText().toString());
        // Same endpoint as sendCode; only the "opt" value and the extra code/password fields
        // differ.
        jsonObject.put("opt", "zhuce");
        jsonObject.put("code", etRegisterCode.getText().toString());
        jsonObject.put("password", etPassword.getText().toString());

        HttpsClient.getInstance().register(jsonObject).enqueue(new UICallBack(RegisterActivity.this, true) {
            @Override
            public void onResponseUI(Call call, String string) {
                Gson gson = new Gson();
                // The body is parsed into a RegisterModel, but the dialog below is shown without
                // reading any of its fields.
                RegisterModel registerModel = gson.fromJson(string, RegisterModel.class);

                showMsg();
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String string) {

            }
        });

    }


    /**
     * Drives the send-code button label; it is non-static so it can reach btSendCode of the
     * enclosing activity.
     */
    private class MyCountDownTimer extends CountDownTimer {


        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 在倒计时内有规律的调用，就是每隔多少时间调用一次
         *
         * @param l 倒计时剩余的时间
         */
        @Override
        public void onTick(long l) {
            btSendCode.setClickable(false);
            // Integer division truncates, e.g. 59400 ms left gives "59"; clickability is reapplied
            // on every tick, so the button stays locked until onFinish.
            btSendCode.setText(l / 1000 + "秒");//设置倒计时时间
        }

        /**
         * 倒计时完成后调用，监听倒计时结束
         */
        @Override
        public void onFinish() {
            // Restores the label and clickability so the user can request another code.
            btSendCode.setText("重新获取");//恢复初始状态
            btSendCode.setClickable(true);
        }
    }

    /**
     * Kept as a field so the confirm listener can dismiss the same dialog instance it belongs to.
     */
    private MyDialogNoTitleSure mNoTitleSure;

    private void showMsg() {
        try {
            mNoTitleSure = new MyDialogNoTitleSure(RegisterActivity.this);
            mNoTitleSure.setMessage("注册成功");
            mNoTitleSure.setYesOnclickListener("确定", new MyDialogTitle.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    mNoTitleSure.dismiss();
                    // The confirm button is the only way out of the dialog. It dismisses the
                    // dialog, opens LoginActivity and finishes this screen.
                    startActivity(new Intent(RegisterActivity.this,LoginActivity.class));
                    finish();
                }
            });
            mNoTitleSure.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // Returning true consumes the back key so it cannot close the dialog; any
                    // other key is left to default handling.
                    if (i == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            // Together with the key listener, this blocks outside touches and cancellation, so the
            // dialog stays until the button is pressed.
            mNoTitleSure.setCanceledOnTouchOutside(false);
            mNoTitleSure.setCancelable(false);
            mNoTitleSure.show();
        } catch (Exception e) {
        }
    }


}
