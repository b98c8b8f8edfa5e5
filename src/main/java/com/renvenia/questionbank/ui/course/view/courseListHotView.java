/*
 * Fills one course list row from a CourseListHotModel.DataBean. intiViews runs from every
 * constructor; it inflates item_view_lesson into this LinearLayout and binds six child views.
 * setData then loads the icon with Glide and sets the title and summary. It also shows either the
 * free label or the price with a count text.
 */
package com.renvenia.questionbank.ui.course.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.CourseListHotModel;
import com.renvenia.questionbank.image.DsImage;
import com.renvenia.questionbank.utils.StringUtil;

/**
 * 课程列表 - 条目控件View
 */

public class courseListHotView extends LinearLayout {
    @BindView(R.id.v_img)
    ImageView vImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_sellCount)
    TextView tvSellCount;

    public courseListHotView(Context context) {
        super(context);
        intiViews();
    }

    public courseListHotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        intiViews();
    }

    public courseListHotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intiViews();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public courseListHotView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        intiViews();
    }

    private void intiViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_view_lesson, this, true);
        // With attachToRoot true, inflate returns this view itself, so these params make the row
        // match its parent's width and wrap its content's height.
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    public void setData(CourseListHotModel.DataBean data) {
        // Only a non-empty ico is wrapped in DsImage; an empty or null one is handed to Glide as
        // is, with icon_default_bg2 as the error image.
        if (!StringUtil.isEmpty(data.getIco())) {
            Glide.with(getContext()).load(new DsImage(data.getIco())).error(R.mipmap.icon_default_bg2).into(vImg);
        } else {
            Glide.with(getContext()).load(data.getIco()).error(R.mipmap.icon_default_bg2).into(vImg);
        }

        //添加是否免费标签
        if ("1".equals(data.getIsfree())) {
            tvPrice.setVisibility(VISIBLE);
            tvPrice.setText("免费");
            // INVISIBLE rather than GONE keeps the unit and count in the layout, so the row's
            // layout does not shift.
            tvPriceUnit.setVisibility(INVISIBLE);
            tvSellCount.setVisibility(INVISIBLE);
        } else {
            tvPrice.setText(data.getPrice());
            // For example, goumaicishu "35" shows "35人报名".
            tvSellCount.setText(data.getGoumaicishu() + "人报名");
        }
        tvTitle.setText(data.getTitle());
        tvDesc.setText(data.getJianjie());
    }
}
