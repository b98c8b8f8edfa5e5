/*
 * Shows one type of the user's discount coupons as a paged, swipe-to-refresh list. The type-taking
 * constructor inflates the layout, builds a single JSON request object, and wires a RecyclerView
 * adapter and a paging adapter around it. The paging adapter owns the page logic. It writes the
 * page number into the shared request, sends it through HttpsClient, and hands each parsed page
 * back. After each change it copies the merged list into the RecyclerView adapter. The first page
 * loads as soon as the view is built, and later loads come from the swipe gesture or from
 * scrolling near the end.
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
import com.renvenia.questionbank.bean.responseBean.DiscountListModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.PagingUtils;
import com.renvenia.questionbank.utils.RecyclerViewUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.ning.EasyObserver.core.EasyAcceptor;

public class DiscountAllListView extends FrameLayout {

    /**
     * Display adapter. It holds only a copy of the rows the paging adapter has gathered, replaced
     * in full on each data change.
     */
    private RecyclerViewUtils.EasyAdapter<DiscountListModel.DataBean> easyAdapter;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;

    /**
     * This is the only constructor that builds content. The type value goes into the request and
     * is also passed to every row to pick its background.
     */
    public DiscountAllListView(Context context, int type) {
        super(context);

        initViews(type);
    }

    /**
     * The XML constructors do not call initViews, so a view inflated from a layout stays an empty
     * FrameLayout with no list or request.
     */
    public DiscountAllListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscountAllListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DiscountAllListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    private void initViews(int type) {

        LayoutInflater.from(getContext()).inflate(R.layout.view_order_list, this, true);

        // The request object is captured by the paging adapter below and mutated in place. It
        // starts at page 1 with 8 items per page, and only the pages key changes afterwards.
        JSONObject jo = new JSONObject();
        jo.put("uid", CacheUtils.getUserId());
        jo.put("opt", "youhuiquan_list");
        jo.put("type", type);
        jo.put("token", CacheUtils.getToken());
        jo.put("pages", 1);
        jo.put("max", 8);

        this.recyclerView = findViewById(R.id.listView);
        this.swipeRefreshLayout = findViewById(R.id.v_swipeRefreshLayout);

        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every row is a DiscountItem, whatever the view or item type, and convert fills it with
        // the item at that position.
        this.recyclerView.setAdapter(this.easyAdapter = new RecyclerViewUtils.EasyAdapter<DiscountListModel.DataBean>(getContext(), new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
            @Override
            public View createViewHolderItem(ViewGroup parent, int viewType, RecyclerViewUtils.EasyAdapter.ItemType itemType) {
                return new DiscountItem(DiscountAllListView.this.getContext());
            }
        }){
            @Override
            public void convert(RecyclerViewUtils.EasyAdapter.ViewHolder holder, final DiscountListModel.DataBean item, int position, int viewType, RecyclerViewUtils.EasyAdapter.ItemType itemType, RecyclerViewUtils.EasyAdapter<DiscountListModel.DataBean> easyAdapter) {
                holder.loadItemView(DiscountItem.class, new EasyAcceptor.Acceptor1<DiscountItem>() {
                    @Override
                    public void accept(DiscountItem itemView) {
                        itemView.setData(item,type);
                    }
                });
            }
        });

        // The paging adapter is a field of the listener, so one instance and its page state live
        // as long as the listener. Each swipe reuses it.
        this.onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

            PagingUtils.PagingAdapter<DiscountListModel.DataBean> orderPagingAdapter = new PagingUtils.PagingAdapter<DiscountListModel.DataBean>(DiscountAllListView.this.getContext()) {

                {
                    // This instance initializer runs once, when the listener is created, and hooks
                    // load-more onto the already-found recyclerView.
                    openAutoLoadMore(DiscountAllListView.this.recyclerView);
                }

                @Override
                protected int getPageSize() {
                    // The page size is read back from the request's max key, so with the values
                    // above it is 8.
                    return Integer.valueOf(jo.getInteger("max"));
                }

                @Override
                protected void onChangePageIndex(int targetPageIndex) {
                    // The paging adapter calls this before a request, for example with 2 on a
                    // load-more. Because the request object is shared, the next onRequest sends
                    // that page.
                    jo.put("pages", targetPageIndex);
                }

                @Override
                protected void onRequest(final EasyAcceptor.Acceptor1<List<DiscountListModel.DataBean>> tempDataAcceptor) {
                    // Each callback path, whether IOException, error string or response, stops the
                    // refresh spinner, so it does not keep spinning after a failure.
                    HttpsClient.getInstance().userInfo(jo)
                            .enqueue(new UICallBack(DiscountAllListView.this.getContext(), true) {
                                @Override
                                public void onFailureUI(Call call, IOException e) {
                                    DiscountAllListView.this.swipeRefreshLayout.setRefreshing(false);
                                }

                                @Override
                                public void onFailureError(Call call, String error) {
                                    DiscountAllListView.this.swipeRefreshLayout.setRefreshing(false);
                                }

                                @Override
                                public void onResponseUI(Call call, String responseBody) {

                                    // If the parsed data list is null, the acceptor is never
                                    // called, so the paging adapter receives no page for this
                                    // request.
                                    DiscountListModel bean = new Gson().fromJson(responseBody, DiscountListModel.class);
                                    DiscountAllListView.this.swipeRefreshLayout.setRefreshing(false);

                                    if (bean.getData() != null) {
                                        tempDataAcceptor.accept(bean.getData());
                                    }
                                }
                            });
                }

                @Override
                protected void afterDataChanged(List<DiscountListModel.DataBean> dataBeans) {
                    // A new ArrayList is passed so the display adapter's list is separate from the
                    // list the paging adapter keeps merging into.
                    DiscountAllListView.this.easyAdapter.setDatas(new ArrayList<>(dataBeans));
                    DiscountAllListView.this.easyAdapter.notifyDataSetChanged();
                }
            };

            @Override
            public void onRefresh() {
                orderPagingAdapter.onRefresh();
            }

        };
        this.swipeRefreshLayout.setOnRefreshListener(this.onRefreshListener);

        // This calls the listener directly to load the first page at once, without waiting for a
        // swipe.
        this.onRefreshListener.onRefresh();
    }
}
