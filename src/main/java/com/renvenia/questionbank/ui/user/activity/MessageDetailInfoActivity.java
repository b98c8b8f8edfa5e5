/*
 * Shows one message's HTML, taken from the "content" intent extra, in a web view. Only when that
 * extra is present does it set up the web view and then load the text, with each newline turned
 * into a line break. After every page finishes loading, a script is run that scales each image
 * down to the view's width. Links opened inside the page stay in the same view.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.NoScrollWebView;

public class MessageDetailInfoActivity extends BaseActivity {

    @BindView(R.id.bt_back) BackButton btBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_button) TextView tvButton;
    @BindView(R.id.v_toolbar) RelativeLayout vToolbar;
    @BindView(R.id.tv_note_content) NoScrollWebView tvNoteContent;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        // Without the "content" extra the web view is never set up or loaded, so the screen stays
        // blank.
        if(getIntent().hasExtra("content")){
            initViews();
            showData();
        }
    }

    private void initViews(){
        tvNoteContent.getSettings().setJavaScriptEnabled(true);
        tvNoteContent.getSettings().setBuiltInZoomControls(true);
        tvNoteContent.getSettings().setDisplayZoomControls(false);
        tvNoteContent.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        tvNoteContent.setWebChromeClient(new WebChromeClient());
        // onPageFinished runs after every load, including pages reached through links, so image
        // scaling is applied again on each new page.
        tvNoteContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                imgReset();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps the navigation in this view
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        tvNoteContent.getSettings().setDefaultTextEncodingName("UTF-8");
        tvNoteContent.getSettings().setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tvNoteContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }


    // Scales images in the loaded page to fit the view width
    private void imgReset() {
        // A javascript: URL runs in the page that is already loaded, and it only works because
        // initViews turned JavaScript on.
        tvNoteContent.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];    " +
                "img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }

    private void showData(){
        // A null base URL loads the string as inline text/html in UTF-8. This call must follow
        // initViews so the client that resizes images is already attached.
        tvNoteContent.loadDataWithBaseURL(null,
                getNewContent(getIntent().getStringExtra("content")), "text/html", "UTF-8", null);
    }

    private String getNewContent(String content){
        // The regex "\\n" matches a newline character, so "a\nb" becomes "a<br>b" and the line
        // break shows in the HTML.
        return content.replaceAll("\\n", "<br>");
    }
}
