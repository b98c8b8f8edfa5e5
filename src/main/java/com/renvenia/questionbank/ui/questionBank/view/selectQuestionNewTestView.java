/*
 * A FrameLayout that shows an expandable list fetched from the server and turns the user's picks
 * into request parameters. Construction inflates the layout, binds the fields, stores type and
 * immediately requests the list. The response is parsed into S2InfoModel and handed to
 * MyExtendableListViewAdapter, whose select callback replaces idBean, a map from s2 ids to the s3
 * ids picked under them. Pressing the next button shows a modal dialog when idBean is empty.
 * Otherwise it flattens idBean into two id lists joined by StringUtil.arrayToString and passes
 * them to the listener given through setCallBack, so setCallBack must be called before the button
 * is pressed.
 */
package com.renvenia.questionbank.ui.questionBank.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.S2InfoModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.listener.SelectInterface;
import com.renvenia.questionbank.listener.SelectQuestionInterface;
import com.renvenia.questionbank.ui.questionBank.adapter.MyExtendableListViewAdapter;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.view.MyDialogNoTitleSure;
import com.renvenia.questionbank.view.MyDialogTitle;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

public class selectQuestionNewTestView extends FrameLayout {
    @BindView(R.id.v_listView)
    ExpandableListView v_listView;
    @BindView(R.id.bt_next)
    TextView btNext;
    private ArrayList<questionNameItem> items = new ArrayList<>();
    private HashMap<String, Boolean> selectHasMap = new HashMap<>();
    /**
     * Current selection as the adapter reports it: each key is an s2 id and its list holds the s3
     * ids picked under it. The adapter replaces the whole map on each callback rather than merging
     * into it.
     */
    private HashMap<String, List<String>> idBean = new HashMap<>();
    /**
     * Scratch lists rebuilt from idBean on every updata call.
     */
    private List<String> s2_ids = new ArrayList<>();
    private List<String> s3_ids = new ArrayList<>();
    private Boolean isSelectBoth = true;
    private SelectInterface callBack;
    /**
     * Sent as type when fetching the list and sent back as s1_id on submit.
     */
    private int type;
    private MyDialogNoTitleSure mNoTitleSure;
    /**
     * Selects the opt value used in updata; only the three-argument constructor sets it, and the
     * others leave it false.
     */
    private boolean isZhuCe;

    public selectQuestionNewTestView(@NonNull Context context, int type, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, type);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public selectQuestionNewTestView(@NonNull Context context,int type, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, type);
    }

    public selectQuestionNewTestView(@NonNull Context context,int type,boolean isZhuCe) {
        super(context);
        this.isZhuCe = isZhuCe;
        initViews(context, type);
    }
    public selectQuestionNewTestView(@NonNull Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        initViews(context, defStyleAttr);
    }

    public void setCallBack(SelectInterface callBack) {
        this.callBack = callBack ;
    }

    private void initViews(Context context,int type) {
        // The layout is inflated and bound before getData runs, because getData sets the listener
        // on btNext and its response fills v_listView.
        LayoutInflater.from(getContext()).inflate(R.layout.erjian_page_test,this, true);
        ButterKnife.bind(this);
        this.type = type;
        getData();
    }

    private void getData() {
        JSONObject params = new JSONObject();
        // The request carries uid, token, type and opt; the body that comes back is parsed as JSON
        // for S2InfoModel.
        params.put("uid", CacheUtils.getUserId());
        params.put("token",CacheUtils.getToken());
        params.put("type",type);
        params.put("opt","get_public_s2");
        // onResponseUI receives the raw body string, which Gson maps onto S2InfoModel before the
        // list is shown.
        HttpsClient.getInstance().userInfo(params).enqueue(new UICallBack(getContext(), true) {
            @Override
            public void onResponseUI(Call call, String body) {
                S2InfoModel info = new Gson().fromJson(body,S2InfoModel.class);
                showData(info);
            }

            @Override
            public void onFailureError(Call call, String msg) {

            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }
        });
        // The listener is attached right after the request is queued, so the button works before
        // the list arrives; while idBean is still empty it only shows the dialog.
        btNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty map, which is the state until the adapter first calls select, blocks
                // submission and shows a dialog instead.
                if (idBean.size() == 0) {
                    showMsg("至少选择一项！");
                } else {
                    updata();
                }

            }
        });
    }

    private void showData(S2InfoModel info) {
        // A new adapter is built for each response; its select callback is the only place in this
        // class that changes idBean.
        MyExtendableListViewAdapter adapter = new MyExtendableListViewAdapter(getContext(), info, new SelectQuestionInterface() {
            @Override
            public void select(HashMap<String, List<String>> id) {
                    idBean = id;
            }
        });
        v_listView.setAdapter(adapter);
        // Returning false leaves group clicks to the default ExpandableListView handling, so
        // groups still expand and collapse.
        v_listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return false;
            }
        });
    }

    /**
     * Example: idBean {a:[x,y], b:[z]} yields s2_ids [a,b] and s3_ids [x,y,z], in the HashMap's
     * key order, which is not insertion order.
     */
    private void updata() {
            s2_ids.clear();
            s3_ids.clear();
            Iterator it = idBean.keySet().iterator();
            while (it.hasNext()) {
                String s2_id = it.next().toString();
                s2_ids.add(s2_id);
                for (int i = 0; i < idBean.get(s2_id).size(); i++) {
                    s3_ids.add(idBean.get(s2_id).get(i));
                }
            }

            JSONObject params = new JSONObject();
            params.put("uid", CacheUtils.getUserId());
            // opt depends on isZhuCe, so the constructor used to build the view decides which
            // operation the listener receives.
            if (isZhuCe) {
                params.put("opt","wanshanziliao");
            } else {
                params.put("opt","choose_user_status");
            }
            params.put("s1_id", type);
            params.put("s2_id", StringUtil.arrayToString(s2_ids));
            params.put("s3_id", StringUtil.arrayToString(s3_ids));
            // The request itself is left to the listener; this view only builds the parameters.
            callBack.select(params);
    }

    /**
     * Shows a modal dialog that closes only through its confirm button, since back presses are
     * consumed and cancel and outside touches are disabled. Any exception thrown while building or
     * showing it is swallowed.
     */
    private void showMsg(String msg) {
        try {
            mNoTitleSure = new MyDialogNoTitleSure(getContext());
            mNoTitleSure.setMessage(msg);
            mNoTitleSure.setYesOnclickListener("确定", new MyDialogTitle.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    mNoTitleSure.dismiss();
                }
            });
            mNoTitleSure.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true for back consumes the key so the dialog stays open; other
                    // keys get default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
            mNoTitleSure.setCanceledOnTouchOutside(false);
            mNoTitleSure.setCancelable(false);
            mNoTitleSure.show();
        } catch (Exception e) {
        }
    }

}
