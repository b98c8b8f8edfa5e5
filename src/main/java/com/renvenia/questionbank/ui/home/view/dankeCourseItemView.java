/*
 * Displays a priced course card filled from either a CourseModelNew DankeDataBean or a
 * CourseListHotModel DataBean. The context-only constructor inflates view_danke_course and binds
 * five child views. Both setData overloads write the same text fields, load ico through Glide, and
 * label btButton from isfree and isgoumai. They differ only in the fallback image:
 * icon_default_bg2 for the first and icon_default_bg1 for the second. Other constructors skip
 * inflation, so setData needs an instance built from a Context only.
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

public class dankeCourseItemView extends LinearLayout {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.bt_button)
    TextView btButton;


    public dankeCourseItemView(Context context) {
        super(context);
        intiViews();
    }

    public dankeCourseItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public dankeCourseItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public dankeCourseItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    private void intiViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_danke_course, this, true);
        ButterKnife.bind(this);
    }

    public void setData(CourseModelNew.DataBean.DankeDataBean bean) {
        tvTitle.setText(bean.getTitle());
        // If a getter returns null, string concatenation puts the word null inside the label.
        tvMoney.setText("￥"+ bean.getPrice());
        tvBuyNum.setText("月销" + bean.getGoumaicishu()+"件");
        // A true result from StringUtil.isEmpty sends the raw ico value to Glide; otherwise it is
        // wrapped in DsImage. A failed load shows icon_default_bg2.
        if (StringUtil.isEmpty(bean.getIco())) {
            Glide.with(getContext()).load(bean.getIco())
                    .error(R.mipmap.icon_default_bg2).into(ivImg);
        } else {
            Glide.with(getContext()).load(new DsImage(bean.getIco())).
                    error(R.mipmap.icon_default_bg2).into(ivImg);
        }

        // isfree "0" marks a paid course: isgoumai "0" labels it 购买 and any other isgoumai labels
        // it 已购买. Any isfree other than "0", null included, labels it 免费.
        if ("0".equals(bean.getIsfree())) {
            if ("0".equals(bean.getIsgoumai())) {
                btButton.setText("购买");
            } else {
                btButton.setText("已购买");
            }
        } else {
            btButton.setText("免费");
        }
    }

    public void setData(CourseListHotModel.DataBean bean) {
        tvTitle.setText(bean.getTitle());
        tvMoney.setText("￥"+ bean.getPrice());
        tvBuyNum.setText("月销" + bean.getGoumaicishu()+"件");
        // Uses the same image rule as the other overload, but with icon_default_bg1 as the
        // fallback.
        if (StringUtil.isEmpty(bean.getIco())) {
            Glide.with(getContext()).load(bean.getIco())
                    .error(R.mipmap.icon_default_bg1).into(ivImg);
        } else {
            Glide.with(getContext()).load(new DsImage(bean.getIco())).
                    error(R.mipmap.icon_default_bg1).into(ivImg);
        }

        if ("0".equals(bean.getIsfree())) {
            if ("0".equals(bean.getIsgoumai())) {
                btButton.setText("购买");
            } else {
                btButton.setText("已购买");
            }
        } else {
            btButton.setText("免费");
        }
    }
}
