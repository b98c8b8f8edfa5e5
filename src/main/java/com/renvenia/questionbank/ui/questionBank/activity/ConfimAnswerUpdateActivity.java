/*
 * Shows the answers passed in the launching intent as a five-column grid and lets the user either
 * jump back to a question or submit the whole sheet. Tapping a cell returns its position under
 * "index" with RESULT_OK, while the toolbar back button and the hardware back key both return
 * index 0. The submit button posts the answers, the question count and six category ids taken from
 * the intent, and on success opens the result screen with those ids. A static field exposes the
 * live instance to other code while it exists.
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
import com.renvenia.questionbank.bean.contantBean.QuestionAnswerSelectBean;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.ui.questionBank.questionDetailUtils.AnswerSheetAdapter;
import com.renvenia.questionbank.ui.questionBank.questionDetailUtils.OnItemClickLitener;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.view.BackButton;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

public class ConfimAnswerUpdateActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.v_listView)
    RecyclerView vListView;
    @BindView(R.id.bt_update)
    TextView btUpdate;
    /**
     * Set once layout binding is done and cleared in onDestroy only if it still points to this
     * object, so destroying an older instance does not wipe a newer one's reference.
     */
    public static ConfimAnswerUpdateActivity instance;
    /**
     * Read from the "selectBean" extra. Submitting calls size() on it, so the extra must be
     * present for the update button to work.
     */
    private List<QuestionAnswerSelectBean> selectBean;

    public ConfimAnswerUpdateActivity() {
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_confim_answer_update;
    }

    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        instance = this;
        initViews();
        showData();
    }

    private void showData() {
        // The cast is unchecked, so the extra must hold a serialized List of
        // QuestionAnswerSelectBean.
        selectBean = (List<QuestionAnswerSelectBean>) getIntent().getSerializableExtra("selectBean");
        AnswerSheetAdapter adapter = new AnswerSheetAdapter(selectBean,this);
        vListView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                setResult(RESULT_OK,new Intent().putExtra("index",position));
                finish();
            }
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    private void initViews() {
        vListView.setHasFixedSize(false);
        vListView.setLayoutManager(new GridLayoutManager(this,5));
    }


    @OnClick({R.id.bt_back, R.id.bt_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                // Returns index 0, the same result a tap on the first cell gives.
                setResult(RESULT_OK,new Intent().putExtra("index",0));
                finish();
                break;
            case R.id.bt_update:
                updataAnswer();
                break;
        }
    }

    private void updataAnswer() {
        JSONObject object = new JSONObject();
        // Each bean's name is blanked in place before serializing. The same objects the adapter
        // holds are therefore changed, and timu_list carries empty names.
        for (int i = 0; i < selectBean.size(); i++) {
            selectBean.get(i).setName("");
        }
        object.put("uid", CacheUtils.getUserId());
        object.put("token", CacheUtils.getToken());
        object.put("opt","dati");
        // timu_list goes in as a JSON string nested inside the object rather than as an array,
        // because Gson turns the list into text first.
        object.put("timu_list",new Gson().toJson(selectBean));
        // timushu falls back to 0 when the launching intent has no such extra.
        object.put("timushu",getIntent().getIntExtra("timushu",0));
        object.put("public_s1_id",getIntent().getStringExtra("public_s1_id"));
        object.put("public_s2_id",getIntent().getStringExtra("public_s2_id"));
        object.put("public_s3_id",getIntent().getStringExtra("public_s3_id"));
        object.put("currency_type1_id",getIntent().getStringExtra("currency_type1_id"));
        object.put("currency_type2_id",getIntent().getStringExtra("currency_type2_id"));
        object.put("currency_type3",getIntent().getStringExtra("currency_type3"));
        HttpsClient.getInstance().questionInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String data) {
                // The six ids are forwarded unchanged from this activity's intent. This screen is
                // not finished here, so it stays on the back stack beneath the result screen.
                startActivity(new Intent(ConfimAnswerUpdateActivity.this,QuestionResultActivity.class)
                        .putExtra("public_s1_id",getIntent().getStringExtra("public_s1_id"))
                        .putExtra("public_s2_id",getIntent().getStringExtra("public_s2_id"))
                        .putExtra("public_s3_id",getIntent().getStringExtra("public_s3_id"))
                        .putExtra("currency_type1_id",getIntent().getStringExtra("currency_type1_id"))
                        .putExtra("currency_type2_id",getIntent().getStringExtra("currency_type2_id"))
                        .putExtra("currency_type3",getIntent().getStringExtra("currency_type3"))
                );


            }

            @Override
            public void onFailureError(Call call, String msg) {

            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }
        });

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key release and consumed by returning true, reporting index 0 like
        // the toolbar back button. Any other key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            setResult(RESULT_OK,new Intent().putExtra("index",0));
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
