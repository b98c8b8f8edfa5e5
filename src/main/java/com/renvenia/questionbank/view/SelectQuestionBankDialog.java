/*
 * Shows a full-screen popup for choosing a question bank, with categories loaded from the server
 * as tabs and selectQuestionNewTestView pages. The constructor inflates
 * my_select_question_bank_new into a PopupWindow and posts opt "get_public_s1" through
 * HttpsClient.userInfo. When the response is parsed into S1InfoModel, each entry's s1 id and the
 * type flag open one page. A page's selection is forwarded to callBack, and then the popup is
 * dismissed.
 */
package com.renvenia.questionbank.view;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.S1InfoModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.listener.SelectInterface;
import com.renvenia.questionbank.ui.questionBank.view.selectQuestionNewTestView;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择题库
 */
public class SelectQuestionBankDialog implements View.OnClickListener {

    BackButton btBack;
    NoScrollViewPager vpViewPager;
    TabLayout tab;
    public PopupWindow popupWindow;
    private View mMenuView;
    /**
     * Page views in server order; position i in the pager maps to element i here.
     */
    private ArrayList<selectQuestionNewTestView> questionPage = new ArrayList<>();
    /**
     * Used when a page reports a choice, not when pages are built, so it can be set any time
     * before the user selects.
     */
    public SelectInterface callBack;
    private Context mContext;
    /**
     * Forwarded as-is to each page view.
     */
    private boolean type;

    /**
     * Layout and popup are set up before the request whose response populates them.
     */
    public SelectQuestionBankDialog(Context context,boolean type) {
        LayoutInflater inflater = LayoutInflater.from(context);
        this.type=type;
        mContext = context;
        initViews(inflater);
        getShowData();
    }

    public void setCallBack(SelectInterface callBack) {
        this.callBack = callBack;
    }

    private void getShowData() {
        JSONObject object = new JSONObject();
        object.put("opt", "get_public_s1");
        HttpsClient.getInstance().userInfo(object).enqueue(new UICallBack(mContext, true) {
            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onResponseUI(Call call, String response) {
                S1InfoModel model = new Gson().fromJson(response, S1InfoModel.class);
                showData(model);
            }

            @Override
            public void onFailureError(Call call, String message) {

            }
        });
    }

    /**
     * For each entry, one test-view page is created from its s1 id. For example, two entries give
     * two pages and two tabs.
     */
    private void showData(S1InfoModel model) {
        setNewCustomTab(model.getData());
        for(int i=0;i<model.getData().size();i++){
            final selectQuestionNewTestView view = new selectQuestionNewTestView(mContext, Integer.valueOf(model.getData().get(i).getS1_id()),type);
            view.setCallBack(new SelectInterface() {
                @Override
                public void select(JSONObject object) {
                    // The listener must already be set here. After it returns, the popup closes so
                    // a single pick ends the dialog.
                    callBack.select(object);
                    popupWindow.dismiss();
                }
            });
            questionPage.add(view);
        }
        showViews(model);
    }

    private void showViews(final S1InfoModel data) {
        // Pages are kept alive in questionPage. instantiateItem adds the stored view and returns
        // it as the key, isViewFromObject matches by identity, and destroyItem just removes it
        // from the container.
        vpViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Same size as questionPage, since one view is added per entry.
                return data.getData().size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = questionPage.get(position);
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(questionPage.get(position));
            }
        });
        // The tabs are regenerated from the untitled adapter here, so each tab gets its title
        // again from the loop below.
        tab.setupWithViewPager(vpViewPager);
        vpViewPager.setNoScroll(false);
        for (int i = 0; i < data.getData().size(); i++) {
            tab.getTabAt(i).setText(data.getData().get(i).getTitle());
        }
        // Skips selection when the server returned no entries and no tab exists.
        if (tab.getTabCount() > 0) {
            tab.getTabAt(0).select();
        }
    }


    /**
     * Inflates the question-bank layout and shows it as a full-screen, focusable PopupWindow.
     */
    private void initViews(LayoutInflater inflater) {
        mMenuView = inflater.inflate(R.layout.my_select_question_bank_new, null);
        vpViewPager = (NoScrollViewPager) mMenuView.findViewById(R.id.vp_viewPager);
        btBack = (BackButton) mMenuView.findViewById(R.id.bt_back);
        tab = (TabLayout) mMenuView.findViewById(R.id.tab);
        btBack.setOnClickListener(this);
        popupWindow = new PopupWindow(mMenuView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    /**
     * The inflated view is used only as the parent argument to showAtLocation, with the popup at
     * the top and no offset.
     */
    public void show(int id) {
        View view = LayoutInflater.from(mContext).inflate(
                id, null);
        popupWindow.showAtLocation(view, Gravity.TOP, 0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_back) {
            popupWindow.dismiss();
        }
    }

    /**
     * Creates one tab per entry in list order, titled from getTitle.
     */
    public void setNewCustomTab(List<S1InfoModel.DataBean> strings) {
        TabLayout.Tab tabButton;
        for (int i = 0; i < strings.size(); i++) {
            tabButton = tab.newTab();
            tabButton.setText(strings.get(i).getTitle());
            tab.addTab(tabButton);
        }
    }
}
