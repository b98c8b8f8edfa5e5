/*
 * Drop-down list of tag labels shown under an anchor view, built from either course tags or
 * question-bank entries. The popup is created once in the constructor; setData1 or setData2
 * rebuilds the flow layout with one item per entry, and tapping an item reports it to the matching
 * callback and closes the popup. Course lists report through the CourseInterface callback and
 * question lists through the QuestionInterface one, so the matching setCallBack overload must be
 * called before the user taps.
 */
package com.renvenia.questionbank.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseApplication;
import com.renvenia.questionbank.bean.responseBean.CourseModel;
import com.renvenia.questionbank.bean.responseBean.QuestionBankSelectModel;
import com.renvenia.questionbank.listener.CourseInterface;
import com.renvenia.questionbank.listener.QuestionInterface;
import com.renvenia.questionbank.ui.questionBank.view.selectBiaoQianItem;

import java.util.List;

//标签弹窗
public class SelectBiaoQianDialog {

    /**
     * Used only by lists filled via setData1.
     */
    private CourseInterface callBack;//回调函数
    /**
     * Used only by lists filled via setData2.
     */
    private QuestionInterface callBack2;//试题回调函数
    private final Context mContext;
    private View mMenuView;
    private PopupWindow popupWindow;
    KZFlowLayout v_listView;

    public void setCallBack(CourseInterface callBack) {
        this.callBack = callBack;
    }

    public void setCallBack(QuestionInterface callBack2) {
        this.callBack2 = callBack2;
    }

    public SelectBiaoQianDialog(Context context) {
        mContext = context;
        LayoutInflater mInflater = LayoutInflater.from(context);
        initViews(mInflater);
    }

    private void initViews(LayoutInflater mInflater) {

        mMenuView = mInflater.inflate(R.layout.select_biaoqian_view, null);

        v_listView = mMenuView.findViewById(R.id.v_listView);

        popupWindow = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

    }

    public void setData1(List<CourseModel.BiaoqianDataBean> datas) {
        showData1(datas);
    }

    public void setData2(List<QuestionBankSelectModel.DataBean> datas) {
        showData2(datas);
    }

    /**
     * Places the popup just below view; the list shows whatever the last setData call built.
     */
    public void show(View view) {
        popupWindow.showAsDropDown(view);
    }

    private void showData1(List<CourseModel.BiaoqianDataBean> datas) {
        // Clearing first keeps child index i aligned with datas index i, which the click loop
        // below relies on.
        v_listView.removeAllViews();

        for (int i = 0; i < datas.size(); i++) {
            // Items are built with the application context rather than the dialog's.
            selectBiaoQianItem item = new selectBiaoQianItem(BaseApplication.getContext());
            item.setData(datas.get(i).getTitle());
            v_listView.addView(item);

        }

        // The child count equals datas.size() here, so finalI picks the entry the item was built
        // from; a tap on the third item gives finalI = 2.
        for (int i = 0; i < v_listView.getChildCount(); i++) {
            int finalI = i;
            ((selectBiaoQianItem) v_listView.getChildAt(i)).getTv_value().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the entry's title and its public_s3_id value; callBack must be set by
                    // now.
                    callBack.select(datas.get(finalI).getTitle(), datas.get(finalI).getPublic_s3_id());
                    popupWindow.dismiss();
                }
            });
        }
    }

    private void showData2(List<QuestionBankSelectModel.DataBean> datas) {
        v_listView.removeAllViews();

        for (int i = 0; i < datas.size(); i++) {
            selectBiaoQianItem item = new selectBiaoQianItem(BaseApplication.getContext());
            item.setData(datas.get(i).getTitle());
            v_listView.addView(item);

        }

        for (int i = 0; i < v_listView.getChildCount(); i++) {
            int finalI = i;
            ((selectBiaoQianItem) v_listView.getChildAt(i)).getTv_value().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole entry rather than selected fields.
                    callBack2.select(datas.get(finalI));
                    popupWindow.dismiss();
                }
            });
        }
    }

}
