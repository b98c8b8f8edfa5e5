/*
 * Shows the user's saved books in a two-column grid with pull-to-refresh and paging. getData
 * builds a request JSON object that a PagingUtils.PagingAdapter shares and mutates. The adapter
 * writes each new page index into the object, reads its page size back from it, and sends it
 * through HttpsClient.myInfo. Each page of results is handed back through an acceptor, and the
 * adapter then passes the combined list to the grid's EasyAdapter. Tapping a book opens
 * BookDetailActivity with that book's id.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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
import com.renvenia.questionbank.bean.responseBean.BookListModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.ui.book.activity.BookDetailActivity;
import com.renvenia.questionbank.ui.home.view.bookListView;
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

public class BookCollectListActivity extends BaseActivity {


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
     * Receives the full list from afterDataChanged; its items are rendered as bookListView cells.
     */
    private RecyclerViewUtils.EasyAdapter<BookListModel.DataBean> bookListAdapter;
    private BookListModel data;

    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        initViews();
        // Views must be set up before loading, because the first load immediately calls
        // setRefreshing and later writes into bookListAdapter.
        getData();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_book_collect;
    }

    private void initViews() {

        vList.setHasFixedSize(true);
        vList.setItemAnimator(new DefaultItemAnimator());
        // Two columns per row. The manager is attached after the decoration and orientation are
        // set.
        final GridLayoutManager manager = new GridLayoutManager(this, 2);


        vSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryRed));

        vList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets are in pixels, so each cell gets 5 px on every side, leaving 10 px
                // between neighbouring cells.
                outRect.top = 5;//item的上下距离
                outRect.bottom = 5;//item的上下距离
                outRect.left = 5;//item的左右距离
                outRect.right = 5;//item的左右距离
            }
        });

        manager.setOrientation(GridLayoutManager.VERTICAL);//设置RecyclerView布局
        vList.setLayoutManager(manager);

        // The adapter is created and assigned in one step so afterDataChanged can later replace
        // its data through the field.
        vList.setAdapter(bookListAdapter = new RecyclerViewUtils.EasyAdapter<BookListModel.DataBean>(this, new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
            @Override
            public View createViewHolderItem(ViewGroup parent, int viewType, RecyclerViewUtils.EasyAdapter.ItemType header) {
                return new bookListView(BookCollectListActivity.this);
            }
        }) {
            @Override
            public void convert(ViewHolder viewHolder, final BookListModel.DataBean item, int position, int viewType, ItemType header, RecyclerViewUtils.EasyAdapter<BookListModel.DataBean> adapter) {
                // Each cell is bound with a fresh click listener, so a recycled view always opens
                // the book it currently shows.
                viewHolder.loadItemView(bookListView.class, new EasyAcceptor.Acceptor1<bookListView>() {
                    @Override
                    public void accept(bookListView itemView) {
                        itemView.setData(item);
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The detail screen receives the book id under the "book_oid"
                                // extra.
                                startActivity(new Intent(BookCollectListActivity.this, BookDetailActivity.class)
                                        .putExtra("book_oid",item.getBook_oid()));
                            }
                        });
                    }
                });
            }
        });
    }

    private void getData() {
        // This object is the mutable request state for the whole paging session. It starts at page
        // 1 with 8 items per page, and onChangePageIndex overwrites "pages" before each request.
        final JSONObject jo = new JSONObject();
        jo.put("uid", CacheUtils.getUserId());
        jo.put("token", CacheUtils.getToken());
        jo.put("opt", "wode_shoucang");
        jo.put("pages", 1);
        jo.put("max", 8);
        jo.put("type", "3");

        SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            // The paging adapter lives inside the refresh listener, so every getData call creates
            // a new adapter, request object and listener, and paging restarts from page 1.
            PagingUtils.PagingAdapter<BookListModel.DataBean> orderPagingAdapter = new PagingUtils.PagingAdapter<BookListModel.DataBean>(BookCollectListActivity.this) {
                {
                    openAutoLoadMore(vList);
                }

                @Override
                protected int getPageSize() {
                    // Page size comes from the same "max" entry that is sent to the server, so
                    // both always agree (8 here).
                    return jo.getInteger("max");
                }

                @Override
                protected void onChangePageIndex(int pageIndex) {
                    // Writing into the captured jo is what makes the next myInfo call fetch the
                    // new page.
                    jo.put("pages", pageIndex);
                }

                @Override
                protected void onRequest(final EasyAcceptor.Acceptor1<List<BookListModel.DataBean>> tempDataAcceptor) {
                    // The spinner is turned on for every page request, including load-more, not
                    // just pull-to-refresh.
                    vSwipeRefreshLayout.setRefreshing(true);
                    HttpsClient.getInstance().myInfo(jo).enqueue(new UICallBack(BookCollectListActivity.this,true) {
                        @Override
                        public void onFailureUI(Call call, IOException e) {
                            //失败后要执行的操作
                            vSwipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onFailureError(Call call, String string) {
                            vSwipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onResponseUI(Call call, String string) {
                            //成功后要执行的操作
                            Gson gson = new Gson();
                            BookListModel bookListModel = gson.fromJson(string, BookListModel.class);
                            // The spinner is cleared here and in the failure callbacks.
                            vSwipeRefreshLayout.setRefreshing(false);
                            // A null data list means the acceptor is never called, so the paging
                            // adapter gets no page for this request.
                            if (bookListModel.getData() != null) {
                                tempDataAcceptor.accept(new ArrayList<>(bookListModel.getData()));
                            }
                        }
                    });
                }

                @Override
                protected void afterDataChanged(List<BookListModel.DataBean> data) {
                    // A copy is handed to the adapter so later changes to the paging adapter's
                    // list do not alter the displayed data before the next notify.
                    bookListAdapter.setDatas(new ArrayList<>(data));
                    bookListAdapter.notifyDataSetChanged();
                }
            };

            @Override
            public void onRefresh() {
                orderPagingAdapter.onRefresh();
            }
        };
        // Registering the listener does not fire it, so the explicit onRefresh call below performs
        // the first load.
        vSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        onRefreshListener.onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on resume restarts paging from page 1, so changes made on the detail screen
        // show up when the user returns.
        getData();
    }
}
