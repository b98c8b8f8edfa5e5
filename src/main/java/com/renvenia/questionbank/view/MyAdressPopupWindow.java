/*
 * A bottom popup that walks the user through a three-level province, city and district choice
 * using AddressSelector. The province list is passed in. Choosing a province requests its cities,
 * and choosing a city requests its districts, each response refilling a reused list and the
 * selector. Picking a district hands the three chosen CityBean values to the AdressInterface
 * callback and dismisses the popup. Tab changes only swap in lists already held, with no new
 * request.
 */
package com.renvenia.questionbank.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.contantBean.CityBean;
import com.renvenia.questionbank.bean.responseBean.CityAreaModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.listener.AdressInterface;
import com.renvenia.questionbank.utils.DeviceUtil;
import com.renvenia.questionbank.weight.adressSelect.AddressSelector;
import com.renvenia.questionbank.weight.adressSelect.CityInterface;
import com.renvenia.questionbank.weight.adressSelect.OnItemClickListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class MyAdressPopupWindow implements PopupWindow.OnDismissListener {

    public PopupWindow popupWindow;
    private Activity mContext;
    private ArrayList<CityBean> provinceDatas;//省份数据
    /**
     * The same list objects are cleared and refilled on each response, so the tab listener always
     * shows the latest data for its level.
     */
    private ArrayList<CityBean> cities2 = new ArrayList<>();//城市数据
    private ArrayList<CityBean> cities3 = new ArrayList<>();//县区数据
    private AddressSelector addressSelector;//地址选择控件
    private AdressInterface callBack;//回调函数
    private View mMenuView;
    /**
     * The choice at each level is stored as the user taps; city3 completes the set passed to the
     * callback.
     */
    private CityBean city1;
    private CityBean city2;
    private CityBean city3;


    public MyAdressPopupWindow(final Activity mContext, ArrayList<CityBean> cities, AdressInterface adressInterface) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.provinceDatas = cities;
        this.callBack = adressInterface;
        // Inflated with no parent and then given to the PopupWindow as its content.
        mMenuView = inflater.inflate(R.layout.my_adress_pop, null);
        initViews();
        // Full width and half the screen height; the last argument makes the popup focusable.
        popupWindow = new PopupWindow(mMenuView,
                ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtil.getScreenHeight(mContext) / 2, true);
        popupWindow.setOnDismissListener(this);
    }


    /**
     * 初始化地址选择控件
     */
    private void initViews() {
        addressSelector = (AddressSelector) mMenuView.findViewById(R.id.apvAddress);
        // Three tabs, one per level, matching positions 0 to 2 in the click handler.
        addressSelector.setTabAmount(3);
        addressSelector.setCities(provinceDatas);
        addressSelector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, CityInterface city, int position) {
                // position is the level of the tapped item. The city request starts before city1
                // is stored, but the response arrives later, so city1 is set before the user can
                // tap a city. Choosing another province replaces city1, and city2 is replaced on
                // the next city tap.
                switch (position) {
                    case 0:
                        getCityData(city);
                        city1 = new CityBean(city.getCityName(), city.getCityId());
                        break;
                    case 1:
                        getAreaData(city);
                        city2 = new CityBean(city.getCityName(), city.getCityId());
                        break;
                    case 2:
                        city3 = new CityBean(city.getCityName(), city.getCityId());
                        callBack.select(city1, city2, city3);
                        popupWindow.dismiss();
                        break;
                }

            }
        });
        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                // Switching tabs shows the list held for that level; a level not fetched yet shows
                // an empty list.
                switch (tab.getIndex()) {
                    case 0:
                        selector.setCities(provinceDatas);
                        break;
                    case 1:
                        selector.setCities(cities2);
                        break;
                    case 2:
                        selector.setCities(cities3);
                        break;
                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

            }
        });
    }

    /**
     * 获取城市数据
     */
    private void getCityData(CityInterface city) {
        // opt selects the server action and provinceId the parent; districts use the same client
        // call with a different opt.
        JSONObject json = new JSONObject();
        json.put("opt", "tcity");
        json.put("provinceId", city.getCityId());
        HttpsClient.getInstance().userInfo(json).enqueue(new UICallBack(mContext, true) {

            @Override
            public void onResponseUI(Call call, String result) {
                // The response is parsed with Gson into CityAreaModel, and each entry's name and
                // id become a CityBean.
                CityAreaModel cityAreaModel = new Gson().fromJson(result, CityAreaModel.class);
                cities2.clear();
                for (int i = 0; i < cityAreaModel.getData().size(); i++) {
                    cities2.add(new CityBean(cityAreaModel.getData().get(i).getName(), cityAreaModel.getData().get(i).getId()));
                }
                addressSelector.setCities(cities2);
            }

            @Override
            public void onFailureError(Call call, String appException) {
                // On either failure the city list is emptied and shown empty, so cities from an
                // earlier province do not remain.
                cities2.clear();
                addressSelector.setCities(cities2);
            }

            @Override
            public void onFailureUI(Call call, IOException e) {
                cities2.clear();
                addressSelector.setCities(cities2);
            }
        });
    }


    /**
     * 获取县区数据
     */
    private void getAreaData(CityInterface city) {
        JSONObject json = new JSONObject();
        json.put("opt", "tdistrict");
        json.put("cityId", city.getCityId());
        HttpsClient.getInstance().userInfo(json).enqueue(new UICallBack(mContext, true) {

            @Override
            public void onResponseUI(Call call, String result) {
                CityAreaModel cityAreaModel = new Gson().fromJson(result, CityAreaModel.class);
                cities3.clear();
                for (int i = 0; i < cityAreaModel.getData().size(); i++) {
                    cities3.add(new CityBean(cityAreaModel.getData().get(i).getName(), cityAreaModel.getData().get(i).getId()));
                }
                addressSelector.setCities(cities3);
            }

            // Both district failure callbacks are empty, so cities3 and the selector keep their
            // previous contents.
            @Override
            public void onFailureError(Call call, String appException) {

            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }
        });
    }

    //在底部显示弹窗
    public void show(int id) {
        // The inflated layout serves only as the parent view passed to showAtLocation; the popup
        // sits at the bottom with no offset.
        View parent = LayoutInflater.from(mContext).inflate(id, null);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDismiss() {

    }
}
