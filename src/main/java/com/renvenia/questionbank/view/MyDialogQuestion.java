/*
 * A dialog that shows a title and an HTML body in a WebView, with both strings stored by setters
 * and applied in onCreate on the first show. onCreate configures the WebView before loading
 * content and converts newlines in the body to br tags. After each page load it injects a script
 * that shrinks images to fit the width. Touching outside closes the dialog.
 */
package com.renvenia.questionbank.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenia.questionbank.R;

public class MyDialogQuestion extends Dialog {
    @BindView(R.id.title)
    TextView mTitle;//标题
    @BindView(R.id.tv_desc)
    WebView mMessage;//提示的内容

    private String titleStr;
    private String messageStr;

    public MyDialogQuestion(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question_dialog);
        ButterKnife.bind(this);
        initViews();
        this.setCanceledOnTouchOutside(true);
        initData();
    }

    private void initViews() {
        mMessage.getSettings().setDomStorageEnabled(true);
        // JavaScript must be on for the image-resizing script in imgReset to run.
        mMessage.getSettings().setJavaScriptEnabled(true);
        mMessage.getSettings().setBuiltInZoomControls(false);//隐藏缩放按钮
        mMessage.getSettings().setDisplayZoomControls(false);
        mMessage.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0就是不给滚动条留空间，滚动条覆盖在网页上
        mMessage.setWebChromeClient(new WebChromeClient());
        // Every link is loaded inside this same WebView instead of leaving the dialog.
        mMessage.setWebViewClient(new WebViewClient() {
                                      @Override
                                      public void onPageFinished(WebView view, String url) {
                                          super.onPageFinished(view, url);
                                          // Runs after every finished load, including pages
                                          // reached through links.
                                          imgReset();
                                      }

                                      @Override
                                      public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                          view.loadUrl(url);
                                          return true;
                                      }
                                  }
        );
        // 设置编码
        mMessage.getSettings().setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, pages loaded over HTTPS may also load HTTP resources.
            mMessage.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    private void initData() {
        if (titleStr != null) {
            mTitle.setText(titleStr);
        }
        if (messageStr != null) {
            // With a null base URL, the page uses about:blank as its base, so relative links and
            // images in the content have no real base to resolve against.
            mMessage.loadDataWithBaseURL(null, getNewContent(messageStr), "text/html", "UTF-8", null);
        }
    }

    /**
     * 设置标题
     *
     * @param str
     */
    public void setTitle(String str) {
        // This overload takes a String and only stores it; the title view is filled in onCreate,
        // so call it before show().
        this.titleStr = str;
    }

    /**
     * 设置内容
     *
     * @param msg
     */
    public void setMessage(String msg) {
        this.messageStr = msg;
    }

    private void imgReset() {
        // For every img element, caps the width at 100% of the page and sets the height to auto,
        // so the aspect ratio is kept.
        mMessage.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img');" +
                " for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i];   " +
                " img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }


    /**
     * 将换行符转换为html换行标签
     */
    private String getNewContent(String content) {

        // The regex \n matches a newline character, so "a\nb" becomes "a<br>b".
        content = content.replaceAll("\\n", "<br>");

            return content;
    }
}
