/*
 * Shows how many collected questions the user has of each of four kinds, and opens the detail
 * screen for a kind when its row is tapped. A count request runs when the layout is ready and
 * again on every resume. Each reply is parsed into data, and showData then rewrites all four
 * counters and type codes. The tapped row passes its stored type code to the detail screen as the
 * "type" extra, so the extra reflects the latest response that has arrived.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.responseBean.QuestionCollectNumModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionCollectDetailActivity;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.view.BackButton;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

/**
 * @ClassName: QuestionCollectNumActivity
 * @Description: 我的收藏题库
 */
public class QuestionCollectNumActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.tv_singe_num)
    TextView tvSingeNum;
    @BindView(R.id.bt_single_question)
    LinearLayout btSingleQuestion;
    @BindView(R.id.tv_multi_num)
    TextView tvMultiNum;
    @BindView(R.id.bt_multi_question)
    LinearLayout btMultiQuestion;
    @BindView(R.id.tv_true_num)
    TextView tvTrueNum;
    @BindView(R.id.bt_true_or_false_question)
    LinearLayout btTrueOrFalseQuestion;
    @BindView(R.id.tv_et_num)
    TextView tvEtNum;
    @BindView(R.id.bt_edittext_question)
    LinearLayout btEdittextQuestion;
    /**
     * The last parsed count reply, replaced wholesale on each successful request.
     */
    private QuestionCollectNumModel data;//数据

    /**
     * Each holds the type code the server returned for that row. It is null while the latest response
     * has no row of that type, and a null value is still passed on as the "type" extra.
     */
    private String SingeStatus;//单选类型
    private String MultiStatus;//多选类型
    private String TrueStatus;//判断类型
    private String EtStatus;//填空类型

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_question_collect;
    }

    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        getData();
    }

    //获取题库数目数据
    private void getData() {
        JSONObject object = new JSONObject();
        // The request carries the cached user id and token along with the opt that names the count
        // query.
        object.put("uid", CacheUtils.getUserId());
        object.put("token", CacheUtils.getToken());
        object.put("opt", "timu_shoucangshu");
        HttpsClient.getInstance().myInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String response) {
                // Replacing data and then redrawing keeps the counters tied to the newest reply. A
                // failed request leaves the previous counts on screen.
                data = new Gson().fromJson(response, QuestionCollectNumModel.class);
                showData();
            }

            @Override
            public void onFailureUI(Call call, IOException e) {
            }

            @Override
            public void onFailureError(Call call, String err) {
            }
        });
    }

    //显示数据
    private void showData() {
        // Every counter and code is reset first. A type missing from this reply therefore shows
        // 共0道题 and its code becomes null, instead of keeping an older value.
        tvSingeNum.setText("共0道题");
        tvMultiNum.setText("共0道题");
        tvTrueNum.setText("共0道题");
        tvEtNum.setText("共0道题");
        SingeStatus = null;
        MultiStatus = null;
        TrueStatus = null;
        EtStatus = null;
        for (int i = 0; i < data.getData().size(); i++) {
            // Rows are matched by type string: "1" single, "2" multiple, "3" true-or-false, "4"
            // fill-in; any other type is skipped, and if two rows share a type the later one wins.
            // For example, a reply with one row of type "2" and count 5 shows 共5道题 for multiple
            // choice and sets MultiStatus to "2", leaving the others at zero and null.
            switch (data.getData().get(i).getType()) {
                case "1":
                    tvSingeNum.setText("共" + data.getData().get(i).getCount() + "道题");
                    SingeStatus = data.getData().get(i).getType();
                    break;
                case "2":
                    tvMultiNum.setText("共" + data.getData().get(i).getCount() + "道题");
                    MultiStatus = data.getData().get(i).getType();
                    break;
                case "3":
                    tvTrueNum.setText("共" + data.getData().get(i).getCount() + "道题");
                    TrueStatus = data.getData().get(i).getType();
                    break;
                case "4":
                    tvEtNum.setText("共" + data.getData().get(i).getCount() + "道题");
                    EtStatus = data.getData().get(i).getType();
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.bt_edittext_question, R.id.bt_multi_question, R.id.bt_single_question, R.id.bt_true_or_false_question})
    public void onViewClicked(View view) {
        // Each row launches the same detail activity and differs only in which stored type code it
        // sends.
        switch (view.getId()) {
            case R.id.bt_edittext_question:
                startActivity(new Intent(this, QuestionCollectDetailActivity.class)
                        .putExtra("type", EtStatus));
                break;
            case R.id.bt_multi_question:
                startActivity(new Intent(this, QuestionCollectDetailActivity.class)
                        .putExtra("type", MultiStatus));
                break;
            case R.id.bt_single_question:
                startActivity(new Intent(this, QuestionCollectDetailActivity.class)
                        .putExtra("type", SingeStatus));
                break;
            case R.id.bt_true_or_false_question:
                startActivity(new Intent(this, QuestionCollectDetailActivity.class)
                        .putExtra("type", TrueStatus));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }
}
