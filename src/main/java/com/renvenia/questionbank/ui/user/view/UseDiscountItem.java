/*
 * Renders one discount-coupon row and reports when its checkbox is ticked or cleared. Only the
 * Context-only constructor inflates and binds, so setData and setCheck need an item built that
 * way. setData fills the rate, title and validity period, picks a background from the status, and
 * installs listeners: a checkbox change updates check and passes the coupon's youhuiquan_oid with
 * the new state to the selectOnClickListener, while a tap on the surrounding row flips the
 * checkbox. setShopCartOnClickListener must be called before the box can change, because the
 * change listener calls that listener without a null check.
 */
package com.renvenia.questionbank.ui.user.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.CourseOrderListModel;
import com.renvenia.questionbank.bean.responseBean.DiscountListModel;
import com.renvenia.questionbank.listener.RefreshInterface;

public class UseDiscountItem extends FrameLayout {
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
    @BindView(R.id.cb_shop_card)
    CheckBox cbShopCard;
    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;
    /**
     * Mirrors the checkbox state; the change listener writes it and the row click reads it to
     * decide which way to flip.
     */
    private boolean check;
    private CourseOrderListModel.DataBean data;
    private selectOnClickListener selectOnClickListener;
    private RefreshInterface callBack;


    public UseDiscountItem(Context context) {
        super(context);
        initViews();
    }

    public UseDiscountItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UseDiscountItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public UseDiscountItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews() {
        // With attachToRoot true, inflate returns this item, so the layout params give the row
        // full width and content height.
        LayoutInflater.from(getContext()).inflate(R.layout.item_use_discount, this, true).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);

    }

    public void setData(final DiscountListModel.DataBean item, int status) {

        // The rate is shown with "折" appended, so a rate of 8 reads "8折".
        tvZhekou.setText(item.getDiscount_rate() + "折");
        //设置优惠卷名称
        tvTitle.setText(item.getTitle());
        //设置时间
        tvTime.setText(item.getStart_time() + "-" + item.getEnd_time());

        // Status 1 chooses the background from isshiyong ("0" gives sy_yhq_bg, anything else
        // ysy_yhq_bg); 2, 3 and 4 each map to a fixed background, and any other status leaves the
        // previous background unchanged.
        switch (status) {
            case 1:
                if ("0".equals(item.getIsshiyong())) {
                    llYouhuijuan.setBackgroundResource(R.mipmap.sy_yhq_bg);
                } else {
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

        // A new change listener replaces the old one on each setData, so the reported oid always
        // belongs to the coupon shown now.
        cbShopCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // check is updated before the callback so the row click reads the state that was
                // just reported.
                check = isChecked;
                UseDiscountItem.this.selectOnClickListener.change(item.getYouhuiquan_oid(),isChecked);
            }
        });
        rlCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipping through setChecked fires the change listener, so the callback also runs
                // for taps on the row.
                cbShopCard.setChecked(!check);
            }
        });

    }


    public void setShopCartOnClickListener(selectOnClickListener mItemChooseListener) {
        this.selectOnClickListener = mItemChooseListener;
    }


    /**
     * Receives the coupon's youhuiquan_oid and whether its box is now checked.
     */
    public interface selectOnClickListener {
        void change(String oid, boolean isCheck);
    }

    /**
     * setChecked fires the change listener only when the state actually changes, so setting the
     * same value reports nothing.
     */
    public void setCheck(boolean isCheck) {
        cbShopCard.setChecked(isCheck);
    }
}
