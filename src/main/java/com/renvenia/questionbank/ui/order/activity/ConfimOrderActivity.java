/*
 * Runs an order confirmation screen for one of three kinds of goods, chosen by the "type" intent
 * extra: 1 for a QuestionBankSelectModel item, 2 for a CourseDetailModel item, and 3 for books,
 * which come either as a list of BookDetailModel beans or, when the "isShopCat" extra is present,
 * as a list of GoodsIsSelectBean selections. afterInitContentLayout reads the serialized bean and
 * hands it to a showData or showSelectData overload. That overload fills the list and starts
 * network requests, and their callbacks write the price labels. Coupon and address choices come
 * back through onActivityResult and request the prices again. The fields payType, youhuijuanId,
 * adressId and selectTaoCan are shared state, read both by the price queries and by the order
 * requests sent from the buy button. An Alipay result comes back through a PayResultListener and a
 * WeChat result through the PAY_RESULT broadcast; either one ends in the success or the failure
 * dialog.
 */
package com.renvenia.questionbank.ui.order.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.base.BaseApplication;
import com.renvenia.questionbank.bean.contantBean.BookPriceBean;
import com.renvenia.questionbank.bean.contantBean.GoodsIsSelectBean;
import com.renvenia.questionbank.bean.responseBean.AdressListModel;
import com.renvenia.questionbank.bean.responseBean.AdressModel;
import com.renvenia.questionbank.bean.responseBean.BookDetailModel;
import com.renvenia.questionbank.bean.responseBean.BookOrderMoneyModel;
import com.renvenia.questionbank.bean.responseBean.CourseDetailModel;
import com.renvenia.questionbank.bean.responseBean.DiscountListModel;
import com.renvenia.questionbank.bean.responseBean.OrderAliPayModel;
import com.renvenia.questionbank.bean.responseBean.OrderWeChatModel;
import com.renvenia.questionbank.bean.responseBean.QuestionBankSelectModel;
import com.renvenia.questionbank.bean.responseBean.QuestionOrderMoney;
import com.renvenia.questionbank.bean.responseBean.QuestionTaoCanModel;
import com.renvenia.questionbank.core.DSThread;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.listener.PayResultListener;
import com.renvenia.questionbank.payUtils.PayUtils;
import com.renvenia.questionbank.ui.user.activity.CourseOrderListActivity;
import com.renvenia.questionbank.ui.user.activity.MyBookOrderActivity;
import com.renvenia.questionbank.ui.user.activity.SelectAdressActivity;
import com.renvenia.questionbank.ui.user.activity.UserDiscountListActivity;
import com.renvenia.questionbank.ui.user.view.OrderGoodsInfoItem;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.ProgressDialogUtils;
import com.renvenia.questionbank.utils.RecyclerViewUtils;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.MyDialogNoTitleSure;
import com.renvenia.questionbank.view.MyDialogTitle;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.ning.EasyObserver.core.EasyAcceptor;

public class ConfimOrderActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.v_listView)
    RecyclerView vListView;
    @BindView(R.id.tv_good_money)
    TextView tvGoodMoney;
    @BindView(R.id.tv_kuaidi_money)
    TextView tvKuaidiMoney;
    @BindView(R.id.tv_youhuijia)
    TextView tvYouhuijia;
    @BindView(R.id.tv_money_name)
    TextView tvMoneyName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_taocan_desc)
    TextView tvTaoCanDesc;
    @BindView(R.id.tv_taocan)
    TextView tvTaocan;
    @BindView(R.id.bt_xuanzetaocan)
    LinearLayout btXuanzetaocan;
    @BindView(R.id.tv_youhuijuan)
    TextView tvYouhuijuan;
    @BindView(R.id.tv_youhuijuan_num)
    TextView tvYouhuijuanNum;
    @BindView(R.id.bt_youhuijuan)
    LinearLayout btYouhuijuan;
    @BindView(R.id.rb_wechat_pay)
    RadioButton rbWechatPay;
    @BindView(R.id.bt_wechat_pay)
    LinearLayout btWechatPay;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.bt_alipay)
    LinearLayout btAlipay;
    @BindView(R.id.bt_buy)
    TextView btBuy;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.bt_adress_select)
    LinearLayout btAdressSelect;
    @BindView(R.id.rl_order_adress_info)
    LinearLayout rlOrderAdressInfo;
    @BindView(R.id.ll_adress)
    LinearLayout llAdress;
    /**
     * Set only when type is 1. It is read later by getQuestionOrder and by the coupon branch of
     * onActivityResult.
     */
    private QuestionBankSelectModel.DataBean questionData;
    private RecyclerViewUtils.EasyAdapter<QuestionBankSelectModel.DataBean> questionOrderAdapter;
    private RecyclerViewUtils.EasyAdapter<CourseDetailModel.DataBean> courseOrderAdapter;
    /**
     * Set only when type is 2. getCourseOrder and the coupon result read it to find the
     * class_list_id.
     */
    private CourseDetailModel.DataBean courseDetailData;
    private RecyclerViewUtils.EasyAdapter<BookDetailModel.DataBean> bookOrderAdapter;
    /**
     * Adapter for the shop-cart book path. bookOrderAdapter serves the direct book path.
     */
    private RecyclerViewUtils.EasyAdapter<GoodsIsSelectBean> bookOrderAdapte2;
    /**
     * Set only on the book path without "isShopCat". On the shop-cart path it stays null, but
     * getBookPrice and getBookOrder then read bookSelectData instead, because they make the same
     * isShopCat check.
     */
    private List<BookDetailModel.DataBean> bookDetailData;
    /**
     * Set only when the "isShopCat" extra is present. Each entry supplies a book type oid and a
     * count for goodscontent.
     */
    private List<GoodsIsSelectBean> bookSelectData;
    /**
     * Payment method sent as pay_mant. 2 is set by the Alipay radio button and 1 by the WeChat
     * one. The value also decides which model the order response body is parsed into.
     */
    private int payType = 2;
    /**
     * Holds the full package list so that the picker index in showPickerView can be mapped back to
     * a bean.
     */
    private QuestionTaoCanModel taoCanData;
    /**
     * Stays null until getQuestionTaoCan loads a non-empty list. While it is null, the price and
     * order requests leave out public_s2_price_oid.
     */
    private QuestionTaoCanModel.DataBean selectTaoCan = null;
    private DiscountListModel discountData;
    /**
     * An empty string means no coupon, and requests then leave out youhuiquan_id. The coupon
     * screen may return several ids joined by commas.
     */
    private String youhuijuanId = "";
    /**
     * An empty string means no address is known, and book requests then leave out dizhi_oid.
     */
    private String adressId = "";
    /**
     * Starts as an empty bean so that onActivityResult can copy a picked address into it even when
     * no default address was loaded. getAdress replaces it with the server's bean.
     */
    private AdressModel.DataBean adressModel = new AdressModel.DataBean();
    /**
     * Shared loading dialog. Both payment result dialogs show it during their 3000 ms wait before
     * leaving the screen.
     */
    private AlertDialog dialog;
    /**
     * Created while the activity is being constructed on the main thread, so runnables posted to
     * it run on the main thread too.
     */
    private final Handler handler = new Handler();
    /**
     * Action string used by the receiver's IntentFilter. A broadcast with this action carries the
     * payment outcome in an "err_code" string extra.
     */
    public static String PAY_RESULT = "wechat_pay";
    /**
     * Keeps the showMsg dialog so its button listener can dismiss it. The result dialogs use their
     * own local variables instead.
     */
    private MyDialogNoTitleSure mNoTitleSure;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_confim_order;
    }

    /**
     * Runs once the layout is set. It binds views, prepares the shared dialog, shows the goods for
     * the given type, and finally registers mBroadcastReceiver for PAY_RESULT; onDestroy
     * unregisters it.
     */
    @Override
    public void afterInitContentLayout() {
        // Binding has to come first, because initViews and every showData overload use the bound
        // views.
        ButterKnife.bind(this);
        initViews();
        // Creates the loading dialog and hides it at once. This leaves the dialog field non-null
        // for showSuccessMsg and showFaildMsg, which only call show and dismiss on it.
        dialog = ProgressDialogUtils.showLoadData(this, "");
        dialog.dismiss();
        // Any other value, including the default 0 when the extra is missing, fills no list and
        // leaves every data field null.
        switch (getIntent().getIntExtra("type", 0)) {
            case 1:
                questionData = (QuestionBankSelectModel.DataBean) getIntent().getSerializableExtra("bean");
                showData(questionData);
                break;
            case 2:
                courseDetailData = (CourseDetailModel.DataBean) getIntent().getSerializableExtra("bean");
                showData(courseDetailData);
                break;
            case 3:
                // Only the presence of "isShopCat" matters here, not its value. The same check is
                // repeated in getBookPrice and getBookOrder to choose the data source.
                if (getIntent().hasExtra("isShopCat")) {
                    bookSelectData = (List<GoodsIsSelectBean>) getIntent().getSerializableExtra("bean");
                    showSelectData(bookSelectData);
                } else {
                    bookDetailData = (List<BookDetailModel.DataBean>) getIntent().getSerializableExtra("bean");
                    showData(bookDetailData);
                }
                break;
        }
        //动态注册广播接收器
        IntentFilter intentFilter = new IntentFilter(PAY_RESULT);
        //注册广播
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    /**
     * The two radio buttons keep each other exclusive through these listeners: checking one
     * unchecks the other and sets payType.
     */
    private void initViews() {
        vListView.setHasFixedSize(true);
        vListView.setItemAnimator(new DefaultItemAnimator());
        vListView.setLayoutManager(new LinearLayoutManager(this));
        rbAlipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only a change to checked is handled. Calling setChecked(false) on the other
                // button fires its listener with false, which is skipped, so the two listeners do
                // not loop.
                if (b) {
                    rbWechatPay.setChecked(false);
                    payType = 2;
                }
            }
        });
        rbWechatPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rbAlipay.setChecked(false);
                    payType = 1;
                }
            }
        });
    }

    /**
     * Shop-cart book path. It renders each GoodsIsSelectBean through OrderGoodsInfoItem, hides the
     * package row, shows the address block, and loads the coupon count and the default address.
     * The book price is requested only from the address callback or after an address is picked.
     */
    private void showSelectData(final List<GoodsIsSelectBean> bookSelectData) {
        vListView.setAdapter(bookOrderAdapte2 = new RecyclerViewUtils.EasyAdapter<GoodsIsSelectBean>(this, new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
            @Override
            public View createViewHolderItem(ViewGroup parent, int viewRawType, RecyclerViewUtils.EasyAdapter.ItemType itemType) {
                return new OrderGoodsInfoItem(ConfimOrderActivity.this);
            }
        }) {
            @Override
            public void convert(RecyclerViewUtils.EasyAdapter.ViewHolder vh, final GoodsIsSelectBean item, int rawPostion, int reverseRawPosition, RecyclerViewUtils.EasyAdapter.ItemType type, RecyclerViewUtils.EasyAdapter<GoodsIsSelectBean> adapter) {
                vh.loadItemView(OrderGoodsInfoItem.class, new EasyAcceptor.Acceptor1<OrderGoodsInfoItem>() {
                    @Override
                    public void accept(OrderGoodsInfoItem orderGoodsInfoItem) {
                        orderGoodsInfoItem.setData(item);
                    }
                });
            }
        });
        btXuanzetaocan.setVisibility(View.GONE);
        llAdress.setVisibility(View.VISIBLE);
        // Copies the list, so the adapter holds its own ArrayList and not the one taken from the
        // intent. The element objects themselves are shared.
        ArrayList<GoodsIsSelectBean> list = new ArrayList<>(bookSelectData);
        bookOrderAdapte2.setDatas(list);
        bookOrderAdapte2.notifyDataSetChanged();
        // Both requests are asynchronous, and their callbacks may arrive in either order. Each one
        // writes different labels.
        getYouhuijuan();
        getAdress();
    }

    /**
     * Type 1 path. It shows a single-item list and uses getS2_price as a placeholder for both the
     * goods and the total label. getQuestionTaoCan then loads packages and the server price, which
     * overwrites the placeholder.
     */
    private void showData(QuestionBankSelectModel.DataBean questionData) {
        vListView.setAdapter(questionOrderAdapter = new RecyclerViewUtils.EasyAdapter<QuestionBankSelectModel.DataBean>(this, new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
            @Override
            public View createViewHolderItem(ViewGroup parent, int viewRawType, RecyclerViewUtils.EasyAdapter.ItemType itemType) {
                return new OrderGoodsInfoItem(ConfimOrderActivity.this);
            }
        }) {
            @Override
            public void convert(RecyclerViewUtils.EasyAdapter.ViewHolder vh, final QuestionBankSelectModel.DataBean item, int rawPostion, int reverseRawPosition, RecyclerViewUtils.EasyAdapter.ItemType type, RecyclerViewUtils.EasyAdapter<QuestionBankSelectModel.DataBean> adapter) {
                vh.loadItemView(OrderGoodsInfoItem.class, new EasyAcceptor.Acceptor1<OrderGoodsInfoItem>() {
                    @Override
                    public void accept(OrderGoodsInfoItem orderGoodsInfoItem) {
                        // This item view also receives the type extra, unlike the book item views.
                        orderGoodsInfoItem.setData(item, getIntent().getIntExtra("type", 0));
                    }
                });
            }
        });
        llAdress.setVisibility(View.GONE);
        tvGoodMoney.setText("¥" + questionData.getS2_price());
        tvMoney.setText("¥" + questionData.getS2_price());
        ArrayList<QuestionBankSelectModel.DataBean> list = new ArrayList<>();
        list.add(questionData);
        questionOrderAdapter.setDatas(list);
        questionOrderAdapter.notifyDataSetChanged();
        // The price request is chained inside getQuestionTaoCan's callback, so it waits until a
        // package is known.
        getQuestionTaoCan(questionData);
        getYouhuijuan();
    }

    /**
     * Requests the package list for this s2 id. On a non-empty reply it selects the first package,
     * shows it, requests the price, and only then attaches the picker to btXuanzetaocan.
     * onViewClicked has no branch for that button, so taps before this point do nothing.
     */
    private void getQuestionTaoCan(final QuestionBankSelectModel.DataBean bean) {
        JSONObject object = new JSONObject();
        object.put("opt", "public_s2_price");
        object.put("public_s2_id", bean.getS2_id());
        HttpsClient.getInstance().questionInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String body) {
                taoCanData = new Gson().fromJson(body, QuestionTaoCanModel.class);
                // With an empty package list, showMsg opens a dialog that can only be closed by
                // its button, and that button finishes the activity.
                if (taoCanData.getData().size() != 0) {
                    selectTaoCan = taoCanData.getData().get(0);
                    // The label joins price and price_time. For example, a price of "30" and a
                    // price_time of "12" give "30元/12月".
                    tvTaoCanDesc.setText(taoCanData.getData().get(0).getPrice() + "元/" + taoCanData.getData().get(0).getPrice_time() + "月");
                    // This passes the questionData field rather than bean. On the type 1 path both
                    // refer to the same object.
                    getQuestionPrice(questionData);
                    // setOnClickListener replaces the ButterKnife click listener on this view, so
                    // from here on a tap opens the picker.
                    btXuanzetaocan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showPickerView(bean);
                        }
                    });
                } else {
                    showMsg("此题库暂时无法购买！");
                }
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String body) {

            }
        });
    }

    /**
     * Type 2 path. It hides both the address and the package rows, shows the xiangqing_data price
     * as a placeholder, and then loads the coupon count and the server price.
     */
    private void showData(CourseDetailModel.DataBean courseDetailData) {
        vListView.setAdapter(courseOrderAdapter = new RecyclerViewUtils.EasyAdapter<CourseDetailModel.DataBean>(this, new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
            @Override
            public View createViewHolderItem(ViewGroup parent, int viewRawType, RecyclerViewUtils.EasyAdapter.ItemType itemType) {
                return new OrderGoodsInfoItem(ConfimOrderActivity.this);
            }
        }) {
            @Override
            public void convert(RecyclerViewUtils.EasyAdapter.ViewHolder vh, final CourseDetailModel.DataBean item, int rawPostion, int reverseRawPosition, RecyclerViewUtils.EasyAdapter.ItemType type, RecyclerViewUtils.EasyAdapter<CourseDetailModel.DataBean> adapter) {
                vh.loadItemView(OrderGoodsInfoItem.class, new EasyAcceptor.Acceptor1<OrderGoodsInfoItem>() {
                    @Override
                    public void accept(OrderGoodsInfoItem orderGoodsInfoItem) {
                        // This item view receives the whole intent, so any extras it reads come
                        // from the intent directly.
                        orderGoodsInfoItem.setData(item, getIntent());
                    }
                });
            }
        });
        llAdress.setVisibility(View.GONE);
        btXuanzetaocan.setVisibility(View.GONE);
        // The placeholder is always the xiangqing_data price. When getCoursePrice answers, its
        // labels overwrite it, and that request may use a qita_data entry instead.
        tvGoodMoney.setText("¥" + courseDetailData.getXiangqing_data().getPrice());
        tvMoney.setText("¥" + courseDetailData.getXiangqing_data().getPrice());
        ArrayList<CourseDetailModel.DataBean> list = new ArrayList<>();
        list.add(courseDetailData);
        courseOrderAdapter.setDatas(list);
        courseOrderAdapter.notifyDataSetChanged();
        getYouhuijuan();
        getCoursePrice(courseDetailData);
    }

    /**
     * Loads the user's default shipping address. If data is present, the method stores it, sets
     * adressId, displays it and requests book prices. If data is null, it shows the prompt text,
     * and no price request runs until an address is picked.
     */
    private void getAdress() {
        JSONObject object = new JSONObject();
        object.put("opt", "shipping_address_moren");
        object.put("uid", CacheUtils.getUserId());
        HttpsClient.getInstance().bookInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String body) {
                AdressModel adressModel = new Gson().fromJson(body, AdressModel.class);
                if (adressModel.getData() != null) {
                    ConfimOrderActivity.this.adressModel = adressModel.getData();
                    adressId = ConfimOrderActivity.this.adressModel.getIds();
                    showAdress();
                    // Passes bookDetailData even on the shop-cart path, where it is null.
                    // getBookPrice ignores it there and reads bookSelectData.
                    getBookPrice(bookDetailData);
                } else {
                    tvAdress.setText("请选择地址");
                }
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String body) {

            }
        });
    }

    /**
     * Shows the address from adressModel by joining province, city, area and street names with no
     * separator.
     */
    private void showAdress() {
        tvName.setText(adressModel.getName());
        tvAdress.setText(adressModel.getProvince_name() + adressModel.getCity_name() + adressModel.getArea_name() + adressModel.getStreet_name());
        tvPhoneNum.setText(adressModel.getPhone());
    }

    /**
     * Direct book path. Every bean in the list becomes a row, the package row is hidden and the
     * address block shown, and then the coupon count and default address are loaded.
     */
    private void showData(List<BookDetailModel.DataBean> bookDetailData) {
        vListView.setAdapter(bookOrderAdapter = new RecyclerViewUtils.EasyAdapter<BookDetailModel.DataBean>(this, new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
            @Override
            public View createViewHolderItem(ViewGroup parent, int viewRawType, RecyclerViewUtils.EasyAdapter.ItemType itemType) {
                return new OrderGoodsInfoItem(ConfimOrderActivity.this);
            }
        }) {
            @Override
            public void convert(RecyclerViewUtils.EasyAdapter.ViewHolder vh, final BookDetailModel.DataBean item, int rawPostion, int reverseRawPosition, RecyclerViewUtils.EasyAdapter.ItemType type, RecyclerViewUtils.EasyAdapter<BookDetailModel.DataBean> adapter) {
                vh.loadItemView(OrderGoodsInfoItem.class, new EasyAcceptor.Acceptor1<OrderGoodsInfoItem>() {
                    @Override
                    public void accept(OrderGoodsInfoItem orderGoodsInfoItem) {
                        orderGoodsInfoItem.setData(item);
                    }
                });
            }
        });
        btXuanzetaocan.setVisibility(View.GONE);
        llAdress.setVisibility(View.VISIBLE);
        // Copies into a new ArrayList for the adapter, as in showSelectData.
        ArrayList<BookDetailModel.DataBean> list = new ArrayList<>(bookDetailData);
        bookOrderAdapter.setDatas(list);
        bookOrderAdapter.notifyDataSetChanged();
        getYouhuijuan();
        getAdress();
    }

    /**
     * Builds picker labels in the same order as taoCanData.getData(), so the chosen index options1
     * maps straight back to a bean. Picking a package updates selectTaoCan and requests the price
     * again, keeping any chosen coupon.
     */
    private void showPickerView(final QuestionBankSelectModel.DataBean bean) {
        final ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < taoCanData.getData().size(); i++) {
            list.add(taoCanData.getData().get(i).getPrice() + "元/" + taoCanData.getData().get(i).getPrice_time() + "月");
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Writing to the shared field here also changes which package getQuestionOrder
                // sends when the buy button is tapped.
                selectTaoCan = taoCanData.getData().get(options1);
                tvTaoCanDesc.setText(taoCanData.getData().get(options1).getPrice() + "元/" + taoCanData.getData().get(options1).getPrice_time() + "月");
                getQuestionPrice(bean);
            }
        })
                .setTitleText("请选择套餐")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * Builds goodscontent for the price query. On the shop-cart path it makes one entry per
     * selection, holding that item's book type oid and count. Otherwise it makes one entry per
     * bookDetailData element, each holding the "oid" and "bookNum" extras; for example, a
     * one-element list with bookNum "2" gives a single entry with shuliang "2".
     */
    private void getBookPrice(List<BookDetailModel.DataBean> bookDetailData) {
        JSONObject object = new JSONObject();
        object.put("opt", "lijigoumai_querendingdan");
        object.put("uid", CacheUtils.getUserId());
        List<BookPriceBean> list = new ArrayList<>();
        // dizhi_oid is sent only after an address is known, either from getAdress or from the
        // address screen result.
        if (!StringUtil.isEmpty(adressId)) {
            object.put("dizhi_oid", adressId);
        }
        if (getIntent().hasExtra("isShopCat")) {
            for (int i = 0; i < bookSelectData.size(); i++) {
                BookPriceBean bookPriceBean = new BookPriceBean();
                bookPriceBean.setBook_type_oid(bookSelectData.get(i).getBook_type_oid());
                bookPriceBean.setShuliang(String.valueOf(bookSelectData.get(i).getCount()));
                // Here i always equals the list's current size, so add(i, bean) appends in the
                // same way add(bean) would.
                list.add(i, bookPriceBean);
            }
        } else {
            String bookNum = getIntent().getStringExtra("bookNum");
            for (int i = 0; i < bookDetailData.size(); i++) {
                BookPriceBean bookPriceBean = new BookPriceBean();
                bookPriceBean.setBook_type_oid(getIntent().getStringExtra("oid"));
                bookPriceBean.setShuliang(bookNum);
                list.add(bookPriceBean);
            }
        }
        // Gson turns the list into a JSON text, so goodscontent goes out as a string value and not
        // as a nested array.
        object.put("goodscontent", new Gson().toJson(list));
        if (!StringUtil.isEmpty(youhuijuanId)) {
            object.put("youhuiquan_id", youhuijuanId);
        }
        HttpsClient.getInstance().bookInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String body) {
                // Only the book price reply fills the shipping label. zhekoujia is shown with a
                // minus sign as the discount, and shijijia is shown as the amount to pay.
                BookOrderMoneyModel bookOrderMoneyModel = new Gson().fromJson(body, BookOrderMoneyModel.class);
                tvGoodMoney.setText("¥" + bookOrderMoneyModel.getZongjia());
                tvYouhuijia.setText("-¥" + bookOrderMoneyModel.getZhekoujia());
                tvMoney.setText("¥" + bookOrderMoneyModel.getShijijia());
                tvKuaidiMoney.setText("¥" + bookOrderMoneyModel.getZongyunfei());
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String body) {

            }
        });
    }


    /**
     * Asks the server for the question order price, using s1 and s2 ids, the user id, and the
     * package and coupon when they are set. It runs after packages load, after a package is
     * picked, and after a coupon is chosen.
     */
    private void getQuestionPrice(QuestionBankSelectModel.DataBean bean) {
        JSONObject object = new JSONObject();
        object.put("opt", "tiku_order_money");
        object.put("public_s1_id", bean.getS1_id());
        object.put("public_s2_id", bean.getS2_id());
        object.put("uid", CacheUtils.getUserId());
        // While packages are still loading or the list was empty, no package oid is sent.
        if (selectTaoCan != null)
            object.put("public_s2_price_oid", selectTaoCan.getOid());
        if (!StringUtil.isEmpty(youhuijuanId)) {
            object.put("youhuiquan_id", youhuijuanId);
        }
        HttpsClient.getInstance().questionInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String body) {
                QuestionOrderMoney orderMoney = new Gson().fromJson(body, QuestionOrderMoney.class);
                tvGoodMoney.setText("¥" + orderMoney.getYuanjia());
                tvYouhuijia.setText("-¥" + orderMoney.getZhekoujia());
                tvMoney.setText("¥" + orderMoney.getShijijia());
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String body) {

            }
        });
    }

    /**
     * Asks the server for the course price. The class id comes from qita_data at the "index" extra
     * when that extra exists, and from xiangqing_data otherwise.
     */
    private void getCoursePrice(CourseDetailModel.DataBean courseDetailModel) {
        JSONObject object = new JSONObject();
        object.put("opt", "class_order_money_OBJ2");
        if (getIntent().hasExtra("index")) {
            // The default of 0 in getIntExtra is never used here, because hasExtra has already
            // confirmed the extra is present.
            object.put("class_list_id", courseDetailModel.getQita_data().get(getIntent().getIntExtra("index", 0)).getClass_list_id());
        } else {
            object.put("class_list_id", courseDetailModel.getXiangqing_data().getClass_list_id());
        }
        object.put("uid", CacheUtils.getUserId());
        if (!StringUtil.isEmpty(youhuijuanId)) {
            object.put("youhuiquan_id", youhuijuanId);
        }
        HttpsClient.getInstance().courseInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String body) {
                // The course price reply is parsed with the same QuestionOrderMoney model as the
                // question price.
                QuestionOrderMoney orderMoney = new Gson().fromJson(body, QuestionOrderMoney.class);
                tvGoodMoney.setText("¥" + orderMoney.getYuanjia());
                tvYouhuijia.setText("-¥" + orderMoney.getZhekoujia());
                tvMoney.setText("¥" + orderMoney.getShijijia());
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String body) {

            }
        });
    }

    /**
     * Requests the first coupon page (pages 1, max 8) with type "4" and shows how many entries
     * came back. For example, a reply with 3 entries shows "3张可用". The count covers that one reply
     * only.
     */
    private void getYouhuijuan() {
        JSONObject object = new JSONObject();
        object.put("uid", CacheUtils.getUserId());
        object.put("opt", "youhuiquan_list");
        object.put("type", "4");
        object.put("token", CacheUtils.getToken());
        object.put("pages", 1);
        object.put("max", 8);
        HttpsClient.getInstance().userInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String body) {
                discountData = new Gson().fromJson(body, DiscountListModel.class);
                tvYouhuijuanNum.setText(discountData.getData().size() + "张可用");
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String body) {

            }
        });
    }

    /**
     * Shows a message that cannot be cancelled. Back presses and outside touches do nothing, and
     * only the button closes it, which also finishes the activity. Any exception thrown while
     * building or showing the dialog is caught and ignored.
     */
    private void showMsg(String msg) {
        try {
            mNoTitleSure = new MyDialogNoTitleSure(this);
            mNoTitleSure.setMessage(msg);
            mNoTitleSure.setYesOnclickListener("确定", new MyDialogTitle.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    mNoTitleSure.dismiss();
                    finish();
                }
            });
            mNoTitleSure.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // Returning true consumes the back key, so the dialog stays open.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        return true;
                    } else {
                        return false; // 默认返回 false
                    }
                }
            });
            mNoTitleSure.setCanceledOnTouchOutside(false);
            mNoTitleSure.setCancelable(false);
            mNoTitleSure.show();
        } catch (Exception e) {

        }
    }

    /**
     * Handles the bound buttons. bt_xuanzetaocan and bt_back have no branch here, so this method
     * does nothing for them.
     */
    @OnClick({R.id.bt_adress_select, R.id.bt_youhuijuan, R.id.bt_wechat_pay, R.id.bt_alipay, R.id.bt_buy, R.id.bt_xuanzetaocan, R.id.bt_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_adress_select:
                // Request code 1 asks for an address and 0 asks for a coupon. onActivityResult
                // switches on these same two codes.
                startActivityForResult(new Intent(this, SelectAdressActivity.class), 1);
                break;
            case R.id.bt_youhuijuan:
                startActivityForResult(new Intent(this, UserDiscountListActivity.class), 0);
                break;
            case R.id.bt_wechat_pay:
                // Tapping a whole row sets both buttons and payType explicitly. The radio
                // listeners then fire as well and set the same value.
                rbAlipay.setChecked(false);
                rbWechatPay.setChecked(true);
                payType = 1;
                break;
            case R.id.bt_alipay:
                rbAlipay.setChecked(true);
                rbWechatPay.setChecked(false);
                payType = 2;
                break;
            case R.id.bt_buy:
                // The buy button uses the same "type" extra as afterInitContentLayout, so it
                // always places the order for the kind of goods that was shown.
                switch (getIntent().getIntExtra("type", 0)) {
                    case 1:
                        getQuestionOrder();
                        break;
                    case 2:
                        getCourseOrder();
                        break;
                    case 3:
                        getBookOrder();
                        break;
                }
                break;
        }
    }

    /**
     * Places a course order. With an "order_id" extra it pays that existing order by order_num;
     * otherwise it creates one for a class_list_id chosen the same way as in getCoursePrice.
     * Payment method, user, token and any coupon are then added to either request.
     */
    private void getCourseOrder() {
        JSONObject object = new JSONObject();
        if (getIntent().hasExtra("order_id")) {
            object.put("opt", "class_daifukuan_order_OBJ2");
            object.put("order_num", getIntent().getStringExtra("order_id"));
        } else {
            object.put("opt", "class_order_OBJ2");
            if (getIntent().hasExtra("index")) {
                object.put("class_list_id", courseDetailData.getQita_data().get(getIntent().getIntExtra("index", 0)).getClass_list_id());
            } else {
                object.put("class_list_id", courseDetailData.getXiangqing_data().getClass_list_id());
            }
        }
        object.put("pay_mant", payType);
        object.put("uid", CacheUtils.getUserId());
        object.put("token", CacheUtils.getToken());
        if (!StringUtil.isEmpty(youhuijuanId)) {
            object.put("youhuiquan_id", youhuijuanId);
        }
        HttpsClient.getInstance().courseInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String body) {
                // The shape of the body follows pay_mant. For 2, an OrderAliPayModel is passed to
                // PayUtils.payAli together with a result listener. For any other value, an
                // OrderWeChatModel goes to PayUtils.payWeChat, and that outcome arrives only
                // through mBroadcastReceiver.
                if (payType == 2) {
                    OrderAliPayModel aliPayModel = new Gson().fromJson(body, OrderAliPayModel.class);
                    PayUtils.payAli(ConfimOrderActivity.this, aliPayModel, new PayResultListener() {
                        @Override
                        public void success() {
                            new DSThread.KZUIThread(ConfimOrderActivity.this) {
                                @Override
                                public void run() {
                                    showSuccessMsg();
                                }
                            }.start();
                        }

                        @Override
                        public void faild() {
                            new DSThread.KZUIThread(ConfimOrderActivity.this) {
                                @Override
                                public void run() {
                                    showFaildMsg();
                                }
                            }.start();
                        }
                    });
                } else {
                    OrderWeChatModel weChatModel = new Gson().fromJson(body, OrderWeChatModel.class);
                    PayUtils.payWeChat(weChatModel, BaseApplication.getIwxapi());
                }
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String body) {

            }
        });
    }

    /**
     * Places a book order. With "order_id" it pays the existing order; otherwise it builds
     * goodscontent the same way getBookPrice does. Payment method, user, token, coupon and address
     * are then added.
     */
    private void getBookOrder() {
        JSONObject object = new JSONObject();
        if (getIntent().hasExtra("order_id")) {
            object.put("opt", "Book_daifukuan_order");
            object.put("order_num", getIntent().getStringExtra("order_id"));
        } else {
            object.put("opt", "Book_order");
            List<BookPriceBean> list = new ArrayList<>();
            if (getIntent().hasExtra("isShopCat")) {
                for (int i = 0; i < bookSelectData.size(); i++) {
                    BookPriceBean bookPriceBean = new BookPriceBean();
                    bookPriceBean.setBook_type_oid(bookSelectData.get(i).getBook_type_oid());
                    bookPriceBean.setShuliang(String.valueOf(bookSelectData.get(i).getCount()));
                    list.add(i, bookPriceBean);
                }
            } else {
                String bookNum = getIntent().getStringExtra("bookNum");
                for (int i = 0; i < bookDetailData.size(); i++) {
                    BookPriceBean bookPriceBean = new BookPriceBean();
                    bookPriceBean.setBook_type_oid(getIntent().getStringExtra("oid"));
                    bookPriceBean.setShuliang(bookNum);
                    list.add(i, bookPriceBean);
                }
            }
            object.put("goodscontent", new Gson().toJson(list));
        }
        object.put("pay_mant", payType);
        object.put("uid", CacheUtils.getUserId());
        object.put("token", CacheUtils.getToken());
        if (!StringUtil.isEmpty(youhuijuanId)) {
            object.put("youhuiquan_id", youhuijuanId);
        }
        // Without a known address, the order goes out with no dizhi_oid.
        if (!StringUtil.isEmpty(adressId)) {
            object.put("dizhi_oid", adressId);
        }
        HttpsClient.getInstance().bookInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String body) {
                if (payType == 2) {
                    OrderAliPayModel aliPayModel = new Gson().fromJson(body, OrderAliPayModel.class);
                    PayUtils.payAli(ConfimOrderActivity.this, aliPayModel, new PayResultListener() {
                        @Override
                        public void success() {
                            new DSThread.KZUIThread(ConfimOrderActivity.this) {
                                @Override
                                public void run() {
                                    showSuccessMsg();
                                }
                            }.start();
                        }

                        @Override
                        public void faild() {
                            new DSThread.KZUIThread(ConfimOrderActivity.this) {
                                @Override
                                public void run() {
                                    showFaildMsg();
                                }
                            }.start();
                        }
                    });
                } else {
                    OrderWeChatModel weChatModel = new Gson().fromJson(body, OrderWeChatModel.class);
                    PayUtils.payWeChat(weChatModel, BaseApplication.getIwxapi());
                }
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String body) {

            }
        });
    }

    /**
     * Places a question order. Unlike the course and book methods it has no "order_id" branch, so
     * it always creates a new order using the current package and coupon.
     */
    private void getQuestionOrder() {
        JSONObject object = new JSONObject();
        object.put("opt", "tiku_order");
        object.put("pay_mant", payType);
        object.put("public_s1_id", questionData.getS1_id());
        object.put("public_s2_id", questionData.getS2_id());
        object.put("uid", CacheUtils.getUserId());
        object.put("token", CacheUtils.getToken());
        if (selectTaoCan != null)
            object.put("public_s2_price_oid", selectTaoCan.getOid());
        if (!StringUtil.isEmpty(youhuijuanId)) {
            object.put("youhuiquan_id", youhuijuanId);
        }
        HttpsClient.getInstance().questionInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String body) {
                if (payType == 2) {
                    OrderAliPayModel aliPayModel = new Gson().fromJson(body, OrderAliPayModel.class);
                    PayUtils.payAli(ConfimOrderActivity.this, aliPayModel, new PayResultListener() {
                        @Override
                        public void success() {
                            new DSThread.KZUIThread(ConfimOrderActivity.this) {
                                @Override
                                public void run() {
                                    showSuccessMsg();
                                }
                            }.start();
                        }

                        @Override
                        public void faild() {
                            new DSThread.KZUIThread(ConfimOrderActivity.this) {
                                @Override
                                public void run() {
                                    showFaildMsg();
                                }
                            }.start();
                        }
                    });
                } else {
                    OrderWeChatModel weChatModel = new Gson().fromJson(body, OrderWeChatModel.class);
                    PayUtils.payWeChat(weChatModel, BaseApplication.getIwxapi());
                }
            }
            @Override
            public void onFailureUI(Call call, IOException e) {

            }
            @Override
            public void onFailureError(Call call, String body) {

            }
        });
    }

    /**
     * Shows a success dialog that cannot be cancelled. Its button hides the dialog, shows the
     * shared loading dialog, and after 3000 ms leaves by type: type 1 just finishes, type 2 opens
     * CourseOrderListActivity and type 3 MyBookOrderActivity, each before finishing. Any other
     * type only dismisses the loading dialog.
     */
    private void showSuccessMsg() {
        try {
            // A local final variable is used so the button listener can capture it. The
            // mNoTitleSure field used by showMsg is left unchanged.
            final MyDialogNoTitleSure mNoTitleSure = new MyDialogNoTitleSure(this);
            mNoTitleSure.setMessage("支付成功");
            mNoTitleSure.setYesOnclickListener("确定", new MyDialogTitle.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    mNoTitleSure.dismiss();
                    // This relies on the dialog created in afterInitContentLayout, which is why
                    // that dialog is built there even though it is hidden at once.
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            switch (getIntent().getIntExtra("type", 0)) {
                                case 1:
                                    finish();
                                    break;
                                case 2:
                                    startActivity(new Intent(ConfimOrderActivity.this, CourseOrderListActivity.class));
                                    finish();
                                    break;
                                case 3:
                                    startActivity(new Intent(ConfimOrderActivity.this, MyBookOrderActivity.class));
                                    finish();
                                    break;
                            }
                        }
                    }, 3000);
                }
            });
            mNoTitleSure.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        return true;
                    } else {
                        return false; // 默认返回 false
                    }
                }
            });
            mNoTitleSure.setCanceledOnTouchOutside(false);
            mNoTitleSure.setCancelable(false);
            mNoTitleSure.show();
        } catch (Exception e) {

        }
    }

    /**
     * Shows a failure dialog that works like the success dialog, but after the 3000 ms wait only
     * types 2 and 3 open their order list and finish. For type 1, the loading dialog is dismissed
     * and the screen stays open.
     */
    private void showFaildMsg() {
        try {
            final MyDialogNoTitleSure mNoTitleSure = new MyDialogNoTitleSure(this);
            mNoTitleSure.setMessage("支付失败");
            mNoTitleSure.setYesOnclickListener("确定", new MyDialogTitle.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    mNoTitleSure.dismiss();
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            switch (getIntent().getIntExtra("type", 0)) {
                                case 2:
                                    startActivity(new Intent(ConfimOrderActivity.this, CourseOrderListActivity.class));
                                    finish();
                                    break;
                                case 3:
                                    startActivity(new Intent(ConfimOrderActivity.this, MyBookOrderActivity.class));
                                    finish();
                                    break;
                            }
                        }
                    }, 3000);
                }
            });
            mNoTitleSure.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        return true;
                    } else {
                        return false; // 默认返回 false
                    }
                }
            });
            mNoTitleSure.setCanceledOnTouchOutside(false);
            mNoTitleSure.setCancelable(false);
            mNoTitleSure.show();
        } catch (Exception e) {

        }
    }

    /**
     * Only RESULT_OK results are handled. Code 1 carries an address and code 0 carries coupon ids,
     * and each then triggers a fresh price request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        // The address screen must return an AdressListModel.DataBean under "data".
                        // Its fields are copied into the existing adressModel, so a bean created
                        // at field initialisation is enough even without a default address.
                        AdressListModel.DataBean dataBean = (AdressListModel.DataBean) data.getSerializableExtra("data");
                        adressModel.setArea_name(dataBean.getArea_name());
                        adressModel.setCity_name(dataBean.getCity_name());
                        adressModel.setIds(dataBean.getIds());
                        adressModel.setName(dataBean.getName());
                        adressModel.setPhone(dataBean.getPhone());
                        adressModel.setProvince_id(dataBean.getProvince_id());
                        adressModel.setProvince_name(dataBean.getProvince_name());
                        adressModel.setStreet_name(dataBean.getStreet_name());
                        adressId = adressModel.getIds();
                        showAdress();
                        // Book prices are requested again for the new address. The address block
                        // is shown only on the book paths.
                        getBookPrice(bookDetailData);
                    }
                    break;
                case 0:
                    if (data != null) {
                        switch (getIntent().getIntExtra("type", 0)) {
                            case 1:
                                // Expects a non-null "id" extra. A value such as "12,15" shows the
                                // two-coupon label, and "12" shows the one-coupon label.
                                if (data.getStringExtra("id").contains(",")) {
                                    tvYouhuijuan.setText("选择了二张");
                                } else {
                                    tvYouhuijuan.setText("选择了一张");
                                }
                                // Storing the id makes later price and order requests for this
                                // type include youhuiquan_id.
                                youhuijuanId = data.getStringExtra("id");
                                getQuestionPrice(questionData);
                                break;
                            case 2:
                                if (data.getStringExtra("id").contains(",")) {
                                    tvYouhuijuan.setText("选择了二张");
                                } else {
                                    tvYouhuijuan.setText("选择了一张");
                                }
                                youhuijuanId = data.getStringExtra("id");
                                getCoursePrice(courseDetailData);
                                break;
                            case 3:
                                if (data.getStringExtra("id").contains(",")) {
                                    tvYouhuijuan.setText("选择了二张");
                                } else {
                                    tvYouhuijuan.setText("选择了一张");
                                }
                                youhuijuanId = data.getStringExtra("id");
                                getBookPrice(bookDetailData);
                                break;
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Receives the PAY_RESULT broadcast. err_code "0" leads to showSuccessMsg; "1", "2" and "-2"
     * lead to showFaildMsg; any other code is ignored. For example, "-2" opens the failure dialog.
     */
    public BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(PAY_RESULT)) {
                String error_code = intent.getStringExtra("err_code");
                // A switch on a String throws NullPointerException when the value is null, so the
                // broadcast must carry an "err_code" extra.
                switch (error_code) {
                    //支付成功
                    case "0":
                        new DSThread.KZUIThread(ConfimOrderActivity.this) {
                            @Override
                            public void run() {
                                showSuccessMsg();
                            }
                        }.start();
                        break;
                    case "1":
                        new DSThread.KZUIThread(ConfimOrderActivity.this) {
                            @Override
                            public void run() {
                                showFaildMsg();
                            }
                        }.start();
                        break;
                    case "2":
                        new DSThread.KZUIThread(ConfimOrderActivity.this) {
                            @Override
                            public void run() {
                                showFaildMsg();
                            }
                        }.start();
                        break;
                    case "-2":
                        new DSThread.KZUIThread(ConfimOrderActivity.this) {
                            @Override
                            public void run() {
                                showFaildMsg();
                            }
                        }.start();
                        break;
                }
            }
        }
    };

    /**
     * Only delegates to the superclass and adds no behaviour.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Unregisters the receiver that afterInitContentLayout registered. Without this, Android
     * reports a leaked receiver when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解注册广播
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
    }
}
