package com.renvenia.questionbank.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;

/**
 * Display cutout (notch) handling for one activity: from Android 9 its window may lay out into
 * the cutout area along the short edges, and getStatusBarHeight gives the height the screen keeps
 * clear at the top.
 */
public class DisplayCutoutDemo {

    public DisplayCutoutDemo(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(params);
        }
    }

    /**
     * Height of the status bar in pixels (the system's status_bar_height, which covers a cutout
     * at the top), or 0 if the system does not define one.
     */
    public int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
