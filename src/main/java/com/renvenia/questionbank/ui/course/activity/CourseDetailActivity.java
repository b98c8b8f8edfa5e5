/*
 * Shows one course's detail screen: a two-tab pager, a WebView video player, a header with title,
 * price and sales count, a collect toggle and a buy button. afterInitContentLayout binds the views
 * and builds the pager and player, then getData posts a request keyed by the intent extra "oid",
 * and showData fills every widget from the parsed CourseDetailModel. The two pages report item
 * selections through SelectCourseInterface callbacks. Those callbacks rewrite the shared fields
 * isBuy, index, bbs_id and isZeroDanke, which the video touch gate, buy() and shoucang() later
 * read. Fullscreen video moves the WebChromeClient custom view into a FullscreenHolder laid over
 * the decor view, and the back key leaves fullscreen first.
 */
package com.renvenia.questionbank.ui.course.activity;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.responseBean.CollectModel;
import com.renvenia.questionbank.bean.responseBean.CourseDetailModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.listener.SelectCourseInterface;
import com.renvenia.questionbank.ui.course.view.courseDescPage;
import com.renvenia.questionbank.ui.course.view.courseInfoPage;
import com.renvenia.questionbank.ui.order.activity.ConfimOrderActivity;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.ToastHelper;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.KZNoScrollViewPager;
import com.renvenia.questionbank.view.KZTextButton;
import com.renvenia.questionbank.view.LazyViewPager;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class CourseDetailActivity extends BaseActivity {


    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_jianjie)
    KZTextButton btJianjie;
    @BindView(R.id.bt_desc)
    KZTextButton btDesc;
    @BindView(R.id.jianjie_view)
    View jianjieView;
    @BindView(R.id.desc_view)
    View descView;
    @BindView(R.id.vp_viewPager)
    KZNoScrollViewPager vpViewPager;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.video_view)
    WebView videoView;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.bt_shoucang)
    LinearLayout btShoucang;
    @BindView(R.id.bt_buy)
    TextView btBuy;
    /**
     * The two pages are the pager's children, and showData also hands each of them the course data
     * and a selection callback.
     */
    private courseInfoPage courseInfoPage;
    private courseDescPage courseDescPage;
    private View view;
    /**
     * views and tabs are parallel lists: pager position i belongs to tabs.get(i). onPageSelected
     * and tabs.indexOf in the click handlers both rely on that order.
     */
    private ArrayList<View> views = new ArrayList<>();
    private KZTextButton lastClickView;
    private ArrayList<KZTextButton> tabs = new ArrayList<>();
    /**
     * customView is non-null exactly while the player is fullscreen. showCustomView and
     * hideCustomView use it as the guard, and onKeyUp uses it to decide what back does.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    /**
     * Stored by showCustomView so hideCustomView can tell the WebView that its custom view was
     * removed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private CourseDetailModel data;
    /**
     * Sent by shoucang() as the item to collect. It starts as xiangqing_data's class_list_id and
     * is replaced by the class_list_id of any item selected in courseDescPage.
     */
    private String bbs_id;
    /**
     * Stays true until an item is picked in courseDescPage. When isdanke is not "0", the touch
     * gate then reads qita_data.get(index) instead of xiangqing_data.
     */
    private boolean isZeroDanke = true;
    /**
     * Is -1 until showData's "0" branch sets it to 0 or a page selection sets it. buy() only sends
     * it when it is not -1, and the touch gate indexes qita_data with it.
     */
    private int index = -1;
    private String isBuy;

    /**
     * Shared match-parent params, used both for the custom view inside its holder and for the
     * holder inside the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void afterInitContentLayout() {
        // Binding must come first because initViews touches the bound views. getData runs last so
        // that showData finds both pages already created.
        ButterKnife.bind(this);
        initViews();
        getData();
    }

    private void initViews() {
        courseInfoPage = new courseInfoPage(this);
        courseDescPage = new courseDescPage(this);
        tabs.add(btJianjie);
        tabs.add(btDesc);
        views.add(courseInfoPage);
        views.add(courseDescPage);

        // The adapter hands out the prebuilt page views. instantiateItem adds and returns the same
        // View object, so isViewFromObject can compare by identity, and destroyItem removes it by
        // position.
        vpViewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return views.size();

            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {

                View view = views.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(views.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // A swipe to a page clicks the tab at the same position, so the tab highlight follows the
        // pager. A tab click in turn calls setCurrentItem, so both paths end in the same page and
        // highlight.
        vpViewPager.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabs.get(position).performClick();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpViewPager.setNoScroll(false);
        // Goes through onClick to clickJianjie, which shows page 0 and highlights the first tab
        // before any data arrives.
        btJianjie.performClick();
        jianjieView.setBackgroundResource(R.color.colorPrimaryRed);

        // While the video loads, the player shows an empty match-parent FrameLayout. Fullscreen
        // requests from the page are routed to showCustomView and hideCustomView.
        videoView.setWebChromeClient(new WebChromeClient() {

            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(CourseDetailActivity.this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
                showCustomView(view, customViewCallback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }


        });
        // Some settings are set twice, and the later call wins. For example, the cache mode ends
        // as LOAD_NO_CACHE because the later call replaces LOAD_DEFAULT.
        WebSettings webSettings = videoView.getSettings();

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        videoView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the URL is handled, so links with either of
                // these two prefixes are dropped instead of loaded. All other URLs get the default
                // handling.
                if (url.startsWith("intent") || url.startsWith("youku")) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
    }

    private void getData() {
        // The request carries uid and token from CacheUtils, the course id from the "oid" extra,
        // and the opt value. The callback parses the body with Gson into the field data and passes
        // it straight to showData.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", CacheUtils.getUserId());
        jsonObject.put("class_list_id", getIntent().getStringExtra("oid"));
        jsonObject.put("token", CacheUtils.getToken());
        jsonObject.put("opt", "class_xiangqing_OBJ2");
        HttpsClient.getInstance().courseInfo(jsonObject).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String body) {
                data = new Gson().fromJson(body, CourseDetailModel.class);
                showData(data);
            }

            @Override
            public void onFailureError(Call call, String body) {

            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }
        });
    }

    /**
     * Chooses the tab titles and the first video from isdanke. With "0" it plays qita_data's first
     * URL and sets index to 0. With "1" it plays xiangqing_data's URL and leaves index at -1. Any
     * other value loads nothing and keeps the default tab titles.
     */
    private void showData(CourseDetailModel data) {
        bbs_id = data.getData().getXiangqing_data().getClass_list_id();
        isBuy = String.valueOf(data.getData().getXiangqing_data().getIsgoumai());
        switch (data.getData().getIsdanke()) {
            case "0":
                btJianjie.setTitle("章节目录");
                btDesc.setTitle("课程详情");
                videoView.loadUrl(data.getData().getQita_data().get(0).getUrl());
                index = 0;
                break;
            case "1":
                btJianjie.setTitle("课程详情");
                btDesc.setTitle("其他推荐");
                videoView.loadUrl(data.getData().getXiangqing_data().getUrl());
                break;
        }
        // A courseInfoPage selection only changes isBuy, index and the playing video. bbs_id, the
        // header and the buy button stay as they were.
        courseInfoPage.setData(data.getData(), new SelectCourseInterface() {
            @Override
            public void select(CourseDetailModel.DataBean.QitaDataBean item, int index) {

                isBuy = item.getIsgoumai();
                CourseDetailActivity.this.index = index;
                loadUrl(item);

            }
        });

        // A courseDescPage selection switches the screen to that item. The next collect targets
        // its id, the touch gate moves to qita_data.get(index), getTJData refreshes the collect
        // icon, and the header and buy button are rewritten.
        courseDescPage.setData(data.getData(), new SelectCourseInterface() {
            @Override
            public void select(CourseDetailModel.DataBean.QitaDataBean item, int index) {

                isBuy = item.getIsgoumai();
                // The checks below redo this for the text and listener. Example: isfree "0",
                // isgoumai "1" gives the purchased label, and the empty listener set here stays
                // because the else branch only changes the text. isfree "1" gives the free label
                // with a new empty listener.
                showBuyButton(item);
                bbs_id = item.getClass_list_id();
                isZeroDanke = false;
                getTJData(item);
                CourseDetailActivity.this.index = index;

                tvName.setText(item.getTitle());
                tvMoney.setText("￥" + item.getPrice());
                tvBuyNum.setText(item.getGoumaicishu() + "人已购");
                if ("0".equals(item.getIsfree())) {
                    if ("0".equals(isBuy)) {
                        btBuy.setText("立即购买");
                        btBuy.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                buy();
                            }
                        });
                    } else {
                        btBuy.setText("已购买");
                    }
                } else {
                    btBuy.setText("免费");
                    btBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }

                loadUrl(item);
            }
        });
        // isshoucang "0" shows the shoucang1 icon with the collect label. Any other value shows
        // shoucang2 with the cancel label. shoucang() and getTJData use the same mapping.
        if ("0".equals(data.getData().getXiangqing_data().getIsshoucang())) {

            ivShoucang.setImageResource(R.mipmap.shoucang1);
            tvShoucang.setText("收藏");
        } else {
            ivShoucang.setImageResource(R.mipmap.shoucang2);
            tvShoucang.setText("取消");
        }

        // The block after the header recomputes the button. When isdanke is "0" and qita_data's
        // first isfree is not "0", nothing there runs, so the state this call sets is what
        // remains.
        showBuyButton(data);

        // Returning true consumes the touch so the WebView never receives it and shows the
        // purchase toast; false passes it through. With isdanke "0", it blocks when
        // qita_data[index].isgoumai is "0". Otherwise it blocks when both isgoumai and isfree are
        // "0", read from xiangqing_data while isZeroDanke is true or from qita_data[index] once it
        // is false.
        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if ("0".equals(data.getData().getIsdanke())) {
                    if ("0".equals(data.getData().getQita_data().get(index).getIsgoumai())) {
                        ToastHelper.showShort(CourseDetailActivity.this, "请购买后观看");
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    if (isZeroDanke) {
                        if ("0".equals(data.getData().getXiangqing_data().getIsgoumai())) {
                            if (isZeroDanke) {
                                if ("0".equals(data.getData().getXiangqing_data().getIsfree())) {
                                    ToastHelper.showShort(CourseDetailActivity.this, "请购买后观看");
                                    return true;
                                } else {
                                    return false;
                                }
                            } else {
                                if ("0".equals(data.getData().getQita_data().get(index).getIsfree())) {
                                    ToastHelper.showShort(CourseDetailActivity.this, "请购买后观看");
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        } else {
                            return false;
                        }
                    } else {
                        if ("0".equals(data.getData().getQita_data().get(index).getIsgoumai())) {
                            if (isZeroDanke) {
                                if ("0".equals(data.getData().getXiangqing_data().getIsfree())) {
                                    ToastHelper.showShort(CourseDetailActivity.this, "请购买后观看");
                                    return true;
                                } else {
                                    return false;
                                }
                            } else {
                                if ("0".equals(data.getData().getQita_data().get(index).getIsfree())) {
                                    ToastHelper.showShort(CourseDetailActivity.this, "请购买后观看");
                                    return true;
                                } else {
                                    return false;
                                }
                            }
                        } else {
                            return false;
                        }
                    }
                }
            }
        });

        // The header comes from xiangqing_data: price gets a yuan-sign prefix and the sales count
        // a purchased-count suffix.
        tvName.setText(data.getData().getXiangqing_data().getTitle());
        tvMoney.setText("￥" + data.getData().getXiangqing_data().getPrice());
        tvBuyNum.setText(data.getData().getXiangqing_data().getGoumaicishu() + "人已购");
        // For isdanke "0", free status comes from the first qita_data entry while purchase status
        // comes from xiangqing_data.
        if ("0".equals(data.getData().getIsdanke())) {
            if ("0".equals(data.getData().getQita_data().get(0).getIsfree())) {
                if ("0".equals(data.getData().getXiangqing_data().getIsgoumai())) {
                    btBuy.setText("立即购买");
                    btBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            buy();
                        }
                    });
                } else {
                    btBuy.setText("已购买");
                    btBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
            }
        } else {
            if ("0".equals(data.getData().getXiangqing_data().getIsfree())) {
                if ("0".equals(data.getData().getXiangqing_data().getIsgoumai())) {
                    btBuy.setText("立即购买");
                    btBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            buy();
                        }
                    });
                } else {
                    btBuy.setText("已购买");
                    btBuy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
            } else {
                btBuy.setText("免费");
            }
        }

    }

    private void loadUrl(CourseDetailModel.DataBean.QitaDataBean item) {
        // Replaces whatever page the player was showing. The touch gate then judges taps against
        // the updated isBuy/index state, not against this URL.
        videoView.loadUrl(item.getUrl());
    }

    /**
     * isfree "0" with isgoumai "0" wires buy(). isfree "0" with any other isgoumai sets an empty
     * listener. Any other isfree changes only the text, so the previous listener stays attached.
     */
    private void showBuyButton(CourseDetailModel.DataBean.QitaDataBean item) {
        if ("0".equals(item.getIsfree())) {
            if ("0".equals(item.getIsgoumai())) {
                btBuy.setText("立即购买");
                btBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        buy();
                    }
                });
            } else {
                btBuy.setText("已购买");
                btBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        } else {
            btBuy.setText("免费");
        }
    }

    /**
     * Same three outcomes as the item overload, but read from xiangqing_data of the whole
     * response.
     */
    private void showBuyButton(CourseDetailModel data) {
        if ("0".equals(data.getData().getXiangqing_data().getIsfree())) {
            if ("0".equals(data.getData().getXiangqing_data().getIsgoumai())) {
                btBuy.setText("立即购买");
                btBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        buy();
                    }
                });
            } else {
                btBuy.setText("已购买");
                btBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        } else {
            btBuy.setText("免费");
        }
    }

    @Override
    public void onDestroy() {
        // The player is paused and detached from its parent before destroy(), and all of this
        // happens before super.onDestroy().
        if (videoView != null) {
            videoView.onPause();
            ViewGroup parent = (ViewGroup) videoView.getParent();
            if (parent != null) {
                parent.removeView(videoView);
            }
            videoView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Dispatches by view id. An id that matches no case does nothing.
     */
    @OnClick({2131231192, R.id.bt_jianjie, R.id.bt_desc, R.id.bt_shoucang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_jianjie:
                clickJianjie(view);
                break;
            case R.id.bt_desc:
                clickDesc(view);
                break;
            case R.id.bt_shoucang:
                shoucang();
                break;
        }
    }

    private void buy() {
        // type 2 and the full DataBean go to the order screen. index is added only for isdanke "1"
        // after a selection. Example: isdanke "0" with index 0 sends no index extra.
        Intent intent = new Intent(this, ConfimOrderActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("bean", data.getData());
        if ("1".equals(data.getData().getIsdanke())) {
            if (index != -1) {
                intent.putExtra("index", index);
            }
        }
        startActivity(intent);
    }

    private void shoucang() {
        // Posts uid, bbs_id, token, status 2 and the opt value through the same courseInfo call as
        // getData. The response's isshoucang then drives the icon, and its message is toasted.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", CacheUtils.getUserId());
        jsonObject.put("bbs_id", bbs_id);
        jsonObject.put("token", CacheUtils.getToken());
        jsonObject.put("status", 2);
        jsonObject.put("opt", "yescollect");
        HttpsClient.getInstance().courseInfo(jsonObject).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String body) {
                CollectModel collectModel = new Gson().fromJson(body, CollectModel.class);
                if ("0".equals(collectModel.getIsshoucang())) {
                    ivShoucang.setImageResource(R.mipmap.shoucang1);
                    tvShoucang.setText("收藏");
                } else {
                    ivShoucang.setImageResource(R.mipmap.shoucang2);
                    tvShoucang.setText("取消");
                }
                ToastHelper.showShort(CourseDetailActivity.this, collectModel.getMessage());
            }

            @Override
            public void onFailureError(Call call, String body) {

            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }
        });
    }

    /**
     * tabs.indexOf maps btJianjie to page 0 and btDesc to page 1. The stored view is only written
     * here and in clickDesc.
     */
    private void clickJianjie(View view) {
        this.view = view;
        vpViewPager.setCurrentItem(tabs.indexOf(view));
        selectTopBarButton(view);
    }

    private void clickDesc(View view) {
        this.view = view;
        vpViewPager.setCurrentItem(tabs.indexOf(view));
        selectTopBarButton(view);
    }

    private void selectTopBarButton(View view) {
        // The cast assumes only the two KZTextButton tabs reach this method. Any other view
        // matches neither branch and leaves the indicators unchanged.
        lastClickView = (KZTextButton) view;
        if (lastClickView == btJianjie) {
            whitchBeSelected(1);
        } else if (lastClickView == btDesc) {
            whitchBeSelected(2);
        }
    }

    /**
     * 1 marks jianjieView with the primary red and resets descView, 2 does the reverse, and any
     * other number changes nothing.
     */
    private void whitchBeSelected(int num) {
        switch (num) {
            case 1:
                jianjieView.setBackgroundResource(R.color.colorPrimaryRed);
                descView.setBackgroundResource(R.color.bg_color);
                break;
            case 2:
                jianjieView.setBackgroundResource(R.color.bg_color);
                descView.setBackgroundResource(R.color.colorPrimaryRed);
                break;

        }
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // If a fullscreen view is already shown, the new one is refused by calling its callback
        // right away, so only one custom view exists at a time.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        getWindow().getDecorView();

        // The decor view is cast to FrameLayout so the black holder can be stacked over the whole
        // window with the shared match-parent params.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    // 隐藏视频全屏
    private void hideCustomView() {
        // Undoes showCustomView in reverse: it restores the status bar, removes the holder, clears
        // both fields, and only then notifies the WebView through the stored callback.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        FrameLayout frameLayout = (FrameLayout) getWindow().getDecorView();
        frameLayout.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        videoView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is always consumed. It leaves fullscreen first, else steps back in the player's
        // history, else finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                hideCustomView();
            } else if (videoView.canGoBack()) {
                videoView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    private void setStatusBarVisibility(boolean visible) {
        // FLAG_FULLSCREEN is passed as the mask, so a value of 0 clears the flag and
        // FLAG_FULLSCREEN sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Gives the fullscreen video a black backdrop. onTouchEvent returns true, so touches its
     * children do not handle stop here and never reach the views underneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(CourseDetailActivity ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }

    private void getTJData(CourseDetailModel.DataBean.QitaDataBean item) {
        // Sends the same opt as getData but with the selected item's class_list_id. Only the
        // collect icon and label are taken from the response.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", CacheUtils.getUserId());
        jsonObject.put("class_list_id", item.getClass_list_id());
        jsonObject.put("token", CacheUtils.getToken());
        jsonObject.put("opt", "class_xiangqing_OBJ2");
        HttpsClient.getInstance().courseInfo(jsonObject).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String body) {
                // The local data shadows the field, so the original response stays in place for
                // buy() and the touch gate.
                CourseDetailModel data = new Gson().fromJson(body, CourseDetailModel.class);

                if ("0".equals(data.getData().getXiangqing_data().getIsshoucang())) {
                    ivShoucang.setImageResource(R.mipmap.shoucang1);
                    tvShoucang.setText("收藏");
                } else {
                    ivShoucang.setImageResource(R.mipmap.shoucang2);
                    tvShoucang.setText("取消");
                }
            }

            @Override
            public void onFailureError(Call call, String body) {

            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }
        });
    }
}
