/*
 * Turns a list of DataTree groups into one flat RecyclerView list, where each group row is
 * followed by its child rows only while that group is expanded. Expansion state is kept in
 * groupItemStatus, with one Boolean per tree, and it is rebuilt as all false each time
 * notifyNewData is called. getItemCount and getItemStatusByPosition both walk that list to turn a
 * flat position into a view type, group index and child index. onCreateViewHolder and
 * onBindViewHolder then dispatch to the abstract hooks. A group click calls onGroupItemClick with
 * the old state, flips the status, and notifies an insert or removal of that group's child rows
 * directly after it.
 */
package com.renvenia.questionbank.ui.questionBank.questionIndexUtils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.renvenia.questionbank.bean.responseBean.QuestionIndexModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级列表，GVH为groupItem的ViewHolder，SVH为subItem的ViewHolder继承自RecyclerView.ViewHolder
 *
 *
 * 该二级列表初始状态groupItem均为折叠状态，即subItem均不可见
 */
public abstract class SecondaryListAdapter<GVH, SVH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 每个groupItem的状态构成的集合
    private List<Boolean> groupItemStatus = new ArrayList<>();

    // 二级树形数据结构对象的集合
    private List<DataTree> dataTrees = new ArrayList<>();


    /**
     * 二级树形数据结构
     */
    public static final class DataTree<K,V> {

        private QuestionIndexModel.DataBean groupItem; // groupItem的数据
        /**
         * The size of this list is the number of rows the group adds when expanded. getItemCount
         * and the position mapping call size() on it, so it must be non-null.
         */
        private List<QuestionIndexModel.DataBean.CurrencyType3DataBean> subItems; // subItem的数据构成的集合

        public DataTree(QuestionIndexModel.DataBean groupItem, List<QuestionIndexModel.DataBean.CurrencyType3DataBean> subItems) {
            this.groupItem = groupItem;
            this.subItems = subItems;
        }

        public QuestionIndexModel.DataBean getGroupItem() {
            return groupItem;
        }

        public List<QuestionIndexModel.DataBean.CurrencyType3DataBean> getSubItems() {
            return subItems;
        }
    }

    /**
     * 新建ViewHolder对象
     * @param parent
     * @return
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which produces only 0 for groups and 1 for
        // children. Any other value falls through to null.
        if(viewType == ItemStatus.VIEW_TYPE_GROUPITEM) {
            return groupItemViewHolder(parent);
        } else if(viewType == ItemStatus.VIEW_TYPE_SUBITEM) {
            return subItemViewHolder(parent);
        }
        return null;
    }

    /**
     * 绑定ViewHolder，为itemView设置点击事件，监听groupItem和subItem是否被点击
     * @param holder
     * @param position
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The mapping is recomputed on every bind by walking all groups, so its cost grows with
        // the number of groups.
        ItemStatus itemStatus = getItemStatusByPosition(position);
        // Captured so the click listener can read this group's child count.
        final DataTree dt = dataTrees.get(itemStatus.getGroupItemIndex());

        if(itemStatus.getViewType() == ItemStatus.VIEW_TYPE_GROUPITEM) {
            onGroupItemBindViewHolder(holder,itemStatus.getGroupItemIndex());
            // The listener is replaced on every bind, so a recycled holder always acts on the
            // group it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int itemIndex = itemStatus.getGroupItemIndex();
                    // Reads the live status at click time, not the state when the row was bound,
                    // so repeated clicks toggle correctly.
                    if(!groupItemStatus.get(itemIndex)) {
                        // 展开list
                        onGroupItemClick(false, (GVH) holder, itemIndex);
                        // The status is flipped before notifying, because RecyclerView calls
                        // getItemCount during the update and must see the new total.
                        groupItemStatus.set(itemIndex, true);
                        int count = dt.getSubItems().size();
                        // The children are inserted right after the group's current position; for
                        // example, a group at position 3 with 4 children inserts positions 4 to 7.
                        notifyItemRangeInserted(holder.getAdapterPosition() + 1,count);
                    } else {
                        //折叠list
                        onGroupItemClick(true, (GVH) holder, itemIndex);
                        groupItemStatus.set(itemIndex,false);
                        int count = dt.getSubItems().size();
                        // Removes the same range that expanding inserted, so the count and the
                        // range stay consistent.
                        notifyItemRangeRemoved(holder.getAdapterPosition() + 1,count);
                    }
                }
            });
        } else if(itemStatus.getViewType() == ItemStatus.VIEW_TYPE_SUBITEM) {
            onSubItemBindViewHolder(holder,itemStatus.getGroupItemIndex(),itemStatus.getSubItemIndex());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSubItemClick((SVH) holder,itemStatus.getGroupItemIndex(),itemStatus.getSubItemIndex());
                }
            });
        }

    }


    /**
     * 返回当前列表全部item的数量，当前为都折叠状态下的item数量，展开状态下的item数量为此数+subItem数量
     * @return
     */
    @Override
    public final int getItemCount() {
        // Returns 0 before any data has been set, because the status list is still empty.
        if(groupItemStatus.size() == 0) return 0;
        int itemCount = 0;
        // Each tree is one row plus its children when open. Three groups with only the second open
        // and holding 2 children give 1 + 3 + 1 = 5. This relies on groupItemStatus having one
        // entry per tree, as setDataTrees ensures.
        for (int i=0; i<dataTrees.size(); i++) {
            if(groupItemStatus.get(i)) {
                itemCount += dataTrees.get(i).getSubItems().size() + 1;
            } else {
                itemCount += 1;
            }
        }
        return itemCount;
    }

    /**
     * 根据传入的position来确定当前item的类型
     * @param position
     * @return
     */
    @Override
    public final int getItemViewType(final int position) {
        return getItemStatusByPosition(position).getViewType();
    }

    /**
     * 根据传入的position通过类中状态集合计算确定当前item的类型
     * @param position
     * @return
     */
    private ItemStatus getItemStatusByPosition(final int position) {
        // Walks the groups and adds up row counts until the running total reaches the position.
        // With group A open and holding 2 children, then B closed, the rows are 0 = A, 1 = A child
        // 0, 2 = A child 1, 3 = B. For position 2 the total jumps from 0 to 3 past A, so the loop
        // then lands in the child branch.
        ItemStatus itemStatus = new ItemStatus();
        int index = 0;
        int totalItemCount = 0;
        while(index < groupItemStatus.size()) {
            if(totalItemCount == position) { // groupItem
                itemStatus.setViewType(ItemStatus.VIEW_TYPE_GROUPITEM);
                itemStatus.setGroupItemIndex(index);
                break;
            }
            if(totalItemCount <= position) {
                totalItemCount += 1;
                if(groupItemStatus.get(index)) {
                    totalItemCount += dataTrees.get(index).getSubItems().size();
                }
                index += 1;
                continue;
            }
            // 如果当前记数已超过position，则返回上一个itemIndex
            itemStatus.setViewType(ItemStatus.VIEW_TYPE_SUBITEM);
            // After the total passes the position, the previous group is the one whose children
            // contain it.
            int groupItemIndex = index - 1;
            itemStatus.setGroupItemIndex(groupItemIndex);
            // totalItemCount minus the child count is the first child's position; in the example
            // this gives 2 - (3 - 2) = 1.
            itemStatus.setSubItemIndex(position - (totalItemCount - dataTrees.get(groupItemIndex).getSubItems().size()));
            break;
        }

        // This is reached only when the loop runs out of groups without breaking, meaning the
        // position is among the last group's children. With A closed and B open holding 2
        // children, position 3 ends at total 4, so the child index is 3 - (4 - 2) = 1.
        if(index >= groupItemStatus.size()) { // 最后一个groupItem的subItem
            int groupItemIndex = index - 1;
            itemStatus.setGroupItemIndex(groupItemIndex);
            itemStatus.setViewType(ItemStatus.VIEW_TYPE_SUBITEM);
            itemStatus.setSubItemIndex(position - (totalItemCount - dataTrees.get(groupItemIndex).getSubItems().size()));
        }
        return itemStatus;
    }


    /**
     * 新建GroupItem的ViewHolder
     * @param parent
     * @return
     */
    public abstract RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent);

    /**
     * 绑定GroupItem的ViewHolder
     * @param holder
     * @param groupItemIndex
     */
    public abstract void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex);

    /**
     * 新建SubItem的ViewHolder
     * @param parent
     * @return
     */
    public abstract RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent);

    /**
     * 绑定SubItem的ViewHolder
     * @param holder
     * @param groupItemIndex
     * @param subItemIndex
     */
    public abstract void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupItemIndex, int subItemIndex);



    /**
     * 点击groupItem时执行
     * @param isExpand
     * @param holder
     * @param groupItemIndex
     */
    public abstract void onGroupItemClick(Boolean isExpand, GVH holder, int groupItemIndex);

    /**
     * 点击subItem时执行
     * @param holder
     * @param groupItemIndex
     * @param subItemIndex
     */
    public abstract void onSubItemClick(SVH holder, int groupItemIndex, int subItemIndex);

    /**
     * 在刷新数据的同时更新了列表类型数据
     * 该方法会重新初始化全部展开状态为false
     * @param dataTrees
     */
    public void notifyNewData(List dataTrees) {
        // The public entry point for new data. Every group starts collapsed again, whatever was
        // open before.
        setDataTrees(dataTrees);
    }


    /**
     * 设置数据
     * 该方法会初始化状态为false
     * @param dataTrees
     */
    private final void setDataTrees(List dataTrees) {
        // Stores the caller's list reference. The bind methods and counts read it directly from
        // here on.
        this.dataTrees = dataTrees;
        // 初始化groupItem的展开状态，为全部折叠
        initGroupItemStatus(groupItemStatus);
        // Runs after the status list is rebuilt, so the refresh sees one status entry per new
        // tree.
        this.notifyDataSetChanged();
    }


    /**
     * 初始化每个groupItem的展开状态，为全部折叠
     * @param groupItemStatus
     */
    private void initGroupItemStatus(List<Boolean> groupItemStatus) {
        // Clears and refills the same list object, so its length always equals the current number
        // of trees.
        groupItemStatus.clear();
        for (int i=0; i<dataTrees.size(); i++) {
            groupItemStatus.add(false);
        }
    }

    /**
     * 每个item的状态
     */
    private static class ItemStatus {

        /**
         * These values are returned to RecyclerView as view types and checked in
         * onCreateViewHolder, so they must stay distinct.
         */
        public static final int VIEW_TYPE_GROUPITEM = 0; // groupItem的viewType
        public static final int VIEW_TYPE_SUBITEM = 1; // subItem的viewType

        private int viewType; // viewType
        private int groupItemIndex = 0; // groupItemIndex
        /**
         * Stays -1 for group rows, because only the child branches of the mapping set it.
         */
        private int subItemIndex = -1; // subItemIndex

        public ItemStatus() {

        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public int getGroupItemIndex() {
            return groupItemIndex;
        }

        public void setGroupItemIndex(int groupItemIndex) {
            this.groupItemIndex = groupItemIndex;
        }

        public int getSubItemIndex() {
            return subItemIndex;
        }

        public void setSubItemIndex(int subItemIndex) {
            this.subItemIndex = subItemIndex;
        }
    }
}
