/*
 * Turns lists of banner entries into KZImagesShowView.ViewHolder objects, each pairing an image
 * source with a click listener. It then passes the finished list to the carousel view in one
 * initDataViewHolder call, run through DSThread.KZUIThread. There are three entry points, for
 * home, course and goods banners. Only the home variant gives its images a click action, which
 * opens a web page, opens a consult detail screen or claims a coupon. The coupon path sends a
 * request through HttpsClient and, on success, shows a modal confirmation built by showMsg.
 */
package com.renvenia.questionbank.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.bean.responseBean.CourseModelNew;
import com.renvenia.questionbank.bean.responseBean.HomeModel;
import com.renvenia.questionbank.core.DSThread;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.ui.WebViewActivity;
import com.renvenia.questionbank.ui.home.activity.ConsultDetailActivity;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.StringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class KZImagesShowViewUtils {
    private MyDialogNoTitleSure mNoTitleSure;

    /*
     *------------------------------------------------------------------
     * 首页轮播图
     * -------------------------------------------------------------------
     * */
    public static void processAdvImgs(final KZImagesShowView imagesShowView, final Context context, List<HomeModel.BannerDataBean> bannerData) {
        // Holders are collected first and handed over only after the loop, so the view receives
        // every banner in a single call rather than one at a time.
        final List<KZImagesShowView.ViewHolder> holders = new ArrayList<>();
        for (final HomeModel.BannerDataBean bean : bannerData) {
            KZImagesShowView.ViewHolder holder = new KZImagesShowView.ViewHolder(bean.getPic(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Branch order decides the action. Type "1" claims a coupon whatever the other
                    // fields hold. Otherwise status "1" opens the URL in WebViewActivity.
                    // Otherwise an empty URL opens ConsultDetailActivity with the ids, and any
                    // other case opens the URL. For example, type "2", status "0" and an empty URL
                    // reach the consult detail screen. Comparing against the literal means a null
                    // type or status simply falls through to the next branch.
                    if ("1".equals(bean.getType())) {
                        getYouhuijuan(bean, context);
                    } else if ("1".equals(bean.getStatus())) {
                        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", bean.getUrl()));
                    } else if (StringUtil.isEmpty(bean.getUrl())) {
                        context.startActivity(new Intent(context, ConsultDetailActivity.class).putExtra("ids", bean.getIds()));
                    } else {
                        context.startActivity(new Intent(context, WebViewActivity.class).putExtra("url", bean.getUrl()));
                    }
                }
            });
            holders.add(holder);
        }
        // Started after the loop, so the runnable sees the complete holders list; the list is
        // final so the anonymous class can capture it.
        new DSThread.KZUIThread(context) {
            @Override
            public void run() {
                //将列表中的数据通知imageShowView
                imagesShowView.initDataViewHolder(holders);
            }
        }.start();
    }

    /*
    *------------------------------------------------------------------
    * 课程详情轮播图
    * -------------------------------------------------------------------
    * */
    public static void processAdvImgsCourse(final KZImagesShowView imagesShowView, final Context context, List<CourseModelNew.DataBean.BannerDataBean> bannerData) {
        final List<KZImagesShowView.ViewHolder> holders = new ArrayList<>();
        for (final CourseModelNew.DataBean.BannerDataBean bean : bannerData) {
            // Course banners get a listener with an empty body, so tapping them has no effect.
            KZImagesShowView.ViewHolder holder = new KZImagesShowView.ViewHolder(bean.getPic(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            holders.add(holder);
        }
        new DSThread.KZUIThread(context) {
            @Override
            public void run() {
                //将列表中的数据通知imageShowView
                imagesShowView.initDataViewHolder(holders);
            }
        }.start();
    }

    /*
    *------------------------------------------------------------------
    * 领取优惠券
    * -------------------------------------------------------------------
    * */
    private static void getYouhuijuan(HomeModel.BannerDataBean bean, final Context context) {
        // Builds the coupon claim request: opt selects the server action, uid and token come from
        // CacheUtils, and the banner's oid names the coupon to claim.
        JSONObject json = new JSONObject();
        json.put("opt", "lingqu_youhuiquan");
        json.put("uid", CacheUtils.getUserId());
        json.put("youhuiquan_oid", bean.getOid());
        json.put("token", CacheUtils.getToken());
        // Only a successful response produces feedback; both failure callbacks are empty, so a
        // failed claim shows nothing to the user.
        HttpsClient.getInstance().userInfo(json).enqueue(new UICallBack(context, true) {
            @Override
            public void onResponseUI(Call call, String result) {
                showMsg("优惠券领取成功", context);
            }

            @Override
            public void onFailureError(Call call, String appException) {

            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }
        });
    }

    private static void showMsg(String msg, final Context context) {
        // Any exception while building or showing the dialog is caught and dropped, so the caller
        // never sees it and no message appears.
        try {
            // The dialog can be closed only through its confirm button: back presses are consumed
            // by the key listener below, and outside touches and cancel are turned off.
            final MyDialogNoTitleSure mNoTitleSure = new MyDialogNoTitleSure(context);
            mNoTitleSure.setMessage(msg);
            mNoTitleSure.setYesOnclickListener("确定", new MyDialogTitle.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    mNoTitleSure.dismiss();
                }
            });
            mNoTitleSure.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true marks the back key as handled, so the dialog stays open;
                    // every other key is passed on by returning false.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            mNoTitleSure.setCanceledOnTouchOutside(false);
            mNoTitleSure.setCancelable(false);
            mNoTitleSure.show();
        } catch (Exception e) {
        }
    }

    /*
    *------------------------------------------------------------------
    * 商品详情轮播图
    * -------------------------------------------------------------------
    * */
    public static void processAdvImgsGoods(final KZImagesShowView imagesShowView, final Context context, List<String> bannerData) {
        final List<KZImagesShowView.ViewHolder> holders = new ArrayList<>();
        for (final String bean : bannerData) {
            // Each string is used directly as the image source, and each goods image gets a
            // listener with an empty body.
            KZImagesShowView.ViewHolder holder = new KZImagesShowView.ViewHolder(bean, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            holders.add(holder);
        }
        new DSThread.KZUIThread(context) {
            @Override
            public void run() {
                //将列表中的数据通知imageShowView
                imagesShowView.initDataViewHolder(holders);
            }
        }.start();
    }
}
