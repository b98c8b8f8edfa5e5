/*
 * Loads the wrongly answered questions of one category and shows them one per page in a
 * LazyViewPager. afterInitContentLayout binds the views and then calls getData. getData sets the
 * title from the "type" extra and posts a JSON request asynchronously. The success callback parses
 * the reply with Gson into data and then calls showData, which installs the pager adapter. data is
 * assigned only in that callback, so showData must not run before a response arrives.
 */
package com.renvenia.questionbank.ui.questionBank.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.responseBean.QuestionWrongDetailModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.ui.questionBank.view.questionWrongDetailPage;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.LazyViewPager;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class QuestionWrongDetailActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.vp_viewPager)
    LazyViewPager vpViewPager;

    /**
     * Null until the first successful response. The adapter reads it on every call, so it must not
     * be replaced while the pager is showing it.
     */
    private QuestionWrongDetailModel data;
    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_question_analysis;
    }

    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        getData();
    }

    private void getData() {
        // Sets the title for type "1", "2" or "3". Any other value leaves the title unchanged.
        switch (getIntent().getStringExtra("type")) {
            case "1":
                tvTitle.setText("单选");
                break;
            case "2":
                tvTitle.setText("多选");
                break;
            case "3":
                tvTitle.setText("判断");
                break;
        }
        // The request body carries the cached user id and token, the operation name, the category
        // type and fixed values pages=1 and max=8. Only this one request is sent, so no later page
        // is ever asked for here.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", CacheUtils.getUserId());
        jsonObject.put("token", CacheUtils.getToken());

        jsonObject.put("opt", "cuoti_guina");
        jsonObject.put("type", getIntent().getStringExtra("type"));
        jsonObject.put("pages", 1);
        jsonObject.put("max", 8);
        HttpsClient.getInstance().questionInfo(jsonObject).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String response) {
                // Each successful reply replaces data completely, and showData then installs a
                // fresh adapter built over it.
                data=new Gson().fromJson(response, QuestionWrongDetailModel.class);
                showData();
            }

            // Neither failure path changes data or the pager, so the screen stays empty.
            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String message) {

            }
        });
    }

    private void showData() {
        vpViewPager.setCurrentItem(0);
        vpViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page per list entry: with 8 entries the pager has positions 0 to 7.
                return data.getData().size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page receives its entry, the total count and its own index.
                questionWrongDetailPage page = new questionWrongDetailPage(QuestionWrongDetailActivity.this, data.getData().get(position), data.getData().size(), position);
                container.addView(page);
                return page;
            }

            // Removes the same view that instantiateItem added, which works because the page
            // object and its view are one object.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                ((LazyViewPager) container).removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // The identity test holds because instantiateItem returns the page view itself as
                // the key.
                return arg0 == arg1;
            }
        });
        // All three callbacks are empty, so changing pages triggers no extra work in this
        // activity.
        vpViewPager.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
