/*
 * Shows one consult article, chosen by the "ids" intent extra, in a WebView. When ids is
 * non-empty, getData posts a request with opt "zixun_detils" through HttpsClient.homeInfo. The UI
 * callback parses the response with Gson, and showData sets the title and time and loads the
 * content as HTML with newlines turned into <br>. When the page finishes loading, imgReset runs
 * injected JavaScript that shrinks images to the view width. afterInitContentLayout binds views
 * and configures the WebView before the request starts, so the response always finds a ready
 * WebView.
 */
package com.renvenia.questionbank.ui.home.activity;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.responseBean.ConsultDetailModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.NoScrollWebView;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class ConsultDetailActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;

    @BindView(R.id.tv_note_content)
    NoScrollWebView tvNoteContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private String myContent;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_consult_detail;
    }

    @Override
    public void afterInitContentLayout() {
        // Binding must happen first, because initViews and showData use the bound views.
        ButterKnife.bind(this);
        initViews();
        // An empty or missing ids sends no request, so the title, time and content stay empty.
        if (StringUtil.isEmpty(getIntent().getStringExtra("ids"))){

        }else {
            getData();
        }
    }

    private void initViews() {
        tvNoteContent.getSettings().setDomStorageEnabled(true);
        // JavaScript must be on, or the javascript: URL that imgReset loads would not run.
        tvNoteContent.getSettings().setJavaScriptEnabled(true);
        tvNoteContent.getSettings().setBuiltInZoomControls(false);
        tvNoteContent.getSettings().setDisplayZoomControls(false);
        tvNoteContent.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        tvNoteContent.setWebChromeClient(new WebChromeClient());
        //WebViewClient就是帮助WebView去处理一些页面控制和请求通知的
        tvNoteContent.setWebViewClient(new WebViewClient() {
            // This runs after every page load, including links opened in place, so images are
            // resized on each page.
            public void onPageFinished(WebView view, String url) {//页面加载完成
                super.onPageFinished(view, url);
                ConsultDetailActivity.this.imgReset();
            }

            // Returning true after loading the URL here keeps link taps inside this WebView
            // instead of passing them to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//使用当前WebView处理跳转
                return true;//true表示此事件在此处被处理，不需要再广播
            }

        });
        tvNoteContent.getSettings().setDefaultTextEncodingName("UTF-8");
        // setMixedContentMode exists only from Lollipop; MIXED_CONTENT_ALWAYS_ALLOW lets an https
        // page load http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tvNoteContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    private void getData() {
        JSONObject jo = new JSONObject();
        jo.put("uid", CacheUtils.getUserId());
        jo.put("ids", getIntent().getStringExtra("ids"));
        jo.put("opt", "zixun_detils");
        HttpsClient.getInstance().homeInfo(jo).enqueue(new UICallBack(ConsultDetailActivity.this, true) {
            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onResponseUI(Call call, String json) {
                // showData reads getData() without a null check, so the response must include a
                // data object.
                ConsultDetailModel consultDetailModel = new Gson().fromJson(json, ConsultDetailModel.class);
                showData(consultDetailModel);
            }

            @Override
            public void onFailureError(Call call, String str) {

            }
        });
    }

    private void showData(ConsultDetailModel consultDetailModel) {
        tvName.setText(consultDetailModel.getData().getTitle());
        tvTime.setText(consultDetailModel.getData().getCreatetime());
        myContent = consultDetailModel.getData().getContent();

        // Empty content skips loading, and the WebView stays blank.
        if (!StringUtil.isEmpty(consultDetailModel.getData().getContent())) {
            // With a null base URL the page loads as about:blank, so relative links and image
            // paths in the content have no site to resolve against.
            tvNoteContent.loadDataWithBaseURL(null, getNewContent(consultDetailModel.getData().getContent()), "text/html", "UTF-8", null);
        }
    }

    // 重置webview中img标签的图片大小
    private void imgReset() {
        // Setting maxWidth to 100% with height auto scales each wider img down to the WebView
        // width and keeps its aspect ratio.
        tvNoteContent.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i];    " +
                "img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }

    private String getNewContent(String htmltext) {
        // "\\n" is the regex for a newline character, so "line1\nline2" becomes "line1<br>line2",
        // because HTML otherwise shows a newline as a space.
        return htmltext.replaceAll("\\n", "<br>");
    }

}
