/*
 * A LinearLayout item that inflates its own layout into itself and shows one string in a TextView.
 * Every constructor runs initViews, so tv_value is set before setData or getTv_value can be
 * called; setData only replaces the label text.
 */
package com.renvenia.questionbank.ui.questionBank.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenia.questionbank.R;

public class selectBiaoQianItem extends LinearLayout {
    private View v;
    private TextView tv_value;
    public selectBiaoQianItem(Context context) {
        super(context);
        initViews();
    }

    public selectBiaoQianItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public selectBiaoQianItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public selectBiaoQianItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // With attachToRoot true, the inflated layout becomes children of this view, which is why
        // findViewById on this finds tv_value; the returned v is this view itself.
        v = LayoutInflater.from(getContext()).inflate(R.layout.item_goods_skus_select,this, true);
        tv_value = (TextView) findViewById(R.id.tv_value);

    }

    public TextView getTv_value() {
        return tv_value;
    }

    public void setData(String item) {
        tv_value.setText(item);
    }
}
