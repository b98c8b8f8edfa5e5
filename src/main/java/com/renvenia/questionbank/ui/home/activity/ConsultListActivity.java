/*
 * Lists consult articles page by page with pull-to-refresh and opens ConsultDetailActivity for the
 * tapped article. getData builds one shared request JSON (opt "zixun_list", max 8, pages 1) and
 * wraps a PagingUtils.PagingAdapter in the swipe listener. The paging adapter reads the page size
 * from max and writes the page index into pages. It sends jo through HttpsClient.homeInfo, passes
 * each parsed page back through its acceptor, and receives the combined list in afterDataChanged,
 * which replaces the RecyclerView adapter's data. getData fires the first refresh itself after
 * registering the listener.
 */
package com.renvenia.questionbank.ui.home.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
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
import com.renvenia.questionbank.base.BaseApplication;
import com.renvenia.questionbank.bean.responseBean.ConsultListModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.ui.home.view.consultListView;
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

public class ConsultListActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.rv_consult)
    RecyclerView rvConsult;
    @BindView(R.id.v_swipeRefreshLayout)
    SwipeRefreshLayout vSwipeRefreshLayout;

    /**
     * Holds the rows on screen; afterDataChanged replaces its whole data set.
     */
    private RecyclerViewUtils.EasyAdapter<ConsultListModel.DataBean> ryConsultAdapter;
    /**
     * The one request body shared by every page request; onChangePageIndex changes its pages value
     * between requests.
     */
    private JSONObject jo;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_consult_list;
    }

    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        initViews();
        getData();
    }

    private void initViews() {
        rvConsult.setHasFixedSize(true);
        rvConsult.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets 10 pixels of space below it, in raw pixels rather than dp.
                outRect.bottom = 10;
            }
        });
        rvConsult.setLayoutManager(new LinearLayoutManager(this));
        vSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryRed));
        // The adapter and its rows use the application context, not this activity.
        rvConsult.setAdapter(ryConsultAdapter = new RecyclerViewUtils.EasyAdapter<ConsultListModel.DataBean>(BaseApplication.getContext(), new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
            @Override
            public View createViewHolderItem(ViewGroup parent, int viewType, RecyclerViewUtils.EasyAdapter.ItemType itemType) {
                return new consultListView(BaseApplication.getContext());
            }
        }) {
            @Override
            public void convert(ViewHolder holder, ConsultListModel.DataBean item, int position, int size, ItemType itemType, RecyclerViewUtils.EasyAdapter<ConsultListModel.DataBean> easyAdapter) {
                holder.loadItemView(consultListView.class, new EasyAcceptor.Acceptor1<consultListView>() {
                    @Override
                    public void accept(consultListView consultListView) {
                        consultListView.setData(item);
                        consultListView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The article's ids is passed as the "ids" extra, which
                                // ConsultDetailActivity needs before it will send its request.
                                startActivity(new Intent(ConsultListActivity.this, ConsultDetailActivity.class).putExtra("ids", item.getIds()));
                            }
                        });
                    }
                });
            }
        });
    }

    private void getData() {
        jo = new JSONObject();
        jo.put("uid", CacheUtils.getUserId());
        jo.put("opt", "zixun_list");
        // max is the page size: getPageSize reads it back, so changing 8 here changes both the
        // request and the paging logic.
        jo.put("max", 8);
        jo.put("pages", 1);

        SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            // Built once, when the listener is created, so every refresh uses the same paging
            // adapter and the same jo.
            PagingUtils.PagingAdapter<ConsultListModel.DataBean> orderPagingAdapter = new PagingUtils.PagingAdapter<ConsultListModel.DataBean>(BaseApplication.getContext()) {
                {
                    // openAutoLoadMore is given rvConsult here, so the paging adapter is linked to
                    // the list at construction.
                    this.openAutoLoadMore(rvConsult);
                }
                @Override
                protected int getPageSize() {
                    return jo.getInteger("max");
                }

                @Override
                protected void onChangePageIndex(int newIndex) {
                    // The new index is written into jo before the next request; moving to page 2
                    // sends pages 2 with max 8.
                    jo.put("pages", newIndex);
                }

                @Override
                protected void onRequest(final EasyAcceptor.Acceptor1<List<ConsultListModel.DataBean>> tempDataAcceptor) {
                    // The spinner turns on for each request, including ones not started by a
                    // swipe; every callback below turns it off again.
                    vSwipeRefreshLayout.setRefreshing(true);
                    HttpsClient.getInstance().homeInfo(jo).enqueue(new UICallBack(ConsultListActivity.this,true) {
                        @Override
                        public void onFailureUI(Call call, IOException e) {
                            vSwipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onResponseUI(Call call, String json) {
                            ConsultListModel consultListModel = new Gson().fromJson(json, ConsultListModel.class);
                            vSwipeRefreshLayout.setRefreshing(false);
                            // A response with null data never reaches the acceptor, so the list
                            // keeps its earlier rows.
                            if (consultListModel.getData() != null) {
                                tempDataAcceptor.accept(new ArrayList<ConsultListModel.DataBean>(consultListModel.getData()));
                            }

                        }

                        @Override
                        public void onFailureError(Call call, String str) {
                            vSwipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }

                @Override
                protected void afterDataChanged(List<ConsultListModel.DataBean> finalList) {
                    // finalList is copied, so the adapter's list is separate from the one held by
                    // the paging adapter.
                    ryConsultAdapter.setDatas(new ArrayList<ConsultListModel.DataBean>(finalList));
                    ryConsultAdapter.notifyDataSetChanged();
                }
            };

            @Override
            public void onRefresh() {
                orderPagingAdapter.onRefresh();
            }
        };
        // Setting the listener does not trigger a load, so onRefresh is called directly for the
        // first page.
        vSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        onRefreshListener.onRefresh();
    }
}
