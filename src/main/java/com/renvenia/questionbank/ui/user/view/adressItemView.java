/*
 * Shows one shipping address with controls to make it the default, edit it or delete it. The
 * (Context, int) constructor stores a type and inflates and binds the layout; setData then fills
 * the texts and default radio and keeps the record, row position and listener that the click
 * handling uses. Taps on the default radio or its label report the position to a checkboxListener.
 * Delete sends "del_shipping_address" through HttpsClient.bookInfo and, on success, shows a toast
 * and asks the hosting activity to refresh. The edit button opens NewAdressActivity with the
 * record as an extra.
 */
package com.renvenia.questionbank.ui.user.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.AdressListModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.ui.user.activity.ModifyAdressActivity;
import com.renvenia.questionbank.ui.user.activity.NewAdressActivity;
import com.renvenia.questionbank.ui.user.activity.SelectAdressActivity;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.utils.ToastHelper;

import java.io.IOException;

import okhttp3.Call;

public class adressItemView extends LinearLayout {

    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.cb_adress_default)
    RadioButton cbAdressDefault;
    @BindView(R.id.tv_adress_defaulte)
    TextView tvAdressDefaulte;
    @BindView(R.id.bt_delete_adress)
    ImageView btDeleteAdress;
    @BindView(R.id.bt_set_adress)
    ImageView btSetAdress;
    /**
     * mPosition is what checkChoose reports; type selects which activity class the host is cast to
     * after a delete.
     */
    private int mPosition, type;
    private checkboxListener mListener;
    private boolean isSelected;
    private AdressListModel.DataBean adressBean;


    /**
     * The only constructor that inflates and binds, so the other constructors leave the row empty.
     */
    public adressItemView(Context context, int type) {
        super(context);
        this.type = type;
        intiViews();
    }


    public adressItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public adressItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public adressItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void intiViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_adress, this, true);
        ButterKnife.bind(this);
    }


    /**
     * Must run before any click, since onClick and deleteAdress read the listener and the stored
     * record.
     */
    public void setData(final AdressListModel.DataBean item, int position, final checkboxListener mListener) {
        this.adressBean = item;
        this.mPosition = position;
        this.mListener = mListener;
        // Four spaces separate the name from the phone number, which is passed through
        // StringUtil.hidePhoneNum first.
        tvNamePhone.setText(item.getName() + "    " + StringUtil.hidePhoneNum(item.getPhone()));
        // The four address parts are joined with no separator between them.
        tvAdress.setText(item.getProvince_name() + item.getCity_name() + item.getArea_name() + item.getStreet_name());
        // A value other than "0" or "1" leaves the radio as it was from the previous bind.
        switch (item.getIsmoren()) {
            case "0":
                cbAdressDefault.setChecked(false);
                isSelected = false;
                break;
            case "1":
                cbAdressDefault.setChecked(true);
                isSelected = true;
                break;
        }
    }


    /**
     * ButterKnife.bind registers this method as the click handler for each listed id.
     */
    @OnClick({R.id.cb_adress_default, R.id.tv_adress_defaulte, R.id.bt_delete_adress, R.id.bt_set_adress, R.id.tv_adress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_adress_default:
            case R.id.tv_adress_defaulte:
                // The row only reports its position; the listener decides what happens to the
                // other rows, and setCheckFalse clears a row's radio and label.
                mListener.checkChoose(mPosition);
                isSelected = !isSelected;
                break;
            case R.id.bt_delete_adress:
                deleteAdress();
                break;
            case R.id.bt_set_adress:
                // This putExtra overload compiles only if the bean type is Serializable or
                // Parcelable.
                getContext().startActivity(new Intent(getContext(), NewAdressActivity.class).putExtra("adressInfoBean", adressBean));
                break;

        }
    }

    private void deleteAdress() {
        JSONObject object = new JSONObject();
        object.put("opt", "del_shipping_address");
        object.put("oid", adressBean.getIds());
        object.put("uid", CacheUtils.getUserId());
        // The address is identified by its ids value together with the current user id.
        HttpsClient.getInstance().bookInfo(object).enqueue(new UICallBack(getContext(), true) {
            // Both failure callbacks do nothing, so a failed delete shows no message and the list
            // is not refreshed.
            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String message) {

            }

            @Override
            public void onResponseUI(Call call, String result) {
                ToastHelper.showShort(adressItemView.this.getContext(), "删除收货地址成功");
                // The cast needs the context to be the activity matching type, 0 for
                // SelectAdressActivity and 1 for ModifyAdressActivity; any other type shows only
                // the toast.
                switch (type) {
                    case 0:
                        ((SelectAdressActivity) adressItemView.this.getContext()).refreshData();
                        break;
                    case 1:
                        ((ModifyAdressActivity) adressItemView.this.getContext()).refreshData();
                        break;
                }

            }
        });
    }


    /**
     * Receives the list position of the row whose default control was tapped.
     */
    public interface checkboxListener {
        void checkChoose(int position);
    }

    /**
     * Unchecks the radio, resets the label text to "设为默认" and recolours it with home_text_color;
     * isSelected is not changed here.
     */
    public void setCheckFalse() {
        cbAdressDefault.setChecked(false);
        tvAdressDefaulte.setText("设为默认");
        tvAdressDefaulte.setTextColor(getContext().getResources().getColor(R.color.home_text_color));
    }
}
