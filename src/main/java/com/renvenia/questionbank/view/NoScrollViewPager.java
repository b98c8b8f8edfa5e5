package com.renvenia.questionbank.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name the selection dialogs' layouts use for KZNoScrollViewPager; same behaviour.
 */
public class NoScrollViewPager extends KZNoScrollViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
