/*
 * Renders one discount coupon row: its rate with a "折" suffix, its title, its validity span, and a
 * background chosen by the list type. The row inflates its layout and binds its views through
 * ButterKnife only when built with the context-only constructor. The list view calls setData for
 * each row it shows.
 */
package com.renvenia.questionbank.ui.user.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.CourseOrderListModel;
import com.renvenia.questionbank.bean.responseBean.DiscountListModel;
import com.renvenia.questionbank.listener.RefreshInterface;

public class DiscountItem extends FrameLayout {

    @BindView(R.id.tv_zhekou)
    TextView tvZhekou;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_youhuijuan)
    LinearLayout llYouhuijuan;

    private CourseOrderListModel.DataBean data;

    private RefreshInterface callBack;


    public DiscountItem(Context context) {
        super(context);

        this.initViews();
    }

    public DiscountItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscountItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DiscountItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews() {

        // Because inflate attaches to this view, it returns this view itself. The layout params
        // therefore make the whole row full width and wrap its height.
        LayoutInflater.from(getContext()).inflate(R.layout.item_discount, this, true)
                .setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    /**
     * The rate is shown with "折" appended, so "8.5" shows as "8.5折". The time shows as start, a
     * hyphen, then end. For type 1 the background depends on isshiyong: "0" gives sy_yhq_bg and
     * any other value gives ysy_yhq_bg. Types 2, 3 and 4 always use a fixed background. Any other
     * type leaves the background as it was.
     */
    public void setData(DiscountListModel.DataBean data,int type){
        tvZhekou.setText(data.getDiscount_rate()+"折");
        tvTitle.setText(data.getTitle());
        tvTime.setText(data.getStart_time()+"-"+data.getEnd_time());
        switch (type){
            case 1:
                if ("0".equals(data.getIsshiyong())){
                    llYouhuijuan.setBackgroundResource(R.mipmap.sy_yhq_bg);
                }else {
                    llYouhuijuan.setBackgroundResource(R.mipmap.ysy_yhq_bg);
                }
                break;
            case 2:
                llYouhuijuan.setBackgroundResource(R.mipmap.ysy_yhq_bg);
                break;
            case 3:
                llYouhuijuan.setBackgroundResource(R.mipmap.gq_bg_yhq);
                break;
            case 4:
                llYouhuijuan.setBackgroundResource(R.mipmap.sy_yhq_bg);
                break;

        }
    }
}
