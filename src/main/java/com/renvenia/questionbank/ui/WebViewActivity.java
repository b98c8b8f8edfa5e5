/*
 * Displays a single web page whose URL arrives in the "url" Intent extra, with a progress bar
 * above it. WebViewSettings configures the view, a WebViewClient stops links inside the page from
 * navigating, and a WebChromeClient drives the progress bar until loading reaches 100.
 */
package com.renvenia.questionbank.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.utils.WebViewSettings;
import com.renvenia.questionbank.view.BackButton;

public class WebViewActivity extends BaseActivity {


    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.iv_button)
    ImageView ivButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.web)
    WebView web;


    /***
     * 首次加载的网页
     */
    private String firsturlRegisterUrl;


    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);

        WebViewSettings.initWebSettings(web);
        // Returning true for every URL cancels each in-page navigation, so the page from the extra
        // stays the one shown.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //拦截页面内的跳转，不加载新的url
                return true;
            }
        });
        // Kept in a field as the first page and loaded once here.
        firsturlRegisterUrl=getIntent().getStringExtra("url");
        web.loadUrl(firsturlRegisterUrl);
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it again and sets its position,
                // so a later load would bring it back.
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    pb.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    pb.setProgress(newProgress);//设置进度值
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy; the null check skips this when the field was never
        // bound.
        if (web != null)
            web.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.iv_button)
    public void onClick() {
    }


    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_web_view;
    }
}
