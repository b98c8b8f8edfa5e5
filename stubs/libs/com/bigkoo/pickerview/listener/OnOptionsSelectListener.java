package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview), which no
 * reachable registry serves. Written from this app's caller (ConfimOrderActivity): told the
 * chosen index of each option column (only the first column is used here) and the view picked
 * from.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
