/*
 * Shows one book cell in the store grid with a cover image, title and price. Each constructor
 * inflates view_hot_book into this layout and binds the three child views through ButterKnife, and
 * setData then fills them from a BookListModel.DataBean.
 */
package com.renvenia.questionbank.ui.home.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.BookListModel;
import com.renvenia.questionbank.image.DsImage;
import com.renvenia.questionbank.utils.StringUtil;

public class bookListView extends LinearLayout {


    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money_info)
    TextView tvMoneyInfo;

    public bookListView(Context context) {
        super(context);
        intiViews();
    }

    public bookListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        intiViews();
    }

    public bookListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intiViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public bookListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        intiViews();
    }

    /**
     * ButterKnife.bind must follow inflate, because the binding looks the child ids up inside this
     * view and fails when they are absent.
     */
    private void intiViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_hot_book, this, true);
        ButterKnife.bind(this);
    }


    /**
     * Safe to call again on a recycled cell, since each call overwrites the title, the price and
     * the image.
     */
    public void setData(BookListModel.DataBean data) {
        this.tvTitle.setText(data.getTitle());

        // The price gets a ￥ prefix with no formatting, so a price of 25 shows as ￥25.
        this.tvMoneyInfo.setText("￥" + data.getPrice());

        // A non-empty icon is wrapped in DsImage before loading. Otherwise the empty value goes to
        // Glide as it is. Both paths set the same error image for a failed load.
        if (!StringUtil.isEmpty(data.getIco()))
            Glide.with(getContext())
                    .load(new DsImage(data.getIco()))
                    .error(R.mipmap.icon_default_bg2)
                    .into(ivImg);

        else {
            Glide.with(getContext())
                    .load(data.getIco())
                    .error(R.mipmap.icon_default_bg2)
                    .into(ivImg);
        }
    }
}
