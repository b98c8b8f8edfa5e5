package com.renvenia.questionbank.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.renvenia.questionbank.base.BaseApplication;
import com.renvenia.questionbank.ui.order.activity.ConfimOrderActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Started by WeChat with the answer to a payment request. The answer's code goes to the order
 * screen as the "wechat_pay" broadcast (extra "err_code", "0" = paid), then this closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent that is not WeChat's answer has nothing to report.
        if (!BaseApplication.getIwxapi().handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!BaseApplication.getIwxapi().handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        sendBroadcast(new Intent(ConfimOrderActivity.PAY_RESULT)
                .setPackage(getPackageName())
                .putExtra("err_code", String.valueOf(resp.errCode)));
        finish();
    }
}
