/*
 * Shows the hot courses in one of two layouts chosen by the "type" intent extra and loads them
 * page by page from the server. afterInitContentLayout binds the views, builds the list for the
 * chosen type and then starts the first load. This order matters because the paging logic in
 * getData uses vList and easyAdapter, and initViews is what sets those up. One JSON request object
 * is shared by the paging callbacks: they rewrite its page number and read its page size. Each
 * server reply is parsed with Gson and handed back to the paging adapter, whose merged list
 * replaces the adapter's data.
 */
package com.renvenia.questionbank.ui.course.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.responseBean.CourseListHotModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.ui.home.view.dankeCourseItemView;
import com.renvenia.questionbank.ui.home.view.hotCourse2View;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.PagingUtils;
import com.renvenia.questionbank.utils.RecyclerViewUtils.EasyAdapter;
import com.renvenia.questionbank.view.BackButton;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.ning.EasyObserver.core.EasyAcceptor;

public class CourseHotActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.v_list)
    RecyclerView vList;
    @BindView(R.id.v_swipeRefreshLayout)
    SwipeRefreshLayout vSwipeRefreshLayout;

    /**
     * Set by whichever of the two init methods runs and read by the paging adapter in getData to
     * show each new data set.
     */
    private EasyAdapter<CourseListHotModel.DataBean> easyAdapter;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_lesson_list;
    }

    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        // Must come before getData, whose paging adapter enables auto load-more on vList and
        // writes results into easyAdapter.
        initViews();
        getData();
    }

    private void initViews() {
        // The intent must carry extras with a "type" string, since a switch on a null string
        // throws NullPointerException. "0" builds a one-column list of hotCourse2View rows and "1"
        // a two-column grid of dankeCourseItemView cells; any other value leaves the title and the
        // adapter unset.
        switch (getIntent().getExtras().getString("type")) {
            case "0":
                tvTitle.setText("热门套餐");
                initViewsTaoCan();
                break;
            case "1":
                tvTitle.setText("热门单科");
                initViewsDanke();
                break;
            default:
                break;
        }
    }

    private void initViewsTaoCan() {

        vSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.colorPrimaryRed)
        );
        vList.setHasFixedSize(true);
        // Adds 5 px above and below every item, so two neighbouring rows end up 10 px apart.
        vList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 5;
                outRect.bottom = 5;
            }
        });
        vList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is assigned to easyAdapter inside the setAdapter call, so later data updates
        // reach the same instance that the list displays.
        vList.setAdapter(easyAdapter = new EasyAdapter<CourseListHotModel.DataBean>(
                this, new EasyAdapter.ViewHolderBuilder() {
            @Override
            public View createViewHolderItem(ViewGroup parent, int viewType, EasyAdapter.ItemType itemType) {
                // The same view class is used for every row, whatever viewType or itemType says.
                hotCourse2View view = new hotCourse2View(CourseHotActivity.this);
                return view;
            }
        }) {
            @Override
            public void convert(ViewHolder holder, final CourseListHotModel.DataBean item, int position, int count, ItemType itemType,
                                EasyAdapter<CourseListHotModel.DataBean> adapter) {
                holder.loadItemView(hotCourse2View.class, new EasyAcceptor.Acceptor1<hotCourse2View>() {
                    @Override
                    public void accept(hotCourse2View it) {
                        // Each bind sets fresh data and replaces the click listener, so a recycled
                        // view never keeps the previous item's listener. The final item is what
                        // the listener captures and passes as "oid".
                        it.setData(item);
                        it.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CourseHotActivity.this.startActivity(new Intent(CourseHotActivity.this, CourseDetailActivity.class)
                                        .putExtra("oid", item.getClass_list_id()));
                            }
                        });
                    }
                });
            }
        });
    }

    private void initViewsDanke() {

        vSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.colorPrimaryRed)
        );
        vList.setHasFixedSize(true);
        // Two spans with vertical orientation: items fill left to right, so items 0 and 1 share
        // the first row and items 2 and 3 the second.
        GridLayoutManager layoutManager = new GridLayoutManager(CourseHotActivity.this, 2);
        vSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.colorPrimaryRed)
        );
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        vList.setLayoutManager(layoutManager);

        vList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 5;
                outRect.bottom = 5;
            }
        });
        vList.setAdapter(easyAdapter = new EasyAdapter<CourseListHotModel.DataBean>(CourseHotActivity.this, new EasyAdapter.ViewHolderBuilder() {
            @Override
            public View createViewHolderItem(ViewGroup parent, int viewType, EasyAdapter.ItemType itemType) {
                dankeCourseItemView view = new dankeCourseItemView(CourseHotActivity.this);
                return view;
            }
        }) {
            @Override
            public void convert(ViewHolder holder, final CourseListHotModel.DataBean item, int position, int count,
                                ItemType itemType, EasyAdapter<CourseListHotModel.DataBean> adapter) {

                holder.loadItemView(dankeCourseItemView.class, new EasyAcceptor.Acceptor1<dankeCourseItemView>() {
                    @Override
                    public void accept(dankeCourseItemView it) {
                        it.setData(item);
                        it.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CourseHotActivity.this.startActivity(new Intent(CourseHotActivity.this, CourseDetailActivity.class)
                                        .putExtra("oid", item.getClass_list_id()));
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 获取分页数据
     */
    private void getData() {

        // The request body is shared and changed by the paging adapter below. It starts at page 1
        // with 8 items per page and copies class_public_s1_id from the intent. The same "type"
        // string ("0" or "1") that chose the layout is sent as "isdanke".
        final JSONObject jo = new JSONObject();
        jo.put("uid", CacheUtils.getUserId());
        jo.put("pages", 1);
        jo.put("max", 8);
        jo.put("class_public_s1_id", getIntent().getStringExtra("class_public_s1_id"));
        jo.put("opt", "class_list_more");
        jo.put("isdanke", getIntent().getStringExtra("type"));

        //刷新监听
        SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            // Created once, together with the listener, so its paging state carries over between
            // refreshes. The instance initializer turns on auto load-more for vList before any
            // request is made.
            PagingUtils.PagingAdapter<CourseListHotModel.DataBean> orderPagingAdapter =

                    new PagingUtils.PagingAdapter<CourseListHotModel.DataBean>(CourseHotActivity.this) {

                        {
                            openAutoLoadMore(vList);
                        }

                        @Override
                        protected int getPageSize() {
                            // Read back from jo, so the adapter's page size and the "max" sent to
                            // the server always agree; here that is 8.
                            return jo.getInteger("max");
                        }

                        @Override
                        protected void onChangePageIndex(int newIndex) {
                            // Writing the new index into jo makes the next courseInfo request ask
                            // for that page, e.g. "pages" becomes 2 for the first load-more.
                            jo.put("pages", newIndex);
                        }

                        @Override
                        protected void onRequest(final EasyAcceptor.Acceptor1<List<CourseListHotModel.DataBean>> tempDataAcceptor) {
                            // The spinner is shown for every request, load-more included, not only
                            // for pull-to-refresh.
                            vSwipeRefreshLayout.setRefreshing(true);
                            HttpsClient.getInstance().courseInfo(jo).enqueue(new UICallBack(CourseHotActivity.this, true) {
                                @Override
                                public void onFailureUI(Call call, IOException e) {
                                    vSwipeRefreshLayout.setRefreshing(false);
                                }

                                @Override
                                public void onFailureError(Call call, String json) {
                                    vSwipeRefreshLayout.setRefreshing(false);
                                }

                                @Override
                                public void onResponseUI(Call call, String json) {
                                    CourseListHotModel model = new Gson().fromJson(json, CourseListHotModel.class);

                                    // The spinner is hidden on a successful response. The
                                    // failure callbacks hide it as well.
                                    vSwipeRefreshLayout.setRefreshing(false);
                                    // When data is null the acceptor is never called, so the
                                    // paging adapter receives no result for this request.
                                    if (model.getData() != null) {
                                        // Passes a copy, so the list held by the paging adapter is
                                        // separate from the parsed model.
                                        tempDataAcceptor.accept(new ArrayList<>(model.getData()));
                                    }
                                }
                            });
                        }

                        @Override
                        protected void afterDataChanged(List<CourseListHotModel.DataBean> realData) {
                            // Copied again so the adapter's list is independent of the paging
                            // adapter's merged list; notifyDataSetChanged then redraws every row.
                            easyAdapter.setDatas(new ArrayList<>(realData));
                            easyAdapter.notifyDataSetChanged();
                        }
                    };

            @Override
            public void onRefresh() {
                // The pull-to-refresh gesture is handed straight to the paging adapter, which owns
                // the page index and the merged data.
                orderPagingAdapter.onRefresh();
            }
        };

        vSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        // Calling the listener directly does not animate the SwipeRefreshLayout by itself; the
        // spinner appears because onRequest sets refreshing to true.
        onRefreshListener.onRefresh();  //首次加载数据，相当于按一次刷新
    }
}
