/*
 * Shows a two-level course list for the type given in the "type" intent extra. Groups load once
 * when the screen opens. A group's children load from the server the first time the group is
 * tapped and are then cached. groupArray and childArray are the same collections the adapter was
 * built with, so new data appears by mutating them and then notifying or expanding the list. A tap
 * on a group whose children are cached only toggles it; otherwise the group is fetched, and the
 * fetch result expands it.
 */
package com.renvenia.questionbank.ui.course.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.responseBean.CourseJCListModel;
import com.renvenia.questionbank.bean.responseBean.CourseJCListModel2;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.ui.questionBank.adapter.MyExtendableListViewCourseAdapter;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.view.BackButton;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CourseActivity extends BaseActivity {

    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.v_listView)
    ExpandableListView vList;
    private MyExtendableListViewCourseAdapter expandableAdapter;
    private List<CourseJCListModel.DataBean> groupArray = new ArrayList<>();
    /**
     * Keys are group positions as strings, for example "0" for the first group. A key is added
     * only after a non-empty child fetch, so a group with no children is requested again on every
     * tap.
     */
    private HashMap<String, List<CourseJCListModel2.DataBean>> childArray = new HashMap<>();

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_lesson_list_jc;
    }

    /**
     * Binding must come first because initViews uses the bound views. The adapter must also exist
     * before getData's response calls notifyDataSetChanged.
     */
    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        initViews();
        getData();
    }

    private void initViews() {
        // A type other than 1, 2 or 3 leaves the title unchanged. A missing extra makes the switch
        // on a null String throw.
        switch (getIntent().getStringExtra("type")){
            case "1":
                tvTitle.setText("基础课程");
                break;
            case "2":
                tvTitle.setText("冲刺课程");
                break;
            case "3":
                tvTitle.setText("押题课程");
                break;
        }
        expandableAdapter = new MyExtendableListViewCourseAdapter(CourseActivity.this, groupArray, R.layout.partent_item, childArray, R.layout.course_child_item);
        vList.setAdapter(expandableAdapter);
        // Returning true stops the list from toggling the group itself, so expansion is decided
        // only in this handler.
        vList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                if (childArray.containsKey(String.valueOf(groupPosition))) {

                    if (vList.isGroupExpanded(groupPosition)) {
                        vList.collapseGroup(groupPosition);
                    } else {
                        vList.expandGroup(groupPosition);
                    }

                } else {
                    // With no cached children, an open group is closed and its children are
                    // requested; the response reopens it.
                    if (vList.isGroupExpanded(groupPosition)) {
                        vList.collapseGroup(groupPosition);
                    }
                    getChildData(groupArray.get(groupPosition).getClass_type2_id(),groupPosition);
                }
                return true;
            }

        });
    }

    private void getData() {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", CacheUtils.getUserId());
        jsonObject.put("type", getIntent().getStringExtra("type"));
        jsonObject.put("opt", "class_type_index");
        HttpsClient
                .getInstance()
                .courseInfo(jsonObject).
                enqueue(new UICallBack(CourseActivity.this, true) {
                    @Override
                    public void onResponseUI(Call call, String result) {
                        // A null data list leaves the groups as they were.
                        CourseJCListModel courseJCListModel = new Gson().fromJson(result, CourseJCListModel.class);

                        if (courseJCListModel.getData() != null) {
                            showData(courseJCListModel);
                        }
                    }

                    @Override
                    public void onFailureError(Call call, String error) {

                    }

                    @Override
                    public void onFailureUI(Call call, IOException e) {

                    }
                });

    }

    private void showData(CourseJCListModel courseJCListModel) {
        // Clearing and refilling the same list object keeps the adapter's reference valid.
        groupArray.clear();
        groupArray.addAll(courseJCListModel.getData());
        expandableAdapter.notifyDataSetChanged();
    }

    /**
     * groupPosition is captured by the callback, so each result is stored under the position that
     * was tapped, even when several requests are in flight. An empty or null result stores nothing
     * and leaves the group closed. Both failure callbacks do nothing.
     */
    private void getChildData(String id, int groupPosition) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", CacheUtils.getUserId());
        jsonObject.put("type", getIntent().getStringExtra("type"));
        jsonObject.put("opt", "class_type_list");
        jsonObject.put("class_type2_id", id);
        HttpsClient.getInstance().courseInfo(jsonObject).enqueue(new UICallBack(this, true) {

            @Override
            public void onResponseUI(Call call, String result) {
                CourseJCListModel2 model = new Gson().fromJson(result, CourseJCListModel2.class);
                if (model.getData() != null && model.getData().size() != 0) {
                    childArray.put(String.valueOf(groupPosition), model.getData());
                    vList.expandGroup(groupPosition, true);
                }
            }

            @Override
            public void onFailureError(Call call, String error) {

            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }
        });
    }

}
