/*
 * Shows one paged list of course orders inside a pull-to-refresh container. Only the (Context,
 * int) constructor builds anything: it inflates the layout, prepares a JSON request body holding
 * the user id, token, order type and paging fields, and sets up a RecyclerView whose rows are
 * CourseOrderItem views. A single refresh listener owns a paging adapter. That adapter rewrites
 * the page number in the shared request body, posts the body through HttpsClient.myInfo and pushes
 * the merged result list into the RecyclerView adapter. The same listener serves the swipe
 * gesture, the first load at the end of initViews, and each row's callback after an order is
 * cancelled.
 */
package com.renvenia.questionbank.ui.user.view;

import android.content.Context;
import android.os.Build;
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

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.CourseOrderListModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.listener.RefreshInterface;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.PagingUtils;
import com.renvenia.questionbank.utils.RecyclerViewUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.ning.EasyObserver.core.EasyAcceptor;

public class CourseOrderAllListView extends FrameLayout {

    /**
     * Each row's callback reads this field at click time, and by then initViews has assigned it.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private RecyclerViewUtils.EasyAdapter<CourseOrderListModel.DataBean> easyAdapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;


    public CourseOrderAllListView(Context context, int type) {
        super(context);
        initViews(type);
    }

    /**
     * The constructors used for XML inflation skip initViews, so a view made this way has no
     * layout, list or listener.
     */
    public CourseOrderAllListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseOrderAllListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CourseOrderAllListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews(final int type) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_order_list, this, true);
        // Every request this view makes shares this one object; the paging adapter rewrites its
        // pages entry in place when the page index changes.
        final JSONObject jo = new JSONObject();
        jo.put("uid", CacheUtils.getUserId());
        jo.put("opt", "kecheng_dingdan");
        jo.put("type", type);
        jo.put("token", CacheUtils.getToken());
        // Paging starts at page 1 with 8 rows per page, and max is also the page size that
        // getPageSize reports.
        jo.put("pages", 1);
        jo.put("max", 8);
        recyclerView = findViewById(R.id.listView);
        swipeRefreshLayout = findViewById(R.id.v_swipeRefreshLayout);

        // Fixed size tells the RecyclerView that adapter changes do not alter its own size, so it
        // can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        easyAdapter = new RecyclerViewUtils.EasyAdapter<CourseOrderListModel.DataBean>(
                this.getContext(),
                new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
                    @Override
                    public View createViewHolderItem(ViewGroup parent,
                                                     int viewType,
                                                     RecyclerViewUtils.EasyAdapter.ItemType itemType) {
                        // Each row is a new CourseOrderItem made with the one-argument
                        // constructor, the only one that inflates and binds its layout.
                        return new CourseOrderItem(CourseOrderAllListView.this.getContext());
                    }
                }
        ) {
            @Override
            public void convert(final RecyclerViewUtils.EasyAdapter.ViewHolder holder,
                                final CourseOrderListModel.DataBean item,
                                final int position,
                                final int viewType,
                                final RecyclerViewUtils.EasyAdapter.ItemType itemType,
                                final RecyclerViewUtils.EasyAdapter<CourseOrderListModel.DataBean> adapter) {
                // The acceptor receives the row view as a CourseOrderItem and refills it with this
                // position's item and a fresh callback, so a recycled row has both replaced.
                holder.loadItemView(CourseOrderItem.class,
                        new EasyAcceptor.Acceptor1<CourseOrderItem>() {
                            @Override
                            public void accept(CourseOrderItem orderView) {
                                orderView.setData(item);
                                orderView.setCallBack(new RefreshInterface() {
                                    @Override
                                    public void onRefresh() {
                                        // Cancelling an order in a row reruns the same refresh
                                        // path as a swipe.
                                        onRefreshListener.onRefresh();
                                    }
                                });
                            }
                        });
            }
        };
        recyclerView.setAdapter(easyAdapter);

        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

            // The paging adapter lives inside the listener instance, so its paging state lasts
            // across refreshes for as long as that listener does.
            PagingUtils.PagingAdapter< CourseOrderListModel.DataBean> orderPagingAdapter
                    = new PagingUtils.PagingAdapter< CourseOrderListModel.DataBean>(CourseOrderAllListView.this.getContext()) {
                {
                    // This instance initializer attaches auto load-more to the RecyclerView as
                    // soon as the listener is created, before the first refresh.
                    this.openAutoLoadMore(CourseOrderAllListView.this.recyclerView);
                }
                @Override
                protected int getPageSize() {
                    // Reads max back from the request body, so the page size and the row count
                    // requested stay equal, at 8.
                    return Integer.valueOf(jo.getInteger("max"));
                }

                @Override
                protected void onChangePageIndex(int pageIndex) {
                    jo.put("pages", pageIndex);
                }

                @Override
                protected void onRequest(final EasyAcceptor.Acceptor1<List< CourseOrderListModel.DataBean>> tempDataAcceptor) {
                    // Both failure paths only stop the refresh spinner, and the list keeps its
                    // current rows.
                    HttpsClient.getInstance().myInfo(jo).enqueue(new UICallBack(CourseOrderAllListView.this.getContext(), true) {
                        @Override
                        public void onFailureUI(Call call, IOException e) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onFailureError(Call call, String jsonError) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onResponseUI(Call call, String jsonIn) {
                            CourseOrderListModel  model = new Gson().fromJson(jsonIn,  CourseOrderListModel.class);
                            swipeRefreshLayout.setRefreshing(false);
                            // A response with no data is not passed on, so the paging adapter
                            // receives no page for that request.
                            if (model.getData() != null) {
                                tempDataAcceptor.accept(model.getData());
                            }
                        }
                    });
                }

                @Override
                protected void afterDataChanged(List< CourseOrderListModel.DataBean> finalDataBook) {
                    // The adapter is given a new list rather than the paging adapter's own list,
                    // then told to redraw every row.
                    easyAdapter.setDatas(new ArrayList< >(finalDataBook));
                    easyAdapter.notifyDataSetChanged();
                }
            };

            @Override
            public void onRefresh() {
                orderPagingAdapter.onRefresh();
            }
        };

        // The listener is registered for swipes, then called once directly so the first page loads
        // without a gesture.
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        onRefreshListener.onRefresh();

    }
}
