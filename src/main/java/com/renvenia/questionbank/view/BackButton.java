/*
 * A deprecated back button with no behaviour of its own: each of its four constructors hands its
 * arguments unchanged to BaseBackButton.
 */
package com.renvenia.questionbank.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;

import com.renvenia.questionbank.base.BaseBackButton;

@Deprecated
public class BackButton extends BaseBackButton {
    public BackButton(Context context) {
        super(context);
    }

    public BackButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BackButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The form that takes a default style resource exists only from Lollipop on, as the annotation
     * marks.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BackButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
