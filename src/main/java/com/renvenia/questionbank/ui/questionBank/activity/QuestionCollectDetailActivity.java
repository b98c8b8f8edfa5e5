/*
 * Fetches the user's collected questions from the server and lets the user page through them,
 * reusing the analysis screen's layout with one questionWrongDetailPage per item.
 * afterInitContentLayout binds the views and starts the request. When the response arrives, Gson
 * parses it into a QuestionWrongDetailModel and showData attaches the adapter. Until then the
 * pager has no adapter, and a failed request leaves it that way, because both failure callbacks
 * are empty.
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

public class QuestionCollectDetailActivity extends BaseActivity {


    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.vp_viewPager)
    LazyViewPager vpViewPager;
    /**
     * Stays null until the response has been parsed; showData is called only after it is set.
     */
    private QuestionWrongDetailModel data;

    @Override
    protected int getContentLayoutRes() {
        // Shares the analysis layout, so that layout must contain all four ids bound by this
        // class.
        return R.layout.activity_question_analysis;
    }

    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        getData();
    }

    private void getData() {
        // The request body is a JSON object. The opt value selects the collection listing, and
        // pages is fixed at 1, so only the first page of results is asked for and no further
        // request is made here.
        JSONObject object = new JSONObject();
        object.put("uid", CacheUtils.getUserId());
        object.put("token", CacheUtils.getToken());
        object.put("opt", "wode_shoucang");
        object.put("pages", 1);
        object.put("max", 8);
        object.put("type", "1");
        // The status value comes from the "type" intent extra, while the body's own type key is
        // always "1". getStringExtra gives null when the extra is absent.
        object.put("status", getIntent().getStringExtra("type"));
        HttpsClient.getInstance().myInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onFailureUI(Call call, IOException e) {
            }

            @Override
            public void onFailureError(Call call, String mess) {

            }

            @Override
            public void onResponseUI(Call call, String response) {
                // Parses the whole response body, then builds the pager from the result.
                data = new Gson().fromJson(response, QuestionWrongDetailModel.class);
                showData();
            }
        });
    }

    private void showData() {
        vpViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count and the total given to each page both come from the list size;
                // with 5 items, pages 0 to 4 are each told the total is 5.
                return data.getData().size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                questionWrongDetailPage view = new questionWrongDetailPage(QuestionCollectDetailActivity.this, data.getData().get(position), data.getData().size(), position);
                container.addView(view);

                return view;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are their own keys, so identity comparison matches them.
                return view == object;
            }


            // Removes a page once it falls out of the pager's retained range.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                ((LazyViewPager) container).removeView((View) object);

            }
        });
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
