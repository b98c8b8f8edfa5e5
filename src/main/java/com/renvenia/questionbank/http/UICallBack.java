/*
 * Adapts OkHttp's background callbacks to the Android main thread. Subclasses implement three
 * hooks: onFailureUI for transport errors and non-2xx statuses, onResponseUI for bodies whose JSON
 * code is 200, and onFailureError for any other code, after which the server's message is shown in
 * a modal dialog. An optional loading dialog is opened at construction and cancelled on the main
 * thread before whichever hook runs, so the hooks may update views directly.
 */
package com.renvenia.questionbank.http;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.ProgressDialogUtils;
import com.renvenia.questionbank.view.MyDialogNoTitleSure;
import com.renvenia.questionbank.view.MyDialogTitle;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * @ Describe：okhttp的回调
 */
public abstract class UICallBack implements Callback {
    /**
     * Bound to the main looper so every subclass hook runs on the UI thread whichever thread
     * OkHttp calls back on.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    //进度展示
    private AlertDialog alertDialog;
    private MyDialogNoTitleSure mNoTitleSure;
    private Context context;
    public static boolean to_login = true;

    /**
     * The loading dialog is created only when context is an Activity and dialog is true; otherwise
     * alertDialog stays null and nothing is cancelled later.
     */
    public UICallBack(Context context, boolean dialog) {
        this.context = context;
        //若上下文为activity,且需要对话框展示
        if (context instanceof Activity) {

            if (dialog) {
                //初始化加载显示对话框
                alertDialog = ProgressDialogUtils.showLoadData(context, null);
            } else {
                alertDialog = null;
            }
        }
    }

    public abstract void onFailureUI(Call c, IOException e);

    public abstract void onResponseUI(Call c, String res);

    public abstract void onFailureError(Call c, String res);

    @Override
    public void onFailure(final Call call, final IOException e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (alertDialog != null) {
                    alertDialog.cancel();
                }
                onFailureUI(call, e);
            }
        });
    }

    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        // A status outside 200–299 is reported through onFailure with message "error code" plus
        // the status, e.g. "error code404", and the body is not read.
        if (!response.isSuccessful()) {
            onFailure(call, new IOException("error code" + response.code()));
            return;
        }
        final String res;
        // The body is read here on the calling thread, before posting, so no network I/O runs on
        // the main thread; a read error is routed to onFailure instead.
        try {
            //服务器返回的json
            res = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            onFailure(call, e);
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (alertDialog != null) {
                    alertDialog.cancel();
                }
                // An empty body reaches no hook, though the loading dialog has already been
                // cancelled.
                if (res != null && !"".equals(res)) {
                    JSONObject rjo = JSONObject.parseObject(res);
                    if (rjo != null) {
                        //获取头部字段
                        Integer oid = rjo.getInteger("code");
                        String errMsg = rjo.getString("message");

                        // The JSON code decides the path: 200 calls onResponseUI with the raw
                        // body, while e.g. 500 calls onFailureError and then shows the message
                        // field in a dialog.
                        if (oid != 200) {
                            onFailureError(call, res);
                            showDialog(errMsg);
                        } else {
                            onResponseUI(call, res);
                        }
                    }
                }
            }
        });
    }


    /**
     * @describe: 登录失效的提示, 清空token后弹出, 点击确定关闭
     */
    private void showTokenFailedDialog() {
        // Clears the stored token before showing the dialog; any exception while building or
        // showing it is caught and dropped.
        try {

            CacheUtils.putToken("");
            mNoTitleSure = new MyDialogNoTitleSure(context);
            mNoTitleSure.setMessage("登录失效，请登录后使用");
            mNoTitleSure.setYesOnclickListener("确定", new MyDialogTitle.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    mNoTitleSure.dismiss();
                }
            });
            mNoTitleSure.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming the back key, with cancel and outside touch disabled, leaves the
                    // 确定 button as the only way to close the dialog.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });

            mNoTitleSure.setCanceledOnTouchOutside(false);
            mNoTitleSure.setCancelable(false);
            mNoTitleSure.show();
        } catch (Exception e) {
        }
    }

    /**
     * @describe: 显示服务器返回的错误信息, 点击确定关闭
     */
    private void showDialog(String hint) {
        // Same non-dismissable dialog as the token case but without touching the token; exceptions
        // are dropped so a failed show does not abort response handling.
        try {
            mNoTitleSure = new MyDialogNoTitleSure(context);
            mNoTitleSure.setMessage(hint);
            mNoTitleSure.setYesOnclickListener("确定", new MyDialogTitle.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    mNoTitleSure.dismiss();
                }
            });
            mNoTitleSure.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });

            mNoTitleSure.setCanceledOnTouchOutside(false);
            mNoTitleSure.setCancelable(false);
            mNoTitleSure.show();
        } catch (Exception e) {
        }
    }
}
