/*
 * Shows a two-level question index: each group row shows a DataBean title, and its
 * CurrencyType3DataBean children appear beneath it when the group is expanded. setData stores the
 * tree list and the selection callback, clears the local expansion set, and passes the list to the
 * base class, which resets every group to collapsed and refreshes. The base class maps positions
 * to group and child indexes and calls the bind and click hooks here. expandedGroups mirrors which
 * groups are open, so a rebound group row gets the right icon. Tapping a child hands its group and
 * the child to the callback.
 */
package com.renvenia.questionbank.ui.questionBank.questionIndexUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.QuestionIndexModel;
import com.renvenia.questionbank.listener.QuestionIndexInterface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecyclerAdapter extends SecondaryListAdapter<RecyclerAdapter.GroupItemViewHolder, RecyclerAdapter.SubItemViewHolder> {

    private Context context;
    private QuestionIndexInterface callBack;
    /**
     * Indexes of groups that are open, kept in step with the base class through onGroupItemClick
     * and read only to pick the group icon.
     */
    private Set<Integer> expandedGroups = new HashSet<>();
    /**
     * The same list handed to the base class, so the indexes it computes can be used directly
     * against it.
     */
    private List<SecondaryListAdapter.DataTree<QuestionIndexModel.DataBean, List<QuestionIndexModel.DataBean.CurrencyType3DataBean>>> dts = new ArrayList<>();

    public RecyclerAdapter(Context context) {
        super();
        this.context = context;

    }

    /**
     * Takes a raw List whose elements must be DataTree instances. It must run before any child row
     * is clicked, because onSubItemClick calls callBack. Clearing expandedGroups matches the base
     * class setting every group back to collapsed in notifyNewData.
     */
    public void setData(List dts,QuestionIndexInterface callBack) {
        this.callBack = callBack;
        this.dts = dts;
        expandedGroups.clear();
        this.notifyNewData(this.dts);
    }

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_index_group, parent, false);
        return new GroupItemViewHolder(inflate);
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_index_sub, parent, false);
        return new SubItemViewHolder(inflate);
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex) {
        GroupItemViewHolder groupItemViewHolder = (GroupItemViewHolder) holder;
        groupItemViewHolder.tv_title.setText(dts.get(groupItemIndex).getGroupItem().getTitle());
        // The icon comes from stored state rather than from the holder, so a recycled holder
        // reused for another group still shows that group's state.
        groupItemViewHolder.iv_img.setImageResource(expandedGroups.contains(groupItemIndex) ? R.mipmap.icon_jian : R.mipmap.icon_jia);
    }


    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex, int subItemIndex) {
        SubItemViewHolder subItemViewHolder = (SubItemViewHolder) holder;
        subItemViewHolder.tv_title.setText(dts.get(groupItemIndex).getSubItems().get(subItemIndex).getCurrency_type3());
    }


    @Override
    public void onGroupItemClick(Boolean isExpand, GroupItemViewHolder holder, int groupItemIndex) {
        GroupItemViewHolder groupItemViewHolder = (GroupItemViewHolder) holder;
        // isExpand is the state before the click: false means the group was collapsed and is now
        // opening, so its index is recorded and the icon switches to icon_jian. The base class
        // calls this before it flips its own status.
        if(!isExpand) {
            expandedGroups.add(groupItemIndex);
            groupItemViewHolder.iv_img.setImageResource(R.mipmap.icon_jian);
        } else {
            // The int is boxed to Integer, so this removes the element rather than an entry at a
            // position.
            expandedGroups.remove(groupItemIndex);
            groupItemViewHolder.iv_img.setImageResource(R.mipmap.icon_jia);
        }
    }

    @Override
    public void onSubItemClick(SubItemViewHolder holder, int groupItemIndex, int subItemIndex) {
        // Passes both the parent group bean and the chosen child bean, looked up with the indexes
        // the base class derived from the clicked position.
        callBack.select(dts.get(groupItemIndex).getGroupItem(),dts.get(groupItemIndex).getSubItems().get(subItemIndex));
    }

    /**
     * Caches the icon and title views found in item_question_index_group. The sub holder below
     * does the same for item_question_index_sub.
     */
    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_img;
        TextView tv_title;

        public GroupItemViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_title = itemView.findViewById(R.id.tv_title);
        }

    }

    public static class SubItemViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;

        public SubItemViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
        }

    }
}
