package com.renvenia.questionbank.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewUtils {

    /**
     * Sets the view's background; null removes it.
     */
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
