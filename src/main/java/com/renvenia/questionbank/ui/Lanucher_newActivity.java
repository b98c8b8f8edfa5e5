/*
 * Shows a splash image for a timed delay, then opens the main screen when a cached token is
 * non-empty or the login screen otherwise. On start it checks the permission list. Once
 * permissions are held, or after the request returns, it loads an image file from external storage
 * or a bundled drawable and posts a delayed SHOW_TIME_TAG message. The handler turns that message
 * into goToNextStep, which waits on a background thread before switching screens. Back presses
 * share the same handler, and onDestroy clears its queue so no delayed switch fires afterwards.
 */
package com.renvenia.questionbank.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.core.DSThread;
import com.renvenia.questionbank.ui.home.activity.MainActivity;
import com.renvenia.questionbank.ui.registerLogin.LoginActivity;
import com.renvenia.questionbank.utils.AppUtils;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.EasyPermissionsEx;
import com.renvenia.questionbank.utils.StringUtil;

import java.io.File;

public class Lanucher_newActivity extends BaseActivity {

    private static final int RC_SETTINGS_SCREEN = 0x01;

    private static final int PERMISSIONS_REQUEST_CALL_PHONE = 0x01;

    private static final int PERMISSIONS_REQUEST = 1;

    private static final String rationale = "运行需要的权限";

    private static final String goSettingsRationale = "需要运行的权限，但此权限已被禁止，你可以到设置中更改";

    /**
     * Passed whole to hasPermissions and, when that check fails, to requestPermissions under
     * PERMISSIONS_REQUEST.
     */
    private final String[] needPermissions = {
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_WIFI_STATE
    };

    @BindView(R.id.iv_img)
    ImageView ivImg;
    private Window _window;
    /**
     * Set by the first back press; a second press while it is true ends the process.
     */
    private boolean isExit = false;
    /**
     * Distinct from SHOW_TIME_TAG so removeMessages can cancel the exit marker and the pending
     * screen switch separately.
     */
    private static int EXIT_APP_TAG=2;
    private static  int SHOW_TIME_TAG=1;

    /**
     * Delay in milliseconds before SHOW_TIME_TAG is delivered; goToNextStep adds another 1000 ms,
     * so the splash lasts about 3000 ms.
     */
    private static int SHOW_TIME=2000;

    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only SHOW_TIME_TAG triggers navigation; EXIT_APP_TAG messages arrive without action
            // and only serve as a pending entry for exitAPP to remove.
            if (msg.what==SHOW_TIME_TAG){
                goToNextStep();
            }
        }
    };

    private String path;
    private Bitmap bm;


    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        path = AppUtils.getSDPath() + "/zhukaodashi/bgImg.png";
        if (EasyPermissionsEx.hasPermissions(this,needPermissions)){
            // Without the file the bundled drawable is shown instead; both branches schedule the
            // same delayed switch.
            if (new File(path).exists() ){
                Glide.with(this).load(path).into(ivImg);
                handler.sendEmptyMessageDelayed(SHOW_TIME_TAG,SHOW_TIME);
            }else {
                Glide.with(this).load(R.drawable.qidongtu).into(ivImg);
                handler.sendEmptyMessageDelayed(SHOW_TIME_TAG,SHOW_TIME);
            }
        }else {
                // No delay is posted here; the splash timer starts in onRequestPermissionsResult
                // once the user answers.
                EasyPermissionsEx.requestPermissions(this,rationale,
                        PERMISSIONS_REQUEST,needPermissions);
            }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }



    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_lanucher_new;
    }

    /**
     * Waits 1000 ms on a new DSThread so the caller is not blocked, then starts a
     * DSThread.KZUIThread built from the Application to launch the next Activity and finish this
     * one.
     */
    private void goToNextStep() {
        new DSThread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                new DSThread.KZUIThread(getApplication()) {

                    @Override
                    public void run() {
                        if (!StringUtil.isEmpty(CacheUtils.getToken())) {
                            startActivity(new Intent(Lanucher_newActivity.this, MainActivity.class));
                        } else {
                            startActivity(new Intent(Lanucher_newActivity.this, LoginActivity.class));
                        }
                        // Finishing removes the splash from the back stack, so Back from the next
                        // screen does not return here.
                        finish();

                    }
                }.start();
            }
        }.start();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super.onKeyDown keeps Back from closing the splash
            // directly; exitAPP decides instead.
            exitAPP();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void exitAPP() {
        if (!isExit) {
            isExit = true;
            handler.sendEmptyMessageDelayed(EXIT_APP_TAG, 2000);
        } else {
            // Both pending messages are dropped first so no screen switch starts while the process
            // is exiting.
            handler.removeMessages(SHOW_TIME_TAG);
            handler.removeMessages(EXIT_APP_TAG);
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode){
            case PERMISSIONS_REQUEST:
                // Only the first result is checked; every branch shows an image and posts the
                // delayed switch, so a denial still reaches the next screen, just with the bundled
                // drawable.
                if (grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    if (new File(path).exists() ){
                        Glide.with(this).load(path).into(ivImg);
                        handler.sendEmptyMessageDelayed(SHOW_TIME_TAG,SHOW_TIME);
                    }else {
                        Glide.with(this).load(R.drawable.qidongtu).into(ivImg);
                        handler.sendEmptyMessageDelayed(SHOW_TIME_TAG,SHOW_TIME);
                    }
                }else {
                    Glide.with(this).load(R.drawable.qidongtu).into(ivImg);
                    handler.sendEmptyMessageDelayed(SHOW_TIME_TAG,SHOW_TIME);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler!=null){
            // Clearing all messages stops a pending SHOW_TIME_TAG from calling goToNextStep after
            // the Activity is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
    }
}
