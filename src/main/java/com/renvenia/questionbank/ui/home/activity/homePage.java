/*
 * A FrameLayout that inflates the home page layout into itself, binds its views and sets up two
 * sideways lists: hot courses in a two-row grid and hot books in a single row. The constructor
 * then calls getData, whose response is parsed into a HomeModel and handed to showData to fill the
 * banner, the notice marquee, both lists and the share image. Pull-to-refresh calls getData again.
 * When the model flags a coupon, a Handler message opens a coupon dialog two seconds later, and
 * the window attach and detach callbacks cancel that message and post it again through
 * youhuijuanPending.
 */
package com.renvenia.questionbank.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.HomeModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.image.DsImage;
import com.renvenia.questionbank.listener.OnResponseListener;
import com.renvenia.questionbank.ui.book.activity.BookDetailActivity;
import com.renvenia.questionbank.ui.course.activity.CourseDetailActivity;
import com.renvenia.questionbank.ui.home.view.hotBookView;
import com.renvenia.questionbank.ui.home.view.hotCourseView;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.RecyclerViewUtils.EasyAdapter;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.utils.ToastHelper;
import com.renvenia.questionbank.utils.WXShareUtils;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.KZImagesShowView;
import com.renvenia.questionbank.view.KZImagesShowViewUtils;
import com.renvenia.questionbank.view.MyYouhuijuanDialog;
import com.renvenia.questionbank.view.UPMarqueeView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

import org.ning.EasyObserver.core.EasyAcceptor;

public class homePage extends FrameLayout {
    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    ImageView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.iv_button)
    ImageView ivButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.viewPage)
    KZImagesShowView viewPage;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    @BindView(R.id.homepage_notice_vf)
    UPMarqueeView homepageNoticeVf;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.iv_ad1)
    ImageView ivAd1;
    @BindView(R.id.iv_ad2)
    ImageView ivAd2;
    @BindView(R.id.ll_ad)
    LinearLayout llAd;
    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R.id.ll_hot_course)
    LinearLayout llHotCourse;
    @BindView(R.id.rv_hot_course)
    RecyclerView rvHotCourse;
    @BindView(R.id.ll_hot_book)
    LinearLayout llHotBook;
    @BindView(R.id.rv_hot_book)
    RecyclerView rvHotBook;
    @BindView(R.id.v_swipeRefreshLayout)
    SwipeRefreshLayout vSwipeRefreshLayout;
    /**
     * Created once in initViews; showData only swaps their data, so their item builders and click
     * wiring stay the same across refreshes.
     */
    private EasyAdapter<HomeModel.RemenkechengDataBean> ryHotCourseAdapter;
    private EasyAdapter<HomeModel.RemenshujiDataBean> ryHotBookAdapter;

    /**
     * Every constructor calls initViews, so the page is fully built whether it is created in code
     * or inflated from XML.
     */
    public homePage(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public homePage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public homePage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public homePage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }


    private void initViews(Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this page;
        // ButterKnife.bind on the next line looks the ids up in this page, so it must come after.
        LayoutInflater.from(getContext()).inflate(R.layout.home_page, this, true);
        ButterKnife.bind(this);
        rvHotCourse.setHasFixedSize(true);
        rvHotCourse.setItemAnimator(new DefaultItemAnimator());
        // With a span count of 2 and horizontal orientation the spans are rows: items 0 and 1 fill
        // the first column, and six courses form three columns that scroll sideways.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHotCourse.setLayoutManager(layoutManager);

        rvHotBook.setHasFixedSize(true);
        // Every book gets 30 px above, below and to its left, except adapter position 0, whose
        // left gap is removed so the row starts flush with the list's edge.
        rvHotBook.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 30;
                outRect.bottom = 30;
                outRect.left = 30;
                if (parent.getChildAdapterPosition(view) == parent.getChildCount()) {
                    outRect.right = 0;
                }
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = 0;
                }
            }
        });
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHotBook.setLayoutManager(layoutManager2);
        // The builder gives each holder a new hotBookView; convert fills that view through
        // loadItemView with the current item and a click listener.
        ryHotBookAdapter = new EasyAdapter<HomeModel.RemenshujiDataBean>(getContext(), new EasyAdapter.ViewHolderBuilder() {
            @Override
            public View createViewHolderItem(ViewGroup parent, int viewType, EasyAdapter.ItemType itemType) {
                return new hotBookView(getContext());
            }
        }) {
            @Override
            public void convert(EasyAdapter.ViewHolder holder, final HomeModel.RemenshujiDataBean item, int position, int viewtype, EasyAdapter.ItemType itemType, EasyAdapter<HomeModel.RemenshujiDataBean> adapter) {
                holder.loadItemView(hotBookView.class, new EasyAcceptor.Acceptor1<hotBookView>() {
                    @Override
                    public void accept(hotBookView attr) {
                        attr.setData(item);
                        // setOnClickListener replaces any earlier listener, so a reused item view
                        // always opens the book it is showing now.
                        attr.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The book id travels under the extra key "book_oid" to
                                // BookDetailActivity.
                                homePage.this.getContext().startActivity(new Intent(homePage.this.getContext(), BookDetailActivity.class).putExtra("book_oid", item.getBook_oid()));
                            }
                        });
                    }
                });
            }
        };
        rvHotBook.setAdapter(ryHotBookAdapter);

        ryHotCourseAdapter = new EasyAdapter<HomeModel.RemenkechengDataBean>(getContext(), new EasyAdapter.ViewHolderBuilder() {
            @Override
            public View createViewHolderItem(ViewGroup parent, int viewType, EasyAdapter.ItemType itemType) {
                hotCourseView courseView = new hotCourseView(getContext());
                return courseView;
            }
        }) {
            @Override
            public void convert(EasyAdapter.ViewHolder holder, final HomeModel.RemenkechengDataBean item, int position, int viewtype, EasyAdapter.ItemType itemType, EasyAdapter<HomeModel.RemenkechengDataBean> adapter) {
                holder.loadItemView(hotCourseView.class, new EasyAcceptor.Acceptor1<hotCourseView>() {
                    @Override
                    public void accept(hotCourseView attr) {
                        attr.setData(item);
                        attr.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Courses use the extra key "oid" to CourseDetailActivity, not
                                // "book_oid" as the books do.
                                homePage.this.getContext().startActivity(new Intent(homePage.this.getContext(), CourseDetailActivity.class).putExtra("oid", item.getClass_oid()));
                            }
                        });
                    }
                });
            }
        };
        rvHotCourse.setAdapter(ryHotCourseAdapter);

        // Called last so that both adapters exist before a response can reach showData.
        getData();
    }

    public void getData() {
        // The request body carries the cached user id and an opt value that selects the banner and
        // notice data.
        JSONObject object = new JSONObject();
        object.put("uid", CacheUtils.getUserId());
        object.put("opt", "banner_and_zixun");
        Call call = HttpsClient.getInstance().homeInfo(object);
        call.enqueue(new UICallBack(getContext(), true) {
            @Override
            public void onFailureUI(Call call, IOException e) {
                // Every failure path stops the refresh spinner as well, so a failed
                // pull-to-refresh does not leave it spinning.
                vSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailureError(Call call, String errorBean) {
                vSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponseUI(Call call, String response) {
                HomeModel model = new Gson().fromJson(response, HomeModel.class);
                vSwipeRefreshLayout.setRefreshing(false);
                showData(model);
            }
        });
        // This runs on every getData call; setOnRefreshListener replaces the earlier listener, so
        // one swipe starts exactly one new request.
        vSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    private void showData(HomeModel model) {
        viewPage.setImageScale(0.36f);
        viewPage.openAutoScroll();
        viewPage.setInfiniteScroll(true);
        // Banner images come from the response's banner data, after the scale and scrolling
        // options above are set.
        KZImagesShowViewUtils.processAdvImgs(viewPage, getContext(), model.getBanner_data());
        homepageNoticeVf.setViews(model.getZixun_data());
        homepageNoticeVf.startFlipping();

        // Each list is copied into a new ArrayList so the adapter holds its own list, separate
        // from the model's, before the full redraw is requested.
        ryHotCourseAdapter.setDatas(new ArrayList<>(model.getRemenkecheng_data()));
        ryHotCourseAdapter.notifyDataSetChanged();
        ryHotBookAdapter.setDatas(new ArrayList<>(model.getRemenshuji_data()));
        ryHotBookAdapter.notifyDataSetChanged();
        // A non-empty share picture from the response is loaded with the bundled banner as a
        // fallback on load error; an empty one loads the bundled banner directly.
        if(!StringUtil.isEmpty(model.getFenxiang_pic())){
            Glide.with(getContext()).load(new DsImage(model.getFenxiang_pic())).error(R.mipmap.banner_fxyl).into(ivRecommend);
        }else{
            Glide.with(getContext()).load(R.mipmap.banner_fxyl).into(ivRecommend);
        }

        // Comparing with the literal "1" first means a missing flag counts as false instead of
        // throwing.
        if("1".equals(model.getIsyouhuiquan())){
            // Message 0 with a 2000 ms delay; handleMessage below turns it into the coupon dialog.
            showPopWindowHandler.sendEmptyMessageDelayed(0,2000);
        }
    }

    /**
     * All three images are wired to this method by the binding class, but only iv_recommend has
     * any effect.
     */
    @OnClick({R.id.iv_ad1, R.id.iv_ad2, R.id.iv_recommend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_ad1:
                break;
            case R.id.iv_ad2:
                break;
            case R.id.iv_recommend:
                share();
                break;
        }
    }

    private void share() {
        // A new share helper is made per click; success shows a toast, failure shows a toast with
        // the reason appended, and cancel does nothing.
        WXShareUtils weixinShare = new WXShareUtils(getContext());
        weixinShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                ToastHelper.showShort(getContext(),"分享成功");
            }

            @Override
            public void onFail(String reason) {
                ToastHelper.showShort(getContext(),"分享失败"+reason);
            }

            @Override
            public void onCancel() {
                
            }
        });
        // The shared page's address carries the current user id, which ties the share to the
        // sharer.
        String url = "http://www.host.example/share/share.html?uid="+CacheUtils.getUserId();
        weixinShare.shareWeb(url,"分享有礼","分享给朋友下载注册成功后，分享者可获得优惠卷");
    }

    private void showYouhuijuan(){
        new MyYouhuijuanDialog(getContext()).show();
    }

    /**
     * This Handler is built with no Looper argument, so it runs on the looper of the thread that
     * constructs the page, the one that must own the views, and it acts only on what == 0.
     */
    private Handler showPopWindowHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                showYouhuijuan();
            }
        }
    };

    /**
     * Set when detaching cancelled a pending coupon message, so the dialog can be offered again on
     * the next attach.
     */
    private boolean youhuijuanPending;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is cleared before posting again; the new message waits the full 2000 ms, not
        // the time that was left.
        if (youhuijuanPending) {
            youhuijuanPending = false;
            showPopWindowHandler.sendEmptyMessageDelayed(0, 2000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a message still waiting is remembered and removed, so the dialog cannot open while
        // the page is out of the window.
        if (showPopWindowHandler.hasMessages(0)) {
            youhuijuanPending = true;
            showPopWindowHandler.removeMessages(0);
        }
        super.onDetachedFromWindow();
    }
}
