package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask, which no reachable registry serves. Payment is billing:
 * this stand-in reaches no payment service and always answers unpaid (resultStatus "6001", the
 * user-cancelled status). Written from this app's only caller, PayUtils.payAli.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Would show Alipay's cashier for orderInfo and block until it closes; here it returns at once.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付未完成");
        return result;
    }
}
