/*
 * Renders one system or user message row. It shows an unread dot, a title picked from the tab and
 * the message type, the message text as the description, and the creation time. The row inflates
 * item_message and binds its views only through the context-only constructor, after which setData
 * may be called for each message.
 */
package com.renvenia.questionbank.ui.user.view;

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
import com.renvenia.questionbank.bean.responseBean.SysMessageListModel;

public class MessageItem extends LinearLayout {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_new)
    ImageView ivNew;

    public MessageItem(Context context) {
        super(context);
        this.intiViews();
    }

    public MessageItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MessageItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    private void intiViews() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.item_message, this, true).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    public void setData(SysMessageListModel.DataBean data, int tab) {
        // The unread dot shows for isduqu "0" only.
        ivNew.setVisibility("0".equals(data.getIsduqu()) ? VISIBLE : GONE);
        // On tab 1 the icon and title "用户消息" are set first. The type switch below can still
        // overwrite that title, so tab 1 with type "3" ends up titled "购买书籍".
        if (tab == 1) {
            Glide.with(getContext()).load(R.mipmap.yonghu_icon).into(ivImg);
            tvTitle.setText("用户消息");
        }
        // A String switch needs a non-null type. Types other than "1" to "6" keep whatever title
        // the row already had.
        switch (data.getType()) {
            case "1":
                tvTitle.setText("平台资讯");
                break;
            case "2":
                tvTitle.setText("版本更新");
                break;
            case "3":
                tvTitle.setText("购买书籍");
                break;
            case "4":
                tvTitle.setText("购买课程");
                break;
            case "5":
                tvTitle.setText("购买题库");
                break;
            case "6":
                tvTitle.setText("建议反馈回复");
                break;

        }

        // The message title goes into the description field, not the title field.
        tvDesc.setText(data.getTitle());
        tvTime.setText(data.getCreatetime());

    }
}
