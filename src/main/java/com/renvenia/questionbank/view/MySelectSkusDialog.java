/*
 * Bottom popup for choosing a book SKU and a quantity before adding to the cart or buying at once.
 * The constructor inflates the layout and wires the buttons in initViews, then showViews loads the
 * cover and fills the flow layout with one item per SKU, preselecting the first. selectBean holds
 * the current choice and edit_tv holds the count; both purchase buttons read them, pass them to
 * the tanchuCallBack and close the popup. show() displays the popup at the bottom of the screen.
 */
package com.renvenia.questionbank.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.BookDetailModel;
import com.renvenia.questionbank.bean.responseBean.BookSkusModel;
import com.renvenia.questionbank.image.DsImage;
import com.renvenia.questionbank.ui.book.view.GoodDetialSkusItem;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

//立即购买、加入购物车弹窗
public class MySelectSkusDialog {

    /**
     * Optional; when null, the purchase buttons still close the popup but report nothing.
     */
    public tanchuCallBack callBack;//回调函数
    private Activity mContext;
    private View mMenuView;
    public PopupWindow popupWindow;
    private TextView tv_skus;
    private TextView tv_money;
    private TextView reduce_tv;
    private TextView edit_tv;
    private TextView add_tv;
    private TextView add_shop_cart;
    private KZFlowLayout v_listView;
    private TextView tv_buy;
    private ImageView iv_img;
    private BookDetailModel.DataBean bookData;
    private List<BookSkusModel.DataBean> skuData;
    /**
     * Current SKU: set to the first entry when the list is non-empty and replaced by each tap on
     * an item. It stays null for an empty or null list, which stops both purchase buttons early.
     */
    private BookSkusModel.DataBean selectBean;

    /**
     * Item views in the same order as skuData, so index k here matches skuData.get(k).
     */
    private ArrayList<GoodDetialSkusItem> items = new ArrayList<>();


    public void setCallBack(tanchuCallBack callBack) {
        this.callBack = callBack;
    }

    public MySelectSkusDialog(Activity context, List<BookSkusModel.DataBean> skuData, BookDetailModel.DataBean bookData) {
        mContext = context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        this.skuData = skuData;
        this.bookData = bookData;
        // initViews must come first because showViews writes into the views it looks up.
        initViews(mInflater);
        showViews();
    }

    private void showViews() {

        // A non-empty icon string is wrapped in DsImage for loading; otherwise the raw value goes
        // to Glide and the error image is shown if nothing loads.
        if (!StringUtil.isEmpty(bookData.getIco())) {
            Glide.with(mContext)
                    .load(new DsImage(bookData.getIco()))
                    .override(200, 200)
                    .error(R.mipmap.icon_default_bg2)
                    .into(iv_img);
        } else {
            Glide.with(mContext)
                    .load(bookData.getIco())
                    .override(200, 200)
                    .error(R.mipmap.icon_default_bg2)
                    .into(iv_img);
        }

        if (skuData != null) {
            v_listView.removeAllViews();

            // The price starts as the book's price, not the first SKU's; it switches to a SKU
            // price only after a tap.
            tv_money.setText(String.valueOf(bookData.getPrice()));
            tv_skus.setText(bookData.getTitle());

            for (int i = 0; i < skuData.size(); i++) {
                GoodDetialSkusItem item = new GoodDetialSkusItem(mContext);
                item.setData(skuData.get(i));
                if (i == 0) {
                    item.setSelect(true);
                    selectBean = skuData.get(0);
                }
                items.add(item);
            }

            for (int i = 0; i < skuData.size(); i++) {
                // Copy of i for the listener, which can capture only effectively final locals.
                int j = i;
                items.get(i).getTv_value().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectBean = skuData.get(j);
                        tv_money.setText(String.valueOf(selectBean.getPrice()));
                        // Only the tapped item stays selected: with three items and a tap on j =
                        // 1, items 0 and 2 are cleared and item 1 is set.
                        for (int k = 0; k < items.size(); k++) {

                            if (k == j)
                                items.get(k).setSelect(true);
                            else
                                items.get(k).setSelect(false);
                        }
                    }
                });
                v_listView.addView(items.get(i));
            }
        }
    }

    private void initViews(LayoutInflater mInflater) {

        mMenuView = mInflater.inflate(R.layout.my_select_skus, null);

        iv_img = mMenuView.findViewById(R.id.iv_img);
        tv_skus = mMenuView.findViewById(R.id.tv_skus);
        tv_money = mMenuView.findViewById(R.id.tv_money);
        reduce_tv = mMenuView.findViewById(R.id.reduce_tv);
        edit_tv = mMenuView.findViewById(R.id.edit_tv);
        add_tv = mMenuView.findViewById(R.id.add_tv);
        add_shop_cart = mMenuView.findViewById(R.id.bt_add_shop_card);
        v_listView = mMenuView.findViewById(R.id.v_listView);
        tv_buy = mMenuView.findViewById(R.id.bt_buy);

        reduce_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the count at 1 or more: from "5" a tap gives "4", while from "1" it only
                // shows a toast.
                if (Integer.parseInt(edit_tv.getText().toString()) > 1)
                    edit_tv.setText(String.valueOf(Integer.parseInt(edit_tv.getText().toString()) - 1));
                else {
                    ToastHelper.showShort(mContext, "购买数量不能小于1");
                }
            }
        });
        add_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upper bound of 99, handled the same way as the lower bound.
                if (Integer.parseInt(edit_tv.getText().toString()) < 99)
                    edit_tv.setText(String.valueOf(Integer.parseInt(edit_tv.getText().toString()) + 1));
                else {
                    ToastHelper.showShort(mContext, "购买数量不能大于99");
                }
            }
        });

        add_shop_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Integer.parseInt(edit_tv.getText().toString()) <= 0) {
                    ToastHelper.showShort(mContext, "请选择正确的数量");
                }

                // The SKU check returns early, so with no selection nothing is reported and the
                // popup stays open.
                if (selectBean == null) {
                    ToastHelper.showShort(mContext, "请选择商品规格");
                    return;
                }

                if (callBack != null)
                    callBack.getAddShopCart(selectBean, Integer.parseInt(edit_tv.getText().toString()));
                popupWindow.dismiss();
            }
        });

        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Integer.parseInt(edit_tv.getText().toString()) <= 0) {
                    ToastHelper.showShort(mContext, "请选择正确的数量");
                }


                if (selectBean == null) {
                    ToastHelper.showShort(mContext, "请选择商品规格");
                    return;
                }

                if (callBack != null)
                    callBack.getBuy(selectBean, Integer.parseInt(edit_tv.getText().toString()));
                popupWindow.dismiss();
            }
        });

        // Full width, height of its content, and focusable, so the popup takes input while it is
        // open.
        popupWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

    }

    public void show() {
        // A fresh copy of the detail layout serves only as the anchor for showAtLocation; the
        // popup is placed at the bottom with no offset.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.activity_book_detail, null);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Receives the chosen SKU and the count parsed from edit_tv.
     */
    public interface tanchuCallBack {

        void getAddShopCart(BookSkusModel.DataBean data, int count);

        void getBuy(BookSkusModel.DataBean data, int count);

    }
}
