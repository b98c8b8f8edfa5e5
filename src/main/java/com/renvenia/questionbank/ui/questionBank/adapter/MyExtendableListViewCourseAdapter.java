/*
 * Holds the group list and the children map by reference and never fetches or copies data itself.
 * To show a group's courses, the caller puts them into the map under that group's position string
 * and must then notify the adapter so the list redraws. Both row layouts are inflated on demand
 * and recycled views are reused.
 */
package com.renvenia.questionbank.ui.questionBank.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.CourseJCListModel;
import com.renvenia.questionbank.bean.responseBean.CourseJCListModel2;
import com.renvenia.questionbank.ui.course.activity.CourseDetailActivity;

import java.util.HashMap;
import java.util.List;

/**
 * Course groups with the courses loaded for them (children keyed by the group position as a
 * string; a group not in the map has none yet). Rows are inflated from the given layouts, each
 * showing its title in tv_title. Tapping a course opens its detail screen.
 */
public class MyExtendableListViewCourseAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    private final List<CourseJCListModel.DataBean> groups;
    private final int groupLayout;
    /**
     * Keys are String.valueOf(position), so group 2 uses "2". Entries stay tied to positions, so
     * reordering groups without re-keying the map shows the wrong courses under them.
     */
    private final HashMap<String, List<CourseJCListModel2.DataBean>> children;
    private final int childLayout;

    public MyExtendableListViewCourseAdapter(Context context, List<CourseJCListModel.DataBean> groups, int groupLayout,
                                             HashMap<String, List<CourseJCListModel2.DataBean>> children, int childLayout) {
        this.mContext = context;
        this.groups = groups;
        this.groupLayout = groupLayout;
        this.children = children;
        this.childLayout = childLayout;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A missing key gives 0 children, so expanding a group whose courses are not loaded yet
        // shows nothing rather than failing.
        List<CourseJCListModel2.DataBean> list = children.get(String.valueOf(groupPosition));
        return list == null ? 0 : list.size();
    }

    @Override
    public CourseJCListModel.DataBean getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public CourseJCListModel2.DataBean getChild(int groupPosition, int childPosition) {
        // No null check: the list asks only for children below getChildrenCount, which is 0 when
        // the key is absent.
        return children.get(String.valueOf(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions and are not stable across changes to the data.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Both groupLayout and childLayout must contain a TextView with id tv_title. Otherwise
        // findViewById returns null and setText throws.
        View view = convertView != null ? convertView : LayoutInflater.from(mContext).inflate(groupLayout, parent, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getGroup(groupPosition).getClass_type2_title());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(mContext).inflate(childLayout, parent, false);
        final CourseJCListModel2.DataBean child = getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(R.id.tv_title)).setText(child.getTitle());
        // The listener is set again on every bind, so a recycled row opens the course it currently
        // shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The course is handed to the detail screen under the key "oid", as the value
                // getClass_list_id returns.
                mContext.startActivity(new Intent(mContext, CourseDetailActivity.class)
                        .putExtra("oid", child.getClass_list_id()));
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
