/*
 * Shows a server-supplied list of parent entries and their children as tappable chips, lets the
 * user pick children, and hands the picks to a listener as a request object. Construction inflates
 * the layout, binds views and immediately requests the list with the cached user id and token; the
 * response rebuilds the flow layout in showData, which also wires the tap handlers. Taps keep two
 * maps in step: selectHasMap holds each child id's on/off state and ids groups selected child ids
 * under their parent id. The next button checks ids and, through updata, passes the result to the
 * SelectInterface set by setCallBack.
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
import java.util.List;

import okhttp3.Call;

public class selectQuestionView extends FrameLayout {
    /**
     * Sent as "type" when loading and as "s1_id" when submitting; the value 1 lets picks span
     * several parents, and any other value limits them to one parent.
     */
    private int type;
    @BindView(R.id.v_listView)
    KZFlowLayout v_listView;
    @BindView(R.id.bt_next)
    TextView btNext;
    private ArrayList<questionNameItem> items = new ArrayList<>();
    /**
     * Selection state keyed by child id (s3_id): a missing key means the chip was never tapped,
     * false means it was tapped off.
     */
    private HashMap<String, Boolean> selectHasMap = new HashMap<>();
    /**
     * Selected child ids grouped by parent id (s2_id); an entry is dropped once its list empties,
     * so size() counts parents that have at least one pick.
     */
    private HashMap<String, List<String>> ids = new HashMap<>();
    /**
     * Scratch lists that updata clears and refills on every press of the next button.
     */
    private List<String> s2_ids = new ArrayList<>();
    private List<String> s3_ids = new ArrayList<>();
    /**
     * Cleared when a tap on another subject's item is refused. It is set back to true at the start
     * of the next tap.
     */
    private Boolean isSelectBoth = true;
    private MyDialogNoTitleSure mNoTitleSure;
    private SelectInterface callBack;
    /**
     * Chooses the submit opt in updata; only the three-argument constructor sets it, and the
     * others leave it false.
     */
    private boolean isZhuCe;

    /**
     * Every constructor ends in initViews, so the list request starts as soon as the view is
     * built.
     */
    public selectQuestionView(@NonNull Context context, @Nullable AttributeSet attrs, int type) {
        super(context, attrs);
        initViews(context, type);
    }

    public selectQuestionView(@NonNull Context context, int type, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, type);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public selectQuestionView(@NonNull Context context, int type, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, type);
    }

    public selectQuestionView(@NonNull Context context, int type,boolean isZhuCe) {
        super(context);
        this.isZhuCe = isZhuCe;
        initViews(context, type);
    }

    /**
     * Needs to be called before the next button is pressed with a selection, because updata calls
     * select on this field without a null check.
     */
    public void setCallBack(SelectInterface callBack) {
        this.callBack = callBack;
    }

    private void initViews(Context context, int type) {
        // Inflates into this view (attachToRoot true) before binding, since ButterKnife looks the
        // bound ids up among the inflated children.
        LayoutInflater.from(getContext()).inflate(R.layout.erjian_page, this, true);
        ButterKnife.bind(this);
        // Set before getData, which sends it in the request.
        this.type = type;
        getData();

    }

    private void getData() {
        JSONObject object = new JSONObject();
        object.put("uid", CacheUtils.getUserId());
        object.put("token", CacheUtils.getToken());
        object.put("type", type);
        object.put("opt", "get_public_s2");

        // Both failure callbacks do nothing, so a failed request leaves the list empty; on success
        // the JSON body is parsed with Gson and the chips are built.
        HttpsClient.getInstance().userInfo(object)
                .enqueue(new UICallBack(getContext(), true) {
                    @Override
                    public void onFailureUI(Call call, IOException e) {

                    }

                    @Override
                    public void onFailureError(Call call, String error) {

                    }

                    @Override
                    public void onResponseUI(Call call, String s) {
                        S2InfoModel s2InfoModel = new Gson().fromJson(s, S2InfoModel.class);
                        showData(s2InfoModel);
                    }
                });
        // The listener is attached right away, not after the response, so the button still
        // responds (and reports that nothing is chosen) if loading fails.
        btNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // ids holds only parents with at least one pick, so an empty map means nothing is
                // selected and a prompt dialog is shown instead of submitting.
                if (ids.size() == 0) {
                    showMsg("至少选择一项！");
                } else {
                    updata();
                }
            }
        });
    }

    private void showData(S2InfoModel s2InfoModel) {
        // Clears earlier chips so a repeated response does not duplicate them.
        v_listView.removeAllViews();
        for (int j = 0; j < s2InfoModel.getData().size(); j++) {
            // Each parent becomes a type-0 chip with an empty parent id, followed by its children
            // as type-1 chips that carry the parent's s2_id, but only when its isxiaolei flag is
            // "1". For example, parents A (flag "1", two children) and B (flag "0") give the chips
            // A, A1, A2, B.
            questionNameItem questionNameItem1 = new questionNameItem(getContext(), 0, "");
            questionNameItem1.setData(s2InfoModel.getData().get(j));
            v_listView.addView(questionNameItem1);
            if (s2InfoModel.getData().get(j).getIsxiaolei().equals("1")) {
                for (int i = 0; i < s2InfoModel.getData().get(j).getData().size(); i++) {
                    questionNameItem questionNameItem = new questionNameItem(getContext(), 1, s2InfoModel.getData().get(j).getS2_id());
                    questionNameItem.setData(s2InfoModel.getData().get(j).getData().get(i));
                    v_listView.addView(questionNameItem);


                }
            }

        }
        // Listeners are attached after every chip exists; finalI is captured so each listener
        // re-reads its own chip by its position in the layout.
        for (int i = 0; i < v_listView.getChildCount(); i++) {
            int finalI = i;
            ((questionNameItem) v_listView.getChildAt(i)).getTv_value().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only child chips (type 1) react; taps on parent chips do nothing.
                    if (((questionNameItem) v_listView.getChildAt(finalI)).type == 1) {
                        // type 1 allows items of several subjects, other types only of one subject
                        if (type == 1) {
                            // Multi-parent mode: the first tap stores true, and later taps flip
                            // the stored value; the chip's look then follows the map.
                            if (selectHasMap.containsKey(((questionNameItem) v_listView.getChildAt(finalI)).s3_id)) {
                                selectHasMap.put(((questionNameItem) v_listView.getChildAt(finalI)).s3_id, !selectHasMap.get(((questionNameItem) v_listView.getChildAt(finalI)).s3_id));
                            } else {
                                selectHasMap.put(((questionNameItem) v_listView.getChildAt(finalI)).s3_id, true);
                            }
                            ((questionNameItem) v_listView.getChildAt(finalI)).setSelect(selectHasMap.get(((questionNameItem) v_listView.getChildAt(finalI)).s3_id));

                            // When the chip is on, its id is appended to the parent's list, and
                            // the list is created on first use; when it is off, the id is removed
                            // and the parent key is dropped once the list empties, e.g. {P:[x]}
                            // becomes {} after x is untapped.
                            if (selectHasMap.get(((questionNameItem) v_listView.getChildAt(finalI)).s3_id)) {
                                if (ids.containsKey((((questionNameItem) v_listView.getChildAt(finalI)).s2_id))) {
                                    ids.get((((questionNameItem) v_listView.getChildAt(finalI)).s2_id)).add((((questionNameItem) v_listView.getChildAt(finalI)).s3_id));
                                } else {
                                    List<String> strings = new ArrayList<>();
                                    strings.add((((questionNameItem) v_listView.getChildAt(finalI)).s3_id));
                                    ids.put((((questionNameItem) v_listView.getChildAt(finalI)).s2_id), strings);
                                }
                            } else {
                                List<String> strings = ids.get((((questionNameItem) v_listView.getChildAt(finalI)).s2_id));
                                for (int i = 0; i < strings.size(); i++) {
                                    if (strings.get(i).equals((((questionNameItem) v_listView.getChildAt(finalI)).s3_id))) {
                                        strings.remove(i);
                                        if (strings.size() == 0) {
                                            ids.remove((((questionNameItem) v_listView.getChildAt(finalI)).s2_id));
                                        }

                                    }
                                }
                            }
                        } else {
                            // Single-parent mode: the flag is reset, then the tap is refused if
                            // something is already chosen under a different parent.
                            isSelectBoth = true;
                            if (ids.size() != 0) {
                                // Each pass of the loop makes the same check, so it returns on the
                                // first pass when the tapped chip's parent is not already a key.
                                for (int i = 0; i < ids.size(); i++) {
                                    if (ids.containsKey((((questionNameItem) v_listView.getChildAt(finalI)).s2_id))) {
                                    } else {
                                        isSelectBoth = false;
                                        showMsg("只能选择一个科目进行查看哦！");
                                        return;
                                    }

                                }

                                if (selectHasMap.containsKey(((questionNameItem) v_listView.getChildAt(finalI)).s3_id)) {
                                    selectHasMap.put(((questionNameItem) v_listView.getChildAt(finalI)).s3_id, !selectHasMap.get(((questionNameItem) v_listView.getChildAt(finalI)).s3_id));
                                } else {
                                    selectHasMap.put(((questionNameItem) v_listView.getChildAt(finalI)).s3_id, true);
                                }

                                // The id is added before the new state is read; if the toggle
                                // turned it off, the removal branch below takes it out again.
                                if (!ids.get((((questionNameItem) v_listView.getChildAt(finalI)).s2_id)).contains((((questionNameItem) v_listView.getChildAt(finalI)).s3_id))) {
                                    ids.get((((questionNameItem) v_listView.getChildAt(finalI)).s2_id)).add((((questionNameItem) v_listView.getChildAt(finalI)).s3_id));
                                }
                            } else {
                                // First pick overall: ids is seeded with this parent and the chip
                                // is marked on.
                                List<String> strings = new ArrayList<>();
                                strings.add((((questionNameItem) v_listView.getChildAt(finalI)).s3_id));
                                ids.put((((questionNameItem) v_listView.getChildAt(finalI)).s2_id), strings);
                                selectHasMap.put(((questionNameItem) v_listView.getChildAt(finalI)).s3_id, true);

                            }

                            // Reached only on paths that did not return above, and on those the
                            // flag is still true from the reset.
                            if (isSelectBoth) {
                                ((questionNameItem) v_listView.getChildAt(finalI)).setSelect(selectHasMap.get(((questionNameItem) v_listView.getChildAt(finalI)).s3_id));

                                // Same sync as in multi-parent mode; the contains check stops an
                                // id from being listed twice when it was already added above.
                                if (selectHasMap.get(((questionNameItem) v_listView.getChildAt(finalI)).s3_id)) {
                                    if (ids.containsKey((((questionNameItem) v_listView.getChildAt(finalI)).s2_id))) {
                                        if (!ids.get((((questionNameItem) v_listView.getChildAt(finalI)).s2_id)).contains((((questionNameItem) v_listView.getChildAt(finalI)).s3_id))) {
                                            ids.get((((questionNameItem) v_listView.getChildAt(finalI)).s2_id)).add((((questionNameItem) v_listView.getChildAt(finalI)).s3_id));
                                        }

                                    } else {
                                        List<String> strings = new ArrayList<>();
                                        strings.add((((questionNameItem) v_listView.getChildAt(finalI)).s3_id));
                                        ids.put((((questionNameItem) v_listView.getChildAt(finalI)).s2_id), strings);

                                    }
                                } else {
                                    List<String> strings = ids.get((((questionNameItem) v_listView.getChildAt(finalI)).s2_id));

                                    for (int i = 0; i < strings.size(); i++) {
                                        if (strings.get(i).equals((((questionNameItem) v_listView.getChildAt(finalI)).s3_id))) {
                                            strings.remove(i);
                                            selectHasMap.remove(i);
                                            if (strings.size() == 0) {
                                                ids.remove((((questionNameItem) v_listView.getChildAt(finalI)).s2_id));

                                            }

                                        }
                                    }

                                }
                            } else {
                                isSelectBoth = true;
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Flattens ids into two lists: each key goes to s2_ids and its children follow in s3_ids, in
     * the map's iteration order. For example, {P:[a,b], Q:[c]} gives s2 [P,Q] and s3 [a,b,c], with
     * key order left to the HashMap.
     */
    private void updata() {
        s2_ids.clear();
        s3_ids.clear();
        for (Object id : ids.keySet()) {
            s2_ids.add(id.toString());
            for (int i = 0; i < ids.get(id.toString()).size(); i++) {
                s3_ids.add(ids.get(id.toString()).get(i));
            }
        }
        JSONObject object = new JSONObject();
        object.put("uid", CacheUtils.getUserId());
        // The registration flow uses one opt and the normal status change uses another; the object
        // is not sent here but handed to the callback.
        if (isZhuCe)
            object.put("opt","wanshanziliao");
        else
            object.put("opt","choose_user_status");
        object.put("s1_id",type);
        // StringUtil joins each list into a single string before it goes into the JSON.
        object.put("s2_id", StringUtil.arrayToString(s2_ids));
        object.put("s3_id",StringUtil.arrayToString(s3_ids));
        callBack.select(object);
    }

    /**
     * Shows a modal message that only its confirm button closes, since back presses, outside taps
     * and cancel are all blocked. Each call replaces the stored dialog, and any exception while
     * building or showing it is swallowed.
     */
    private void showMsg(String message) {
        try {
            mNoTitleSure = new MyDialogNoTitleSure(getContext());
            mNoTitleSure.setMessage(message);
            mNoTitleSure.setYesOnclickListener("确定", new MyDialogTitle.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    mNoTitleSure.dismiss();
                }
            });
            mNoTitleSure.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                    // Returning true consumes the back press, so the dialog stays open.
                    if (i == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            mNoTitleSure.setCanceledOnTouchOutside(false);
            mNoTitleSure.setCancelable(false);
            mNoTitleSure.show();
        } catch (Exception e) {

        }
    }
}
