package com.renvenia.questionbank.utils;

import android.content.Context;

import com.renvenia.questionbank.base.BaseApplication;
import com.renvenia.questionbank.constant.ShareConstant;
import com.renvenia.questionbank.listener.OnResponseListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to a WeChat chat. If WeChat is missing or refuses the request, the listener's
 * onFail gets the reason at once. Once WeChat has taken the request, its answer goes to the
 * app's WeChat callback activity, not to this listener.
 */
public class WXShareUtils {

    private final Context context;
    private OnResponseListener listener;

    public WXShareUtils(Context context) {
        this.context = context;
    }

    public void setListener(OnResponseListener listener) {
        this.listener = listener;
    }

    public void shareWeb(String url, String title, String description) {
        IWXAPI api = BaseApplication.getIwxapi();
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, ShareConstant.WECHAT_KEY);
            api.registerApp(ShareConstant.WECHAT_KEY);
        }
        if (!api.isWXAppInstalled()) {
            fail("未安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            fail("无法打开微信");
        }
    }

    private void fail(String reason) {
        if (listener != null) {
            listener.onFail(reason);
        }
    }
}
