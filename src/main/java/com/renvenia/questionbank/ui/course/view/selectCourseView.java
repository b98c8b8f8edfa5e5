/*
 * Shows the second-level courses of one first-level course as a vertical list and reports the row
 * the user taps. The constructor that takes a course bean stores it before initViews runs, so
 * showData can fill the adapter from its s2 list. Tapping a row has updata build a request JSON
 * from both ids and pass it to the callback, which must be set through setCallBack first. The
 * attribute-based constructors inflate the same layout but leave bean null, so no rows are loaded.
 */
package com.renvenia.questionbank.ui.course.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.CourseSelectModel;
import com.renvenia.questionbank.listener.SelectInterface;
import com.renvenia.questionbank.ui.home.view.courseClassItemView;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.RecyclerViewUtils;

import java.util.ArrayList;

import org.ning.EasyObserver.core.EasyAcceptor;

public class selectCourseView extends FrameLayout {
    @BindView(R.id.v_listView)
    RecyclerView vListView;//下级课程列表
    /**
     * The parent course; its s1 id goes into every request, and its s2 list fills the rows.
     */
    private CourseSelectModel.DataBean bean;
    private RecyclerViewUtils.EasyAdapter<CourseSelectModel.DataBean.ClassPublicS2DataBean> easyAdapter;
    /**
     * Gets the request JSON on each tap; updata calls it without a null check.
     */
    private SelectInterface callBack;
    private int type;
    private boolean isZhuCe;

    public void setCallBack(SelectInterface callBack) {
        this.callBack = callBack;
    }

    /**
     * bean is assigned before initViews, because showData reads it to fill the list.
     */
    public selectCourseView(@NonNull Context context, CourseSelectModel.DataBean bean) {
        super(context);
        this.bean = bean;
        initViews(context);
    }

    public selectCourseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public selectCourseView(@NonNull Context context, int defStyleRes, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public selectCourseView(@NonNull Context context, int defStyleRes, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes1) {
        super(context, attrs, defStyleAttr, defStyleRes1);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with attachToRoot true makes this FrameLayout the parent; this must come
        // before ButterKnife.bind, which looks v_listView up among these children.
        LayoutInflater.from(getContext()).inflate(R.layout.select_course_view, this, true);
        ButterKnife.bind(this);
        showData();
    }

    private void showData() {
        vListView.setHasFixedSize(true);
        vListView.setItemAnimator(new DefaultItemAnimator());
        vListView.setLayoutManager(new LinearLayoutManager(getContext()));
        // With nested scrolling off, the list's drag gestures are not passed to a scrolling
        // parent.
        vListView.setNestedScrollingEnabled(false);
        // Every view type gets a courseClassItemView, so the ViewHolderBuilder ignores viewType
        // and itemType.
        vListView.setAdapter(easyAdapter = new RecyclerViewUtils.EasyAdapter<CourseSelectModel.DataBean.ClassPublicS2DataBean>(getContext(), new RecyclerViewUtils.EasyAdapter.ViewHolderBuilder() {
            @Override
            public View createViewHolderItem(ViewGroup parent, int viewType, RecyclerViewUtils.EasyAdapter.ItemType itemType) {
                return new courseClassItemView(getContext());
            }
        }) {
            @Override
            public void convert(ViewHolder holder, CourseSelectModel.DataBean.ClassPublicS2DataBean item, int position, int size, ItemType itemType, RecyclerViewUtils.EasyAdapter<CourseSelectModel.DataBean.ClassPublicS2DataBean> easyAdapter) {
                // The click listener is set again on every bind, so a recycled row reports the
                // item it now shows, not the one it showed before.
                holder.loadItemView(courseClassItemView.class, new EasyAcceptor.Acceptor1<courseClassItemView>() {
                    @Override
                    public void accept(courseClassItemView courseListView) {
                        courseListView.setData(item);
                        courseListView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                updata(item);
                            }
                        });
                    }
                });
            }
        });
        // With no bean, which is the case for the attribute constructors, no data is set here and
        // the list stays as the adapter starts.
        if (bean != null) {
            // The s2 list is copied into a new ArrayList, so it must not be null.
            easyAdapter.setDatas(new ArrayList<CourseSelectModel.DataBean.ClassPublicS2DataBean>(bean.getClass_public_s2_data()));
        }
        easyAdapter.notifyDataSetChanged();
    }

    /**
     * The parameter shadows the field: this.bean is the parent course and bean is the tapped row.
     * For example, parent s1 id 5 and row s2 id 7 give uid, opt "class_index_OBJ2",
     * class_public_s1_id 5 and class_public_s2_id 7.
     */
    private void updata(CourseSelectModel.DataBean.ClassPublicS2DataBean bean) {
        JSONObject jo = new JSONObject();
        jo.put("uid", CacheUtils.getUserId());
        jo.put("opt", "class_index_OBJ2");
        jo.put("class_public_s1_id", this.bean.getClass_public_s1_id());
        jo.put("class_public_s2_id", bean.getClass_public_s2_id());
        callBack.select(jo);
    }
}
