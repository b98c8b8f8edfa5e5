package com.renvenia.questionbank.ui.user.activity;

import android.view.View;
import android.widget.TextView;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.listener.OnResponseListener;
import com.renvenia.questionbank.ui.WebViewActivity;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.ToastHelper;
import com.renvenia.questionbank.utils.WXShareUtils;

/**
 * 推荐有礼: shows the user's referral page (the page the home screen's 分享有礼 shares, carrying
 * this user's uid) in the web screen, whose title bar button shares it to WeChat.
 */
public class TuijianActivity extends WebViewActivity {

    @Override
    public void afterInitContentLayout() {
        getIntent().putExtra("url", getShareUrl());
        super.afterInitContentLayout();
        ((TextView) findViewById(R.id.tv_title)).setText("推荐有礼");
        // The empty iv_button lies over tv_button in this title bar and would take its taps.
        findViewById(R.id.iv_button).setVisibility(View.GONE);
        TextView tvButton = (TextView) findViewById(R.id.tv_button);
        tvButton.setText("分享");
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    private String getShareUrl() {
        return "http://www.host.example/share/share.html?uid=" + CacheUtils.getUserId();
    }

    private void share() {
        WXShareUtils weixinShare = new WXShareUtils(this);
        weixinShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                ToastHelper.showShort(TuijianActivity.this, "分享成功");
            }

            @Override
            public void onFail(String reason) {
                ToastHelper.showShort(TuijianActivity.this, "分享失败" + reason);
            }

            @Override
            public void onCancel() {

            }
        });
        weixinShare.shareWeb(getShareUrl(), "分享有礼", "分享给朋友下载注册成功后，分享者可获得优惠卷");
    }
}
