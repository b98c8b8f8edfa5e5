/*
 * A selectable text chip built from item_goods_skus_select. One setData overload styles it as a
 * full-width, left-aligned heading for a DataBeanX. The other stores a DataBean's s3_id and title
 * and shows its selected or unselected look; setSelect later switches between the same two looks.
 * The first constructor also stores type and s2_id in public fields that this class never reads.
 */
package com.renvenia.questionbank.ui.questionBank.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.S2InfoModel;

public class questionNameItem extends LinearLayout {
    private TextView tv_value;
    private View v;
    /**
     * s3_id and title are filled only by the DataBean setData; until then they stay "" and null.
     */
    public String s3_id = "";
    public String s2_id = "";
    public String title;
    public int type;

    public questionNameItem(Context context, int type, String s2_id) {
        super(context);
        this.type = type;
        this.s2_id = s2_id;
        initViews();
    }

    public questionNameItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public questionNameItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public questionNameItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        // With attachToRoot true, inflate returns the root, so v is this view itself; setData
        // therefore sets this view's own layout params.
        v = LayoutInflater.from(getContext()).inflate(R.layout.item_goods_skus_select, this, true);
        tv_value = (TextView) findViewById(R.id.tv_value);


    }

    public TextView getTv_value() {
        return tv_value;
    }

    /**
     * Uses the same two drawables and colours as the DataBean setData, so both paths give the same
     * look.
     */
    public void setSelect(boolean s) {
        if (s) {

            tv_value.setBackgroundResource(R.drawable.question_textview_select);
            tv_value.setTextColor(getResources().getColor(R.color.white));
        } else {
            tv_value.setBackgroundResource(R.drawable.question_textview);
            tv_value.setTextColor(getResources().getColor(R.color.home_text_color));
        }
    }

    /**
     * Heading style: white background, home text colour, full width, left gravity and 22 sp text.
     * It does not touch s3_id or title.
     */
    public void setData(S2InfoModel.DataBeanX optionsX) {
        v.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv_value.setTextColor(getResources().getColor(R.color.home_text_color));
        tv_value.setBackgroundColor(getResources().getColor(R.color.white));
        tv_value.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tv_value.setGravity(Gravity.LEFT);
        tv_value.setTextSize(22);
        tv_value.setText(optionsX.getTitle());
    }

    /**
     * The model's isSelect decides the starting style; callers can change it later with setSelect.
     */
    public void setData(S2InfoModel.DataBeanX.DataBean optionsX) {
        s3_id = optionsX.getS3_id();
        title = optionsX.getTitle();
        tv_value.setText(optionsX.getTitle());
        if (optionsX.isSelect()) {
            tv_value.setBackgroundResource(R.drawable.question_textview_select);
            tv_value.setTextColor(getResources().getColor(R.color.white));
        } else {
            tv_value.setBackgroundResource(R.drawable.question_textview);
            tv_value.setTextColor(getResources().getColor(R.color.home_text_color));
        }
    }
}
