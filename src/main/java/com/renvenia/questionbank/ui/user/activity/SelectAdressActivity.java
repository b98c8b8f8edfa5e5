/*
 * Lists the user's shipping addresses from the server in a paged, pull-to-refresh list. Each row
 * can be checked to make it the default address on the server, or tapped to return the address to
 * the caller as the "data" extra. getData builds one request JSON, which a PagingAdapter reuses by
 * rewriting its page number, and the adapter feeds each loaded page into easyAdapter. getData runs
 * once after the layout is set up and again on every onResume, and each run installs a new refresh
 * listener with a new paging adapter.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.responseBean.AdressListModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.ui.user.view.adressItemView;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.PagingUtils;
import com.renvenia.questionbank.utils.RecyclerViewUtils;
import com.renvenia.questionbank.utils.ToastHelper;
import com.renvenia.questionbank.view.BackButton;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.ning.EasyObserver.core.EasyAcceptor;

public class SelectAdressActivity extends BaseActivity{


    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.v_listView)
    RecyclerView vListView;
    @BindView(R.id.v_swipeRefreshLayout)
    SwipeRefreshLayout vSwipeRefreshLayout;
    private RecyclerViewUtils.EasyAdapter<AdressListModel.DataBean> easyAdapter;
    /**
     * Holds the most recently parsed server response and is overwritten by each successful
     * request.
     */
    private AdressListModel adressListData;
    private int index = -1;
    /**
     * Collects every row view the adapter creates. Since RecyclerView reuses views, this list only
     * grows to about the number of rows on screen plus its cache, not the number of addresses.
     */
    private ArrayList<adressItemView> itemList = new ArrayList<>();

    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        initViews();
        getData();
    }

    /**
     * Sets up the list before any data arrives. Each row's checkbox and click behaviour is
     * attached in convert, so it always refers to the item currently bound to that reused view.
     */
    private void initViews() {
        vListView.setHasFixedSize(true);
        vListView.setItemAnimator(new DefaultItemAnimator());
        vListView.setLayoutManager(new LinearLayoutManager(SelectAdressActivity.this));
        vSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryRed));
        vListView.setAdapter(easyAdapter = new RecyclerViewUtils.EasyAdapter<AdressListModel.DataBean>(
                this,
                new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
                    @Override
                    public View createViewHolderItem(ViewGroup parent, int viewType, RecyclerViewUtils.EasyAdapter.ItemType itemType) {
                        adressItemView itemView = new adressItemView(SelectAdressActivity.this, 0);
                        // The view is recorded here so that checkChoose can reach every live row
                        // and uncheck all but one.
                        itemList.add(itemView);
                        return itemView;
                    }
                }) {
            @Override
            public void convert(final RecyclerViewUtils.EasyAdapter.ViewHolder holder, final AdressListModel.DataBean item,
                                final int position, int viewType, RecyclerViewUtils.EasyAdapter.ItemType itemType,
                                RecyclerViewUtils.EasyAdapter<AdressListModel.DataBean> easyAdapter) {
                holder.loadItemView(adressItemView.class, new EasyAcceptor.Acceptor1<adressItemView>() {
                    @Override
                    public void accept(final adressItemView adressItemView) {
                        // The listener is replaced on every bind, so the position it reports
                        // belongs to the current item and not to an item the view showed earlier.
                        adressItemView.setData(item, position, new adressItemView.checkboxListener() {
                            @Override
                            public void checkChoose(int checkedPosition) {
                                // Uncheck every other address so only one stays selected
                                for(int i = 0;i<itemList.size();i++){
                                    // Rows are compared by reference, so only the view that raised
                                    // the event stays checked.
                                    if(itemList.get(i) != adressItemView){
                                        itemList.get(i).setCheckFalse();
                                    }
                                }
                                // checkedPosition is used as an index into easyAdapter's data list
                                // to find the address id to send.
                                setDefAdress(checkedPosition);
                            }
                        });

                        adressItemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Intent.putExtra only accepts a DataBean object if it is
                                // Serializable or Parcelable. The caller gets the whole address
                                // back under the key "data".
                                setResult(RESULT_OK,new Intent().putExtra("data",item));
                                finish();
                            }
                        });

                    }
                });
            }
        });
    }

    /**
     * Builds the shared request object. Page 1 is fetched first with 8 items per page, and later
     * pages are requested by changing "pages" in this same object.
     */
    private void getData() {
        final JSONObject jo = new JSONObject();
        jo.put("uid", CacheUtils.getUserId());
        jo.put("opt","shipping_address_list");
        jo.put("pages", 1);
        jo.put("max", 8);
        SwipeRefreshLayout.OnRefreshListener listener = new SwipeRefreshLayout.OnRefreshListener() {

            // Created once per listener and kept for its lifetime, so its paging state carries
            // over between pull-to-refresh gestures.
            final PagingUtils.PagingAdapter<AdressListModel.DataBean> orderPagingAdapter =
                    new PagingUtils.PagingAdapter<AdressListModel.DataBean>(SelectAdressActivity.this) {
                        {
                            // This instance initializer hooks the adapter to vListView so that
                            // scrolling to the end asks for the next page.
                            openAutoLoadMore(vListView);
                        }

                        @Override
                        protected int getPageSize() {
                            // The page size comes from the request object, so it always matches
                            // the "max" sent to the server (8 here).
                            return jo.getInteger("max");
                        }

                        @Override
                        protected void onChangePageIndex(int pageIndex) {
                            // Rewriting "pages" in the shared object makes the next onRequest
                            // fetch that page. For example, loading more after page 1 sets "pages"
                            // to 2.
                            jo.put("pages",pageIndex);
                        }

                        @Override
                        protected void onRequest(final EasyAcceptor.Acceptor1<List<AdressListModel.DataBean>> tempDataAcceptor) {

                            vSwipeRefreshLayout.setRefreshing(true);
                            HttpsClient.getInstance().bookInfo(jo)
                                    .enqueue(new UICallBack(SelectAdressActivity.this, true) {
                                        @Override
                                        public void onResponseUI(Call call, String s) {

                                            adressListData = new Gson().fromJson(s, AdressListModel.class);
                                            vSwipeRefreshLayout.setRefreshing(false);
                                            // If the response has no data list, the acceptor is
                                            // never called, so the paging adapter receives no page
                                            // for that request.
                                            if (adressListData.getData() != null) {

                                                // A copy is passed, so the paging adapter does not
                                                // share the list that Gson produced.
                                                tempDataAcceptor.accept(new ArrayList<>(adressListData.getData()));
                                            }

                                        }

                                        @Override
                                        public void onFailureError(Call call, String errorData) {
                                            vSwipeRefreshLayout.setRefreshing(false);
                                        }

                                        @Override
                                        public void onFailureUI(Call call, IOException e) {
                                            vSwipeRefreshLayout.setRefreshing(false);
                                        }
                                    });
                        }

                        @Override
                        protected void afterDataChanged(List<AdressListModel.DataBean> newDatas) {
                            // easyAdapter gets its own copy of the combined list and then redraws
                            // every row.
                            easyAdapter.setDatas(new ArrayList<>(newDatas));
                            easyAdapter.notifyDataSetChanged();
                        }
                    };

            @Override
            public void onRefresh() {
                orderPagingAdapter.onRefresh();
            }
        };
        vSwipeRefreshLayout.setOnRefreshListener(listener);
        // SwipeRefreshLayout only calls the listener when the user pulls, so the first page is
        // loaded by calling it directly here.
        listener.onRefresh();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_modify_user_adress;
    }

    /**
     * Opens the new-address screen. When the user comes back, onResume reloads the list so the new
     * address appears.
     */
    @OnClick(R.id.tv_button)
    public void onClick(View view){
        if (view.getId() == R.id.tv_button){
            startActivity(new Intent(SelectAdressActivity.this,NewAdressActivity.class));
        }
    }

    /**
     * position indexes easyAdapter's current data. The address's ids value is sent as "oid" to
     * make it the default, and a toast confirms success.
     */
    private void setDefAdress(int position){
        final JSONObject jo = new JSONObject();
        jo.put("opt","moren_shipping_address");
        jo.put("uid", CacheUtils.getUserId());
        jo.put("oid",easyAdapter.getDatas().get(position).getIds());

        HttpsClient.getInstance().bookInfo(jo)
                .enqueue(new UICallBack(SelectAdressActivity.this, true) {
                    @Override
                    public void onResponseUI(Call call, String s) {

                        ToastHelper.showShort(SelectAdressActivity.this,"设置成功");
                    }

                    @Override
                    public void onFailureError(Call call, String errorData) {

                    }

                    @Override
                    public void onFailureUI(Call call, IOException e) {

                    }
                });

    }

    /**
     * Gives other code a public way to reload the list. It does the same work as getData.
     */
    public void refreshData(){
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up addresses added or changed on other screens.
        getData();
    }
}
