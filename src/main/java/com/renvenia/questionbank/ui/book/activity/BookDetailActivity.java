/*
 * Shows one book's details and lets the user collect it, add it to the cart or buy it.
 * afterInitContentLayout configures the description WebView and requests the book by the
 * "book_oid" Intent extra; the Gson-parsed BookDetailModel is stored in data and rendered by
 * showData. Collecting and buying return early until data is set. Buying first fetches SKU options
 * and shows MySelectSkusDialog, whose callbacks store the chosen SKU and quantity in selectBean
 * and goodsNum. They then either post an add-to-cart request or open ConfimOrderActivity. Network
 * failures leave the screen unchanged.
 */
package com.renvenia.questionbank.ui.book.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.responseBean.BookDetailModel;
import com.renvenia.questionbank.bean.responseBean.BookSkusModel;
import com.renvenia.questionbank.bean.responseBean.CollectModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.ui.order.activity.ConfimOrderActivity;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.utils.ToastHelper;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.MySelectSkusDialog;
import com.renvenia.questionbank.view.NoScrollWebView;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BookDetailActivity extends BaseActivity {


    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_shoucang)
    TextView tvShoucang;
    @BindView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @BindView(R.id.bt_shoucang)
    LinearLayout btShoucang;
    @BindView(R.id.bt_shop_cat)
    LinearLayout btShopCat;
    @BindView(R.id.bt_buy)
    TextView btBuy;
    @BindView(R.id.iv_book_info)
    NoScrollWebView ivBookInfo;
    /**
     * Null until the detail response arrives; shoucang and getSelectSkusInfo check it before use.
     */
    private BookDetailModel data;
    /**
     * Set from a dialog callback just before addShopCart or buyGoods reads it.
     */
    private BookSkusModel.DataBean selectBean;
    private int goodsNum;


    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        initViews();
        getData();
    }

    private void initViews() {
        ivBookInfo.getSettings().setDomStorageEnabled(true);
        // JavaScript must be on because imgReset injects a script after each page load.
        ivBookInfo.getSettings().setJavaScriptEnabled(true);
        ivBookInfo.getSettings().setBuiltInZoomControls(false);
        ivBookInfo.getSettings().setDisplayZoomControls(false);
        ivBookInfo.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        ivBookInfo.setWebChromeClient(new WebChromeClient());
        ivBookInfo.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, including pages opened by links, so images are
                // resized each time.
                imgReset();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links load inside this same view instead of being handed to another app.
                view.loadUrl(url);
                return true;
            }
        });
        ivBookInfo.getSettings().setDefaultTextEncodingName("UTF-8");
        // setMixedContentMode exists from API 21; allowing mixed content lets http resources in
        // the description load alongside https ones.
        if (Build.VERSION.SDK_INT >= 21) {
            ivBookInfo.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    private void imgReset() {
        // Caps every img at the view's width with proportional height, so wide images in the HTML
        // fit without horizontal scrolling.
        ivBookInfo.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];    " +
                "img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }

    private void getData() {
        JSONObject object = new JSONObject();
        object.put("book_oid", getIntent().getStringExtra("book_oid"));
        object.put("uid", CacheUtils.getUserId());
        // opt selects the server operation on the shared bookInfo endpoint; the cart and SKU
        // requests below reuse it with other opt values.
        object.put("opt", "book_detail");
        HttpsClient.getInstance().bookInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String response) {
                // Kept in the field so later actions can read the book_oid and the detail bean.
                data = new Gson().fromJson(response, BookDetailModel.class);
                showData(data);
            }

            @Override
            public void onFailureError(Call call, String message) {
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }
        });
    }

    private void showData(BookDetailModel body) {
        // Only the exact string "1" marks the book as collected; any other value keeps the
        // layout's default icon and label.
        if ("1".equals(body.getData().getIsshoucang())) {
            ivShoucang.setImageResource(R.mipmap.shoucang2);
            tvShoucang.setText("取消");
        }
        if (!StringUtil.isEmpty(body.getData().getIco())) {
            Glide.with(this).load(body.getData().getIco()).error(R.mipmap.icon_default_bg2).into(ivImg);
        } else {
            Glide.with(this).load(body.getData().getIco()).error(R.mipmap.icon_default_bg2).into(ivImg);
        }
        tvName.setText(body.getData().getTitle());
        tvDesc.setText(body.getData().getJianjie());
        // The price is the yuan sign followed by the raw server value, so "12.5" becomes "￥12.5".
        tvMoney.setText("￥" + body.getData().getPrice());
        tvBuyNum.setText(body.getData().getGoumai() + "人已购");
        // A null content skips loading and leaves the WebView empty.
        if (body.getData().getContent() != null) {
            ivBookInfo.loadDataWithBaseURL(null, getNewContent(body.getData().getContent()), "text/html", "UTF-8", null);
        }
    }

    private String getNewContent(String htmltext) {
        // The regex \n matches newline characters, so "line1\nline2" becomes "line1<br>line2" and
        // plain-text breaks survive HTML rendering.
        return htmltext.replaceAll("\\n", "<br>");
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_book_detail;
    }


    @OnClick({R.id.bt_shoucang, R.id.bt_buy, R.id.bt_shop_cat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_shoucang:
                shoucang();
                break;
            case R.id.bt_buy:
                getSelectSkusInfo();
                break;
            case R.id.bt_shop_cat:
                startActivity(new Intent(this, ShopCardActivity.class));
                break;

        }

    }

    private void getSelectSkusInfo() {
        if (data == null) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("book_oid", data.getData().getBook_oid());
        // This request sends the login token, while the detail request sends only the user ID.
        object.put("token", CacheUtils.getToken());
        object.put("opt", "lijigoumai_index");
        HttpsClient.getInstance().bookInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String response) {
                BookSkusModel model = new Gson().fromJson(response, BookSkusModel.class);
                // The dialog receives both the SKU list from this response and the book's detail
                // bean from the field.
                selectSkus(model.getData(), data.getData());
            }

            @Override
            public void onFailureError(Call call, String message) {
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }
        });
    }

    /**
     * The parameter named data shadows the field inside this method; the book detail arrives as
     * data1.
     */
    private void selectSkus(List<BookSkusModel.DataBean> data, BookDetailModel.DataBean data1) {
        MySelectSkusDialog dialog = new MySelectSkusDialog(this, data, data1);
        dialog.setCallBack(new MySelectSkusDialog.tanchuCallBack() {
            @Override
            public void getAddShopCart(BookSkusModel.DataBean dataBean, int goodsNum) {
                // The fields are set before addShopCart because that method reads selectBean and
                // goodsNum instead of taking arguments.
                BookDetailActivity.this.goodsNum = goodsNum;
                selectBean = dataBean;
                addShopCart();
            }

            @Override
            public void getBuy(BookSkusModel.DataBean dataBean, int goodsNum) {
                selectBean = dataBean;
                BookDetailActivity.this.goodsNum = goodsNum;
                buyGoods();
            }
        });
        dialog.show();
    }

    private void buyGoods() {
        // The order screen takes a list, so the single book is wrapped in an ArrayList, which is
        // Serializable; type 3 and the SKU oid go alongside, and the quantity is sent as a String.
        List<BookDetailModel.DataBean> list = new ArrayList<>();
        list.add(data.getData());
        startActivity(new Intent(this, ConfimOrderActivity.class)
                .putExtra("type", 3)
                .putExtra("bean", (Serializable) list)
                .putExtra("oid", selectBean.getBook_type_oid())
                .putExtra("bookNum", String.valueOf(goodsNum)));
    }

    private void addShopCart() {
        JSONObject object = new JSONObject();
        object.put("opt", "addgoods");
        object.put("book_type_oid", selectBean.getBook_type_oid());
        // The quantity comes from the dialog, so choosing 2 copies sends shuliang 2.
        object.put("shuliang", goodsNum);
        object.put("uid", CacheUtils.getUserId());
        HttpsClient.getInstance().bookInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String response) {
                // Success only shows a toast; the response body is not read.
                ToastHelper.showShort(BookDetailActivity.this, "加入成功");
            }

            @Override
            public void onFailureError(Call call, String message) {
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }
        });
    }

    private void shoucang() {
        if (data == null) {
            return;
        }
        JSONObject object = new JSONObject();
        object.put("uid", CacheUtils.getUserId());
        // The book's oid is sent as bbs_id with status 3, and this request goes to courseInfo
        // rather than bookInfo.
        object.put("bbs_id", data.getData().getBook_oid());
        object.put("token", CacheUtils.getToken());
        object.put("status", 3);
        object.put("opt", "yescollect");
        HttpsClient.getInstance().courseInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String response) {
                CollectModel model = new Gson().fromJson(response, CollectModel.class);
                // The server's reported state sets the icon and label, so each tap shows whatever
                // the response says instead of flipping local state; the server's message is then
                // shown.
                if ("1".equals(model.getIsshoucang())) {
                    ivShoucang.setImageResource(R.mipmap.shoucang2);
                    tvShoucang.setText("取消");
                } else {
                    ivShoucang.setImageResource(R.mipmap.shoucang1);
                    tvShoucang.setText("收藏");
                }
                ToastHelper.showShort(BookDetailActivity.this, model.getMessage());
            }

            @Override
            public void onFailureError(Call call, String message) {
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }
        });
    }
}
