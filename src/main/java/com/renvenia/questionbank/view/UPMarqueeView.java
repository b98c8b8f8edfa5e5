/*
 * Vertically flipping notice bar built on ViewFlipper. setViews lays the given news items out two
 * per page, and the flipper moves between pages with the in_bottomtop and out_topbottom
 * animations. Tapping either row of a page opens ConsultListActivity with the full list. The
 * interval and animation settings are applied once, in init, during construction.
 */
package com.renvenia.questionbank.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.HomeModel;
import com.renvenia.questionbank.ui.home.activity.ConsultListActivity;

import java.io.Serializable;
import java.util.List;

/**
 * UPMarqueeView
 * 向上滚动公告栏。
 */
public class UPMarqueeView extends ViewFlipper {

    /**
     * init reads these fields from within the constructors, so the defaults of 5000 ms and 500 ms
     * are what the flipper receives. The setters below only change the stored fields.
     */
    private boolean isSetAnimDuration = true;//是否设置动画时间
    private int interval = 5000;//广播间隔
    private int animDuration = 500;//动画时间
    private Context mContext;

    public UPMarqueeView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Sets the flip interval. When animation is enabled, it loads both animations and overrides
     * their durations with animDuration.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        setFlipInterval(interval);
        if (isSetAnimDuration) {
            Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.in_bottomtop);
            animIn.setDuration(animDuration);
            setInAnimation(animIn);
            Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.out_topbottom);
            animOut.setDuration(animDuration);
            setOutAnimation(animOut);
        }
    }


    public void setViews(final List<HomeModel.ZixunDataBean> datas) {
        // The rows of earlier calls are replaced; null or empty input leaves none.
        removeAllViews();
        if (datas == null || datas.size() == 0) return;

        int size = datas.size();
        // Steps by two, one two-row page per pass. For example, 5 items give pages for i = 0, 2
        // and 4, and the last page shows only item 4 with the second row hidden.
        for (int i = 0; i < size; i += 2) {
            LinearLayout itemView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_zixun_data, null);
            itemView.findViewById(R.id.rl).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the whole list as the "bean" extra, not the tapped item. The cast
                    // requires the list object to be Serializable.
                    mContext.startActivity(new Intent(mContext, ConsultListActivity.class).putExtra("bean", (Serializable) datas));
                }
            });
            TextView tv1 = (TextView) itemView.findViewById(R.id.tv1);
            tv1.setText(datas.get(i).getTitle());

            int j = i + 1;
            // j reaches size only on the last page when the item count is odd.
            if (j < size) {
                itemView.findViewById(R.id.rl2).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Same target and extra as the first row, so both rows open the same list.
                        mContext.startActivity(new Intent(mContext, ConsultListActivity.class).putExtra("bean", (Serializable) datas));
                    }
                });
                TextView tv2 = (TextView) itemView.findViewById(R.id.tv2);
                tv2.setText(datas.get(j).getTitle());

            } else {
                itemView.findViewById(R.id.rl2).setVisibility(GONE);
            }

            // Pages are added in list order, so flipping shows items in that order.
            addView(itemView);
        }
    }

    public boolean isSetAnimDuration() {
        return isSetAnimDuration;
    }

    public void setSetAnimDuration(boolean setAnimDuration) {
        isSetAnimDuration = setAnimDuration;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getAnimDuration() {
        return animDuration;
    }

    public void setAnimDuration(int animDuration) {
        this.animDuration = animDuration;
    }
}
