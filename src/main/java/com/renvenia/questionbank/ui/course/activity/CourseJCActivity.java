/*
 * Shows a paged, pull-to-refresh list of courses, where the "type" intent extra sets the title and
 * picks the list to fetch: "4" loads the user's favourites, and other values load a course
 * category filtered by that type and the "s3_ids" extra. getData and getCollectData each build a
 * JSON request object and wrap it in a paging adapter, which writes the page number back into that
 * same object. Each also installs a refresh listener that drives the paging adapter. Every result
 * goes into the single shared easyAdapter, whose rows open CourseDetailActivity. Loading starts on
 * setup and runs again on each resume.
 */
package com.renvenia.questionbank.ui.course.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.renvenia.questionbank.bean.responseBean.CourseListCollectModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.ui.course.view.courseListView;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.PagingUtils;
import com.renvenia.questionbank.utils.RecyclerViewUtils;
import com.renvenia.questionbank.view.BackButton;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.ning.EasyObserver.core.EasyAcceptor;

/**
 * Description：课程列表（基础/冲刺/押题/收藏）
 */
public class CourseJCActivity extends BaseActivity {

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
    private RecyclerViewUtils.EasyAdapter<CourseListCollectModel.DataBean> easyAdapter;

    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        initViews();
        // "4" selects the favourites request; every other value goes through getData, which also
        // sends the type as class_type.
        if ("4".equals(getIntent().getStringExtra("type"))) {
            getCollectData();
        } else {
            getData();
        }
    }

    /**
     * 初始化主UI
     */
    private void initViews() {
        // A type outside "1" to "4" leaves the title as set in the layout.
        switch (getIntent().getStringExtra("type")) {
            case "1":
                tvTitle.setText("基础课程");
                break;
            case "2":
                tvTitle.setText("冲刺课程");
                break;
            case "3":
                tvTitle.setText("押题课程");
                break;
            case "4":
                tvTitle.setText("课程收藏");
                break;
        }

        vSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryRed));
        vList.setHasFixedSize(true);
        // Each row gets 5 pixels above and 5 below, so two neighbouring rows sit 10 pixels apart.
        vList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = 5;
                outRect.bottom = 5;
            }
        });
        vList.setLayoutManager(new LinearLayoutManager(CourseJCActivity.this));
        // Both request paths fill this one adapter, so whichever ran last decides what the list
        // shows.
        easyAdapter = new RecyclerViewUtils.EasyAdapter<CourseListCollectModel.DataBean>(CourseJCActivity.this, new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
            @Override
            public View createViewHolderItem(ViewGroup parent, int viewType, RecyclerViewUtils.EasyAdapter.ItemType itemType) {
                // Every row uses the same courseListView type, so the viewType and itemType
                // arguments are not used here.
                return new courseListView(CourseJCActivity.this);
            }
        }) {
            @Override
            public void convert(RecyclerViewUtils.EasyAdapter.ViewHolder holder, final CourseListCollectModel.DataBean item, int position, int viewType, RecyclerViewUtils.EasyAdapter.ItemType itemType, RecyclerViewUtils.EasyAdapter<CourseListCollectModel.DataBean> adapter) {
                holder.loadItemView(courseListView.class, new EasyAcceptor.Acceptor1<courseListView>() {
                    @Override
                    public void accept(courseListView courseListView) {
                        courseListView.setData(item, 2);
                        courseListView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The detail screen receives the row's class_list_id under the key
                                // "oid".
                                startActivity(new Intent(CourseJCActivity.this, CourseDetailActivity.class)
                                        .putExtra("oid", item.getClass_list_id()));
                            }
                        });
                    }
                });
            }
        };
        vList.setAdapter(easyAdapter);

    }

    /**
     * 获取基础/冲刺/押题课程列表
     */
    private void getData() {
        // Declared final because the anonymous paging adapter below reads and updates it, so each
        // page request reuses this object with only "pages" changed.
        final JSONObject jo = new JSONObject();
        jo.put("uid", CacheUtils.getUserId());
        jo.put("pages", 1); /* 当前页数 */
        jo.put("max", 8); /* 一页显示的数量 */
        jo.put("token", CacheUtils.getToken());
        // The "s3_ids" extra is forwarded as public_s3_id, and the type extra as class_type, to
        // filter the category on the server.
        jo.put("public_s3_id", getIntent().getStringExtra("s3_ids"));
        jo.put("class_type", getIntent().getStringExtra("type"));
        jo.put("opt", "get_three_class"); //获取基础/冲刺/押题课程列表
        SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            PagingUtils.PagingAdapter<CourseListCollectModel.DataBean> orderPagingAdapter = new PagingUtils.PagingAdapter<CourseListCollectModel.DataBean>(CourseJCActivity.this) {
                {
                    //开启自动加载更多(根据list)
                    openAutoLoadMore(vList);
                }

                @Override
                protected int getPageSize() {
                    // Page size comes from the request's "max", so it is 8 here and stays in step
                    // with what the server is asked for.
                    return jo.getInteger("max");
                }

                @Override
                protected void onChangePageIndex(int pageIndex) {
                    // Writing the index into jo is how the next courseInfo call asks for that
                    // page; for example, index 2 changes "pages" from 1 to 2.
                    jo.put("pages", pageIndex);
                }

                @Override
                protected void onRequest(final EasyAcceptor.Acceptor1<List<CourseListCollectModel.DataBean>> tempDataAcceptor) {
                    // The spinner is shown before every page request, including load-more, and is
                    // turned off when the request completes or fails.
                    vSwipeRefreshLayout.setRefreshing(true);
                    // Whichever of the three outcomes fires (I/O failure, parsed response or error
                    // string), the spinner is turned off.
                    HttpsClient.getInstance().courseInfo(jo).enqueue(new UICallBack(CourseJCActivity.this, true) {
                        @Override
                        public void onFailureUI(Call call, IOException e) {
                            vSwipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onResponseUI(Call call, String responseStr) {
                            CourseListCollectModel courseListModel = new Gson().fromJson(responseStr, CourseListCollectModel.class);
                            vSwipeRefreshLayout.setRefreshing(false);
                            // When the response has no data list, the acceptor is never called, so
                            // the rows already shown stay as they were.
                            if (courseListModel.getData() != null) {
                                tempDataAcceptor.accept(new ArrayList<>(courseListModel.getData()));
                            }
                        }

                        @Override
                        public void onFailureError(Call call, String errorStr) {
                            vSwipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }

                @Override
                protected void afterDataChanged(List<CourseListCollectModel.DataBean> data) {
                    // The adapter gets its own copy, so later changes to the paging adapter's list
                    // do not reach the adapter until the next call here.
                    easyAdapter.setDatas(new ArrayList<>(data));
                    easyAdapter.notifyDataSetChanged();
                }
            };


            @Override
            public void onRefresh() {
                orderPagingAdapter.onRefresh();
            }
        };
        // Each call replaces the listener set by an earlier call, so a pull gesture always drives
        // the newest paging adapter and request object.
        vSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        // Starts the first load at once instead of waiting for the user to pull.
        onRefreshListener.onRefresh();
    }

    /**
     * 获取课程收藏数据
     */
    private void getCollectData() {
        // Unlike getData, this request sends no category or s3 filter, only the user, token,
        // paging values and the "class_shoucang" operation, and it goes to the same courseInfo
        // endpoint.
        final JSONObject jo = new JSONObject();
        jo.put("uid", CacheUtils.getUserId());
        jo.put("pages", 1); /* 当前页数 */
        jo.put("max", 8); /* 一页显示的数量 */
        jo.put("token", CacheUtils.getToken());
        jo.put("opt", "class_shoucang"); //获取课程收藏列表
        SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            PagingUtils.PagingAdapter<CourseListCollectModel.DataBean> orderPagingAdapter = new PagingUtils.PagingAdapter<CourseListCollectModel.DataBean>(CourseJCActivity.this) {
                {
                    //开启自动加载更多(根据list)
                    openAutoLoadMore(vList);
                }

                @Override
                protected int getPageSize() {
                    // Same page size of 8 as the category list.
                    return jo.getInteger("max");
                }

                @Override
                protected void onChangePageIndex(int pageIndex) {
                    // Updates the shared request object so the next favourites request asks for
                    // this page.
                    jo.put("pages", pageIndex);
                }

                @Override
                protected void onRequest(final EasyAcceptor.Acceptor1<List<CourseListCollectModel.DataBean>> tempDataAcceptor) {
                    vSwipeRefreshLayout.setRefreshing(true);
                    HttpsClient.getInstance().courseInfo(jo).enqueue(new UICallBack(CourseJCActivity.this, true) {
                        @Override
                        public void onFailureUI(Call call, IOException e) {
                            vSwipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onResponseUI(Call call, String responseStr) {
                            CourseListCollectModel courseListModel = new Gson().fromJson(responseStr, CourseListCollectModel.class);
                            vSwipeRefreshLayout.setRefreshing(false);
                            if (courseListModel.getData() != null) {
                                // Hands over a copy of the parsed rows; a null data list leaves
                                // the list unchanged.
                                tempDataAcceptor.accept(new ArrayList<>(courseListModel.getData()));
                            }
                        }

                        @Override
                        public void onFailureError(Call call, String errorStr) {
                            vSwipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }

                @Override
                protected void afterDataChanged(List<CourseListCollectModel.DataBean> data) {
                    // Replaces the adapter's whole list with a copy of the merged pages and
                    // redraws every row.
                    easyAdapter.setDatas(new ArrayList<>(data));
                    easyAdapter.notifyDataSetChanged();
                }
            };


            @Override
            public void onRefresh() {
                orderPagingAdapter.onRefresh();
            }
        };
        vSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        onRefreshListener.onRefresh();
    }

    /**
     * Builds a new request with "pages" back at 1 and a new paging adapter each time the screen
     * returns to the front, so the list shows changes made on another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ("4".equals(getIntent().getStringExtra("type"))) {
            getCollectData();
        } else {
            getData();
        }
    }

    @Override
    protected int getContentLayoutRes() {
        // This layout must contain every view id bound in the matching binding class.
        return R.layout.activity_lesson_list;
    }
}
