/*
 * Shows a two-level index of question sets. Each top-level DataBean forms a group whose children
 * are its CurrencyType3DataBean entries, and picking a child opens QuestionDetailActivity with
 * both. The request is built from the Intent extras as on the history screen, but opt is always
 * question_index_obj2, and s3_id is added only for some types. The reply is parsed with Gson and
 * shown by showData. An empty or unparsable reply shows a blocking dialog that finishes the
 * activity.
 */
package com.renvenia.questionbank.ui.questionBank.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.responseBean.QuestionIndexModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.listener.QuestionIndexInterface;
import com.renvenia.questionbank.ui.questionBank.questionIndexUtils.RecyclerAdapter;
import com.renvenia.questionbank.ui.questionBank.questionIndexUtils.SecondaryListAdapter;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.MyDialogNoTitleSure;
import com.renvenia.questionbank.view.MyDialogTitle;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class QuestionIndexActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.v_list)
    RecyclerView vList;
    /**
     * Filled in showData with one DataTree per top-level DataBean, pairing it with its list of
     * children, and handed to RecyclerAdapter.
     */
    private List<SecondaryListAdapter.DataTree<QuestionIndexModel.DataBean,
            List<QuestionIndexModel.DataBean.CurrencyType3DataBean>>> datas = new ArrayList<>();

    @Override
    public void afterInitContentLayout() {
        // Binding comes before getData, because getData writes tvTitle and showData uses vList.
        ButterKnife.bind(this);
        getData();
    }
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid",  CacheUtils.getUserId());
        jsonObject.put("s1_id", getIntent().getStringExtra("s1_id"));
        jsonObject.put("s2_id", getIntent().getStringExtra("s2_id"));
        jsonObject.put("type", getIntent().getStringExtra("type"));
        // opt is set before the switch, so every type sends question_index_obj2, including "2" and
        // "3".
        jsonObject.put("opt", "question_index_obj2");
        switch (getIntent().getStringExtra("type")) {
            case "2":
                tvTitle.setText("历史真题");
                break;
            case "3":
                tvTitle.setText("模拟题");
                break;
            // Only types "1", "6" and "4" add s3_id. Any other type keeps the default title text.
            case "1":
                tvTitle.setText("章节练习");
                jsonObject.put("s3_id", getIntent().getStringExtra("s3_id"));
                break;
            case "6":
                tvTitle.setText("每日一练");
                jsonObject.put("s3_id", getIntent().getStringExtra("s3_id"));
                break;
            case "4":
                tvTitle.setText("真题选做");
                jsonObject.put("s3_id", getIntent().getStringExtra("s3_id"));
                break;
        }
        HttpsClient.getInstance().questionInfo(jsonObject).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String result) {
                QuestionIndexModel data;
                try {
                    // Any exception from parsing or from showData goes to showMsg. A null model or
                    // data list throws when showData calls size().
                    data = new Gson().fromJson(result, QuestionIndexModel.class);
                    showData(data);
                } catch (Exception e)
                {
                    showMsg();
                }
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String msg) {

            }
        });
    }

    private void showData(QuestionIndexModel data) {
        // An empty list shows the dialog and leaves the RecyclerView without an adapter.
        if (data.getData().size() == 0)
        {
            showMsg();
            return;
        }
        vList.setLayoutManager(new LinearLayoutManager(QuestionIndexActivity.this));
        vList.setHasFixedSize(true);
        RecyclerAdapter adapter = new RecyclerAdapter(this);
        // Copies each group's children into a new list. For example, two DataBeans with 3 and 0
        // children give two DataTree entries, and the second has an empty child list.
        for (int i = 0; i < data.getData().size(); i++)
        {
            List<QuestionIndexModel.DataBean.CurrencyType3DataBean> beans = new ArrayList<>();
            for (int j = 0; j < data.getData().get(i).getCurrency_type3_data().size(); j++)
                beans.add(data.getData().get(i).getCurrency_type3_data().get(j));
            datas.add(new SecondaryListAdapter.DataTree<QuestionIndexModel.DataBean,
                    List<QuestionIndexModel.DataBean.CurrencyType3DataBean>>(data.getData().get(i), beans));
        }
        // The adapter calls select with the chosen child and its parent group. Both are sent on as
        // extras under the same keys the history screen uses.
        adapter.setData(datas, new QuestionIndexInterface() {
            @Override
            public void select(QuestionIndexModel.DataBean father, QuestionIndexModel.DataBean.CurrencyType3DataBean child) {
                startActivity(new Intent(QuestionIndexActivity.this, QuestionDetailActivity.class)
                .putExtra("bean",father)
                .putExtra("CurrencyType3DataBean",child));
            }
        });
        vList.setAdapter(adapter);
    }

    /**
     * The same blocking dialog as on the history screen. Only the confirm button closes it, and
     * that also finishes this activity. Any exception while showing it is swallowed.
     */
    private void showMsg() {
        try {
            MyDialogNoTitleSure mNoTitleSure = new MyDialogNoTitleSure(this);
            mNoTitleSure.setMessage("当前模块暂时还没有题目，小编正在补充的路上.");
            mNoTitleSure.setYesOnclickListener("确定", new MyDialogTitle.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    mNoTitleSure.dismiss();
                    finish();
                }
            });
            mNoTitleSure.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int i, KeyEvent keyEvent) {
                    // Consuming the back key keeps the dialog open, since cancel is also turned
                    // off below.
                    if (i == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
            mNoTitleSure.setCanceledOnTouchOutside(false);
            mNoTitleSure.setCancelable(false);
            mNoTitleSure.show();
        } catch (Exception e)
        {

        }
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_question_index;
    }
}
