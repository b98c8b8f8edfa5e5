/*
 * Keeps the selection in the isSelect flags of the S2InfoModel entries themselves, so the adapter
 * stores no copy of it. Each tap edits the model, redraws the list and then rebuilds the full
 * selection from scratch by walking every group and child. Group and child counts come straight
 * from the model on every call, so changes to the model show after the next redraw.
 */
package com.renvenia.questionbank.ui.questionBank.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.renvenia.questionbank.bean.responseBean.S2InfoModel;
import com.renvenia.questionbank.listener.SelectQuestionInterface;
import com.renvenia.questionbank.ui.questionBank.view.questionNameItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * s2 entries as groups, their s3 entries (only when isxiaolei is "1") as children. Tapping a child
 * toggles it, and the whole selection, s2_id to its chosen s3_ids with empty groups left out, goes
 * to the callback.
 */
public class MyExtendableListViewAdapter extends BaseExpandableListAdapter {
    private final Context mContext;
    private final S2InfoModel info;
    /**
     * Called once for each child tap, each time with a newly built map.
     */
    private final SelectQuestionInterface callBack;

    public MyExtendableListViewAdapter(Context context, S2InfoModel info, SelectQuestionInterface callBack) {
        this.mContext = context;
        this.info = info;
        this.callBack = callBack;
    }

    @Override
    public int getGroupCount() {
        // A reply without a list shows zero groups instead of failing.
        return info.getData() == null ? 0 : info.getData().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        S2InfoModel.DataBeanX group = info.getData().get(groupPosition);
        // Children are hidden unless isxiaolei is exactly "1". For example, a group with isxiaolei
        // "0" and three entries reports 0 children, and selection() never visits them, so flags
        // set on them are ignored.
        if (!"1".equals(group.getIsxiaolei()) || group.getData() == null) return 0;
        return group.getData().size();
    }

    @Override
    public S2InfoModel.DataBeanX getGroup(int groupPosition) {
        return info.getData().get(groupPosition);
    }

    @Override
    public S2InfoModel.DataBeanX.DataBean getChild(int groupPosition, int childPosition) {
        return info.getData().get(groupPosition).getData().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view is reused when it is a questionNameItem; setData then rebinds it to the
        // current entry.
        questionNameItem item = convertView instanceof questionNameItem
                ? (questionNameItem) convertView : new questionNameItem(mContext, 0, "");
        item.setData(getGroup(groupPosition));
        return item;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        questionNameItem item = convertView instanceof questionNameItem
                ? (questionNameItem) convertView : new questionNameItem(mContext, 1, "");
        final S2InfoModel.DataBeanX.DataBean child = getChild(groupPosition, childPosition);
        item.setData(child);
        // The listener is replaced on every bind, so after recycling the captured child always
        // matches the entry the row shows.
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the redraw so the row shows its new state, and before
                // selection() so the map includes this tap. Example: in group "7", tapping b while
                // a is chosen sends {"7": [a, b]}; tapping a again sends {"7": [b]}.
                child.setSelect(!child.isSelect());
                notifyDataSetChanged();
                callBack.select(selection());
            }
        });
        return item;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private HashMap<String, List<String>> selection() {
        HashMap<String, List<String>> ids = new HashMap<>();
        for (int i = 0; i < getGroupCount(); i++) {
            List<String> s3_ids = new ArrayList<>();
            for (int j = 0; j < getChildrenCount(i); j++) {
                if (getChild(i, j).isSelect()) s3_ids.add(getChild(i, j).getS3_id());
            }
            // Groups with nothing chosen are left out, so an empty map means no child is selected
            // at all.
            if (s3_ids.size() != 0) ids.put(getGroup(i).getS2_id(), s3_ids);
        }
        return ids;
    }
}
