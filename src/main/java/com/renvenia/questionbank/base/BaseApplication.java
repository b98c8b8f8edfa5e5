/*
 * Application class that keeps process-wide static state: the application context, the
 * crash-reporting setup, an IWXAPI client, and activity tracking fed by lifecycle callbacks.
 * runningActivities holds activities that have been created and not yet destroyed, and
 * currentActivity holds the one most recently created or resumed. The static helpers read the
 * stored context, so they depend on onCreate having run first.
 */
package com.renvenia.questionbank.base;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;

import com.renvenia.questionbank.utils.AppUtils;
import com.renvenia.questionbank.utils.DeviceInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

public class BaseApplication extends Application {
    private static Context context;
    private static IWXAPI iwxapi;
    private static ArrayList<Activity> runningActivities = new ArrayList<>();
    private static Activity currentActivity;

    /**
     * Delegates to DeviceInfo with the stored context, as the version getters below also do.
     */
    public static String getSerialNumber() {
        return DeviceInfo.getSerialNumber(context);
    }

    /**
     * Looks up this package's ApplicationInfo and returns its label as known to PackageManager.
     */
    public static String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        String applicationName =
                (String) packageManager.getApplicationLabel(applicationInfo);
        return applicationName;
    }

    public static IWXAPI getIwxapi() {
        return iwxapi;
    }

    public static String getApplicationVersionName() {
        return DeviceInfo.getAppVersionName(context);
    }

    public static int getApplicationVersionCode() {
        return DeviceInfo.getAppVersionCode(context);
    }

    public static boolean isForeground() {
        // Delegates to AppUtils with the stored application context.
        return AppUtils.isRunningForeground(getContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so every static getter works for the rest of startup.
        context = this;
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // A delay of zero means crash reporting starts without waiting after launch.
        strategy.setAppReportDelay(0L);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
        // The client is created with this application, then registered with the app id before any
        // use through getIwxapi.
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                setCurrentActivity(activity);
                // The contains check keeps each activity in the list only once.
                if (!runningActivities.contains(activity)) {
                    runningActivities.add(activity);
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resume updates currentActivity again, so returning to an earlier activity makes
                // it current.
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (runningActivities.contains(activity)) {
                    runningActivities.remove(activity);
                }
            }
        });
    }

    /**
     * Returns the live list; changes made by callers alter the tracking itself.
     */
    public static ArrayList<Activity> getRunningActivities() {
        return runningActivities;
    }

    /**
     * Calls finish on each tracked activity; activities leave the list only later, in
     * onActivityDestroyed.
     */
    public static void closeActivity() {
        for (int i = 0; i < runningActivities.size(); i++) {
            Activity ac = runningActivities.get(i);
            ac.finish();
        }

    }

    public static final Context getContext() {
        return context;
    }

    /**
     * Sends a Back key press and release through Instrumentation. It runs on a new thread because
     * sendKeyDownUpSync waits for the event and may not be called from the main thread; failures
     * are only printed.
     */
    public static final void goBack() {
        Thread t = new Thread() {
            public void run() {
                super.run();
                try {
                    // 创建一个代表键盘事件的Instrumentation实例，模拟返回键
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        t.start();
    }

    private static void setCurrentActivity(Activity currentActivity) {
        BaseApplication.currentActivity = currentActivity;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }
}
