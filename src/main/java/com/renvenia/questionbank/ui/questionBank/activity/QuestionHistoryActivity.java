/*
 * Lists the question sets for one subject and question type, fetched from the server, and sends
 * each tapped set either to the question screen or to the result screen. getData builds the
 * request from the launching Intent's extras, picks the title and the opt value from the "type"
 * extra, and posts it through HttpsClient. The callback parses the reply with Gson and hands it to
 * showData. showData puts the parsed DataBean list into an EasyAdapter whose rows are
 * questionHistoryView instances. An empty list or a parse error instead shows a blocking dialog
 * that closes the activity once it is confirmed.
 */
package com.renvenia.questionbank.ui.questionBank.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.responseBean.QuestionIndexModel;
import com.renvenia.questionbank.bean.responseBean.QuestionResultModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.ui.questionBank.questionIndexUtils.SecondaryListAdapter;
import com.renvenia.questionbank.ui.questionBank.view.questionHistoryView;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.RecyclerViewUtils;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.MyDialogNoTitleSure;
import com.renvenia.questionbank.view.MyDialogTitle;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.ning.EasyObserver.core.EasyAcceptor;

public class QuestionHistoryActivity extends BaseActivity {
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
    private List<SecondaryListAdapter.DataTree<QuestionIndexModel.DataBean,
            List<QuestionIndexModel.DataBean.CurrencyType3DataBean>>> datas = new ArrayList<>();
    /**
     * Assigned when showData builds the list adapter, and kept so the data can be set and
     * refreshed on the same instance.
     */
    private RecyclerViewUtils.EasyAdapter<QuestionIndexModel.DataBean> easyAdapter;
    private QuestionResultModel data;

    @Override
    public void afterInitContentLayout() {
        // Views must be bound first, because getData writes tvTitle and showData uses vList.
        ButterKnife.bind(this);
        getData();
    }
    private void getData() {
        // The request always carries uid from CacheUtils plus the s1_id, s2_id and type extras;
        // the rest depends on the type.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid",  CacheUtils.getUserId());
        jsonObject.put("s1_id", getIntent().getStringExtra("s1_id"));
        jsonObject.put("s2_id", getIntent().getStringExtra("s2_id"));
        jsonObject.put("type", getIntent().getStringExtra("type"));
        // Types "2" and "3" send opt question_index with no s3_id. Types "1", "6" and "4" add
        // s3_id from the Intent and send opt question_index_obj2. Any other type matches no case,
        // so it leaves the title unchanged and sends no opt key.
        switch (getIntent().getStringExtra("type")) {
            case "2":
                tvTitle.setText("历史真题");
                jsonObject.put("opt", "question_index");
                break;
            case "3":
                tvTitle.setText("模拟题");
                jsonObject.put("opt", "question_index");
                break;
            case "1":
                tvTitle.setText("章节练习");
                jsonObject.put("s3_id", getIntent().getStringExtra("s3_id"));
                jsonObject.put("opt", "question_index_obj2");
                break;
            case "6":
                tvTitle.setText("每日一练");
                jsonObject.put("s3_id", getIntent().getStringExtra("s3_id"));
                jsonObject.put("opt", "question_index_obj2");
                break;
            case "4":
                tvTitle.setText("真题选做");
                jsonObject.put("s3_id", getIntent().getStringExtra("s3_id"));
                jsonObject.put("opt", "question_index_obj2");
                break;
        }
        // Only onResponseUI acts on the reply. Both failure callbacks are empty, so after a
        // network or server error no list and no dialog are shown.
        HttpsClient.getInstance().questionInfo(jsonObject).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String result) {
                QuestionIndexModel data = new QuestionIndexModel();
                try {
                    // Any exception from Gson or from showData falls to showMsg. That includes a
                    // null model or a null data list, which throw when showData calls size().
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

    /**
     * Builds a dialog that the back key, an outside touch and cancel cannot close. Only the
     * confirm button dismisses it, and that also finishes the activity. Any exception while
     * building or showing the dialog is swallowed, and the screen is left as it is.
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
                    // Returning true consumes the back key, so the dialog stays open. Every other
                    // key returns false and gets its default handling.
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

    /**
     * A list of zero sets goes to the dialog and never builds an adapter. Otherwise the layout
     * manager and adapter are attached, and the data is set only after the adapter exists.
     */
    private void showData(QuestionIndexModel data) {
        if (data.getData().size() == 0)
        {
           showMsg();
           return;
        }
        vList.setLayoutManager(new LinearLayoutManager(QuestionHistoryActivity.this));
        vList.setHasFixedSize(true);
        vList.setAdapter(easyAdapter = new RecyclerViewUtils.EasyAdapter<QuestionIndexModel.DataBean>(this, new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
            @Override
            public View createViewHolderItem(ViewGroup parent, int viewType, RecyclerViewUtils.EasyAdapter.ItemType itemType) {
                // Every row is a fresh questionHistoryView. viewType and itemType are ignored, so
                // the list has a single kind of row.
                return new questionHistoryView(QuestionHistoryActivity.this);
            }
        }) {
            @Override
            public void convert(RecyclerViewUtils.EasyAdapter.ViewHolder viewHolder, final QuestionIndexModel.DataBean item, int position, int realPosition, RecyclerViewUtils.EasyAdapter.ItemType itemType, RecyclerViewUtils.EasyAdapter<QuestionIndexModel.DataBean> easyAdapter) {
                // The acceptor receives the row's questionHistoryView. The row gets the item's
                // data and a new click listener on every bind, so a reused row always opens the
                // item now shown in it.
                viewHolder.loadItemView(questionHistoryView.class, new EasyAcceptor.Acceptor1<questionHistoryView>() {
                    @Override
                    public void accept(questionHistoryView obj) {
                        obj.setData(item);
                        obj.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // When getIsdaguo() is 0, the tap opens QuestionDetailActivity
                                // with the bean, plus the first CurrencyType3DataBean if there is
                                // one. Any other value opens QuestionResultActivity with the
                                // item's ids. For example, an item with getIsdaguo() 1 and an
                                // empty currency_type3_data list is sent with currency_type3 "".
                                // QuestionResultActivity reads each of these extras with
                                // getStringExtra, so it only receives values that are Strings.
                                if (item.getIsdaguo() ==0) {
                                    if (item.getCurrency_type3_data().size() == 0) {
                                        startActivity(new Intent(QuestionHistoryActivity.this, QuestionDetailActivity.class)
                                                .putExtra("bean", item));
                                    } else
                                        startActivity(new Intent(QuestionHistoryActivity.this, QuestionDetailActivity.class)
                                                .putExtra("bean", item)
                                                .putExtra("CurrencyType3DataBean", item.getCurrency_type3_data().get(0))
                                        );
                                } else
                                    startActivity(new Intent(QuestionHistoryActivity.this, QuestionResultActivity.class)
                                            .putExtra("public_s1_id",item.getPublic_s1_id())
                                            .putExtra("public_s2_id",item.getPublic_s2_id())
                                            .putExtra("public_s3_id",item.getPublic_s3_id())
                                            .putExtra("currency_type1_id",item.getCurrency_type1_id())
                                            .putExtra("currency_type2_id",item.getCurrency_type2_id())
                                            .putExtra("currency_type3",item.getCurrency_type3_data().size() == 0 ?
                                                    "" : item.getCurrency_type3_data().get(0).getCurrency_type3()));
                            }
                        });
                    }
                });
            }
        });
        // The adapter gets its own copy of the model's list. notifyDataSetChanged then makes the
        // rows draw.
        easyAdapter.setDatas(new ArrayList<QuestionIndexModel.DataBean>(data.getData()));
        easyAdapter.notifyDataSetChanged();
    }

    /**
     * Same layout as QuestionIndexActivity, so both screens share the bt_back, tv_title,
     * tv_button, v_toolbar and v_list ids.
     */
    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_question_index;
    }
}
