/*
 * Runs the settings screen. It shows the current cache size and offers cache clearing, a version
 * check with an APK download, password change, an about page and logout, all from one click
 * handler. The cache size is read when the screen opens and read again after clearing. The version
 * check asks the server for the latest version code, and only when that code is higher than the
 * installed one does it show a dialog whose confirm button starts a background download. Both
 * dialogs can only be closed through their buttons.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.base.BaseApplication;
import com.renvenia.questionbank.bean.responseBean.AppVersionModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.ui.registerLogin.ForgertPassWordActivity;
import com.renvenia.questionbank.ui.registerLogin.LoginActivity;
import com.renvenia.questionbank.utils.AppUtils;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.CleanDataUtils;
import com.renvenia.questionbank.utils.DownLoadUtils;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.MyDialogTitle;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.bt_update_password)
    LinearLayout btUpdatePassword;
    @BindView(R.id.bt_about_us)
    LinearLayout btAboutUs;
    @BindView(R.id.bt_update_version)
    LinearLayout btUpdateVersion;
    @BindView(R.id.user_out)
    AppCompatButton userOut;
    @BindView(R.id.tv_catch_size)
    TextView tvCatchSize;
    @BindView(R.id.bt_clear_memory)
    LinearLayout btClearMemory;
    /**
     * tb_tuisong is in the click binding list but has no case in onViewClicked, so its clicks
     * reach the default branch and do nothing there.
     */
    @BindView(R.id.tb_tuisong)
    ToggleButton tbTuisong;

    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        // Reading the cache size can throw. Catching it lets the screen open, with the label
        // keeping its text from the layout.
        try {
            tvCatchSize.setText(CleanDataUtils.getTotalCacheSize(SettingActivity.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.bt_about_us, R.id.bt_clear_memory, R.id.bt_update_password, R.id.bt_update_version, R.id.user_out,R.id.tb_tuisong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_update_password:
                startActivity(new Intent(SettingActivity.this, ForgertPassWordActivity.class));
                break;
            case R.id.bt_about_us:
                startActivity(new Intent(SettingActivity.this, BusinessPartnerActivity.class));
                break;
            case R.id.bt_update_version:
                getVersion();
                break;
            case R.id.user_out:
                // Logout clears stored preferences first, then closes the other activities, opens
                // login and finishes this screen, so Back cannot return to a signed-in page.
                CacheUtils.clearSPCache();
                clearOtherActivities();
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                finish();
                break;
            case R.id.bt_clear_memory:
                showMsg();
                break;
            default:
                break;
        }
    }

    /**
     * Sends opt "get_app_version" through the register request and compares the answer with the
     * installed version code.
     */
    private void getVersion() {

        JSONObject jo = new JSONObject();
        jo.put("opt", "get_app_version");

        HttpsClient.getInstance().register(jo)
                .enqueue(new UICallBack(SettingActivity.this, true) {
                    @Override
                    public void onResponseUI(Call call, String s) {

                        AppVersionModel data = new Gson().fromJson(s, AppVersionModel.class);

                        // Offer the update only when the server has a newer version code
                        if (Integer.valueOf(data.getData().getV_code()) > BaseApplication.getApplicationVersionCode()) {

                            showUpdate(data);
                        }
                    }

                    @Override
                    public void onFailureError(Call call, String errorData) {

                    }

                    @Override
                    public void onFailureUI(Call call, IOException e) {

                    }
                });
    }

    private void showUpdate(final AppVersionModel data) {

        final MyDialogTitle mNoTitleSure = new MyDialogTitle(SettingActivity.this);
        mNoTitleSure.setMessage("版本更新");
        mNoTitleSure.setYesOnclickListener("确定", new MyDialogTitle.onYesOnclickListener() {
            @Override
            public void onYesClick() {

                // The delete and download run on a new thread because file and network I/O must
                // not block the UI thread. Deleting first removes any earlier update.apk at the
                // same path.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        DownLoadUtils.deleteFile(AppUtils.getSDPath() + "/zhukaodashi/update.apk");
                        DownLoadUtils.DownLoadApk(data.getData().getDizhi(),
                                AppUtils.getSDPath() + "/zhukaodashi/update.apk", getApplicationContext());
                    }
                }).start();
                // The dialog closes as soon as the thread starts and does not wait for the
                // download to finish.
                mNoTitleSure.dismiss();
            }
        });

        mNoTitleSure.setNoOnclickListener("取消", new MyDialogTitle.onNoOnclickListener() {
            @Override
            public void onNoClick() {

                mNoTitleSure.dismiss();
            }
        });

        // Swallow the back key so the dialog can only be closed through its buttons
        mNoTitleSure.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        // Together with the key listener, these two calls mean that only the confirm and cancel
        // buttons can close the dialog.
        mNoTitleSure.setCanceledOnTouchOutside(false);
        mNoTitleSure.setCancelable(false);
        mNoTitleSure.show();
    }

    /**
     * Asks for confirmation before clearing the cache. Only a confirm button is set, and the
     * dialog cannot be cancelled by Back or by touching outside it.
     */
    private void showMsg() {

        try {
            final MyDialogTitle mNoTitleSure = new MyDialogTitle(SettingActivity.this);
            mNoTitleSure.setMessage("您确定要清除缓存吗？");
            mNoTitleSure.setYesOnclickListener("确定", new MyDialogTitle.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    // The dialog closes first. The cache is then cleared and its size read again,
                    // so the label shows the size after clearing.
                    mNoTitleSure.dismiss();
                    try {
                        CleanDataUtils.clearAllCache(SettingActivity.this);
                        String totalCache = CleanDataUtils.getTotalCacheSize(SettingActivity.this);
                        tvCatchSize.setText(totalCache);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            mNoTitleSure.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    return keyCode == KeyEvent.KEYCODE_BACK;

                }
            });

            mNoTitleSure.setCanceledOnTouchOutside(false);
            mNoTitleSure.setCancelable(false);

            mNoTitleSure.show();
        } catch (Exception e) {

        }


    }
}
