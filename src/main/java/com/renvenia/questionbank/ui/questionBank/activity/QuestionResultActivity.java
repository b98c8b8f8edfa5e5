/*
 * Fetches the answer summary for one question set, using opt "datika" and the ids passed in the
 * Intent. It shows the per-question results in a five-column grid through AnswerResultAdapter and
 * writes the counts to the summary views. The parsed model is kept in the static data field, and
 * the static instance points at the live screen until onDestroy. The back key and the toolbar back
 * button also finish ConfimAnswerUpdateActivity and QuestionDetailActivity through their static
 * instance fields when these are set. Tapping a grid cell or the next button opens
 * QuestionAnalysisActivity.
 */
package com.renvenia.questionbank.ui.questionBank.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.responseBean.QuestionResultModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.ui.questionBank.questionDetailUtils.AnswerResultAdapter;
import com.renvenia.questionbank.ui.questionBank.questionDetailUtils.OnItemClickLitener;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.view.BackButton;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class QuestionResultActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.tv_result_num)
    TextView tvResultNum;
    @BindView(R.id.v_listView)
    RecyclerView vListView;
    @BindView(R.id.tv_num_name)
    TextView tvNumName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    /**
     * Public and static, so it outlives this screen and can be reached from other classes. It is
     * replaced on every reply.
     */
    public static QuestionResultModel data;

    @BindView(R.id.bt_next)
    TextView btNext;
    /**
     * Set when the content is ready and cleared in onDestroy. It can be null at any time.
     */
    public static QuestionResultActivity instance;
    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        instance = this;
        // initViews runs first, so the grid layout manager is in place before showData sets the
        // adapter.
        initViews();
        getData();
    }

    private void getData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid",  CacheUtils.getUserId());
        jsonObject.put("token", CacheUtils.getToken());
        jsonObject.put("opt", "datika");
        // The keys match the extras QuestionHistoryActivity sends. getStringExtra returns null for
        // any key that is missing or not a String.
        jsonObject.put("public_s1_id", getIntent().getStringExtra("public_s1_id"));
        jsonObject.put("public_s2_id", getIntent().getStringExtra("public_s2_id"));
        jsonObject.put("public_s3_id", getIntent().getStringExtra("public_s3_id"));
        jsonObject.put("currency_type1_id", getIntent().getStringExtra("currency_type1_id"));
        jsonObject.put("currency_type2_id", getIntent().getStringExtra("currency_type2_id"));
        jsonObject.put("currency_type3", getIntent().getStringExtra("currency_type3"));
        HttpsClient.getInstance().questionInfo(jsonObject).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String result) {
                // The static field is written first, because showData reads it rather than taking
                // a parameter.
                data = new Gson().fromJson(result, QuestionResultModel.class);
                showData();
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String msg) {

            }
        });
    }

    private void showData()
    {
        // 数据是使用Adapter的适配器的方式展示的
        AnswerResultAdapter adapter = new AnswerResultAdapter(data,this);
        vListView.setAdapter(adapter);

        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped grid position goes along as "position". The next button opens the
                // same screen without that extra.
                startActivity(new Intent(QuestionResultActivity.this, QuestionAnalysisActivity.class).putExtra("position", position));
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // For example, a model with 7 right, 2 wrong, 1 undone and 10 in total shows the three
        // counts in tvNumName and "7/10" in tvNum.
        tvNumName.setText("做对"+String.valueOf(data.getZhengqueshu())+"道，做错"+String.valueOf(data.getCuowushu())+"道，未做"+String.valueOf(data.getWeidashu())+"道");
        tvNum.setText(String.valueOf(data.getZhengqueshu())+"/"+String.valueOf(data.getZongtishu()));
        tvResultNum.setText(data.getZhengquelv());
    }

    private void initViews()
    {
        vListView.setHasFixedSize(false);
        // Five answer cells per row. setHasFixedSize(false) lets the grid resize with its content.
        vListView.setLayoutManager(new GridLayoutManager(QuestionResultActivity.this,5));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles back itself: it finishes the two other screens if their instances are set, then
        // finishes this one. It returns false without passing the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ConfimAnswerUpdateActivity.instance != null)
                ConfimAnswerUpdateActivity.instance.finish();
            if (QuestionDetailActivity.instance != null)
                QuestionDetailActivity.instance.finish();
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.bt_back, R.id.bt_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The toolbar back button closes the same screens as the back key.
            case R.id.bt_back:
                if (ConfimAnswerUpdateActivity.instance != null)
                    ConfimAnswerUpdateActivity.instance.finish();
                if (QuestionDetailActivity.instance != null)
                    QuestionDetailActivity.instance.finish();
                finish();
                break;
            case R.id.bt_next:
                startActivity(new Intent(QuestionResultActivity.this, QuestionAnalysisActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared only if it still points at this screen, so a newer instance
        // that has already replaced it is kept.
        if (instance == this)
            instance = null;
        super.onDestroy();
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_question_result;
    }

}
