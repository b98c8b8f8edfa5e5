/*
 * Lets a user reset a forgotten password by phone number. A tap on the send-code button checks the
 * phone number and posts a code request. A tap on the submit button checks phone and password and
 * posts the phone, code and new password. Both requests are enqueued on HttpsClient with a
 * UICallBack, and only onResponseUI acts. A successful code request starts a 60-second countdown
 * on the send button, and a successful reset opens a dialog whose confirm button finishes the
 * activity.
 */
package com.renvenia.questionbank.ui.registerLogin;

import android.content.DialogInterface;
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
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.utils.ToastHelper;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.MyDialogNoTitleSure;
import com.renvenia.questionbank.view.MyDialogTitle;

import java.io.IOException;

import okhttp3.Call;

public class ForgertPassWordActivity extends BaseActivity {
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
    /**
     * Kept in a field so the confirm listener built in showMsg can dismiss the same dialog
     * instance it belongs to.
     */
    private MyDialogNoTitleSure mNoTitleSure;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_forgert_password;
    }

    @Override
    public void afterInitContentLayout() {
        // Fills the annotated view fields and routes clicks on the ids listed on onClick; every
        // view field is null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * Refuses a phone number that StringUtil.isPhoneNumberRight rejects, with a toast, and sends
     * nothing. Otherwise it posts phone and opt "getcode" through the register call.
     */
    private void sendCode() {
        if (!StringUtil.isPhoneNumberRight(etUsername.getText().toString())) {
            ToastHelper.showShort(this, "请填写正确的手机号");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("phone", etUsername.getText().toString());
        object.put("opt", "getcode");
        HttpsClient.getInstance()
                .register(object)
                .enqueue(new UICallBack(ForgertPassWordActivity.this, true) {
                    @Override
                    public void onResponseUI(Call call, String response) {
                        ToastHelper.showShort(ForgertPassWordActivity.this, "验证码已发送");
                        // The countdown starts only on a successful reply, so a failed request
                        // leaves the send button clickable for another try.
                        myCountDownTimer.start();
                    }

                    @Override
                    public void onFailureUI(Call call, IOException e) {

                    }

                    @Override
                    public void onFailureError(Call call, String msg) {

                    }
                });
    }

    /**
     * Checks phone and password locally, then posts phone, code, new password and opt "xiugaimima"
     * through userInfo. The code field is sent as typed, even when empty; no local check is made
     * on it.
     */
    private void updatePsw() {
        if (!StringUtil.isPhoneNumberRight(etUsername.getText().toString())) {
            ToastHelper.showShort(this, "请填写正确的手机号");
            return;
        }

        if (!StringUtil.isPasswordRight(etPassword.getText().toString())) {
            ToastHelper.showShort(this, "请输入6-12的密码");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("phone", etUsername.getText().toString());
        object.put("code", etRegisterCode.getText().toString());
        object.put("Newpassword", etPassword.getText().toString());
        object.put("opt", "xiugaimima");
        HttpsClient.getInstance()
                .userInfo(object)
                .enqueue(new UICallBack(ForgertPassWordActivity.this, true) {
                    @Override
                    public void onResponseUI(Call call, String response) {
                        // Any reply that reaches onResponseUI counts as success here; the response
                        // body is not read.
                        showMsg();
                    }

                    @Override
                    public void onFailureUI(Call call, IOException e) {

                    }

                    @Override
                    public void onFailureError(Call call, String msg) {

                    }
                });
    }

    /**
     * Builds a modal success dialog: cancel and outside touches are turned off and the back key is
     * consumed, so its confirm button is the only way to close it.
     */
    private void showMsg() {
        try {
            mNoTitleSure = new MyDialogNoTitleSure(ForgertPassWordActivity.this);
            mNoTitleSure.setMessage("密码修改成功");
            mNoTitleSure.setYesOnclickListener("确定", new MyDialogTitle.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    mNoTitleSure.dismiss();
                    // Dismissing before finish keeps a still-showing dialog from outliving the
                    // activity's window.
                    finish();
                }
            });
            mNoTitleSure.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Returning true consumes the back key so it cannot close the dialog; every
                    // other key falls through to default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false; //默认返回 false
                    }
                }
            });
            mNoTitleSure.setCanceledOnTouchOutside(false);
            mNoTitleSure.setCancelable(false);
            mNoTitleSure.show();
        } catch (Exception e) {

        }

    }

    @OnClick({R.id.bt_register, R.id.bt_send_code, R.id.et_register_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_send_code:
                sendCode();
                break;
            case R.id.bt_register:
                updatePsw();
                break;
        }
    }

    /**
     * 60000 ms in total with a tick every 1000 ms, so the button counts down about 60 seconds
     * before onFinish restores it.
     */
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops pending ticks from writing to btSendCode once
        // the activity is gone.
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Inner (non-static) class so its callbacks can reach the activity's btSendCode directly.
     */
    private class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick()
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次 onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is switched off on every tick; onFinish is the only place that turns it
            // back on.
            btSendCode.setClickable(false);
            // Integer division floors the seconds, e.g. 59998 ms left shows "59秒" and 1500 ms
            // shows "1秒".
            btSendCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Shows a retry label and re-enables the button so another code can be requested.
            btSendCode.setText("重新获取");
            btSendCode.setClickable(true);
        }
    }
}
