/*
 * A selectable option chip for a goods detail screen. It inflates a layout into itself, shows an
 * option title, and swaps the background and text colour to mark whether the option is selected.
 * Callers fill it with setData and toggle it with setSelect. The chip only draws the selection; it
 * does not store it.
 */
package com.renvenia.questionbank.ui.book.view;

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
import com.renvenia.questionbank.bean.responseBean.BookSkusModel;

public class GoodDetialSkusItem extends LinearLayout {


    private TextView tv_value;
    private View v;

    public GoodDetialSkusItem(Context context) {
        super(context);
        initViews();
    }

    public GoodDetialSkusItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GoodDetialSkusItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GoodDetialSkusItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }




    /**
     * Every constructor calls this, so tv_value is set before setData or setSelect can run.
     * Passing true attaches the inflated layout to this view, which is why findViewById on this
     * view finds tv_value.
     */
    private void initViews() {

        v = LayoutInflater.from(getContext()).inflate(R.layout.item_goods_skus_select, this, true);
        tv_value = findViewById(R.id.tv_value);



    }

    /**
     * A null title keeps whatever text was shown before instead of clearing it. A null bean
     * throws.
     */
    public void setData(BookSkusModel.DataBean bean) {
        if (bean.getTitle() != null) {
            tv_value.setText(bean.getTitle());
        }

    }

    public TextView getTv_value() {
        return tv_value;
    }

    /**
     * Only the inner TextView changes: true applies the red selected drawable and colour, false
     * the default drawable and colour.
     */
    public void setSelect(boolean b) {
        if (b) {
            tv_value.setBackgroundResource(R.drawable.skus_textview_select);
            tv_value.setTextColor(getResources().getColor(R.color.colorPrimaryRed));

        } else {
            tv_value.setBackgroundResource(R.drawable.skus_textview);
            tv_value.setTextColor(getResources().getColor(R.color.text_defaule));
        }
    }
}
