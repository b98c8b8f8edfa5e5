package com.renvenia.questionbank.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressDialogUtils {

    /**
     * Builds and shows a loading dialog: a spinner with the message beside it. A null or empty
     * message shows the spinner alone. Back or a touch outside closes it; otherwise the caller
     * cancels or dismisses the returned dialog.
     */
    public static AlertDialog showLoadData(Context context, String message) {
        int padding = DeviceUtil.dip2px(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        if (!StringUtil.isEmpty(message)) {
            TextView textView = new TextView(context);
            textView.setText(message);
            textView.setPadding(padding, 0, 0, 0);
            layout.addView(textView);
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .create();
        dialog.show();
        return dialog;
    }
}
