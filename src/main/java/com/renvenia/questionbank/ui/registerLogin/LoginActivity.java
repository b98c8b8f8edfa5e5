/*
 * Sign-in screen. With a cached token it opens MainActivity and finishes at once; otherwise it
 * binds views and requests its permission group. login checks phone and password, posts them with
 * the device serial through the register call, and parses the reply with Gson into LoginModel.
 * When isbiaoqian is "1" the user data is cached and MainActivity opens. Otherwise a
 * SelectCourseBankDialog's selection is posted by update, which caches the same data on success.
 * Other buttons open password reset or registration.
 */
package com.renvenia.questionbank.ui.registerLogin;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.responseBean.LoginModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.listener.SelectInterface;
import com.renvenia.questionbank.ui.home.activity.MainActivity;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.DeviceInfo;
import com.renvenia.questionbank.utils.EasyPermissionsEx;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.utils.ToastHelper;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.MyDialogNoTitleSure;
import com.renvenia.questionbank.view.SelectCourseBankDialog;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.iv_button)
    ImageView ivButton;
    @BindView(R.id.v_toolbar)
    LinearLayout vToolbar;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.bt_register)
    TextView btRegister;
    @BindView(R.id.bt_forgert_password)
    TextView btForgertPassword;
    private MyDialogNoTitleSure mNoTitleSure;
    private static final int PERMISSIONS_REQUEST_CALL_PHONE = 1;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the reply to
     * getPermisson's request.
     */
    private static final int PERMISSIONS_REQUEST = 1;
    /**
     * Request code handed to goSettings2Permissions for the settings screen it offers to open.
     */
    private static final int RC_SETTINGS_SCREEN = 1;

    /**
     * 以下字段对应EasyPermissionsEx#requestPermissions()中的字段，更多内容请参考EasyPermissionsEx
     */
    private static final String rationale = "运行需要的权限";  //这里对应EasyPermissionsEx#requestPermissions()中的rationale
    private static final String goSettingsRationale = "需要运行的权限，但此权限已被禁止，你可以到设置中更改"; //这里对应EasyPermissionsEx#goSettings2Permissions()中的settingsRationale
    /**
     * Checked and requested as one group; the same array is passed to the permanently-denied check
     * in onRequestPermissionsResult.
     */
    private final String[] needPermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_WIFI_STATE,
    };

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    public void afterInitContentLayout() {
        // A non-empty cached token counts as already logged in. Returning before ButterKnife.bind
        // leaves this short-lived instance with no bound views and no permission request.
        if (!StringUtil.isEmpty(CacheUtils.getToken())) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
            return;
        }
        ButterKnife.bind(this);
        getPermisson();
    }

    private void getPermisson() {
        // The request is made only when at least one permission in the group is not yet granted.
        if (!EasyPermissionsEx.hasPermissions(this, needPermissions)) {
            EasyPermissionsEx.requestPermissions(this, rationale, PERMISSIONS_REQUEST, needPermissions);
        }
    }

    private void login() {
        if (!StringUtil.isPhoneNumberRight(etUsername.getText().toString())) {
            ToastHelper.showShort(this, "请填写正确的手机号");
            return;
        }

        if (!StringUtil.isPasswordRight(etPassword.getText().toString())) {
            ToastHelper.showShort(this, "请输入6-12的密码");
            return;
        }

        JSONObject object = new JSONObject();
        object.put("phone", etUsername.getText().toString());
        object.put("opt", "login");
        // loginnum carries the device serial from DeviceInfo alongside the credentials.
        object.put("loginnum", DeviceInfo.getSerialNumber(this));
        object.put("password", etPassword.getText().toString());
        HttpsClient.getInstance()
                .register(object)
                .enqueue(new UICallBack(this, true) {
                    @Override
                    public void onResponseUI(Call call, String response) {
                        LoginModel data = new Gson().fromJson(response, LoginModel.class);
                        // Only the exact string "1" takes the direct path; any other value, null
                        // included, goes to the selection dialog.
                        if ("1".equals(data.getData().getIsbiaoqian())) {
                            // Caches id, token, flag, phone, name, icon and registration time
                            // before opening MainActivity. The cached token is what
                            // afterInitContentLayout checks on the next launch.
                            CacheUtils.putUserId(data.getData().getUid());
                            CacheUtils.putToken(data.getData().getToken());
                            CacheUtils.putIsBiaoqian(true);
                            CacheUtils.putPhone(data.getData().getPhone());
                            CacheUtils.putName(data.getData().getName());
                            CacheUtils.putIcon(data.getData().getIco());
                            CacheUtils.putRegisterTime(data.getData().getZhucetime());
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            finish();
                        } else {
                            // The flag is stored as false here; update sets it true only after the
                            // server accepts the selection.
                            CacheUtils.putIsBiaoqian(false);
                            SelectCourseBankDialog callBackDialog = new SelectCourseBankDialog(LoginActivity.this, true);
                            // The listener captures this login reply, so update can add its token
                            // and uid to whatever the dialog returns.
                            callBackDialog.setCallBack(new SelectInterface() {
                                @Override
                                public void select(JSONObject winJson) {
                                    update(winJson, data);
                                }
                            });
                            callBackDialog.show(R.layout.activity_login);
                        }
                    }

                    @Override
                    public void onFailureUI(Call call, IOException e) {

                    }

                    @Override
                    public void onFailureError(Call call, String msg) {

                    }
                });
    }

    @OnClick({R.id.bt_forgert_password, R.id.bt_login, R.id.bt_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_forgert_password:
                startActivity(new Intent(LoginActivity.this, ForgertPassWordActivity.class));
                break;
            case R.id.bt_login:
                // The try covers only the synchronous part: validation, building the request and
                // enqueueing it. Exceptions thrown later inside the callbacks are not caught here.
                try {
                    login();
                } catch (Exception e) {
                    ToastHelper.showShort(this, "登录失败");
                }
                break;
            case R.id.bt_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                // Finishing removes the login screen from the stack. The forgot-password path
                // keeps it underneath, so finishing that screen returns here.
                finish();
                break;
        }
    }

    /**
     * Adds token and uid from the login reply to the object chosen in the dialog, changing it in
     * place, and posts it through userInfo. On success it caches the same fields as the direct
     * path and opens MainActivity.
     */
    private void update(JSONObject object, LoginModel data) {
        object.put("token", data.getData().getToken());
        object.put("uid", data.getData().getUid());
        HttpsClient.getInstance()
                .userInfo(object)
                .enqueue(new UICallBack(LoginActivity.this, true) {
                    @Override
                    public void onResponseUI(Call call, String response) {
                        CacheUtils.putUserId(data.getData().getUid());
                        CacheUtils.putToken(data.getData().getToken());
                        CacheUtils.putIsBiaoqian(true);
                        CacheUtils.putPhone(data.getData().getPhone());
                        CacheUtils.putName(data.getData().getName());
                        CacheUtils.putIcon(data.getData().getIco());
                        CacheUtils.putRegisterTime(data.getData().getZhucetime());
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    }

                    @Override
                    public void onFailureUI(Call call, IOException e) {

                    }

                    @Override
                    public void onFailureError(Call call, String msg) {

                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSIONS_REQUEST: {
                // Only the first result is checked. If the first permission was refused, or the
                // array is empty (as when the request is interrupted), it checks for a
                // don't-ask-again denial and, if there is one, offers the settings screen.
                if (!(grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    //是否有永久拒绝的权限，有则需要弹框前往设置中设置
                    if (EasyPermissionsEx.somePermissionPermanentlyDenied(this, needPermissions)) {
                        //弹框前往系统设置界面
                        EasyPermissionsEx.goSettings2Permissions(this, goSettingsRationale, "去设置", RC_SETTINGS_SCREEN);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
