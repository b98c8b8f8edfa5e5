/*
 * Shows a purchased or selected good as an image, a name and a "￥"-prefixed price. Four setData
 * overloads accept different detail models: question-bank selection, course detail, book detail
 * and the selected-goods bean. Each overload copies its model's title and price into the same two
 * text views. All but the question-bank overload load a picture through Glide with
 * icon_default_bg2 as the error image. Views are inflated and bound only by the context-only
 * constructor, which must run before any setData.
 */
package com.renvenia.questionbank.ui.user.view;

import android.content.Context;
import android.content.Intent;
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
import com.renvenia.questionbank.bean.contantBean.GoodsIsSelectBean;
import com.renvenia.questionbank.bean.responseBean.BookDetailModel;
import com.renvenia.questionbank.bean.responseBean.CourseDetailModel;
import com.renvenia.questionbank.bean.responseBean.QuestionBankSelectModel;
import com.renvenia.questionbank.image.DsImage;
import com.renvenia.questionbank.utils.StringUtil;

public class OrderGoodsInfoItem extends LinearLayout {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Only this constructor inflates item_order_goods_info and binds the fields. The others leave
     * ivImg, tvName and tvMoney null.
     */
    public OrderGoodsInfoItem(Context context) {
        super(context);
        this.intiViews();
    }

    public OrderGoodsInfoItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderGoodsInfoItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public OrderGoodsInfoItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    private void intiViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_order_goods_info, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The price comes from s2_price, and no image is loaded here. A typeMode of 1 hides the price
     * view, while any other value leaves its visibility unchanged.
     */
    public void setData(QuestionBankSelectModel.DataBean data, int typeMode){
        tvName.setText(data.getTitle());
        tvMoney.setText("￥" + data.getS2_price());
        switch (typeMode){
            case 1:
                tvMoney.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Without an "index" extra the main course data is shown. With one, the entry at that position
     * in the other-course list is shown, using 0 if the extra is not an int.
     */
    public void setData(CourseDetailModel.DataBean data, Intent intent){
        if (!intent.hasExtra("index")){
            tvName.setText(data.getXiangqing_data().getTitle());
            tvMoney.setText("￥" + data.getXiangqing_data().getPrice());
            // A non-empty picture value is wrapped in DsImage before loading. An empty or null
            // value is passed to Glide unwrapped, with icon_default_bg2 set as the error image.
            if (!StringUtil.isEmpty(data.getXiangqing_data().getPic())){

                Glide.with(getContext())
                        .load(new DsImage(data.getXiangqing_data().getPic()))
                        .error(R.mipmap.icon_default_bg2)
                        .into(ivImg);

            }else{

                Glide.with(getContext())
                        .load(data.getXiangqing_data().getPic())
                        .error(R.mipmap.icon_default_bg2)
                        .into(ivImg);
            }
        }else{
            // Every use of index reads the same list entry, so title, price and picture all come
            // from one course.
            int index = intent.getIntExtra("index",0);
            tvName.setText(data.getQita_data().get(index).getTitle());
            tvMoney.setText("￥" + data.getQita_data().get(index).getPrice());

            if (!StringUtil.isEmpty(data.getQita_data().get(index).getPic())){

                Glide.with(getContext())
                        .load(new DsImage(data.getQita_data().get(index).getPic()))
                        .error(R.mipmap.icon_default_bg2)
                        .into(ivImg);

            }else{

                Glide.with(getContext())
                        .load(data.getQita_data().get(index).getPic())
                        .error(R.mipmap.icon_default_bg2)
                        .into(ivImg);
            }
        }
    }

    /**
     * The same picture rule applies, using the book's icon field.
     */
    public void setData(BookDetailModel.DataBean data){
        tvName.setText(data.getTitle());
        tvMoney.setText("￥" + data.getPrice());
        if (!StringUtil.isEmpty(data.getIco())){

            Glide.with(getContext())
                    .load(new DsImage(data.getIco()))
                    .error(R.mipmap.icon_default_bg2)
                    .into(ivImg);

        }else{

            Glide.with(getContext())
                    .load(data.getIco())
                    .error(R.mipmap.icon_default_bg2)
                    .into(ivImg);
        }

    }

    /**
     * The name comes from book_title, and the picture follows the same DsImage rule as the other
     * overloads.
     */
    public void setData(GoodsIsSelectBean data){
        tvName.setText(data.getBook_title());
        tvMoney.setText("￥" + data.getPrice());
        if (!StringUtil.isEmpty(data.getIcon())){

            Glide.with(getContext())
                    .load(new DsImage(data.getIcon()))
                    .error(R.mipmap.icon_default_bg2)
                    .into(ivImg);

        }else{

            Glide.with(getContext())
                    .load(data.getIcon())
                    .error(R.mipmap.icon_default_bg2)
                    .into(ivImg);
        }

    }
}
