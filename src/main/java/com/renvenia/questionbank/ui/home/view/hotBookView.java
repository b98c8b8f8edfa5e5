/*
 * Draws one book card with a cover image, a title and a line of price and purchase count. The card
 * is sized from the device screen width. Only the Context-only constructor inflates the layout and
 * binds the fields, and setData depends on that binding, so setData must follow that constructor.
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

public class hotBookView extends LinearLayout {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money_info)
    TextView tvMoneyInfo;

    /**
     * The constructors taking AttributeSet neither inflate nor bind. On a view built through them,
     * setData would find ivImg null.
     */
    public hotBookView(Context context) {
        super(context);
        intiViews();
    }

    public hotBookView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public hotBookView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public hotBookView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void intiViews() {
        View inflater = LayoutInflater.from(getContext()).inflate(R.layout.view_hot_book, this, true);
        // The card width is screen width / 1.5, truncated to an int. For example, 1080 px gives
        // 1080 / 1.5 = 720 px, while the height wraps its content.
        inflater.setLayoutParams(new LayoutParams(new Double(DeviceUtil.getScreenWidth(getContext()) / 1.5).intValue(), LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    public void setData(HomeModel.RemenshujiDataBean data) {
        // The cover width is screen width / 1.5 and its height is screen width / 2.1, both
        // truncated. For a 1080 px screen that is 720 × 514 px, since 1080 / 2.1 ≈ 514.29.
        ivImg.setLayoutParams(new LayoutParams(new Double(DeviceUtil.getScreenWidth(getContext()) / 1.5).intValue(), new Double(DeviceUtil.getScreenWidth(getContext()) / 2.1).intValue()));
        tvTitle.setText(data.getTitle());
        // For price 29 and goumai 100, this reads "￥29  |  100人已购".
        tvMoneyInfo.setText("￥" + data.getPrice() + "  |  " + data.getGoumai() + "人已购");
        // A non-empty icon is wrapped in DsImage before loading. Otherwise the raw empty or null
        // value is passed to Glide, and the card falls back to icon_default_bg2.
        if (!StringUtil.isEmpty(data.getIco())) {
            Glide.with(getContext()).load(new DsImage(data.getIco())).error(R.mipmap.icon_default_bg2).into(ivImg);
        } else Glide.with(getContext()).load(data.getIco()).error(R.mipmap.icon_default_bg2).into(ivImg);
    }

}
