/*
 * One row of a shopping cart list. It shows a book item's image, titles, price and quantity, and
 * lets the user change the quantity between 1 and 99, toggle the row's selection and delete the
 * item on the server. setData copies the row's fields into a GoodsIsSelectBean owned by the row.
 * Every selection change, quantity change or delete reports that same bean to the
 * ShopCartOnClickListener. The listener must therefore be set, and setData called, before the user
 * interacts with the row.
 */
package com.renvenia.questionbank.ui.book.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.contantBean.GoodsIsSelectBean;
import com.renvenia.questionbank.bean.responseBean.ShopCardListModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.image.DsImage;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.utils.ToastHelper;

import java.io.IOException;

import okhttp3.Call;

public class ShopCardItem extends LinearLayout implements View.OnClickListener {


    CheckBox cb_chop_card;
    ImageView iv_img;
    TextView tv_title;
    TextView tv_desc;
    TextView tv_money;
    TextView tv_reduce;
    TextView tv_add;
    TextView et_edit;
    private RelativeLayout ll_check;
    /**
     * Mirrors the checkbox state, so a tap on the surrounding area can invert it.
     */
    private boolean check;
    private ShopCartOnClickListener shopCartOnClickListener;
    private ShopCardListModel.DataBean data;
    /**
     * Created once per row and reused, so the listener receives the same object on every change
     * from this row. setData overwrites its fields.
     */
    private GoodsIsSelectBean goodsIsSelectBean = new GoodsIsSelectBean();
    /**
     * Position of this row in its list, also written into the bean so the listener can tell rows
     * apart.
     */
    private int index;
    ImageView iv_del;

    /**
     * Only this constructor calls initViews, so the child view fields are set only for rows
     * created this way.
     */
    public ShopCardItem(Context context) {
        super(context);
        initViews();
    }

    public ShopCardItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShopCardItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ShopCardItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    private void initViews() {

        LayoutInflater.from(getContext()).inflate(R.layout.item_shop_card, this, true);
        cb_chop_card = findViewById(R.id.cb_shop_card);
        iv_img = findViewById(R.id.iv_img);
        tv_title = findViewById(R.id.tv_title);
        tv_desc = findViewById(R.id.tv_desc);
        tv_money = findViewById(R.id.tv_money);
        tv_reduce = findViewById(R.id.reduce_tv);
        tv_add = findViewById(R.id.add_tv);
        et_edit = findViewById(R.id.edit_tv);
        ll_check = findViewById(R.id.rl_check);
        iv_del = findViewById(R.id.iv_del);
        tv_reduce.setOnClickListener(this);
        tv_add.setOnClickListener(this);
        ll_check.setOnClickListener(this);


        // Selection changes from a direct tap, from the row area or from setCheck all pass through
        // here, so the listener hears each change together with the updated bean.
        cb_chop_card.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                check = isChecked;
                goodsIsSelectBean.setSelect(isChecked);
                shopCartOnClickListener.change(goodsIsSelectBean);
            }
        });

        iv_del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                delGoods();
            }
        });


    }

    /**
     * Sends a delete_goods request for the current user and this row's book_type_oid, so setData
     * must have run first. Only a successful response shows a toast and passes the bean to del.
     * Both failure callbacks do nothing, so on failure the row and the listener are left as they
     * were.
     */
    private void delGoods() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("opt", "delete_goods");
        jsonObject.put("uid", CacheUtils.getUserId());
        jsonObject.put("book_type_oid", data.getBook_type_oid());
        jsonObject.put("type", "1");
        HttpsClient
                .getInstance()
                .bookInfo(jsonObject).
                enqueue(new UICallBack(getContext(), true) {
                    @Override
                    public void onResponseUI(Call call, String result) {
                        ToastHelper.showShort(getContext(), "删除成功");
                        shopCartOnClickListener.del(goodsIsSelectBean);
                    }

                    @Override
                    public void onFailureError(Call call, String error) {

                    }

                    @Override
                    public void onFailureUI(Call call, IOException e) {

                    }
                });
    }

    /**
     * Must run before any click or delete, because those read data. The count is parsed from the
     * quantity string, so a non-numeric value throws NumberFormatException.
     */
    public void setData(ShopCardListModel.DataBean data, int index) {
        this.data = data;
        this.index = index;
        goodsIsSelectBean.setBook_type_oid(this.data.getBook_type_oid());
        goodsIsSelectBean.setPosition(index);
        goodsIsSelectBean.setCount(Integer.valueOf(data.getShuliang()));
        goodsIsSelectBean.setPrice(data.getPrice());
        goodsIsSelectBean.setBook_title(data.getBook_title());
        goodsIsSelectBean.setBook_type_title(data.getBook_type_title());
        goodsIsSelectBean.setIcon(data.getIco());
        // A non-empty icon path is wrapped in DsImage before loading, while an empty one is handed
        // to Glide unchanged. Both branches load at 200 by 200 and use icon_default_bg2 on error.
        if(!StringUtil.isEmpty(data.getIco())) {
            Glide.with(getContext())
                    .load(new DsImage(data.getIco()))
                    .override(200, 200)
                    .error(R.mipmap.icon_default_bg2)
                    .into(iv_img);
        } else {
            Glide.with(getContext())
                    .load(data.getIco())
                    .override(200, 200)
                    .error(R.mipmap.icon_default_bg2)
                    .into(iv_img);
        }

        tv_title.setText(data.getBook_title());
        tv_desc.setText(data.getBook_type_title());
        tv_money.setText(String.valueOf(data.getPrice()));
        et_edit.setText(String.valueOf(data.getShuliang()));
        // A cleared quantity field is reset to 1 and the bean count follows, so an empty field
        // never leaves a count of zero. The setText call fires this watcher again, but with "1"
        // the emptiness check fails, so the reset stops after one pass.
        et_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString())) {
                    et_edit.setText("1");
                    goodsIsSelectBean.setCount(1);
                }
            }
        });

    }

    @Override
    public void onClick(View v) {

        // The quantity is kept between 1 and 99. Each step sets the bean count and the row's data,
        // then the field text, and notifies the listener last. For example, 5 becomes 4 on reduce
        // or 6 on add.
        switch (v.getId()) {
            case R.id.reduce_tv:
//                最少选择一件
                if (Integer.parseInt(et_edit.getText().toString()) > 1) {
                    goodsIsSelectBean.setCount(Integer.parseInt(et_edit.getText().toString()) - 1);
                    data.setShuliang(String.valueOf(goodsIsSelectBean.getCount()));
                    et_edit.setText(String.valueOf(Integer.parseInt(et_edit.getText().toString()) - 1));
                    shopCartOnClickListener.change(goodsIsSelectBean);
                } else {
                    ToastHelper.showShort(getContext(), "购买数量不能小于1");
                }

                break;

            case R.id.add_tv:
                // With no listener set, a tap on add changes nothing and shows no toast.
                if (shopCartOnClickListener != null) {
                    // At 99, the count stays and a toast is shown instead.
                    if (Integer.parseInt(et_edit.getText().toString()) < 99) {
                        goodsIsSelectBean.setCount(Integer.parseInt(et_edit.getText().toString()) + 1);
                        data.setShuliang(String.valueOf(goodsIsSelectBean.getCount()));
                        et_edit.setText(String.valueOf(Integer.parseInt(et_edit.getText().toString()) + 1));
                        shopCartOnClickListener.change(goodsIsSelectBean);
                    } else {
                        ToastHelper.showShort(getContext(), "购买数量不能大于99");
                    }

                }

                break;

            // Tapping the row area flips the checkbox, which in turn runs the checked-change
            // listener set in initViews.
            case R.id.rl_check:
                cb_chop_card.setChecked(!check);
                break;
        }

    }

    public void setShopCartOnClickListener(ShopCartOnClickListener shopCartOnClickListener) {
        this.shopCartOnClickListener = shopCartOnClickListener;
    }

    /**
     * change receives the bean after a selection or quantity change. del receives it only after
     * the server confirms the deletion. The bean's position says which row it came from.
     */
    public interface ShopCartOnClickListener {
        void change(GoodsIsSelectBean goodsIsSelectBean);

        void del(GoodsIsSelectBean goodsIsSelectBean);
    }

    /**
     * Passing the state the checkbox already has does not notify the listener, because a
     * CompoundButton only reports actual changes.
     */
    public void setCheck(boolean b) {
        cb_chop_card.setChecked(b);
    }
}
