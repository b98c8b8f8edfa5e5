/*
 * Shows two entries, system messages and user messages, each with an indicator that appears when
 * the server returns "0" for that category. getData asks the server for this state on first layout
 * and again on every resume, and its callback toggles the two indicators. Tapping an entry opens
 * MessageListActivity with type 0 for system and 1 for user.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.responseBean.ReadMessageModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.view.BackButton;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.bt_sys_message)
    LinearLayout btSysMessage;
    @BindView(R.id.bt_user_message)
    LinearLayout btUserMessage;
    @BindView(R.id.iv_new_sys)
    ImageView ivNewSys;
    @BindView(R.id.iv_new_user)
    ImageView ivNewUser;

    @Override
    public void afterInitContentLayout() {
        // Binding comes before getData because the callback writes ivNewSys and ivNewUser.
        ButterKnife.bind(this);
        getData();
    }

    private void getData() {
        //获取消息是否已读
        JSONObject object = new JSONObject();
        // Request body: opt masg_isduqu with the cached user id and token, sent through myInfo.
        object.put("opt", "masg_isduqu");
        object.put("uid", CacheUtils.getUserId());
        object.put("token",CacheUtils.getToken());
        HttpsClient.getInstance().myInfo(object).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String response) {
                ReadMessageModel messageModel = new Gson().fromJson(response,ReadMessageModel.class);
                // Only the exact string "0" shows an indicator; any other value, including a
                // missing field read as null, hides it. Example: sys_msg "0" and yonghu_msg "1"
                // show the system indicator and hide the user one.
                if("0".equals(messageModel.getSys_msg())){
                    ivNewSys.setVisibility(View.VISIBLE);
                } else {
                    ivNewSys.setVisibility(View.GONE);
                }
                if("0".equals(messageModel.getYonghu_msg())){
                    ivNewUser.setVisibility(View.VISIBLE);
                } else {
                    ivNewUser.setVisibility(View.GONE);
                }
            }

            // Both failure handlers are empty, so the indicators keep whatever visibility they had
            // before.
            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String errorCode) {

            }
        });


    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_message;
    }

    @OnClick({R.id.bt_sys_message, R.id.bt_user_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sys_message:
                // type 0 opens the system message list.
                startActivity(new Intent(this, MessageListActivity.class).putExtra("type",0));
                break;
            case R.id.bt_user_message:
                // type 1 opens the user message list.
                startActivity(new Intent(this, MessageListActivity.class).putExtra("type",1));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the request on every return to the screen, so the indicators follow the server's
        // latest state after a visit to MessageListActivity.
        getData();
    }
}
