/*
 * A modal dialog with a message and one confirm button, bound through ButterKnife. Text given to
 * setMessage and setYesOnclickListener is stored and copied into the views in onCreate, which runs
 * on the first show. Both must therefore be called before show(). A confirm click forwards to the
 * stored listener.
 */
package com.renvenia.questionbank.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenia.questionbank.R;

public class MyDialogNoTitleSure extends Dialog {
    @BindView(R.id.message)
    TextView mMessage;//提示的内容
    @BindView(R.id.yes)
    TextView mYes;//确定

    private String messageStr;
    private String yesStr;

    //确定的按钮被点击
    private MyDialogTitle.onYesOnclickListener yesOnclickListener;

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public void setYesOnclickListener(String str, MyDialogTitle.onYesOnclickListener yesOnclickListener) {
        //如果设置文字就修改否则用初始化的值
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = yesOnclickListener;
    }


    public MyDialogNoTitleSure(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_title_sure);
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(false);
        initData();
    }

    private void initData() {
        if (messageStr != null) {
            mMessage.setText(messageStr);
        }
        if (yesStr != null) {
            mYes.setText(yesStr);
        }
    }

    /**
     * 设置内容
     *
     * @param msg 内容
     */
    public void setMessage(String msg) {
        this.messageStr = msg;
    }

    @OnClick(R.id.yes)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yes:
                // With no listener set, tapping confirm does nothing and the dialog stays open.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
                break;
        }
    }
}
