/*
 * Shows a course's detail in one of two panes chosen by setData. When isDanke is "0" it shows a
 * RecyclerView of QitaDataBean rows. When isDanke is "1" it shows the handout HTML in the WebView,
 * and the other pane is hidden. Every constructor runs initViews, which inflates course_info_page,
 * binds the two views, installs a WebViewClient that resizes images on each finished page, and
 * builds the row adapter. setData stores the click listener and isDanke; rows read both when they
 * are bound and clicked.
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
 * 课程主界面 - 课程详情
 */

public class courseInfoPage extends FrameLayout {


    @BindView(R.id.tv_note_content)
    NoScrollWebView tvNoteContent;
    @BindView(R.id.v_listView)
    RecyclerView recyclerView;
    /**
     * Built once in initViews; setData replaces its rows but never the adapter itself.
     */
    private RecyclerViewUtils.EasyAdapter<CourseDetailModel.DataBean.QitaDataBean> easyAdapter;
    /**
     * Assigned in setData; each row's click calls it with that row's data and position.
     */
    private SelectCourseInterface selectCourseInterface;
    //是否为单课
    private String isDanke;

    public courseInfoPage(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public courseInfoPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public courseInfoPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public courseInfoPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }


    /**
     * Called from every constructor, so the WebView and list are configured before setData; it
     * uses getContext() and ignores its parameter.
     */
    private void initViews(Context context) {
        // The layout has to be attached to this FrameLayout before ButterKnife.bind, which looks
        // the views up in it; until then tvNoteContent and recyclerView are null.
        LayoutInflater.from(getContext()).inflate(R.layout.course_info_page, this, true);
        ButterKnife.bind(this);

        //WebView 相关初始化
        tvNoteContent.getSettings().setJavaScriptEnabled(true);
        tvNoteContent.getSettings().setBuiltInZoomControls(true);//多点触摸
        tvNoteContent.getSettings().setDisplayZoomControls(false);//不显示网页缩放按钮
        tvNoteContent.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        tvNoteContent.setWebChromeClient(new WebChromeClient());
        tvNoteContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each completed page load is followed by the image-resizing script.
                imgReset();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here keeps clicked links in this WebView
                // rather than handing them to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // UTF-8 is used for content that states no encoding.
        tvNoteContent.getSettings().setDefaultTextEncodingName("UTF-8");
        // Lets remote images referenced by the handout load.
        tvNoteContent.getSettings().setBlockNetworkImage(false);
        // The mixed content setting exists only from Lollipop on; ALWAYS_ALLOW lets HTTPS content
        // pull in HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            tvNoteContent.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }


        //列表初始化
        recyclerView.setHasFixedSize(true);
        // Fixed size means adapter changes do not resize the RecyclerView itself.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is turned off so the list does not take part in nested scroll with a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // A single view type: the builder creates a courseClassItemView for each new holder and
        // convert binds the row data to it.
        easyAdapter = new RecyclerViewUtils.EasyAdapter<CourseDetailModel.DataBean.QitaDataBean>(getContext(), new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
            @Override
            public View createViewHolderItem(ViewGroup parent, int viewType, RecyclerViewUtils.EasyAdapter.ItemType itemType) {
                return new courseClassItemView(getContext());
            }
        }) {
            @Override
            public void convert(RecyclerViewUtils.EasyAdapter.ViewHolder holder, CourseDetailModel.DataBean.QitaDataBean data, final int position, int itemType, RecyclerViewUtils.EasyAdapter.ItemType itemTypeEnum, RecyclerViewUtils.EasyAdapter<CourseDetailModel.DataBean.QitaDataBean> easyAdapter) {
                // The acceptor receives the holder's courseClassItemView; isDanke is passed as it
                // stands when the row is bound, and the listener keeps this row's data and
                // position.
                holder.loadItemView(courseClassItemView.class, new EasyAcceptor.Acceptor1<courseClassItemView>() {
                    @Override
                    public void accept(courseClassItemView courseClassItemView) {
                        courseClassItemView.setData(data, isDanke);
                        courseClassItemView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                selectCourseInterface.select(data, position);
                            }
                        });
                    }
                });
            }
        };
        recyclerView.setAdapter(easyAdapter);
    }

    /**
     * 图片大小自适应
     */
    private void imgReset() {
        // Every img gets max-width 100% and height auto, so images wider than the page shrink to
        // fit at their aspect ratio and smaller ones stay as they are.
        String js_content = "javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {var img = objs[i];" +
                "    img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()";
        // Loading a javascript: URL executes the script in the current page without replacing it.
        tvNoteContent.loadUrl(js_content);
    }

    public void setData(CourseDetailModel.DataBean bean, SelectCourseInterface selectCourseInterface) {
        this.selectCourseInterface = selectCourseInterface;
        // A null isDanke makes the switch throw NullPointerException; values other than "0" and
        // "1" leave both views shown and empty.
        isDanke = bean.getIsdanke();
        //是否为单课
        switch (isDanke) {
            case "0":
                // Case "0": the WebView is hidden and the list is filled.
                tvNoteContent.setVisibility(View.GONE);
                // The new ArrayList copy detaches the adapter from the bean's list, and a null
                // list throws; notifyDataSetChanged rebinds all rows.
                easyAdapter.setDatas(new ArrayList<>(bean.getQita_data()));
                easyAdapter.notifyDataSetChanged();
                break;
            case "1":
                // Case "1": the list is hidden and the handout is shown.
                recyclerView.setVisibility(View.GONE);
                // The null base URL makes the content load as about:blank, so relative URLs in it
                // cannot resolve.
                tvNoteContent.loadDataWithBaseURL(null, getNewContent(bean.getXiangqing_data().getJiangyi()), "text/html", "UTF-8", null);
                break;
        }
    }

    /**
     * 讲义进行预处理，使换行更好看
     */
    private String getNewContent(String oldStr) {
        // Each newline character becomes <br>, for example "x\ny" gives "x<br>y"; a "\r\n" pair
        // becomes "\r<br>". oldStr must not be null.
        String newStr = oldStr.replaceAll("\\n", "<br>");
        return newStr;
    }
}
