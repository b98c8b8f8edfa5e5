/*
 * Shows one entry of a ConsultListModel list. The context-only constructor inflates
 * item_consult_list into this layout and binds the title, time and image views. setData then
 * copies a DataBean's title and creation time into the text views and hands its picture to Glide
 * with a fallback image. The other constructors neither inflate nor bind, so setData only works on
 * instances made with the first one.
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
import com.renvenia.questionbank.bean.responseBean.ConsultListModel;
import com.renvenia.questionbank.image.DsImage;
import com.renvenia.questionbank.utils.StringUtil;

public class consultListView extends LinearLayout {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_img)
    ImageView ivImg;


    public consultListView(Context context) {
        super(context);
        intiViews();
    }

    public consultListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public consultListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public consultListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    private void intiViews() {
        // Passing this with attachToRoot true makes the inflated layout a child of this
        // LinearLayout, and bind then searches that layout for the annotated ids.
        LayoutInflater.from(getContext()).inflate(R.layout.item_consult_list, this, true);
        ButterKnife.bind(this);
    }

    public void setData(ConsultListModel.DataBean bean) {
        tvTitle.setText(bean.getTitle());
        tvTime.setText(bean.getCreatetime());

        // When StringUtil.isEmpty reports true, the raw pic value goes straight to Glide;
        // otherwise it is wrapped in DsImage first. Either way, a failed load shows
        // icon_default_bg2.
        if (StringUtil.isEmpty(bean.getPic())) {
            Glide.with(getContext()).load(bean.getPic())
                    .error(R.mipmap.icon_default_bg2).into(ivImg);
        } else {
            Glide.with(getContext()).load(new DsImage(bean.getPic())).
                    error(R.mipmap.icon_default_bg2).into(ivImg);
        }

    }
}
