/*
 * Draws one hot-course card with a cover, title, description, price and purchase count. The card
 * width follows the screen, while the cover has a fixed size in dp. Only the Context-only
 * constructor inflates the layout and binds the fields, so setData must follow that constructor.
 */
package com.renvenia.questionbank.ui.home.view;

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
import com.renvenia.questionbank.bean.responseBean.HomeModel;
import com.renvenia.questionbank.image.DsImage;
import com.renvenia.questionbank.utils.DeviceUtil;
import com.renvenia.questionbank.utils.StringUtil;

public class hotCourseView extends LinearLayout {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;


    /**
     * The constructors taking AttributeSet skip inflation and binding, which leaves every field
     * null.
     */
    public hotCourseView(Context context) {
        super(context);
        intiViews();
    }

    public hotCourseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public hotCourseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public hotCourseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void intiViews() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_hot_course, this, true);
        // The card width is screen width / 1.3, truncated to an int. For example, 1080 px gives
        // 1080 / 1.3 ≈ 830.77, so 830 px.
        inflate.setLayoutParams(new LayoutParams(new Double(DeviceUtil.getScreenWidth(getContext()) / 1.3).intValue(), LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    public void setData(HomeModel.RemenkechengDataBean data) {
        // The cover is fixed at 130 × 100 dp, converted to pixels through DeviceUtil.dip2px, and
        // does not follow the card width.
        ivImg.setLayoutParams(new LayoutParams(DeviceUtil.dip2px(getContext(), 130), DeviceUtil.dip2px(getContext(), 100)));
        tvTitle.setText(data.getClass_title());
        tvDesc.setText(data.getJianjie());
        tvMoney.setText("￥" + data.getPrice());
        tvBuyNum.setText(data.getGoumai() + "人已购");
        // Reads class_ico, not ico. A non-empty value loads through the DsImage wrapper, and an
        // empty one leaves the card on icon_default_bg1.
        if (!StringUtil.isEmpty(data.getClass_ico())) {
            Glide.with(getContext()).load(new DsImage(data.getClass_ico())).error(R.mipmap.icon_default_bg1).into(ivImg);
        } else
            Glide.with(getContext()).load(data.getClass_ico()).error(R.mipmap.icon_default_bg1).into(ivImg);
    }

}
