/*
 * A FrameLayout that lists entries fetched from the server in a KZFlowLayout and lets the user
 * toggle child entries, collecting the picks as request parameters. Construction inflates the
 * layout, binds the views, stores type and requests the list. showData adds one questionNameItem
 * per top entry, followed by one per nested entry when that entry's isxiaolei is "1". Tapping a
 * nested item flips its state in selectHasMap by s3_id and adds or removes that s3_id in ids under
 * its s2_id. The next button submits through the SelectInterface given by setCallBack, or shows a
 * modal dialog when ids is empty.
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
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.view.KZFlowLayout;
import com.renvenia.questionbank.view.MyDialogNoTitleSure;
import com.renvenia.questionbank.view.MyDialogTitle;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

public class selectQuestionNewView extends FrameLayout {
    @BindView(R.id.v_listView)
    KZFlowLayout v_listView;
    @BindView(R.id.bt_next)
    TextView btNext;
    private ArrayList<questionNameItem> items = new ArrayList<>();
    /**
     * Toggle state for each s3_id; an id not yet in the map counts as unselected.
     */
    private HashMap<String, Boolean> selectHasMap = new HashMap<>();
    /**
     * Selection grouped as s2_id mapped to the s3_ids chosen under it. A key is dropped when its
     * list becomes empty, so an empty map means nothing is chosen.
     */
    private HashMap<String, List<String>> ids = new HashMap<>();
    private List<String> s2_ids = new ArrayList<>();
    private List<String> s3_ids = new ArrayList<>();
    private Boolean isSelectBoth = true;
    private SelectInterface callBack;
    /**
     * Sent as type when fetching the list and as s1_id on submit.
     */
    private int type;
    private MyDialogNoTitleSure mNoTitleSure;
    /**
     * Set only by the three-argument constructor; it decides the opt value used in updata.
     */
    private boolean isZhuCe;

    public selectQuestionNewView(@NonNull Context context, int type, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, type);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public selectQuestionNewView(@NonNull Context context,int type, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, type);
    }

    public selectQuestionNewView(@NonNull Context context,int type,boolean isZhuCe) {
        super(context);
        this.isZhuCe = isZhuCe;
        initViews(context, type);
    }
    public selectQuestionNewView(@NonNull Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        initViews(context, defStyleAttr);
    }

    public void setCallBack(SelectInterface callBack) {
        this.callBack = callBack ;
    }

    /**
     * The layout is inflated and bound before getData runs, because getData sets btNext's listener
     * and its response fills v_listView.
     */
    private void initViews(Context context,int type) {
        LayoutInflater.from(getContext()).inflate(R.layout.erjian_page,this, true);
        ButterKnife.bind(this);
        this.type = type;
        getData();
    }

    private void getData() {
        JSONObject params = new JSONObject();
        params.put("uid", CacheUtils.getUserId());
        params.put("token",CacheUtils.getToken());
        params.put("type",type);
        params.put("opt","get_public_s2");
        // Gson maps the raw body onto S2InfoModel, and showData renders it.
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
        // The listener is set without waiting for the response; until a nested item is tapped, ids
        // is empty and only the dialog appears.
        btNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ids.size() == 0) {
                    showMsg("至少选择一项！");
                } else {
                    updata();
                }

                }
        });
    }

    private void showData(S2InfoModel info) {
        // Old children are cleared so each response rebuilds the list from scratch; selectHasMap
        // and ids are kept as they are.
        v_listView.removeAllViews();
        for (int i = 0; i < info.getData().size(); i++) {
            // Top entries are built with 0 and an empty string. The click handler below acts only
            // on type 1, so tapping these does nothing.
            questionNameItem item = new questionNameItem(getContext(), 0, "");
            item.setData(info.getData().get(i));
            v_listView.addView(item);
            // Nested entries are added only when isxiaolei equals "1". Each is built with type 1
            // and its parent's s2_id and placed right after that parent. getIsxiaolei() must not
            // return null, because equals is called on it.
            if (info.getData().get(i).getIsxiaolei().equals("1")) {
                for (int j = 0; j < info.getData().get(i).getData().size(); j++) {
                    questionNameItem item1 = new questionNameItem(getContext(), 1, info.getData().get(i).getS2_id());
                    item1.setData(info.getData().get(i).getData().get(j));
                    v_listView.addView(item1);
                }
            }

        }
        // finalI fixes the child index that each handler reads back when the item is tapped.
        for (int i = 0; i < v_listView.getChildCount(); i++) {
            int finalI = i;
            ((questionNameItem) v_listView.getChildAt(i)).getTv_value().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only type 1 items respond to taps.
                    if (((questionNameItem) v_listView.getChildAt(finalI)).type == 1) {
                        // The first tap on an s3_id stores true, and later taps flip the stored
                        // value; for example, taps 1, 2 and 3 on the same item give true, false,
                        // true.
                        if (selectHasMap.containsKey(((questionNameItem) v_listView.getChildAt(finalI)).s3_id)) {
                            selectHasMap.put(((questionNameItem) v_listView.getChildAt(finalI)).s3_id, !selectHasMap.get(((questionNameItem) v_listView.getChildAt(finalI)).s3_id));
                        } else {
                            selectHasMap.put(((questionNameItem) v_listView.getChildAt(finalI)).s3_id, true);
                        }
                        ((questionNameItem) v_listView.getChildAt(finalI)).setSelect(selectHasMap.get(((questionNameItem) v_listView.getChildAt(finalI)).s3_id));

                        // When the item is now selected, its s3_id is appended to its s2_id's
                        // list, and the list is created on first use; selecting x then y under a
                        // gives {a:[x,y]}.
                        if (selectHasMap.get(((questionNameItem) v_listView.getChildAt(finalI)).s3_id)) {
                            if (ids.containsKey(((questionNameItem) v_listView.getChildAt(finalI)).s2_id)) {
                                ids.get(((questionNameItem) v_listView.getChildAt(finalI)).s2_id).add(((questionNameItem) v_listView.getChildAt(finalI)).s3_id);
                            } else {
                                List<String> list_para = new ArrayList<>();
                                list_para.add(((questionNameItem) v_listView.getChildAt(finalI)).s3_id);
                                ids.put(((questionNameItem) v_listView.getChildAt(finalI)).s2_id, list_para);
                            }
                        } else {
                            // When the item is deselected, its s3_id is taken out of its s2_id's
                            // list, and the key is removed once the list is empty; for example,
                            // {a:[x]} becomes {} after x is deselected.
                            List<String> list = ids.get(((questionNameItem) v_listView.getChildAt(finalI)).s2_id);
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).equals(((questionNameItem) v_listView.getChildAt(finalI)).s3_id)) {
                                    list.remove(j);
                                    if (list.size() == 0) {
                                        ids.remove(((questionNameItem) v_listView.getChildAt(finalI)).s2_id);
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Both lists are cleared first so repeated presses do not accumulate; {a:[x,y], b:[z]} gives
     * [a,b] and [x,y,z], in HashMap key order.
     */
    private void updata() {
            s2_ids.clear();
            s3_ids.clear();
            Iterator it = ids.keySet().iterator();
            while (it.hasNext()) {
                String s2_id = it.next().toString();
                s2_ids.add(s2_id);
                for (int i = 0; i < ids.get(s2_id).size(); i++) {
                    s3_ids.add(ids.get(s2_id).get(i));
                }
            }

            JSONObject params = new JSONObject();
            params.put("uid", CacheUtils.getUserId());
            // isZhuCe chooses the opt value; uid, type sent as s1_id, and the two joined id lists
            // make up the rest of the parameters.
            if (isZhuCe) {
                params.put("opt","wanshanziliao");
            } else {
                params.put("opt","choose_user_status");
            }
            params.put("s1_id", type);
            params.put("s2_id", StringUtil.arrayToString(s2_ids));
            params.put("s3_id", StringUtil.arrayToString(s3_ids));
            // The listener must have been set through setCallBack before the button is pressed.
            callBack.select(params);
    }

    /**
     * Modal dialog that only its confirm button can dismiss, since back is consumed and cancel and
     * outside touches are off; exceptions while showing it are swallowed.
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
