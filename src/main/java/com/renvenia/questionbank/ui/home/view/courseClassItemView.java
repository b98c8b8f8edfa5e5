/*
 * Renders one course row in two forms. The context-only constructor inflates
 * view_course_class_item and binds seven child views. One setData overload fills the row from a
 * CourseDetailModel entry and a type code, the other from a CourseSelectModel entry. Each branch
 * changes only the views it names, so a reused row keeps the visibility and images set by an
 * earlier call. Constructors taking an AttributeSet skip inflation and binding, which leaves every
 * bound field null.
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

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.CourseDetailModel;
import com.renvenia.questionbank.bean.responseBean.CourseSelectModel;

public class courseClassItemView extends LinearLayout {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_shiting)
    TextView ivShiting;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_button)
    TextView btButton;
    @BindView(R.id.iv_suo)
    ImageView ivSuo;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.bt_red)
    View btRed;


    public courseClassItemView(Context context) {
        super(context);
        intiViews();
    }

    public courseClassItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public courseClassItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public courseClassItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    private void intiViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_course_class_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The title is always set. Switching on a null type throws NullPointerException, and a type
     * other than "0" or "1" changes nothing else.
     */
    public void setData(CourseDetailModel.DataBean.QitaDataBean bean, String type) {
        tvTitle.setText(bean.getTitle());

        switch (type) {
            case "0":
                // For type "0", isfree "0" shows ivSuo and hides ivShiting and btButton; for
                // example, isfree "0" with isgoumai "1" gives a visible ivSuo showing kais. Any
                // other isfree shows btButton and hides ivSuo, and leaves ivShiting as it was.
                if ("0".equals(bean.getIsfree())) {
                    ivSuo.setVisibility(VISIBLE);
                    if ("0".equals(bean.getIsgoumai())) {
                        ivSuo.setImageResource(R.mipmap.suo);
                    } else {
                        ivSuo.setImageResource(R.mipmap.kais);
                    }
                    ivShiting.setVisibility(GONE);
                    btButton.setVisibility(GONE);
                } else {
                    btButton.setVisibility(VISIBLE);
                    ivSuo.setVisibility(GONE);
                }
                break;
            // Type "1" always hides ivShiting and btButton and shows ivSuo. Only isfree "0"
            // together with isgoumai "0" picks suo; every other pair picks kais.
            case "1":
                ivShiting.setVisibility(GONE);
                btButton.setVisibility(GONE);
                ivSuo.setVisibility(VISIBLE);
                if ("0".equals(bean.getIsfree())) {
                    if ("0".equals(bean.getIsgoumai())) {
                        ivSuo.setImageResource(R.mipmap.suo);
                    } else {
                        ivSuo.setImageResource(R.mipmap.kais);
                    }
                } else {
                    ivSuo.setImageResource(R.mipmap.kais);
                }
                break;
        }
    }

    /**
     * This form fixes the layout before reading data: ivNext and btRed are shown, and ivImg and
     * ivShiting are hidden.
     */
    public void setData(CourseSelectModel.DataBean.ClassPublicS2DataBean bean) {
        ivNext.setVisibility(View.VISIBLE);
        btRed.setVisibility(View.VISIBLE);
        ivImg.setVisibility(View.GONE);
        ivShiting.setVisibility(View.GONE);
        tvTitle.setText(bean.getClass_public_s2_title());

        // isbixiu "1" gives the red background and the text 必修, and "0" gives the blue one and 选修.
        // Any other value leaves btButton as it was, and null throws NullPointerException.
        switch (bean.getIsbixiu()) {
            case "1": //必修
                btButton.setBackgroundResource(R.drawable.course_red_bg);
                btButton.setText("必修");
                break;
            case "0": //选修
                btButton.setBackgroundResource(R.drawable.course_blue_bg);
                btButton.setText("选修");
                break;
        }
    }
}
