package com.renvenia.questionbank.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    /**
     * Shows a short toast. The application context is used, so the toast outlives the screen
     * that asked for it.
     */
    public static void showShort(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
