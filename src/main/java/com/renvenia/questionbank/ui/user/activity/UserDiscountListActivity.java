/*
 * Lists the user's coupons, lets the user tick up to two of them, and returns the ticked ids to
 * the calling activity. afterInitContentLayout binds the views, builds the adapter in initViews,
 * and then fetches the list in getData, so the adapter already exists when the response arrives.
 * Each row reports tick changes through a callback, and that callback edits the shared selectIds
 * list. The back button, the text button and the hardware back key all end the screen the same
 * way: RESULT_OK with selectIds packed under "id".
 */
package com.renvenia.questionbank.ui.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.responseBean.DiscountListModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.ui.user.view.UseDiscountItem;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.RecyclerViewUtils;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.utils.ToastHelper;
import com.renvenia.questionbank.view.BackButton;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.ning.EasyObserver.core.EasyAcceptor;

public class UserDiscountListActivity extends BaseActivity {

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
    @BindView(R.id.v_listView)
    RecyclerView vListView;
    private RecyclerViewUtils.EasyAdapter<DiscountListModel.DataBean> easyAdapter;

    /**
     * Ids ticked in the rows, in tick order. The row callback keeps the list at two entries or
     * fewer, and every exit path sends it back as the result.
     */
    private List<String> selectIds = new ArrayList<>();

    /**
     * Order matters here: ButterKnife must fill vListView and the buttons before initViews uses
     * them, and easyAdapter must be set before getData's response calls setDatas on it.
     */
    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        initViews();
        getData();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_my_discount;
    }

    /**
     * Requests a single page (pages 1, max 8) with opt "youhuiquan_list" and type "4", using the
     * cached user id and token. This class never asks for a further page.
     */
    private void getData() {
        JSONObject jo = new JSONObject();
        jo.put("uid", CacheUtils.getUserId());
        jo.put("opt", "youhuiquan_list");
        jo.put("type", "4");
        jo.put("token", CacheUtils.getToken());
        jo.put("pages", 1);
        jo.put("max", Integer.valueOf(8));
        HttpsClient.getInstance().userInfo(jo).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String body) {
                DiscountListModel discountListModel = new Gson().fromJson(body, DiscountListModel.class);
                if (discountListModel.getData() != null) {
                    easyAdapter.setDatas(new ArrayList<>(discountListModel.getData()));
                } else {
                    easyAdapter.setDatas(new ArrayList<DiscountListModel.DataBean>());
                }
                easyAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String message) {

            }
        });
    }

    private void initViews() {
        vListView.setLayoutManager(new LinearLayoutManager(this));
        vListView.setHasFixedSize(false);
        vListView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built inline and stored in easyAdapter at the same time. Every row view
        // is a UseDiscountItem, and convert rebinds a row to the item at its position.
        vListView.setAdapter(easyAdapter = new RecyclerViewUtils.EasyAdapter<DiscountListModel.DataBean>
                (this, new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
                    @Override
                    public View createViewHolderItem(ViewGroup parent, int viewType, RecyclerViewUtils.EasyAdapter.ItemType type) {
                        return new UseDiscountItem(UserDiscountListActivity.this);
                    }
                }) {
            @Override
            public void convert(RecyclerViewUtils.EasyAdapter.ViewHolder holder, DiscountListModel.DataBean item, int itemViewPosition,
                                int dataSetPosition, RecyclerViewUtils.EasyAdapter.ItemType itemType,
                                RecyclerViewUtils.EasyAdapter<DiscountListModel.DataBean> adapter) {
                holder.loadItemView(UseDiscountItem.class, new EasyAcceptor.Acceptor1<UseDiscountItem>() {
                    @Override
                    public void accept(final UseDiscountItem itemView) {
                        // The 4 passed here is the same value as the "type" string sent in
                        // getData.
                        itemView.setData(item, 4);
                        // A new listener is set on every bind, so a recycled row always reports
                        // against the current selectIds.
                        itemView.setShopCartOnClickListener(new UseDiscountItem.selectOnClickListener() {
                            @Override
                            public void change(String goodId, boolean isSelect) {
                                if (isSelect) {
                                    // The cap is checked before adding. With two ids already held,
                                    // a third tick is undone on the row and a toast is shown. For
                                    // example, [a, b] plus a tick on c stays [a, b].
                                    if (selectIds.size() >= 2) {
                                        itemView.setCheck(false);
                                        ToastHelper.showShort(UserDiscountListActivity.this, "最多只能选择两张优惠券哦。");
                                    } else {
                                        selectIds.add(goodId);
                                    }
                                } else {
                                    // Unticking removes the id by value. List.remove(Object) does
                                    // nothing if the id is not present.
                                    selectIds.remove(goodId);
                                }
                            }
                        });
                    }
                });
            }
        });


        // Back returns RESULT_OK rather than a cancel, so the caller gets the current selection
        // even when the user simply leaves.
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK, new Intent()
                        .putExtra("id", StringUtil.arrayToString(selectIds)));
                finish();
            }
        });
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_OK, new Intent()
                        .putExtra("id", StringUtil.arrayToString(selectIds)));
                finish();
            }
        });
    }

    /**
     * The hardware back key is handled on key-up and finishes with the same result as the two
     * buttons. It returns true to mark the event handled. Any other key returns false without
     * reaching the superclass.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK, new Intent()
                    .putExtra("id", StringUtil.arrayToString(selectIds)));
            finish();
            return true;
        }
        return false;
    }
}
