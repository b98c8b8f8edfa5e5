package com.renvenia.questionbank.payUtils;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.renvenia.questionbank.base.BaseApplication;
import com.renvenia.questionbank.bean.responseBean.OrderAliPayModel;
import com.renvenia.questionbank.bean.responseBean.OrderWeChatModel;
import com.renvenia.questionbank.listener.PayResultListener;
import com.renvenia.questionbank.ui.order.activity.ConfimOrderActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

/**
 * Hands a server-made order to Alipay or WeChat. Nothing here marks an order paid: Alipay's answer
 * goes to the listener, WeChat's comes back through WXPayEntryActivity as the "wechat_pay"
 * broadcast.
 */
public class PayUtils {

    /**
     * PayTask blocks, so it runs on a worker thread; the listener is called from that thread.
     * Only resultStatus "9000" counts as paid.
     */
    public static void payAli(final Activity activity, final OrderAliPayModel model, final PayResultListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(model.getData().getOrderString(), true);
                if ("9000".equals(result.get("resultStatus"))) {
                    listener.success();
                } else {
                    listener.faild();
                }
            }
        }).start();
    }

    public static void payWeChat(OrderWeChatModel model, IWXAPI api) {
        OrderWeChatModel.DataBean data = model.getData();
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageX();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        if (!api.sendReq(req)) {
            // WeChat is not there to take the request (not installed), so no answer would ever
            // come: the order screen is told at once that it is unpaid, with a code it reads as
            // a failure.
            BaseApplication.getContext().sendBroadcast(new Intent(ConfimOrderActivity.PAY_RESULT)
                    .setPackage(BaseApplication.getContext().getPackageName())
                    .putExtra("err_code", String.valueOf(BaseResp.ErrCode.ERR_USER_CANCEL)));
        }
    }
}
