/*
 * Renders one course or package row: cover, title, description, price, sign-up count and a status
 * label. Its two setData overloads read the same fields from two different bean types and apply
 * identical rules, so a rule changed in one must be changed in the other. Both overloads need the
 * views bound by the Context-only constructor.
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
import com.renvenia.questionbank.bean.responseBean.CourseListHotModel;
import com.renvenia.questionbank.bean.responseBean.CourseModelNew;
import com.renvenia.questionbank.image.DsImage;
import com.renvenia.questionbank.utils.StringUtil;

public class hotCourse2View extends LinearLayout {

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
    @BindView(R.id.bt_button)
    TextView btButton;


    /**
     * Only this constructor inflates view_hot_course2 and binds the six fields. The others leave
     * them null.
     */
    public hotCourse2View(Context context) {
        super(context);
        intiViews();
    }

    public hotCourse2View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public hotCourse2View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public hotCourse2View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void intiViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_hot_course2, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Fills the row from a package entry. The price and status rules are traced in the second
     * overload, which matches this one.
     */
    public void setData(CourseModelNew.DataBean.TaocanDataBean data) {
        tvTitle.setText(data.getTitle());
        tvDesc.setText(data.getJianjie());
        // An isfree value of "1" hides the price and sign-up count with INVISIBLE, so they keep
        // their space in the row. Any other value, null included, shows "￥" + price and
        // "<count>人报名".
        if ("1".equals(data.getIsfree())) {
            tvMoney.setVisibility(INVISIBLE);
            tvBuyNum.setVisibility(INVISIBLE);
        } else {
            tvMoney.setText("￥" + data.getPrice());
            tvBuyNum.setText(data.getGoumaicishu() + "人报名");
        }
        // A non-empty icon loads through the DsImage wrapper, and an empty one is passed as is so
        // icon_default_bg1 is shown.
        if (!StringUtil.isEmpty(data.getIco())) {
            Glide.with(getContext()).load(new DsImage(data.getIco())).error(R.mipmap.icon_default_bg1).into(ivImg);
        } else
            Glide.with(getContext()).load(data.getIco()).error(R.mipmap.icon_default_bg1).into(ivImg);
        // The label is chosen as follows. With isfree "0" and isgoumai "0" the label is "购买". With
        // isfree "0" and any other isgoumai, null included, it is "已购买". Any isfree other than "0"
        // gives "免费". So a null isfree shows the price line and also "免费".
        if ("0".equals(data.getIsfree())) {
            if ("0".equals(data.getIsgoumai()))
                btButton.setText("购买");
            else
                btButton.setText("已购买");
        } else btButton.setText("免费");
    }

    /**
     * Applies the same rules to a hot-course list entry.
     */
    public void setData(CourseListHotModel.DataBean data) {
        tvTitle.setText(data.getTitle());
        tvDesc.setText(data.getJianjie());
        if ("1".equals(data.getIsfree())) {
            tvMoney.setVisibility(INVISIBLE);
            tvBuyNum.setVisibility(INVISIBLE);
        } else {
            tvMoney.setText("￥" + data.getPrice());
            tvBuyNum.setText(data.getGoumaicishu() + "人报名");
        }
        if (!StringUtil.isEmpty(data.getIco())) {
            Glide.with(getContext()).load(new DsImage(data.getIco())).error(R.mipmap.icon_default_bg1).into(ivImg);
        } else
            Glide.with(getContext()).load(data.getIco()).error(R.mipmap.icon_default_bg1).into(ivImg);
        if ("0".equals(data.getIsfree())) {
            if ("0".equals(data.getIsgoumai()))
                btButton.setText("购买");
            else
                btButton.setText("已购买");
        } else btButton.setText("免费");
    }

}
