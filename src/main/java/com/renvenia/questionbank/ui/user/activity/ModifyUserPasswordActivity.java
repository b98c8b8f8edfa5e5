/*
 * Validates a password change entered in three fields when bt_next is tapped. The checks run in a
 * fixed order, and each failure shows a toast and returns. First all three fields must be filled.
 * Then both the old and the new password must pass StringUtil.isPasswordRight, and finally the new
 * password must match its confirmation. The activity reads no Intent extras and only binds its
 * views when it starts.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.utils.ToastHelper;
import com.renvenia.questionbank.view.BackButton;

public class ModifyUserPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.tv_old_password)
    AppCompatEditText tvOldPassword;
    @BindView(R.id.tv_new_password)
    AppCompatEditText tvNewPassword;
    @BindView(R.id.tv_new_password_again)
    AppCompatEditText tvNewPasswordAgain;
    @BindView(R.id.bt_next)
    AppCompatButton btNext;


    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_modify_user_password;
    }

    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        // All three blank checks come before any format check, so a user with two empty fields
        // hears about the first one first.
        if (!StringUtil.isEditTextNotEmpty(tvOldPassword)) {
            ToastHelper.showShort(ModifyUserPasswordActivity.this, "请输入原密码！");
            return;
        }
        if (!StringUtil.isEditTextNotEmpty(tvNewPassword)) {
            ToastHelper.showShort(ModifyUserPasswordActivity.this, "请输入新密码！");
            return;
        }
        if (!StringUtil.isEditTextNotEmpty(tvNewPasswordAgain)) {
            ToastHelper.showShort(ModifyUserPasswordActivity.this, "请确认您的密码！");
            return;
        }
        // The old password goes through the same isPasswordRight rule as the new one.
        if (!StringUtil.isPasswordRight(tvOldPassword.getText().toString())){
            ToastHelper.showShort(this,"请输入正确的原密码！");
            return;
        }
        if (!StringUtil.isPasswordRight(tvNewPassword.getText().toString())){
            // The message describes 6 to 12 digits or letters; the rule applied is whatever
            // isPasswordRight enforces.
            ToastHelper.showShort(this,"请输入6-12位数字、字母密码！");
            return;
        }
        // This is an exact, case-sensitive String comparison. If "abc123" and "ABC123" both pass
        // isPasswordRight, typing them here still shows the mismatch toast.
        if (!tvNewPassword.getText().toString().equals(tvNewPasswordAgain.getText().toString())) {
            ToastHelper.showShort(ModifyUserPasswordActivity.this, "请确认两次输入密码是否一致！");
            return;
        }

    }
}
