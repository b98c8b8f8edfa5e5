/*
 * Full-screen popup showing one image; tapping the image dismisses it. The constructor inflates
 * the layout and builds the popup at once, so show() can be called right away and centers it on
 * the screen.
 */
package com.renvenia.questionbank.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.renvenia.questionbank.R;

public class MyYouhuijuanDialog {

    private Context mContext;
    private View mMenuView;
    public PopupWindow popupWindow;
    private ImageView iv_ad;

    public MyYouhuijuanDialog(Context context) {
        mContext = context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        initViews(mInflater);
    }

    private void initViews(LayoutInflater mInflater) {

        mMenuView = mInflater.inflate(R.layout.my_youhuijuan, null);

        iv_ad = mMenuView.findViewById(R.id.iv_ad);
        // The listener reads popupWindow only when tapped, and by then it has been assigned below.
        iv_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

    }

    public void show() {
        // A newly inflated main layout acts only as the anchor view for placing the popup.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.activity_main, null);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }
}
