/*
 * Lets the user change the account phone number in two steps. First a locally checked number is
 * sent with opt getcode to request a verification code. Then the number, the entered code and the
 * cached user id and token are sent with opt shouji_xiugai. After a successful code request the
 * send-code button becomes a 60-second countdown, driven by an inner CountDownTimer held in one
 * field. A successful update returns the new number to the caller and closes the screen, and
 * onDestroy cancels the timer.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.utils.ToastHelper;
import com.renvenia.questionbank.view.BackButton;

import java.io.IOException;

import okhttp3.Call;

public class ModifyUserPhoneActivity extends BaseActivity {


    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.et_phone_num)
    AppCompatEditText etPhoneNum;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.bt_send_code)
    TextView btSendCode;
    @BindView(R.id.bt_next)
    AppCompatButton btNext;

    /**
     * One timer serves the whole activity: 60000 ms in total with a tick every 1000 ms. It is
     * started only after the server accepts a code request, and it is cancelled in onDestroy.
     */
    final MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60000, 1000);

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_modify_user_phone;
    }

    @Override
    public void afterInitContentLayout() {
        // Binding has to happen here, before any click can reach sendCode or update, because both
        // read etPhoneNum and etCode through the bound fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops later ticks from writing to btSendCode after the
        // screen is gone.
        myCountDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Turns btSendCode into a countdown label. It reaches the button through the enclosing
     * activity.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick keeps the button unclickable, so no second code can be requested
            // mid-countdown. It shows whole seconds left, rounded down by integer division: 59400
            // ms left displays 59 with the seconds suffix.
            btSendCode.setClickable(false);
            btSendCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the label switches to a retry prompt and the button accepts
            // clicks again.
            btSendCode.setText("重新获取");
            btSendCode.setClickable(true);
        }
    }

    @OnClick({R.id.bt_send_code, R.id.bt_next})
    public void onClick(View view) {
        // The two buttons share this handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.bt_send_code:
                sendCode();
                break;
            case R.id.bt_next:
                update();
                break;
        }
    }

    private void sendCode(){
        // The number is checked locally first; a bad number shows a toast and no request is sent.
        if (!StringUtil.isPhoneNumberRight(etPhoneNum.getText().toString())) {
            ToastHelper.showShort(ModifyUserPhoneActivity.this, "请填写正确的手机号");
            return;
        }
        JSONObject obj = new JSONObject();
        obj.put("phone", etPhoneNum.getText().toString());
        obj.put("opt", "getcode");
        // Only onResponseUI acts: it confirms with a toast and starts the countdown. A failed
        // request therefore leaves the button clickable.
        HttpsClient.getInstance().register(obj).enqueue(new UICallBack(this,true) {

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String result) {

            }

            @Override
            public void onResponseUI(Call call, String result) {
                ToastHelper.showShort(ModifyUserPhoneActivity.this, "验证码已发送");
                myCountDownTimer.start();
            }
        });
    }

    private void update() {
        // Same phone check as sendCode, plus a check that the code is not empty; either failure
        // stops before any request.
        if (!StringUtil.isPhoneNumberRight(etPhoneNum.getText().toString())) {
            ToastHelper.showShort(ModifyUserPhoneActivity.this, "请填写正确的手机号");
            return;
        }
        if (StringUtil.isEmpty(etCode.getText().toString())) {
            ToastHelper.showShort(ModifyUserPhoneActivity.this, "请填写验证码");
            return;
        }
        JSONObject obj = new JSONObject();
        // The change is sent with the cached user id and token, alongside the code and the new
        // number.
        obj.put("uid", CacheUtils.getUserId());
        obj.put("token", CacheUtils.getToken());
        obj.put("code", etCode.getText().toString());
        obj.put("phone", etPhoneNum.getText().toString());
        obj.put("opt", "shouji_xiugai");
        HttpsClient.getInstance().myInfo(obj).enqueue(new UICallBack(this,true) {

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String result) {

            }

            @Override
            public void onResponseUI(Call call, String result) {

                // The caller receives RESULT_OK with the number under the extra key phone. The
                // number is read from etPhoneNum when the response arrives, not when the button
                // was tapped, so edits made in between are what gets returned.
                ModifyUserPhoneActivity.this.setResult(RESULT_OK,new Intent().
                        putExtra("phone",etPhoneNum.getText().toString()));
                ModifyUserPhoneActivity.this.finish();

            }
        });
    }
}
