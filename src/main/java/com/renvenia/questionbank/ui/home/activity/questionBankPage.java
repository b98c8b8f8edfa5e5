/*
 * Shows the user's selected question bank and either its question board or a purchase bar,
 * depending on whether the bank is marked as bought. Building the view inflates the layout, binds
 * fields with ButterKnife and immediately requests the user's status. The reply fills the shared
 * data and selectBean fields, and the first entry is shown. Two dialogs can change what is shown.
 * The title dialog switches locally among the already loaded entries. The other dialog yields a
 * JSON request whose reply replaces the whole list. The buy button hands selectBean to the order
 * screen.
 */
package com.renvenia.questionbank.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.QuestionBankSelectModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.listener.QuestionInterface;
import com.renvenia.questionbank.listener.SelectInterface;
import com.renvenia.questionbank.ui.home.view.erjianQuestionView;
import com.renvenia.questionbank.ui.order.activity.ConfimOrderActivity;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.view.SelectBiaoQianDialog;
import com.renvenia.questionbank.view.SelectQuestionBankDialog;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class questionBankPage extends FrameLayout {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.bt_desc)
    ImageView btDesc;
    @BindView(R.id.open_select_view)
    ImageView openSelectView;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    /**
     * Last parsed server reply. It stays null until the first successful response, and
     * showOpenSelect relies on that to refuse opening an empty picker.
     */
    private QuestionBankSelectModel data;
    /**
     * Entry currently on screen and the one sent to the order screen. It is set to the first list
     * element on each reply or to the picker's choice, and is null before any of those happen.
     */
    private QuestionBankSelectModel.DataBean selectBean;

    public questionBankPage(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public questionBankPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public questionBankPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public questionBankPage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }




    /**
     * Inflating with attachToRoot true puts the layout inside this frame, so ButterKnife can bind
     * against this view. Every constructor ends here, so each new instance sends a status request.
     */
    private void initViews(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.question_bank_page, this, true);
        ButterKnife.bind(this);
        getData();
    }

    /**
     * Builds the request from the cached user id and a fixed opt value. The reply is handled in
     * the anonymous UICallBack below.
     */
    public void getData() {
        JSONObject object = new JSONObject();
        object.put("uid", CacheUtils.getUserId());
        object.put("opt", "get_user_status");
        HttpsClient.getInstance().questionInfo(object)
                .enqueue(new UICallBack(getContext(),true) {
                    @Override
                    public void onResponseUI(Call call, String response) {
                        // The parsed model replaces data wholesale. An empty list only resets the
                        // title text and returns, leaving selectBean and the shown content as
                        // before.
                        data = new Gson().fromJson(response,QuestionBankSelectModel.class);
                        if(data.getData().size()==0){
                            tvTitle.setText("请选择题库");
                            return;
                        }
                        showData(data.getData().get(0));
                        selectBean = data.getData().get(0);
                    }

                    // Both failure paths do nothing, so data, selectBean and the current screen
                    // keep their previous state.
                    @Override
                    public void onFailureUI(Call call, IOException e) {

                    }

                    @Override
                    public void onFailureError(Call call, String response) {

                    }
                });
    }

    /**
     * Renders one entry. Comparing with "1".equals means a null or any other purchase flag takes
     * the buy-bar branch. INVISIBLE rather than GONE keeps both areas' layout space reserved.
     */
    private void showData(QuestionBankSelectModel.DataBean bean) {
        tvTitle.setText(bean.getTitle());
        if(!"1".equals(bean.getIsgoumai())){
            rlContent.setVisibility(View.INVISIBLE);
            llBuy.setVisibility(View.VISIBLE);
        }else {
            rlContent.setVisibility(View.VISIBLE);
            llBuy.setVisibility(View.INVISIBLE);
            // Clearing first keeps exactly one question board in rlContent. Without it, each
            // switch to a bought entry would stack another board on top.
            rlContent.removeAllViews();
            erjianQuestionView questionBoard = new erjianQuestionView(getContext(),bean);
            rlContent.addView(questionBoard);
        }

    }


    /**
     * Title text and the open-select icon share one action. bt_buy has no bound field and only
     * arrives through this handler.
     */
    @OnClick({R.id.tv_title, R.id.bt_desc, R.id.open_select_view, R.id.bt_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                showOpenSelect();
                break;
            case R.id.open_select_view:
                showOpenSelect();
                break;
            case R.id.bt_desc:
                showSeleck();
                break;
            // The cast requires the hosting context to be MainActivity; any other host throws
            // ClassCastException. The order screen gets type 1 and selectBean (possibly null
            // before a reply) with request code 1, so its result comes back to MainActivity.
            case R.id.bt_buy:
                ((MainActivity) getContext()).startActivityForResult(new Intent(getContext(),
                        ConfimOrderActivity.class)
                        .putExtra("type",1)
                        .putExtra("bean",selectBean),1);
                break;
        }
    }

    /**
     * Skips silently while data is null, for example before the first reply or after a failed
     * request. A pick only updates selectBean and redraws, with no network call.
     */
    private void showOpenSelect() {
        if (data == null) {
            return;
        }
        SelectBiaoQianDialog dialog = new SelectBiaoQianDialog(getContext());
        dialog.setCallBack(new QuestionInterface() {
            @Override
            public void select(QuestionBankSelectModel.DataBean bean) {
                selectBean= bean;
                showData(bean);
            }
        });
        dialog.setData2(data.getData());
        dialog.show(ll_title);

    }

    /**
     * The dialog's callback supplies a ready-made JSON request, which update sends unchanged.
     */
    private void showSeleck() {
        SelectQuestionBankDialog dialog = new SelectQuestionBankDialog(getContext(), false);
        dialog.setCallBack(new SelectInterface() {
            @Override
            public void select(JSONObject object) {
                update(object);
            }
        });
        dialog.show(R.layout.question_bank_page);
    }


    /**
     * Posts the dialog's JSON through userInfo and handles the reply exactly like getData. The
     * server's returned list replaces data, and its first entry becomes the shown and selected
     * one.
     */
    private void update(JSONObject object) {
        HttpsClient.getInstance().userInfo(object)
                .enqueue(new UICallBack(getContext(),true) {
                    @Override
                    public void onResponseUI(Call call, String response) {
                        data = new Gson().fromJson(response,QuestionBankSelectModel.class);
                        if(data.getData().size()==0){
                            tvTitle.setText("请选择题库");
                            return;
                        }
                        showData(data.getData().get(0));
                        selectBean = data.getData().get(0);

                    }

                    @Override
                    public void onFailureUI(Call call, IOException e) {

                    }

                    @Override
                    public void onFailureError(Call call, String response) {

                    }
                });
    }


}
