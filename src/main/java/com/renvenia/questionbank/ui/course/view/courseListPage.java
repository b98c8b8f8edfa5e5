/*
 * Shows one of two paged course lists for the current user inside a pull-to-refresh RecyclerView.
 * The int given to the first constructor picks the list: 1 loads purchased courses and 2 loads
 * favourites. initViews inflates the layout, binds the views and builds an adapter whose rows are
 * courseListView items that open CourseDetailActivity on tap. The chosen loader builds a request
 * JSON, wraps a PagingUtils.PagingAdapter inside the refresh listener, and fires that listener
 * once at the start. Each response reaches the adapter through afterDataChanged, which replaces
 * the whole row list.
 */
package com.renvenia.questionbank.ui.course.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.CourseListCollectModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.ui.course.activity.CourseDetailActivity;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.PagingUtils;
import com.renvenia.questionbank.utils.RecyclerViewUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.ning.EasyObserver.core.EasyAcceptor;

/**
 * 个人课堂;
 */
public class courseListPage extends FrameLayout {
    @BindView(R.id.v_listView)
    RecyclerView vListView;
    @BindView(R.id.v_swipeRefreshLayout)
    SwipeRefreshLayout vSwipeRefreshLayout;
    /**
     * The one adapter used by both loaders; afterDataChanged pushes each new total list into it.
     */
    private RecyclerViewUtils.EasyAdapter<CourseListCollectModel.DataBean> easyAdapter;

    /**
     * Only this constructor inflates the layout and starts a load. i is captured by the row binder
     * and decides both which request runs and which image field courseListView shows.
     */
    public courseListPage(@NonNull Context context, int i) {
        super(context);
        initViews(i);
    }

    /**
     * Leaves the page empty: no layout is inflated, no views are bound and no data is requested.
     */
    public courseListPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public courseListPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public courseListPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews(int i) {
        // Inflates into this FrameLayout and must come before ButterKnife.bind, which looks up
        // vListView and vSwipeRefreshLayout among the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.course_list_page, this, true);
        ButterKnife.bind(this);

        // The list's own size does not change with its contents, so item changes need no full
        // re-layout of the RecyclerView.
        vListView.setHasFixedSize(true);
        vListView.setItemAnimator(new DefaultItemAnimator());
        vListView.setLayoutManager(new LinearLayoutManager(getContext()));

        vListView.setAdapter(easyAdapter = new RecyclerViewUtils.EasyAdapter<CourseListCollectModel.DataBean>(getContext(),
                new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
                    @Override
                    public View createViewHolderItem(ViewGroup parent, int viewType, RecyclerViewUtils.EasyAdapter.ItemType viewTypeBean) {
                        // Every row, whatever its view type, is a new courseListView; the parent
                        // and type are ignored.
                        return new courseListView(courseListPage.this.getContext());
                    }
                }) {
            @Override
            public void convert(ViewHolder holder, final CourseListCollectModel.DataBean item, final int position, int itemCount, ItemType itemType, RecyclerViewUtils.EasyAdapter<CourseListCollectModel.DataBean> adapter) {
                // The click listener is set again on every bind, so a recycled row opens the item
                // it now shows, not the one it held before.
                holder.loadItemView(courseListView.class, new EasyAcceptor.Acceptor1<courseListView>() {
                    @Override
                    public void accept(courseListView itemView) {
                        itemView.setData(item, i);
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The detail screen receives the course id under the key "oid".
                                courseListPage.this.getContext().startActivity(new Intent(courseListPage.this.getContext(), CourseDetailActivity.class)
                                        .putExtra("oid", item.getClass_list_id()));
                            }
                        });
                    }
                });
            }
        });

        // Any value other than 1 or 2 leaves the adapter empty and installs no refresh listener.
        switch (i) {
            case 1:
                //已购课程;
                getBuyData();
                break;
            case 2:
                //收藏;
                getCollectData();
                break;
        }
    }

    /**
     * Loads favourites page by page. jo is the single request body shared by every call: the
     * paging adapter writes the page index into "pages" and reads the page size from "max", so the
     * first request asks for page 1 with 8 items.
     */
    private void getCollectData() {
        final JSONObject jo = new JSONObject();
        jo.put("uid", CacheUtils.getUserId());
        jo.put("pages", 1);
        jo.put("max", 8);
        jo.put("type", 2);
        jo.put("token", CacheUtils.getToken());
        jo.put("opt", "my_kecheng");

        //下拉刷新;
        SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            // Created as a field of the anonymous listener, so one paging adapter lives as long as
            // the listener and keeps its state across refreshes.
            PagingUtils.PagingAdapter<CourseListCollectModel.DataBean> orderPagingAdapter = new PagingUtils.PagingAdapter<CourseListCollectModel.DataBean>(courseListPage.this.getContext()) {
                {
                    // Uses vListView, which ButterKnife.bind in initViews has already set, because
                    // this initializer runs only when getCollectData builds the listener.
                    openAutoLoadMore(vListView);
                }

                @Override
                protected int getPageSize() {
                    // Read from the request body so the page size sent to the server and the one
                    // the paging adapter uses stay in step.
                    return jo.getInteger("max");
                }

                @Override
                protected void onChangePageIndex(int pageIndex) {
                    jo.put("pages", pageIndex);
                }

                @Override
                protected void onRequest(final EasyAcceptor.Acceptor1<List<CourseListCollectModel.DataBean>> tempDataAcceptor) {
                    // Shows the spinner for every request, load-more pages included; each callback
                    // below turns it off again.
                    vSwipeRefreshLayout.setRefreshing(true);
                    HttpsClient.getInstance().myInfo(jo).enqueue(new UICallBack(courseListPage.this.getContext(), true) {
                        @Override
                        public void onFailureUI(Call call, IOException e) {
                            vSwipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onFailureError(Call call, String responseString) {
                            vSwipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onResponseUI(Call call, String responseString) {
                            CourseListCollectModel courseListCollectModel = new Gson().fromJson(responseString, CourseListCollectModel.class);
                            vSwipeRefreshLayout.setRefreshing(false);
                            // A null data list means the acceptor is never called, so nothing from
                            // this response reaches the paging adapter.
                            if (courseListCollectModel.getData() != null) {
                                // A copy is passed, so the paging adapter's list does not share
                                // storage with the parsed model.
                                tempDataAcceptor.accept(new ArrayList<>(courseListCollectModel.getData()));
                            }
                        }
                    });
                }

                @Override
                protected void afterDataChanged(List<CourseListCollectModel.DataBean> totalDataList) {
                    // Copies the full list into the adapter and redraws all rows instead of
                    // inserting only the new page.
                    easyAdapter.setDatas(new ArrayList<>(totalDataList));
                    easyAdapter.notifyDataSetChanged();
                }
            };

            @Override
            public void onRefresh() {
                // A pull gesture and the direct call below both go through the paging adapter's
                // onRefresh.
                orderPagingAdapter.onRefresh();
            }
        };
        vSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        // Calling the listener directly gives the first load without a pull gesture.
        onRefreshListener.onRefresh();
    }

    /**
     * Loads purchased courses with the same paging scheme as getCollectData, but through
     * courseInfo and with no "type" field. Here onRequest never switches the spinner on; its
     * callbacks only switch it off.
     */
    private void getBuyData() {
        final JSONObject jo = new JSONObject();
        jo.put("uid", CacheUtils.getUserId());
        jo.put("token", CacheUtils.getToken());
        jo.put("opt", "class_goumai");
        jo.put("pages", 1);
        jo.put("max", 8);

        //下拉刷新;
        SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            PagingUtils.PagingAdapter<CourseListCollectModel.DataBean> orderPagingAdapter = new PagingUtils.PagingAdapter<CourseListCollectModel.DataBean>(courseListPage.this.getContext()) {
                {
                    openAutoLoadMore(vListView);
                }

                @Override
                protected int getPageSize() {
                    return jo.getInteger("max");
                }

                @Override
                protected void onChangePageIndex(int pageIndex) {
                    jo.put("pages", pageIndex);
                }

                @Override
                protected void onRequest(final EasyAcceptor.Acceptor1<List<CourseListCollectModel.DataBean>> tempDataAcceptor) {
                    HttpsClient.getInstance().courseInfo(jo).enqueue(new UICallBack(courseListPage.this.getContext(), true) {
                        @Override
                        public void onFailureUI(Call call, IOException e) {
                            vSwipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onFailureError(Call call, String responseString) {
                            vSwipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onResponseUI(Call call, String responseString) {
                            CourseListCollectModel courseListCollectModel = new Gson().fromJson(responseString, CourseListCollectModel.class);
                            vSwipeRefreshLayout.setRefreshing(false);
                            if (courseListCollectModel.getData() != null) {
                                tempDataAcceptor.accept(new ArrayList<>(courseListCollectModel.getData()));
                            }
                        }
                    });
                }

                @Override
                protected void afterDataChanged(List<CourseListCollectModel.DataBean> totalDataList) {
                    easyAdapter.setDatas(new ArrayList<>(totalDataList));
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
}
