/*
 * A confirm-style dialog with a title, a message and yes/no buttons, using the MyDialog style.
 * Callers set the texts and button listeners before the dialog is shown. onCreate inflates the
 * layout, binds the four views through ButterKnife and then lets initData copy any stored text
 * into them. Clicks on either button reach onViewClicked, which calls the matching listener if one
 * is set.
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

public class MyDialogTitle extends Dialog {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.message)
    TextView mMessage;
    @BindView(R.id.no)
    TextView mNo;
    @BindView(R.id.yes)
    TextView mYes;

    private onNoOnclickListener noOnclickListener;//设置取消按钮被点击后，向外界提供监听
    private onYesOnclickListener yesOnclickListener;//设置确定按钮被点击后，向外界提供监听

    private String yesStr;
    private String noStr;

    private String titleStr;//从外界设置的title文本
    private String messageStr;//从外界设置的消息文本


    //确定文本和取消文本的显示
    public void setNoOnclickListener(String str, onNoOnclickListener onNoOnclickListener) {
        if (str != null) {
            noStr = str;
        }
        this.noOnclickListener = onNoOnclickListener;
    }

    public void setYesOnclickListener(String str, onYesOnclickListener onYesOnclickListener) {
        if (str != null) {
            yesStr = str;
        }
        this.yesOnclickListener = onYesOnclickListener;
    }

    /**
     * 取消按钮的点击监听
     */
    public interface onNoOnclickListener {
        public void onNoClick();
    }

    /**
     * 确定按钮的点击监听
     */
    public interface onYesOnclickListener {
        public void onYesClick();
    }

    public MyDialogTitle(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since binding looks the ids up in the dialog's
        // window.
        setContentView(R.layout.title_dialog);
        ButterKnife.bind(this);
        //点击外部区域关闭Dialog
        setCanceledOnTouchOutside(true);
        // initData runs only here, so setTitle, setMessage and the text arguments of the listener
        // setters take effect only when called before the dialog is first created.
        initData();
    }

    private void initData() {
        //如果用户自定了title和message
        if (titleStr != null) {
            mTitle.setText(titleStr);
        }
        if (messageStr != null) {
            mMessage.setText(messageStr);
        }

        //如果设置按钮的文字
        if (yesStr != null) {
            mYes.setText(yesStr);
        }
        if (noStr != null) {
            mNo.setText(noStr);
        }
    }

    /*
    * 设置dialog的标题
    * @Parm title
    * */
    public void setTitle(String title) {
        titleStr = title;
    }

    public void setMessage(String message) {
        messageStr = message;
    }


    @OnClick({R.id.no, R.id.yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no:
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
                // The no button always closes the dialog after its callback; the yes branch does
                // not dismiss, so closing is left to the yes listener.
                dismiss();
                break;
            case R.id.yes:
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
                break;
        }
    }
}
