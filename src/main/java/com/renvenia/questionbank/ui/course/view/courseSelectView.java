/*
 * Shows the extra details of a course in one of two modes chosen by its isdanke flag: a list of
 * other items, or lecture HTML in a web view. initViews inflates course_info_page and sets the web
 * view to resize images after each page load and to open links in place. It also builds the list
 * adapter with courseClassItemView rows. setData must run before any row is bound, because it
 * stores the select callback and the flag that rows read when they bind.
 */
package com.renvenia.questionbank.ui.course.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.CourseDetailModel;
import com.renvenia.questionbank.listener.SelectCourseInterface;
import com.renvenia.questionbank.ui.home.view.courseClassItemView;
import com.renvenia.questionbank.utils.RecyclerViewUtils;
import com.renvenia.questionbank.view.NoScrollWebView;

import java.util.ArrayList;

import org.ning.EasyObserver.core.EasyAcceptor;

/**
 * 选订;
 */
public class courseSelectView extends FrameLayout {
    @BindView(R.id.tv_note_content)
    NoScrollWebView tvNoteContent;
    @BindView(R.id.v_listView)
    RecyclerView recyclerView;
    /**
     * Set by setData; rows exist only after setData fills the adapter, so a row click always finds
     * this set.
     */
    private SelectCourseInterface selectCourseInterface;
    private RecyclerViewUtils.EasyAdapter<CourseDetailModel.DataBean.QitaDataBean> easyAdapter;
    /**
     * Read by each row when it binds, not when the adapter is built.
     */
    private String isDanke;

    public courseSelectView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public courseSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public courseSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public courseSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.course_info_page, this, true);
        ButterKnife.bind(this);
        // JavaScript must be on for the javascript: URL in imgReset to run.
        tvNoteContent.getSettings().setJavaScriptEnabled(true);
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        tvNoteContent.getSettings().setBuiltInZoomControls(true);
        tvNoteContent.getSettings().setDisplayZoomControls(false);
        tvNoteContent.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        tvNoteContent.setWebChromeClient(new WebChromeClient());
        tvNoteContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page load, so images in each newly loaded page are also fitted
                // to the width.
                imgReset();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads the link in this same web view and returns true, so the system does not
                // pass it to another app.
                view.loadUrl(url);
                return true;
            }

        });
        tvNoteContent.getSettings().setDefaultTextEncodingName("UTF-8");
        //不屏蔽网络图片.
        tvNoteContent.getSettings().setBlockNetworkImage(false);
        // setMixedContentMode exists only from API 21, so the call is guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tvNoteContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list does not take part in nested scrolling, so scroll gestures are not shared with
        // a scrolling ancestor.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(easyAdapter = new RecyclerViewUtils.EasyAdapter<CourseDetailModel.DataBean.QitaDataBean>(getContext(),
                new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
                    @Override
                    public View createViewHolderItem(ViewGroup parent, int viewType, RecyclerViewUtils.EasyAdapter.ItemType viewTypeBean) {
                        return new courseClassItemView(courseSelectView.this.getContext());
                    }
                }) {
            @Override
            public void convert(ViewHolder holder, final CourseDetailModel.DataBean.QitaDataBean item, final int position, int itemCount, ItemType itemType, RecyclerViewUtils.EasyAdapter<CourseDetailModel.DataBean.QitaDataBean> adapter) {
                holder.loadItemView(courseClassItemView.class, new EasyAcceptor.Acceptor1<courseClassItemView>() {
                    @Override
                    public void accept(courseClassItemView itemView) {
                        itemView.setData(item, isDanke);
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reports the tapped item and its adapter position to the caller
                                // of setData.
                                selectCourseInterface.select(item, position);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Caps every img at the page width and scales its height to keep its shape; for example, an
     * image 1200px wide on a 400px page is drawn 400px wide.
     */
    private void imgReset() {
        tvNoteContent.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  "
                + "{"
                + "var img = objs[i];"
                + "    img.style.maxWidth = '100%';img.style.height='auto';"
                + "}"
                + "})()");
    }

    public void setData(CourseDetailModel.DataBean data, SelectCourseInterface selectCourseInterface) {
        this.selectCourseInterface = selectCourseInterface;
        //是否单课;
        isDanke = data.getIsdanke();
        // Only "0" and "1" are handled; any other value hides neither view and loads nothing.
        switch (isDanke) {
            case "0":
                //其他;
                tvNoteContent.setVisibility(GONE);
                // The adapter gets a copy of the list; the rows read isDanke, which was set just
                // above.
                easyAdapter.setDatas(new ArrayList<>(data.getQita_data()));
                easyAdapter.notifyDataSetChanged();
                break;
            case "1":
                //单课;
                recyclerView.setVisibility(GONE);
                // With a null base URL, relative links or image paths in the HTML have no base to
                // resolve against.
                tvNoteContent.loadDataWithBaseURL(null, getNewContent(data.getXiangqing_data().getJiangyi()), "text/html", "UTF-8", null);
                break;
        }
    }

    private String getNewContent(String htmltext) {
        // replaceAll treats "\\n" as a regex matching a newline, so "a\nb" becomes "a<br>b". The
        // line breaks then survive in HTML, which would otherwise fold them into spaces.
        String newContent = htmltext.replaceAll("\\n", "<br>");
        return newContent;
    }
}
