/*
 * Shows the user's shipping addresses in a paged list of eight per page with pull-to-refresh, and
 * lets one address be marked as the default through a row's checkbox. The first getData call
 * builds the request JSON and paging listener and stores the listener. Every later call, from
 * onResume or refreshData, just runs that stored listener again, so the same JSON and paging
 * adapter are reused. Choosing a row unchecks every other row view that has been created and sends
 * the chosen address's ids to set it as the default. If that request fails, the list is reloaded.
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

public class ModifyAdressActivity extends BaseActivity {

    @BindView(R.id.bt_back) BackButton btBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_button) TextView tvButton;
    @BindView(R.id.v_toolbar) RelativeLayout vToolbar;
    @BindView(R.id.v_listView) RecyclerView vListView;
    @BindView(R.id.v_swipeRefreshLayout) SwipeRefreshLayout vSwipeRefreshLayout;
    private RecyclerViewUtils.EasyAdapter<AdressListModel.DataBean> easyAdapter;
    /**
     * Holds the last parsed response and is overwritten by each page that is loaded.
     */
    private AdressListModel adressListData;
    /**
     * Collects every row view the adapter creates, so checkChoose can uncheck the others. Recycled
     * views are reused, so this holds created views, not one entry per address.
     */
    private  ArrayList<adressItemView> itemList =new ArrayList<>();
    /**
     * Stays null until the first getData. Once it is set, getData only re-runs the refresh.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_modify_user_adress;
    }

    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        initViews();
        getData();
    }

    private  void  initViews(){
        vListView.setHasFixedSize(true);
        vListView.setItemAnimator(new DefaultItemAnimator());
        vListView.setLayoutManager(new LinearLayoutManager(this));

        vSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryRed));
        vListView.setAdapter(easyAdapter = new RecyclerViewUtils.EasyAdapter<AdressListModel.DataBean>(
                ModifyAdressActivity.this,
                new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {

            @Override
            public View createViewHolderItem(ViewGroup parent, int viewType, RecyclerViewUtils.EasyAdapter.ItemType itemType) {
                adressItemView modifyAdressItemView =new adressItemView(ModifyAdressActivity.this, 1);
                // Registering the view when it is created is what lets a later checkbox choice
                // reach every row, including ones now off screen.
                itemList.add(modifyAdressItemView);
                return modifyAdressItemView;
            }
        }) {

            @Override
            public void convert(RecyclerViewUtils.EasyAdapter.ViewHolder holder, final AdressListModel.DataBean item, final int baseIndex, int index
                    , RecyclerViewUtils.EasyAdapter.ItemType itemType, final RecyclerViewUtils.EasyAdapter<AdressListModel.DataBean> adapter) {
                holder.loadItemView(adressItemView.class, new EasyAcceptor.Acceptor1<adressItemView>() {
                    @Override
                    public void accept(final adressItemView data) {
                        // The row gets its adapter index, baseIndex, which it later gives back as
                        // the position in checkChoose.
                        data.setData(item, baseIndex, new adressItemView.checkboxListener() {
                            @Override
                            public void checkChoose(int position) {
                                for (int j=0; j<itemList.size(); j++){
                                    // Compares by reference, so only the row that was tapped keeps
                                    // its checked state.
                                    if(itemList.get(j)!=data){
                                        itemList.get(j).setCheckFalse();
                                    }
                                }
                                //设置默认地址
                                setDefAdress(position);
                            }
                        });
                    }
                });
            }
        });
    }

    private void  getData(){
        // Later calls reuse the stored listener and its paging adapter instead of building a
        // second set.
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh();
            return;
        }
        final JSONObject jo =new JSONObject();
        jo.put("uid", CacheUtils.getUserId());
        jo.put("opt","shipping_address_list");
        jo.put("pages",1);//默认第一页
        jo.put("max",8);//默认显示8条数据
        SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
            PagingUtils.PagingAdapter<AdressListModel.DataBean> orderPagingAdapter = new PagingUtils.PagingAdapter<AdressListModel.DataBean>(ModifyAdressActivity.this) {
                {
                    openAutoLoadMore(vListView);
                }
                // 注意：返回页的填充数据的多少
                @Override
                protected int getPageSize() {
                    // Reads back the int stored under "max", which is 8 unless changed.
                    return jo.getInteger("max");
                }
                // 注意：切勿忘记改变请求的页数
                @Override
                protected void onChangePageIndex(int pageIndex) {
                    // The same jo object is sent by onRequest, so this sets the page for the next
                    // request.
                    jo.put("pages", pageIndex);
                }

                @Override
                protected void onRequest(final EasyAcceptor.Acceptor1<List<AdressListModel.DataBean>> tempDataAcceptor) {
                    //设置刷新
                    vSwipeRefreshLayout.setRefreshing(true);
                    // Every callback turns off the spinner that was just switched on.
                    HttpsClient.getInstance().bookInfo(jo).enqueue(new UICallBack(ModifyAdressActivity.this, true) {
                        @Override
                        public void onFailureError(Call call, String err) {
                            vSwipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onResponseUI(Call call, String res) {
                            adressListData = new Gson().fromJson(res, AdressListModel.class);
                            //刷新完成
                            vSwipeRefreshLayout.setRefreshing(false);
                            // When there is no data list, the acceptor is not called and the list
                            // stays as it was.
                            if(adressListData.getData() !=null){
                                // 追加到内存数据中
                                tempDataAcceptor.accept(new ArrayList<AdressListModel.DataBean>(adressListData.getData()));
                            }

                        }

                        @Override
                        public void onFailureUI(Call call, IOException e) {
                            vSwipeRefreshLayout.setRefreshing(false);
                        }
                    });
                }

                @Override
                protected void afterDataChanged(List<AdressListModel.DataBean> orderBeenList) {
                    // 数据内存中如果有所变化，就更新UI
                    easyAdapter.setDatas(new ArrayList<AdressListModel.DataBean>(orderBeenList));
                    // The adapter's whole list was replaced, so a full notify is used.
                    easyAdapter.notifyDataSetChanged();
                }

            };
            public void onRefresh() {
                orderPagingAdapter.onRefresh();
            }
        };
        // The listener is stored and registered in one step, then called directly to load the
        // first page.
        vSwipeRefreshLayout.setOnRefreshListener(onRefreshListener = onRefresh);
        onRefresh.onRefresh();
    }

    @OnClick({R.id.tv_button})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_button:
                // Opens the new-address screen. onResume reloads this list when the user comes
                // back.
                startActivity(new Intent(ModifyAdressActivity.this, NewAdressActivity.class));
                break;
        }
    }
    //设置默认地址
    private void setDefAdress(int position){
        JSONObject object =new JSONObject();
        object.put("opt", "moren_shipping_address");
        object.put("uid", CacheUtils.getUserId());
        // The chosen row's ids value is sent as "oid".
        object.put("oid", easyAdapter.getDatas().get(position).getIds());
        HttpsClient.getInstance().bookInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onFailureError(Call call, String err) {
                // Reloads through refreshData so the rows are bound again from server data.
                refreshData();
            }

            @Override
            public void onResponseUI(Call call, String res) {
                // On success only a toast is shown. The list is not reloaded, so the row
                // checkboxes keep their local state.
                ToastHelper.showShort(ModifyAdressActivity.this, "设置成功");
            }

            @Override
            public void onFailureUI(Call call, IOException e) {
                refreshData();
            }
        });
    }

    public void refreshData(){
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, including the return from NewAdressActivity, reloads through the stored
        // listener. On first launch this follows the load that afterInitContentLayout already
        // started.
        getData();
    }
}
