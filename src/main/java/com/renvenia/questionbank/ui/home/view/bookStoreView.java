/*
 * Builds a book store page for one store type: a search box, a horizontal row of category tabs,
 * and a two-column grid of books that loads eight at a time under a pull-to-refresh spinner.
 * Construction with a type inflates and binds the layout, asks the server for the type's
 * categories, sets up both adapters, and loads the first page of all books of that type. Tapping a
 * tab stores it in data, highlights it and reloads the grid for that category. The search key
 * reloads with the typed text, inside the selected tab if there is one. Each reload builds a new
 * request object and paging adapter and replaces the refresh listener, so a pull repeats the
 * latest query.
 */
package com.renvenia.questionbank.ui.home.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.BookListModel;
import com.renvenia.questionbank.bean.responseBean.BookStoreTypeModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.ui.book.activity.BookDetailActivity;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.PagingUtils;
import com.renvenia.questionbank.utils.RecyclerViewUtils;
import com.renvenia.questionbank.utils.StringUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.ning.EasyObserver.core.EasyAcceptor;

public class bookStoreView extends LinearLayout {


    @BindView(R.id.title_list)
    RecyclerView titleList;
    @BindView(R.id.v_listView)
    RecyclerView vListView;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.v_swipeRefreshLayout)
    SwipeRefreshLayout vSwipeRefreshLayout;
    /**
     * Adapter for the tab row. showData fills it once the category response arrives.
     */
    private RecyclerViewUtils.EasyAdapter<BookStoreTypeModel.DataBean> titleListAdapter;
    /**
     * Every tab view the row has created, kept so that a click can clear the highlight on the
     * other tabs, including views not bound at that moment. Entries are only ever added.
     */
    private List<bookListTitleItem> items = new ArrayList<>();
    /**
     * The tab chosen last, or null before any tap. A tab is highlighted when its item is this
     * exact object.
     */
    private BookStoreTypeModel.DataBean data = null;
    private RecyclerViewUtils.EasyAdapter<BookListModel.DataBean> bookListAdapter;
    /**
     * The store type, sent as type in the category request and as s1_id in each book list request.
     */
    private int type;

    /**
     * Only this constructor calls intiViews. The others leave every bound field null, so an
     * instance built through them shows nothing.
     */
    public bookStoreView(Context context,int type) {
        super(context);
        this.type = type;
        intiViews();
    }

    public bookStoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public bookStoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public bookStoreView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void intiViews() {
        // Inflation must come before ButterKnife.bind, which requires the child ids to exist.
        LayoutInflater.from(getContext()).inflate(R.layout.book_store_view, this, true);
        ButterKnife.bind(this);
        // 首先获取书店的类型
        getData();
        // The category request is only enqueued above. Its result reaches showData later, which
        // writes into the titleListAdapter created here. getListData below also needs
        // bookListAdapter and the grid set up by this call.
        setAdapter();
        // 获取图书列表
        getListData();
    }

    /**
     * 首先获取书店的类型
     */
    private void getData() {
        // Request body is {"type": type, "opt": "book_status"}; with type 3 that gives
        // {"type":3,"opt":"book_status"}.
        JSONObject object = new JSONObject();
        object.put("type", type);
        object.put("opt", "book_status");
        HttpsClient.getInstance().bookInfo(object).enqueue(new UICallBack(getContext(),true) {
            // Both failure callbacks do nothing, so after an error the tab row stays empty.
            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String error) {

            }

            @Override
            public void onResponseUI(Call call, String tag) {
                // The response string is parsed with Gson, and the tabs are replaced with its data
                // list.
                BookStoreTypeModel model = new Gson().fromJson(tag, BookStoreTypeModel.class);
                showData(model,type);
            }
        });
    }

    //数据填充
    private void showData(BookStoreTypeModel model, int posi) {
        // A null data list is shown as an empty tab row.
        titleListAdapter.setDatas(model.getData() == null ? new ArrayList<BookStoreTypeModel.DataBean>() : new ArrayList<BookStoreTypeModel.DataBean>(model.getData()));
    }

    /**
     * 设置adapter
     */
    private void setAdapter() {
        // A search starts on the keyboard's search action or on an Enter key event. The event can
        // be null for editor actions, hence the null check below.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        // With a selected tab the search stays inside that category; without one
                        // it covers all books of the type. Returning true consumes the key.
                        if (data!=null){
                           getListData(data);
                        }else getListData();

                    return true;
                }
                return false;
            }
        });

        titleList.setHasFixedSize(true);
        titleList.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Tabs scroll sideways in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleList.setLayoutManager(manager);
        titleList.setAdapter(titleListAdapter = new RecyclerViewUtils.EasyAdapter<BookStoreTypeModel.DataBean>(getContext(), new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
            @Override
            public View createViewHolderItem(ViewGroup parent, int viewType, RecyclerViewUtils.EasyAdapter.ItemType itemType) {
                // Every created tab view is recorded so that the click handler below can reach it.
                bookListTitleItem item = new bookListTitleItem(getContext());
                items.add(item);
                return item;
            }
        }) {
            @Override
            public void convert(RecyclerViewUtils.EasyAdapter.ViewHolder holder, BookStoreTypeModel.DataBean itemData, int position, int itemCount, RecyclerViewUtils.EasyAdapter.ItemType itemType, RecyclerViewUtils.EasyAdapter<BookStoreTypeModel.DataBean> adapter) {

                holder.loadItemView(bookListTitleItem.class, new EasyAcceptor.Acceptor1<bookListTitleItem>() {
                    @Override
                    public void accept(bookListTitleItem loadedView) {
                        loadedView.setData(itemData);
                        // The highlight is decided on each bind by reference equality with data,
                        // so a recycled tab view gets the right colour for the item it now shows.
                        loadedView.setSelect(itemData == data);
                        loadedView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clears every recorded tab except the clicked one, then
                                // marks the clicked tab. data keeps the category for later
                                // searches from the search box.
                                for (int i = 0; i < items.size(); i++) {
                                    if (items.get(i) != loadedView) {
                                        items.get(i).setSelect(false);
                                    }
                                }
                                data = itemData;
                                loadedView.setSelect(true);

                                // The grid reloads from page 1 for this category.
                                getListData(itemData);
                            }
                        });
                    }
                });
            }
        });
        vListView.setHasFixedSize(true);
        vListView.setItemAnimator(new DefaultItemAnimator());
        // Two columns. The orientation is set to vertical further down, after the decoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        vSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryRed));
        vListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Five pixels on each side of a cell give 10 between neighbouring cells and 5 at
                // the grid edges.
                outRect.top = 5;
                outRect.bottom = 5;
                outRect.left = 5;
                outRect.right = 5;
            }
        });
        
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        vListView.setLayoutManager(gridLayoutManager);
        vListView.setAdapter(bookListAdapter = new RecyclerViewUtils.EasyAdapter<BookListModel.DataBean>(getContext(), new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
            @Override
            public View createViewHolderItem(ViewGroup parent, int viewType, RecyclerViewUtils.EasyAdapter.ItemType itemType) {
                // Each grid cell is a new bookListView, and convert fills it on every bind.
                return new bookListView(getContext());
            }
        }) {
            @Override
            public void convert(RecyclerViewUtils.EasyAdapter.ViewHolder holder, BookListModel.DataBean itemData, int position, int itemCount, RecyclerViewUtils.EasyAdapter.ItemType itemType, RecyclerViewUtils.EasyAdapter<BookListModel.DataBean> adapter) {

                holder.loadItemView(bookListView.class, new EasyAcceptor.Acceptor1<bookListView>() {
                    @Override
                    public void accept(bookListView loadedView) {
                        loadedView.setData(itemData);
                        loadedView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the book detail screen and passes the book's id under the
                                // extra key book_oid.
                                getContext().startActivity(new Intent(getContext(), BookDetailActivity.class)
                                        .putExtra("book_oid", itemData.getBook_oid()));
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 获取图书列表
     */
    private void getListData(BookStoreTypeModel.DataBean itemData) {
        // Builds the list request for one category. With type 2 and no search text it carries uid,
        // s1_id 2, the tab's s2_id, pages 1, max 8 and opt book_list_index.
        JSONObject jo = new JSONObject();
        jo.put("uid", CacheUtils.getUserId());
        jo.put("s1_id", type);
        jo.put("s2_id",itemData.getS2_id());
        jo.put("pages", 1);
        jo.put("max", 8);
        // content is added only when the search box has text. s2_id is sent in either case.
        if (StringUtil.isEditTextNotEmpty(etSearch)) {
            jo.put("content", etSearch.getText().toString());
        }else jo.put("s2_id",itemData.getS2_id());

        jo.put("opt", "book_list_index");
        // The paging adapter below captures jo, so later pages change its pages entry in place
        // instead of building a new request.
        SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            PagingUtils.PagingAdapter<BookListModel.DataBean> orderPagingAdapter = new PagingUtils.PagingAdapter<BookListModel.DataBean>(getContext()) {
                {
                    // 开启滚动自动加载更多
                    openAutoLoadMore(vListView);
                }

                @Override
                protected int getPageSize() {
                    // The page size is read back from jo, so it stays 8 and matches the max sent
                    // to the server.
                    return jo.getInteger("max");
                }

                @Override
                protected void onChangePageIndex(int pageIndex) {
                    // Stores the page the paging adapter asks for; a page index of 2 makes the
                    // next onRequest send pages 2.
                    jo.put("pages", pageIndex);
                }

                @Override
                protected void onRequest(EasyAcceptor.Acceptor1<List<BookListModel.DataBean>> tempDataAcceptor) {
                    // The spinner turns on before each request and turns off in each of the three
                    // callbacks.
                    vSwipeRefreshLayout.setRefreshing(true);
                    HttpsClient.getInstance().bookInfo(jo).enqueue(new UICallBack(getContext(), true) {
                        @Override
                        public void onResponseUI(Call call, String tag) {
                            BookListModel listModel = new Gson().fromJson(tag, BookListModel.class);
                            vSwipeRefreshLayout.setRefreshing(false);
                            // A page reaches the paging adapter only when data is non-null. A null
                            // list hides the grid, and the acceptor is not called for that
                            // request.
                            if (listModel.getData() != null) {
                                tempDataAcceptor.accept(new ArrayList<BookListModel.DataBean>(listModel.getData()));
                                vListView.setVisibility(VISIBLE);
                            } else vListView.setVisibility(GONE);
                        }

                        @Override
                        public void onFailureUI(Call call, IOException e) {
                            vSwipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onFailureError(Call call, String error) {
                            vSwipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }

                @Override
                protected void afterDataChanged(List<BookListModel.DataBean> listData) {
                    // The grid adapter gets a copy of the list the paging adapter passes in, then
                    // redraws every cell.
                    bookListAdapter.setDatas(new ArrayList<>(listData));
                    bookListAdapter.notifyDataSetChanged();
                }
            };

            @Override
            public void onRefresh() {
                orderPagingAdapter.onRefresh();
            }
        };
        // Registering replaces any earlier listener, so pull-to-refresh repeats this query. The
        // direct onRefresh call loads the first page now.
        vSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        onRefreshListener.onRefresh();
    }

    /**
     * Same flow as the category version but with no s2_id, so books of every category under type
     * are listed. The two bodies duplicate each other, so keep them in step when changing either.
     */
    private void getListData() {
        JSONObject jo = new JSONObject();
        jo.put("uid", CacheUtils.getUserId());
        jo.put("s1_id", type);
        jo.put("pages", 1);
        jo.put("max", 8);
        // When search text is present, content narrows the result to it.
        if (StringUtil.isEditTextNotEmpty(etSearch)) {
            jo.put("content", etSearch.getText().toString());
        }
        jo.put("opt", "book_list_index");
        SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            PagingUtils.PagingAdapter<BookListModel.DataBean> orderPagingAdapter = new PagingUtils.PagingAdapter<BookListModel.DataBean>(getContext()) {
                {
                    // 开启滚动自动加载更多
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
                protected void onRequest(EasyAcceptor.Acceptor1<List<BookListModel.DataBean>> tempDataAcceptor) {
                    vSwipeRefreshLayout.setRefreshing(true);
                    HttpsClient.getInstance().bookInfo(jo).enqueue(new UICallBack(getContext(), true) {
                        @Override
                        public void onResponseUI(Call call, String tag) {
                            BookListModel listModel = new Gson().fromJson(tag, BookListModel.class);
                            vSwipeRefreshLayout.setRefreshing(false);
                            if (listModel.getData() != null) {
                                tempDataAcceptor.accept(new ArrayList<BookListModel.DataBean>(listModel.getData()));
                                vListView.setVisibility(VISIBLE);
                            } else vListView.setVisibility(GONE);
                        }

                        @Override
                        public void onFailureUI(Call call, IOException e) {
                            vSwipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onFailureError(Call call, String error) {
                            vSwipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }

                @Override
                protected void afterDataChanged(List<BookListModel.DataBean> listData) {
                    bookListAdapter.setDatas(new ArrayList<>(listData));
                    bookListAdapter.notifyDataSetChanged();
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
