/*
 * Shows a swipe-to-refresh, auto-paging list of book orders for one order type, with each row a
 * BookOrderItem. The (Context, int) constructor builds everything: a request object holding the
 * type and page settings, the adapter, and an OnRefreshListener. That listener wraps a
 * PagingUtils.PagingAdapter, which posts the request and feeds the results into the adapter. A
 * pull-down, getData, and a row's cancel or confirm callback all go through the same listener, so
 * every reload reuses one request object. The first load starts at the end of construction.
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
import com.renvenia.questionbank.bean.responseBean.MyBookOrderListModel;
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

public class BookOrderAllListView extends FrameLayout {
    private RecyclerView recyclerView;
    private RecyclerViewUtils.EasyAdapter<MyBookOrderListModel.DataBeanX> easyAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private JSONObject jo;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;

    /**
     * Only this constructor inflates the layout and calls initViews. The attribute-based
     * constructors leave every field null, so getData needs an instance built through this one.
     */
    public BookOrderAllListView(Context context, int type) {
        super(context);
        initViews(type);
    }

    public BookOrderAllListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BookOrderAllListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BookOrderAllListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews(int type) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_order_list, this, true);
        // The paging adapter below captures this local request object, not the field of the same
        // name. It reads "max" as the page size and rewrites "pages" on each page change.
        JSONObject jo = new JSONObject();
        jo.put("uid", CacheUtils.getUserId());
        jo.put("opt", "book_order_guanli_list");
        jo.put("type", type);
        jo.put("token", CacheUtils.getToken());
        jo.put("pages", 1);
        jo.put("max", Integer.valueOf(8));
        recyclerView = findViewById(R.id.listView);
        swipeRefreshLayout = findViewById(R.id.v_swipeRefreshLayout);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(easyAdapter = new RecyclerViewUtils.EasyAdapter<MyBookOrderListModel.DataBeanX>
                (getContext(), new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
                    @Override
                    public View createViewHolderItem(ViewGroup parent, int viewType, RecyclerViewUtils.EasyAdapter.ItemType type) {
                        return new BookOrderItem(BookOrderAllListView.this.getContext());
                    }
                }) {
            @Override
            public void convert(RecyclerViewUtils.EasyAdapter.ViewHolder holder, MyBookOrderListModel.DataBeanX item, int itemViewPosition,
                                int dataSetPosition, RecyclerViewUtils.EasyAdapter.ItemType itemType, RecyclerViewUtils.EasyAdapter<MyBookOrderListModel.DataBeanX> adapter) {
                holder.loadItemView(BookOrderItem.class, new EasyAcceptor.Acceptor1<BookOrderItem>() {
                    @Override
                    public void accept(BookOrderItem itemView) {
                        itemView.setData(item);
                        // Each bound row gets a callback that reloads the whole list through
                        // onRefreshListener. Rows are bound only after the paging adapter delivers
                        // data, and by then onRefreshListener is set.
                        itemView.setCallBack(new RefreshInterface() {
                            @Override
                            public void onRefresh() {
                                onRefreshListener.onRefresh();
                            }
                        });
                    }
                });

            }
        });

        onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            // One paging adapter instance is created with the listener and reused by every
            // refresh.
            PagingUtils.PagingAdapter<MyBookOrderListModel.DataBeanX> orderPagingAdapter = new PagingUtils.PagingAdapter<MyBookOrderListModel.DataBeanX>(BookOrderAllListView.this.getContext()) {
                {
                    // Runs while the adapter is being built, so recyclerView must already be
                    // assigned; the findViewById above does that.
                    this.openAutoLoadMore(recyclerView);
                }

                @Override
                protected int getPageSize() {
                    // The page size comes from the request, so with max 8 the adapter is told to
                    // expect up to 8 rows per page.
                    return jo.getInteger("max");
                }

                @Override
                protected void onChangePageIndex(int pageIndex) {
                    jo.put("pages", pageIndex);
                }

                @Override
                protected void onRequest(EasyAcceptor.Acceptor1<List<MyBookOrderListModel.DataBeanX>> tempDataAcceptor) {
                    // Each page request posts the shared jo, so it carries whatever "pages" value
                    // onChangePageIndex wrote last.
                    HttpsClient.getInstance().myInfo(jo).enqueue(new UICallBack(BookOrderAllListView.this.getContext(), true) {
                        @Override
                        public void onFailureUI(Call call, IOException e) {
                            // Every outcome stops the refresh spinner, so a failed load does not
                            // leave it running.
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onFailureError(Call call, String message) {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onResponseUI(Call call, String response) {
                            MyBookOrderListModel myOrderListModel = new Gson().fromJson(response, MyBookOrderListModel.class);
                            swipeRefreshLayout.setRefreshing(false);
                            // When data is null the acceptor is not called, and the paging adapter
                            // receives nothing for that request.
                            if (myOrderListModel.getData() != null)
                            {
                                tempDataAcceptor.accept(myOrderListModel.getData());
                            }
                        }
                    });
                }

                @Override
                protected void afterDataChanged(List<MyBookOrderListModel.DataBeanX> dataList) {
                    // A copy of the list the paging adapter passes replaces the adapter's contents
                    // wholesale.
                    easyAdapter.setDatas(new ArrayList<>(dataList));
                    easyAdapter.notifyDataSetChanged();
                }
            };

            @Override
            public void onRefresh() {
                orderPagingAdapter.onRefresh();
            }
        };

        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        // Starts the first load right away, so the list fills without a pull.
        onRefreshListener.onRefresh();
    }

    /**
     * Public entry point for reloading; it takes the same path as a pull-down.
     */
    public void getData() {
        onRefreshListener.onRefresh();
    }

}
