/*
 * Shows one category tab in the book store tab row. Each constructor inflates item_book_list_title
 * into this view and keeps its tv_value, after which the owner sets the title from a
 * BookStoreTypeModel.DataBean and switches the text between the selected and normal colours.
 */
package com.renvenia.questionbank.ui.home.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.BookStoreTypeModel;

public class bookListTitleItem extends LinearLayout {

    private TextView tv_value;

    public bookListTitleItem(Context context) {
        super(context);
        initViews();
    }

    public bookListTitleItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public bookListTitleItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public bookListTitleItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    /**
     * Every constructor ends here, so tv_value is set before setSelect or setData can run;
     * attachToRoot true makes the inflated layout a child of this view.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_book_list_title, this, true);
        tv_value = (TextView) findViewById(R.id.tv_value);
    }

    /**
     * Only the text colour changes: colorPrimaryRed when selected, home_text_color otherwise.
     * Nothing here knows about other tabs, so the caller must clear the previous tab itself.
     */
    public void setSelect(boolean isSelect) {
        if (isSelect) {
            tv_value.setTextColor(getResources().getColor(R.color.colorPrimaryRed));
        } else {
            tv_value.setTextColor(getResources().getColor(R.color.home_text_color));
        }
    }

    public void setData(BookStoreTypeModel.DataBean data) {
        tv_value.setText(data.getTitle());
    }
}
