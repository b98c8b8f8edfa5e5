/*
 * Lets the user add a new shipping address or edit an existing one, and picks the mode by whether
 * the launching intent carries the "adressInfoBean" extra. In edit mode the form is prefilled from
 * that record. Tapping the region row fetches the region list, flattens it into cities and opens a
 * picker, whose callback stores the chosen province, city and area. The save button validates the
 * form and sends either an add or a modify request through the shared HTTP client; on success a
 * dialog appears whose only exit closes the screen. The picked region and the edit record are the
 * state shared by the picker callback and the two save paths.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.content.DialogInterface;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.contantBean.CityBean;
import com.renvenia.questionbank.bean.responseBean.AdressListModel;
import com.renvenia.questionbank.bean.responseBean.ProvinceModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.listener.AdressInterface;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.utils.ToastHelper;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.MyAdressPopupWindow;
import com.renvenia.questionbank.view.MyDialogNoTitleSure;
import com.renvenia.questionbank.view.MyDialogTitle;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * @ClassName: NewAdressActivity
 * @Description: 修改新增收货地址
 */
public class NewAdressActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.et_username)
    AppCompatEditText etUsername;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.bt_select_adress)
    TextView btSelectAdress;
    @BindView(R.id.et_adress_desc)
    AppCompatEditText etAdressDesc;
    @BindView(R.id.bt_update)
    AppCompatButton btUpdate;
    /**
     * Flat list of region entries handed to the picker. Every successful region request refills
     * it.
     */
    private ArrayList<CityBean> cities = new ArrayList<>();
    /**
     * Province, city and area from the last picker choice. They stay null until the picker's
     * select callback runs, which is the only place that assigns them and sets all three together.
     */
    private CityBean cityBean1;
    private CityBean cityBean2;
    private CityBean cityBean3;
    /**
     * Set only in edit mode, from the intent extra. modifyAdress reads its id, and its region
     * fields when no region was picked.
     */
    private AdressListModel.DataBean adressData;//收货信息

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_new_adress;
    }

    @Override
    public void afterInitContentLayout() {
        // Binding must come before showData, because showData writes into the bound views.
        ButterKnife.bind(this);
        // The same extra key is checked again on save to choose between modify and add, so the
        // launching intent fixes the mode.
        if (getIntent().hasExtra("adressInfoBean")) {
            showData();
        }
    }

    //显示收货地址
    private void showData() {
        // The extra is read as a serialized DataBean. The region row then shows the province, city
        // and area names joined with no separator, e.g. names A, B and C give "ABC".
        adressData = (AdressListModel.DataBean) getIntent().getSerializableExtra("adressInfoBean");
        etUsername.setText(adressData.getName());
        etPhone.setText(adressData.getPhone());
        etAdressDesc.setText(adressData.getStreet_name());
        btSelectAdress.setText(adressData.getProvince_name() + adressData.getCity_name() + adressData.getArea_name());
    }

    @OnClick({R.id.bt_select_adress, R.id.bt_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_select_adress:
                // Each tap sends a new region request and opens a new picker once the response
                // arrives.
                getData();
                break;
            case R.id.bt_update:
                if (getIntent().hasExtra("adressInfoBean")) {
                    modifyAdress();
                } else {
                    updata();
                }
                break;
            default:
                break;
        }
    }

    //修改收货地址
    private void modifyAdress() {
        // Checks run in the order recipient, phone, region, detail. The first one that fails shows
        // its toast and returns before any request is built.
        if (!StringUtil.isEditTextNotEmpty(etUsername)) {
            ToastHelper.showShort(this, "请填写收件人");
            return;
        }
        if (!StringUtil.isPhoneNumberRight(etPhone.getText().toString())) {
            ToastHelper.showShort(this, "请填写正确的联系号码");
            return;
        }
        // The region is checked by the row's displayed text, not by cityBean1, so in edit mode the
        // record's prefilled names pass this check without a new pick.
        if (StringUtil.isEmpty(btSelectAdress.getText().toString())) {
            ToastHelper.showShort(this, "请选择所在地区");
            return;
        }
        if (!StringUtil.isEditTextNotEmpty(etAdressDesc)) {
            ToastHelper.showShort(this, "请填写详细地址");
            return;
        }

        JSONObject object = new JSONObject();
        object.put("uid", CacheUtils.getUserId());
        object.put("opt", "modify_shipping_address");
        // oid carries the id of the record being edited, read from the intent extra.
        object.put("oid", adressData.getIds());
        object.put("name", etUsername.getText().toString());
        object.put("phone", etPhone.getText().toString());
        // The region picked, as updata sends it, else the record's.
        object.put("province_id", cityBean1 == null ? adressData.getProvince_id() : cityBean1.getCityId());
        object.put("province_name", cityBean1 == null ? adressData.getProvince_name() : cityBean1.getCityName());
        object.put("city_name", cityBean2 == null ? adressData.getCity_name() : cityBean2.getCityName());
        object.put("area_name", cityBean3 == null ? adressData.getArea_name() : cityBean3.getCityName());
        object.put("street_name", etAdressDesc.getText().toString());
        // On success a dialog reports it, and its button closes the screen; the two failure
        // callbacks have empty bodies.
        HttpsClient.getInstance().bookInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String response) {
                showMsg("修改收货地址成功");
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String err) {

            }
        });
    }

    //添加收货地址
    private void updata() {
        if (!StringUtil.isEditTextNotEmpty(etUsername)) {
            ToastHelper.showShort(this, "请填写收件人");
            return;
        }
        if (!StringUtil.isPhoneNumberRight(etPhone.getText().toString())) {
            ToastHelper.showShort(this, "请填写正确的联系号码");
            return;
        }
        if (StringUtil.isEmpty(btSelectAdress.getText().toString())) {
            ToastHelper.showShort(this, "请选择所在地区");
            return;
        }
        if (!StringUtil.isEditTextNotEmpty(etAdressDesc)) {
            ToastHelper.showShort(this, "请填写详细地址");
            return;
        }

        JSONObject object = new JSONObject();
        object.put("uid", CacheUtils.getUserId());
        // Unlike the modify request there is no oid, and the region values come only from the
        // picker fields.
        object.put("opt", "add_shipping_address");
        object.put("name", etUsername.getText().toString());
        object.put("phone", etPhone.getText().toString());
        // These read the picker fields directly, so they rely on a region having been picked on
        // this screen.
        object.put("province_id", cityBean1.getCityId());
        object.put("province_name", cityBean1.getCityName());
        object.put("city_name", cityBean2.getCityName());
        object.put("area_name", cityBean3.getCityName());
        object.put("street_name", etAdressDesc.getText().toString());
        HttpsClient.getInstance().bookInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String response) {
                showMsg("添加收货地址成功");
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String err) {

            }
        });
    }

    //获取地址列表
    private void getData() {
        JSONObject object = new JSONObject();
        // Only the opt field is sent; no uid or token goes with this request.
        object.put("opt", "tprovince");
        HttpsClient.getInstance().userInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String response) {
                ProvinceModel provinceModel = new Gson().fromJson(response, ProvinceModel.class);
                // Clearing first keeps repeated taps from appending a second copy of the list.
                cities.clear();
                // Flattens two levels: each item of each entry's getBrand list becomes one
                // CityBean of name and id, kept in order. For example, two entries holding 3 and 4
                // items yield 7 CityBeans.
                for (int i = 0; i < provinceModel.getData().size(); i++) {
                    for (int j = 0; j < provinceModel.getData().get(i).getBrand().size(); j++) {
                        cities.add(new CityBean(provinceModel.getData().get(i).getBrand().get(j).getName(), provinceModel.getData().get(i).getBrand().get(j).getId()));
                    }
                }
                // The callback stores the three choices for the save paths. It also writes their
                // joined names into the region row, which is the text the save validation checks.
                MyAdressPopupWindow myAdressPopupWindow = new MyAdressPopupWindow(NewAdressActivity.this, cities, new AdressInterface() {
                    @Override
                    public void select(CityBean p, CityBean c, CityBean a) {
                        cityBean1 = p;
                        cityBean2 = c;
                        cityBean3 = a;
                        btSelectAdress.setText(p.getCityName() + c.getCityName() + a.getCityName());
                    }
                });
                myAdressPopupWindow.show(R.layout.activity_new_adress);
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String err) {
            }
        });
    }

    //信息提示框
    private void showMsg(String err) {
        // Builds a modal dialog with one confirm button. Pressing it dismisses the dialog and also
        // finishes the activity, so after a successful save the user leaves the screen.
        try {
            final MyDialogNoTitleSure mNoTitleSure = new MyDialogNoTitleSure(this);
            mNoTitleSure.setMessage(err);
            mNoTitleSure.setYesOnclickListener("确定", new MyDialogTitle.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    mNoTitleSure.dismiss();
                    finish();
                }
            });
            // 屏蔽返回键
            mNoTitleSure.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true for the back key consumes it on both key-down and key-up, so
                    // back cannot close the dialog; other keys pass through.
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
            // With outside touches and cancel also disabled, the confirm button is the only way
            // out of the dialog.
            mNoTitleSure.setCanceledOnTouchOutside(false);
            mNoTitleSure.setCancelable(false);
            mNoTitleSure.show();
        } catch (Exception e) {
        }
    }
}
