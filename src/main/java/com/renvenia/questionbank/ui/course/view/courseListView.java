/*
 * Draws one course row: an image, a title, a short text, and either a free label or a price with a
 * purchase count. Only the one-argument constructor inflates item_view_lesson and binds the views.
 * setData then fills them from a CourseListCollectModel.DataBean, and its int chooses which image
 * field is shown.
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
import com.renvenia.questionbank.bean.responseBean.CourseListCollectModel;
import com.renvenia.questionbank.image.DsImage;
import com.renvenia.questionbank.utils.StringUtil;

public class courseListView extends LinearLayout {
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

    public courseListView(Context context) {
        super(context);
        intiViews();
    }

    public courseListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public courseListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public courseListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void intiViews() {
        View bView = LayoutInflater.from(getContext()).inflate(R.layout.item_view_lesson, this, true);
        // With attachToRoot true, inflate returns this view itself, so these params make each row
        // full width and as tall as its content.
        bView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    public void setData(CourseListCollectModel.DataBean dataBean, int i) {
        // 1 is the purchased list and shows getPic; any other value shows getIco.
        if (1 == i) {
            if (!StringUtil.isEmpty(dataBean.getPic())) {
                Glide.with(getContext()).load(new DsImage(dataBean.getPic())).error(R.mipmap.icon_default_bg2).into(vImg);
            } else {
                // An empty or null address is handed to Glide as it is; the load fails and
                // icon_default_bg2 is shown instead.
                Glide.with(getContext()).load(dataBean.getPic()).error(R.mipmap.icon_default_bg2).into(vImg);
            }
        } else {
            if (!StringUtil.isEmpty(dataBean.getIco())) {
                Glide.with(getContext()).load(new DsImage(dataBean.getIco())).error(R.mipmap.icon_default_bg2).into(vImg);
            } else {
                Glide.with(getContext()).load(dataBean.getIco()).error(R.mipmap.icon_default_bg2).into(vImg);
            }
        }
        // Only the exact string "1" counts as free; null or any other value shows the price.
        if ("1".equals(dataBean.getIsfree())) {
            //免费;
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText("免费");
            // INVISIBLE keeps the hidden views' space, so free and paid rows share the same
            // layout.
            tvPriceUnit.setVisibility(View.INVISIBLE);
            tvSellCount.setVisibility(View.INVISIBLE);
        } else {
            tvPrice.setText(dataBean.getPrice());
            // Both visibilities are set in each branch because RecyclerView reuses rows; a paid
            // item bound into a row that last showed a free one would otherwise stay hidden.
            tvPriceUnit.setVisibility(View.VISIBLE);
            tvSellCount.setVisibility(View.VISIBLE);
            // For example, a count of 12 gives "12人已购".
            tvSellCount.setText(dataBean.getGoumaicishu() + "人已购");
        }
        tvTitle.setText(dataBean.getTitle());
        tvDesc.setText(dataBean.getJianjie());
    }
}
