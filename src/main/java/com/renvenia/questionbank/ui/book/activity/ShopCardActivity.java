/*
 * Shows the user's shopping cart fetched from the server, lets rows be selected one at a time or
 * all at once, asks the server to price the current selection, and opens order confirmation with
 * the selected goods. After the content layout is set, the views are bound, the list adapter is
 * built and the cart is requested. Each row built by the adapter reports changes through change,
 * which updates idMap and sends a pricing request, or through del, which removes the row and
 * resets the selection. idMap is the state shared by pricing, the buy button and dropSelection,
 * while itemList holds the row views that the select-all box drives.
 */
package com.renvenia.questionbank.ui.book.activity;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.contantBean.BookPriceBean;
import com.renvenia.questionbank.bean.contantBean.GoodsIsSelectBean;
import com.renvenia.questionbank.bean.responseBean.BookOrderMoneyModel;
import com.renvenia.questionbank.bean.responseBean.ShopCardListModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.ui.book.view.ShopCardItem;
import com.renvenia.questionbank.ui.order.activity.ConfimOrderActivity;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.RecyclerViewUtils;
import com.renvenia.questionbank.utils.ToastHelper;
import com.renvenia.questionbank.view.BackButton;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.ning.EasyObserver.core.EasyAcceptor;

public class ShopCardActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.iv_button)
    ImageView ivButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.bt_buy)
    TextView btBuy;
    @BindView(R.id.tv_all_selece)
    TextView tvAllSelece;
    @BindView(R.id.rl_all_select)
    RelativeLayout rlAllSelect;
    @BindView(R.id.tv_kuaidi_money)
    TextView tvKuaidiMoney;
    /**
     * Shows a copy of the cart list; rows change only when setDatas is given a new copy and
     * notifyDataSetChanged runs.
     */
    private RecyclerViewUtils.EasyAdapter<ShopCardListModel.DataBean> easyAdapter;
    /**
     * Null until the cart request succeeds; a row's del removes from its data list.
     */
    private ShopCardListModel shopCardListModel;
    private boolean isSelectAll;
    /**
     * Row views added each time a row is bound; select-all and dropSelection set the check state
     * of every entry.
     */
    private ArrayList<ShopCardItem> itemList = new ArrayList<>();
    /**
     * Last state of the select-all box; a tap on rl_all_select sets the box to the opposite of it.
     */
    private boolean check;
    /**
     * Selected goods keyed by row position; a key present means that row is selected, and the
     * values feed both the pricing request and the order.
     */
    private HashMap<Integer, GoodsIsSelectBean> idMap = new HashMap<>();
    private double kuaidiPrice = 0;
    /**
     * Counts pricing requests, so an answer to an older selection can't replace a newer total.
     */
    private int moneyRequest;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_shop_card;
    }

    @Override
    public void afterInitContentLayout() {
        // Must come before initViews, which uses listView and cbAllSelect.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        listView.setHasFixedSize(true);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(easyAdapter = new RecyclerViewUtils.EasyAdapter<ShopCardListModel.DataBean>(this,
                new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
                    @Override
                    public View createViewHolderItem(ViewGroup parent, int viewType, RecyclerViewUtils.EasyAdapter.ItemType itemType) {
                        return new ShopCardItem(ShopCardActivity.this);
                    }
                }) {

            @Override
            public void convert(RecyclerViewUtils.EasyAdapter.ViewHolder holder, final ShopCardListModel.DataBean item, int offset, int itemCount, RecyclerViewUtils.EasyAdapter.ItemType type, RecyclerViewUtils.EasyAdapter<ShopCardListModel.DataBean> adapter) {
                holder.loadItemView(ShopCardItem.class, new EasyAcceptor.Acceptor1<ShopCardItem>() {
                    @Override
                    public void accept(final ShopCardItem item1) {
                        // The row's index at bind time; del removes the cart entry at this index.
                        final int position = offset;
                        item1.setData(item, position);
                        item1.setShopCartOnClickListener(new ShopCardItem.ShopCartOnClickListener() {
                            @Override
                            public void change(GoodsIsSelectBean bean) {
                                // The row hands over its selection, count, price and type, and the
                                // total is recomputed for the whole selection.
                                updateMoney(bean);
                            }

                            @Override
                            public void del(GoodsIsSelectBean bean) {
                                shopCardListModel.getData().remove(position);
                                // The rows shift, so the selection is dropped as on leaving.
                                dropSelection();
                                // Only the rows bound after the delete are kept for 全选.
                                itemList.clear();
                                // A copy is given so the adapter's list and the model's list stay
                                // separate objects.
                                easyAdapter.setDatas(new ArrayList<>(shopCardListModel.getData()));
                                easyAdapter.notifyDataSetChanged();
                            }
                        });
                        itemList.add(item1);
                    }
                });
            }
        });
        cbAllSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Stored so the row-area click can toggle from the current state.
                check = isChecked;
                // Pushes the box's state into every row view held in itemList.
                for (int i = 0; i < itemList.size(); i++) {
                    itemList.get(i).setCheck(isChecked);
                }

            }
        });
        getData();
    }


    /**
     * Merges one row's change into idMap, then builds goodscontent from every entry, so the server
     * prices the whole selection and not only the changed row. Example: rows 0 and 2 are selected
     * with counts 1 and 3; unselecting row 2 removes key 2, and one entry for row 0 is sent with
     * shuliang "1".
     */
    private void updateMoney(GoodsIsSelectBean bean) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("opt", "lijigoumai_querendingdan");
        jsonObject.put("uid", CacheUtils.getUserId());
        List<BookPriceBean> bookPriceBeans = new ArrayList<>();
        if (bean.isSelect()) {
            // A position already selected has its stored bean overwritten with the new count,
            // flag, price and type; a new position stores the incoming bean itself.
            if (idMap.containsKey(bean.getPosition())) {
                idMap.get(bean.getPosition()).setAll(bean.getPosition(), bean.getCount(), bean.isSelect(), bean.getPrice(), bean.getBook_type_oid());
            } else
                idMap.put(bean.getPosition(), bean);
            // The keys are copied so index i walks the map; the order follows the HashMap, not the
            // row order.
            List<Integer> integers = new ArrayList<>();
            for (Integer k : idMap.keySet()) {
                integers.add(k);
            }
            for (int i = 0; i < idMap.size(); i++) {
                BookPriceBean bookPriceBean = new BookPriceBean();
                bookPriceBean.setBook_type_oid(idMap.get(integers.get(i)).getBook_type_oid());
                bookPriceBean.setShuliang(String.valueOf(idMap.get(integers.get(i)).getCount()));
                bookPriceBeans.add(i, bookPriceBean);
            }
            // The list is turned into a JSON string by Gson and stored as a string value inside
            // the fastjson request object.
            jsonObject.put("goodscontent", new Gson().toJson(bookPriceBeans));
        } else {
            // Removing a position that is not in the map leaves it unchanged; when the map is
            // empty, goodscontent is sent as an empty JSON array.
            idMap.remove(Integer.valueOf(bean.getPosition()));
            List<Integer> integers = new ArrayList<>();
            for (Integer k : idMap.keySet()) {
                integers.add(k);
            }
            for (int i = 0; i < idMap.size(); i++) {
                BookPriceBean bookPriceBean = new BookPriceBean();
                bookPriceBean.setBook_type_oid(idMap.get(integers.get(i)).getBook_type_oid());
                bookPriceBean.setShuliang(String.valueOf(idMap.get(integers.get(i)).getCount()));
                bookPriceBeans.add(i, bookPriceBean);
            }
            jsonObject.put("goodscontent", new Gson().toJson(bookPriceBeans));
        }

        // The total changes only on success of the latest request; both failure callbacks leave
        // the previous amount on screen.
        final int request = ++moneyRequest;
        HttpsClient.getInstance().bookInfo(jsonObject).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String res) {
                // A newer request has been sent since this one, so this answer is dropped.
                if (request != moneyRequest) {
                    return;
                }
                BookOrderMoneyModel bookOrderModel = new Gson().fromJson(res, BookOrderMoneyModel.class);
                // The server's shijijia value is shown after a yuan sign.
                tvMoney.setText("￥" + bookOrderModel.getShijijia());
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String res) {

            }
        });

    }

    /**
     * Requests the cart and replaces the adapter's contents; on either failure the list stays as
     * it was.
     */
    private void getData() {
        JSONObject object = new JSONObject();
        object.put("opt", "showgoodscar");
        object.put("uid", CacheUtils.getUserId());
        HttpsClient.getInstance().bookInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String res) {
                // Sets the model that del later edits.
                shopCardListModel = new Gson().fromJson(res, ShopCardListModel.class);
                easyAdapter.setDatas(new ArrayList<>(shopCardListModel.getData()));
                easyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String res) {

            }
        });
    }


    @OnClick({R.id.bt_buy, R.id.tv_button, R.id.rl_all_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_buy:
                // Collects the selected beans from idMap in map order.
                List<GoodsIsSelectBean> list = new ArrayList<>();
                for (Map.Entry<Integer, GoodsIsSelectBean> entry : idMap.entrySet()) {
                    list.add(entry.getValue());
                }
                // With nothing selected, a toast is shown and no screen opens.
                if (list.size() == 0) {
                    ToastHelper.showShort(this, "请先选择商品！");
                    return;
                }
                // The selection goes in an ArrayList extra, with type 3 and isShopCat "1"; the
                // beans inside must be serializable for the extra to be written.
                startActivity(new Intent(this, ConfimOrderActivity.class)
                        .putExtra("bean", (Serializable) list)
                        .putExtra("type", 3)
                        .putExtra("isShopCat", "1")
                );
                break;
            case R.id.rl_all_select:
                // Changing the box runs its listener, which updates check and every row.
                cbAllSelect.setChecked(!check);
                break;
        }
    }

    @Override
    protected void onPause() {
        // This also runs when the order screen opens, but clearing idMap does not empty the
        // separate list already put in the Intent.
        dropSelection();
        super.onPause();
    }

    /**
     * Leaving the screen or deleting a row drops the whole selection, so what follows starts with
     * nothing selected.
     */
    private void dropSelection() {
        idMap.clear();
        // The box's listener fires only if its state actually changes; the loop below also
        // unchecks the rows when the box was already off.
        cbAllSelect.setChecked(false);
        for (int i = 0; i < itemList.size(); i++) {
            itemList.get(i).setCheck(false);
        }
    }
}
