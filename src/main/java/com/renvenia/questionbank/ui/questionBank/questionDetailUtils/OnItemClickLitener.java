package com.renvenia.questionbank.ui.questionBank.questionDetailUtils;

import android.view.View;

/**
 * Callback for taps on position-based cells; the two adapters shown here call only onItemClick.
 */
public interface OnItemClickLitener {
    void onItemClick(View view, int position);
    void onItemLongClick(View view, int position);
}
