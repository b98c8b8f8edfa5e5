/*
 * Adapts RecyclerView to plain lists, adds spacing between items and measures a grid so it can
 * wrap its content. The two adapters keep an ArrayList of items and get views from a builder
 * interface. They fill views through an abstract convert method and wrap each view in a holder
 * whose loadItemView hands the view back typed. The older adapter lays out head entries, then data
 * items, then foot entries in one position range. The two decorations derive per-item offsets from
 * the adapter position and item count, and swap axes for horizontal layouts. The grid layout
 * manager adds up measured child sizes when auto-wrap is on.
 */
package com.renvenia.questionbank.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.ning.EasyObserver.core.EasyAcceptor;

/**
 * 列表绑定数据扩展类
 */

public class RecyclerViewUtils {

    /**
     * Positions run head entries first, then data items, then foot entries: with 2 heads, 5 items
     * and 1 foot there are 8 positions, position 6 is data index 4 and position 7 is foot index 0.
     * Only the sizes of the head and foot lists are used here; their elements are never passed to
     * convert.
     */
    @Deprecated
    public static abstract class EasyAdapter<T> extends RecyclerView.Adapter<RecyclerViewUtils.EasyAdapter.ViewHolder>
    {
        /**
         * The constructor and setDatas store the caller's list itself, so later changes to it show
         * up here, but nothing in this adapter notifies RecyclerView of them.
         */
        private ArrayList<T> datas = new ArrayList<T>();
        private ViewHolderBuilder viewHolderBuilder;
        private ArrayList headViewDatas = new ArrayList();
        private ArrayList footViewDatas = new ArrayList();

        public EasyAdapter(Context context, ArrayList<T> datas, ViewHolderBuilder viewHolderBuilder)
        {
            this.viewHolderBuilder = viewHolderBuilder;
            this.datas = datas;
        }

        public EasyAdapter(Context context, ViewHolderBuilder viewHolderBuilder)
        {
            this(context, new ArrayList<T>(), viewHolderBuilder);
        }

        public ArrayList<T> getDatas()
        {
            return this.datas;
        }

        public void setDatas(ArrayList<T> datas)
        {
            this.datas = datas;
        }

        public ArrayList getFootViewDatas()
        {
            return this.footViewDatas;
        }

        public void setFootViewDatas(ArrayList footViewDatas)
        {
            this.footViewDatas = footViewDatas;
        }

        public ArrayList getHeadViewDatas()
        {
            return this.headViewDatas;
        }

        public void setHeadViewDatas(ArrayList headViewDatas)
        {
            this.headViewDatas = headViewDatas;
        }

        public final int getItemCount()
        {
            return this.datas.size() + this.headViewDatas.size() + this.footViewDatas.size();
        }

        public final RecyclerViewUtils.EasyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Without a builder no holder is created and null is handed back to RecyclerView.
            if (this.viewHolderBuilder == null)
                return null;

            View view = null;
            // viewType equals the absolute position (see getItemViewType), so the same section
            // arithmetic as in onBindViewHolder applies, and the builder receives the index within
            // the section together with its ItemType.
            if (viewType < this.headViewDatas.size())
            {
                view = this.viewHolderBuilder.createViewHolderItem(parent, viewType,ItemType.HeadView);
            }
            else
            {
                int index = viewType - this.headViewDatas.size();
                if (index < this.datas.size())
                {
                    view = this.viewHolderBuilder.createViewHolderItem(parent, index,ItemType.NormalView);
                }
                else
                {
                    // The foot index subtracts both earlier sections; a viewType beyond all three
                    // sections leaves view null.
                    index = viewType - this.headViewDatas.size() - this.datas.size();
                    if (index < this.footViewDatas.size())
                    {
                      view = this.viewHolderBuilder.createViewHolderItem(parent, index,ItemType.FootView);
                    }

                }
            }

            return new RecyclerViewUtils.EasyAdapter.ViewHolder(view);
        }

        public final void onBindViewHolder(RecyclerViewUtils.EasyAdapter.ViewHolder holder, int position)
        {
            if (position < this.headViewDatas.size())
            {
                // Head entries are bound with null data and an index equal to the position.
                convert(holder, null, position, position, ItemType.HeadView, this);
            }
            else
            {
                int index = position - this.headViewDatas.size();
                if (index < this.datas.size())
                {
                    // Data items get their element plus both the index in the data list and the
                    // absolute position.
                    convert(holder, this.datas.get(index), index, position,ItemType.NormalView, this);
                }
                else
                {
                    index = position - this.headViewDatas.size() - this.datas.size();
                    if (index < this.footViewDatas.size())
                    {
                        // Foot entries get null data and their index within the foot section, e.g.
                        // 0 for the first foot.
                        convert(holder, null, index, position, ItemType.FootView, this);
                    }

                }
            }
        }

        public final long getItemId(int position)
        {
            // Ids are the positions themselves, so an item's id changes whenever items before it
            // are inserted or removed.
            return position;
        }

        // 每个位置使用独立的视图类型
        public final int getItemViewType(int position)
        {
            // With a distinct type per position, a holder created for one position is only reused
            // for that same position, and onCreateViewHolder receives the position as its
            // viewType.
            return position;
        }

        /**
         * Subclasses fill the holder here; data is null for head and foot entries, and index
         * counts from 0 within the entry's own section.
         */
        public abstract void convert(ViewHolder holder, T data, int index, int position, ItemType itemType, EasyAdapter<T> adapter);

        @Deprecated
        public static final class ViewHolder extends RecyclerView.ViewHolder
        {
            public ViewHolder(View itemView)
            {
                // Recycling defaults to on.
                this(itemView, true);
            }

            public ViewHolder(View itemView, boolean isRecyclable)
            {
                super(itemView);
                // Passing false keeps this holder out of RecyclerView's reuse.
                setIsRecyclable(isRecyclable);
            }

            public final <T extends View> void loadItemView(Class<T> viewClass, EasyAcceptor.Acceptor1<T> acceptor)
            {
                // Does nothing when there is no acceptor or the item view is not of the requested
                // class, so callers can ask for a view type without casting or checking first.
                if ((acceptor == null) || (!viewClass.isInstance(this.itemView)))
                    return;
                acceptor.accept(viewClass.cast(this.itemView));
            }
        }



        @Deprecated
        public static enum ItemType
        {
            NormalView,
            HeadView,

            /**
             连续加载新数据时的底部项
             */
            FootView;
        }

        /**
         * The position argument receives the index within the section named by itemType, not the
         * adapter position.
         */
        @Deprecated
        public static abstract interface ViewHolderBuilder
        {
            /**
             生成列表项视图

             return 返回列表项视图
             */
            public abstract View createViewHolderItem(ViewGroup parent, int position, ItemType itemType);
        }

    }

    /**
     * Single-section adapter with one view per data item, built by ViewHolderBuilder2 and filled
     * by convert. getItemViewType is not overridden, so RecyclerView's default type 0 is shared by
     * all items and their holders may be reused across positions.
     */
    public static abstract class EasyAdapter2<T> extends RecyclerView.Adapter<RecyclerViewUtils.EasyAdapter2.ViewHolder2>
    {
        /**
         * Replaced by the constructor and setDatas with the caller's list; getItemCount and
         * binding read whatever list is current, with no change notification from here.
         */
        private ArrayList<T> datas = new ArrayList<T>();
        private ViewHolderBuilder2 viewHolderBuilder;

        public EasyAdapter2(Context context, ArrayList<T> datas, ViewHolderBuilder2 viewHolderBuilder)
        {
            this.viewHolderBuilder = viewHolderBuilder;
            this.datas = datas;
        }

        public EasyAdapter2(Context context, ViewHolderBuilder2 viewHolderBuilder)
        {
            this(context, new ArrayList<T>(), viewHolderBuilder);
        }

        public ArrayList<T> getDatas()
        {
            return this.datas;
        }

        public void setDatas(ArrayList<T> datas)
        {
            this.datas = datas;
        }

        public final int getItemCount()
        {
            return this.datas.size();
        }

        public final RecyclerViewUtils.EasyAdapter2.ViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType)
        {
            if (this.viewHolderBuilder == null)
                return null;

            // viewType is passed both as the builder's position and to isRecycler; with the
            // default view type it is 0 for every item, so a subclass must override
            // getItemViewType to make either vary.
            return new RecyclerViewUtils.EasyAdapter2.ViewHolder2(this.viewHolderBuilder.createViewHolderItem(parent, viewType), isRecycler(viewType));
        }

        public final void onBindViewHolder(RecyclerViewUtils.EasyAdapter2.ViewHolder2 holder, int position)
        {
            // Reads through getDatas, so a list swapped in with setDatas is used from the next
            // bind on; position stays valid only while the list size matches what RecyclerView was
            // last told.
            convert(holder, getDatas().get(position), position, this);
        }

        public abstract void convert(ViewHolder2 holder, T data, int position, EasyAdapter2<T> adapter);

        public final long getItemId(int position)
        {
            // Ids equal positions and shift when items before them change.
            return position;
        }

        // 该位置的ViewHolder是否允许复用
        protected boolean isRecycler(int position)
        {
            // The value actually passed in is the view type from onCreateViewHolder; returning
            // false makes holders of that type non-recyclable.
            return true;
        }

        /**
         * The position parameter receives the view type chosen in onCreateViewHolder.
         */
        public static abstract interface ViewHolderBuilder2
        {
            /**
             生成列表项视图

             return 返回列表项视图
             */
            public abstract View createViewHolderItem(ViewGroup parent, int position);
        }

        public static final class ViewHolder2 extends RecyclerView.ViewHolder
        {
            public ViewHolder2(View itemView)
            {
                this(itemView, true);
            }

            public ViewHolder2(View itemView, boolean isRecyclable)
            {
                super(itemView);
                setIsRecyclable(isRecyclable);
            }

            public final <T extends View> void loadItemView(Class<T> viewClass, EasyAcceptor.Acceptor1<T> acceptor)
            {
                // Skips the call when the acceptor is null or the item view is not an instance of
                // viewClass.
                if ((acceptor == null) || (!viewClass.isInstance(this.itemView)))
                    return;
                acceptor.accept(viewClass.cast(this.itemView));
            }
        }
    }

    /**
     * Gives each item half the spacing on every side so that neighbours end up one spacing apart,
     * then adjusts sides that lie on the grid's outer border. Rows and columns come from plain
     * arithmetic on the position, assuming spanCount items per row in order.
     */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount = 1;//列数
        private int spacing = 8;//间距
        private boolean includeEdge = false;//是否包含边

        /**
         * 所有Item顶部偏移值
         * */
        private int allItemsMarginTop = 0;
        /**
         * 所有Item右边偏移值
         * */
        private int allItemsMarginRight = 0;
        /**
         * 所有Item左边偏移值
         * */
        private int allItemsMarginLeft = 0;
        /**
         * 所有Item底部偏移值
         * */
        private int allItemsMarginBottom = 0;

        /**
         * 设置列数
         * 设置边界间距
         * 设置Item与边界的边距
         * @param spanCount 列数
         * @param spacing 间距
         * @param includeEdge 是否包含边
         * @param allItemsMarginTop 所有Item顶部偏移值-需要比间距大
         * @param allItemsMarginRight 所有Item右边偏移值-需要比间距大
         * @param allItemsMarginLeft 所有Item左边偏移值-需要比间距大
         * @param allItemsMarginBottom 所有Item底部偏移值-需要比间距大
         * */
        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge,
                                         int allItemsMarginTop, int allItemsMarginRight, int allItemsMarginLeft, int allItemsMarginBottom) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;

            this.allItemsMarginTop = allItemsMarginTop;
            this.allItemsMarginRight = allItemsMarginRight;
            this.allItemsMarginLeft = allItemsMarginLeft;
            this.allItemsMarginBottom = allItemsMarginBottom;
        }

        public void setSpacing(int spacing) {
            this.spacing = spacing;
        }

        /**
         * 设置列数
         * 设置边界间距
         * 设置Item与边界的边距
         * @param spanCount 列数
         * @param includeEdge 是否包含边
         * @param allItemsMarginTop 所有Item顶部偏移值-需要比间距大
         * @param allItemsMarginRight 所有Item右边偏移值-需要比间距大
         * @param allItemsMarginLeft 所有Item左边偏移值-需要比间距大
         * @param allItemsMarginBottom 所有Item底部偏移值-需要比间距大
         * */
        public GridSpacingItemDecoration(int spanCount, boolean includeEdge,
                                         int allItemsMarginTop, int allItemsMarginRight, int allItemsMarginLeft, int allItemsMarginBottom) {
            // Spacing 0 leaves only the outer margins as offsets.
            this(spanCount, 0, includeEdge, allItemsMarginTop, allItemsMarginRight, allItemsMarginLeft, allItemsMarginBottom);
        }

        /**
         * 设置列数
         * 设置边界间距
         * @param spanCount 列数
         * @param spacing 间距
         * @param includeEdge 是否包含边
         * @link 该构造函数不对所有Item的外边距生效！
         * */
        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            // All four outer margins are zero with this constructor.
            this(spanCount, spacing, includeEdge, 0, 0, 0, 0);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Made 1-based so the column and row arithmetic starts at 1; a view without an adapter
            // position (-1) gives 0.
            int position = parent.getChildAdapterPosition(view)+1; // 元素的索引位置
            // Any other layout manager leaves this false and gets the axis swap below;
            // GridLayoutManager is a LinearLayoutManager and takes the first branch.
            boolean isVertical = false;
            if(parent.getLayoutManager() instanceof LinearLayoutManager){
                isVertical = ((LinearLayoutManager)parent.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL;
            } else if(parent.getLayoutManager() instanceof StaggeredGridLayoutManager){
                isVertical = ((StaggeredGridLayoutManager)parent.getLayoutManager()).getOrientation() == StaggeredGridLayoutManager.VERTICAL;
            }

            // Integer division: a spacing of 7 gives 3 per side, so neighbours end up 6 apart.
            int halfSpacing = spacing / 2;
            int itemCount = parent.getAdapter().getItemCount();//item 总数量

            // A remainder of 0 marks the last column: with spanCount 3, position 3 is column 3 and
            // position 4 is column 1.
            int column = position % spanCount; // item column
            column = column==0?spanCount:column;
            // Row is the ceiling of position / spanCount: position 4 with spanCount 3 gives 1,
            // plus 1 for the remainder, so row 2.
            int row = position/spanCount;//行位置-循环遍历的行数
            if(position%spanCount!=0){
                row += 1;
            }
            // Rows is the ceiling of itemCount / spanCount: 7 items in 3 columns give 3 rows, so
            // position 7 lies in the last row.
            int rows = itemCount/spanCount;//总行数
            if(itemCount%spanCount!=0){
                rows += 1;
            }

            outRect.left = halfSpacing;
            outRect.top = halfSpacing;
            outRect.right = halfSpacing;
            outRect.bottom = halfSpacing;

            // The sign decides what happens on outer sides: with spacing 8 and edges included an
            // outer side gets 4 + 4 = 8, with edges excluded 4 - 4 = 0.
            halfSpacing = includeEdge ? halfSpacing : 0 - halfSpacing;
            //边界
            if (1 == column)       outRect.left += halfSpacing; //left边界
            if (column == spanCount)    outRect.right += halfSpacing;//right边界
            if (row == 1)            outRect.top += halfSpacing;//top边界
            if (row == rows) outRect.bottom += halfSpacing;//bottom边界

            //在边界上叠加allItemsXxx的距离
            if (column == 1)            outRect.left += allItemsMarginLeft;// left边界
            if (column == spanCount)    outRect.right += allItemsMarginRight;// right边界
            if (row == 1)               outRect.top += allItemsMarginTop;//top边界
            if (row == rows) outRect.bottom += allItemsMarginBottom;//bottom边界

            //交换
            if(!isVertical){
                int top = outRect.top;
                int right = outRect.right;
                int bottom = outRect.bottom;
                int left = outRect.left;

                outRect.left = top;
                outRect.top =left;
                outRect.right = bottom;
                outRect.bottom =right;
            }

        }
    }


    /**
     * 设置item间隔的线性布局类
     * 适用于线性布局的纵向和横向方向-根据布局的方向自动切换方向（排列序号从上一下或x左右）
     * */
    public static class LinearSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing = 8;//间距
        private boolean includeEdge = false;//是否包含边

        /**
         * 所有Item顶部偏移值
         * */
        private int allItemsMarginTop = 0;
        /**
         * 所有Item右边偏移值
         * */
        private int allItemsMarginRight = 0;
        /**
         * 所有Item左边偏移值
         * */
        private int allItemsMarginLeft = 0;
        /**
         * 所有Item底部偏移值
         * */
        private int allItemsMarginBottom = 0;

        /**
         * 设置边界间距
         * 设置Item与边界的边距
         * @param spacing 间距
         * @param includeEdge 是否包含边
         * @param allItemsMarginTop 所有Item顶部偏移值-需要比间距大
         * @param allItemsMarginRight 所有Item右边偏移值-需要比间距大
         * @param allItemsMarginLeft 所有Item左边偏移值-需要比间距大
         * @param allItemsMarginBottom 所有Item底部偏移值-需要比间距大
         * */
        public LinearSpacingItemDecoration(int spacing, boolean includeEdge,
                                         int allItemsMarginTop, int allItemsMarginRight, int allItemsMarginLeft, int allItemsMarginBottom) {
            this.spacing = spacing;
            this.includeEdge = includeEdge;

            this.allItemsMarginTop = allItemsMarginTop;
            this.allItemsMarginRight = allItemsMarginRight;
            this.allItemsMarginLeft = allItemsMarginLeft;
            this.allItemsMarginBottom = allItemsMarginBottom;
        }

        /**
         * 设置边界间距
         * 设置Item与边界的边距
         * @param includeEdge 是否包含边
         * @param allItemsMarginTop 所有Item顶部偏移值-需要比间距大
         * @param allItemsMarginRight 所有Item右边偏移值-需要比间距大
         * @param allItemsMarginLeft 所有Item左边偏移值-需要比间距大
         * @param allItemsMarginBottom 所有Item底部偏移值-需要比间距大
         * */
        public LinearSpacingItemDecoration(boolean includeEdge,
                                           int allItemsMarginTop, int allItemsMarginRight, int allItemsMarginLeft, int allItemsMarginBottom) {
            // Spacing 0 leaves only the outer margins.
            this(0, includeEdge, allItemsMarginTop, allItemsMarginRight, allItemsMarginLeft, allItemsMarginBottom);
        }


        /**
         * 设置边界间距
         * @param spacing 间距
         * @param includeEdge 是否包含边
         * @link 该构造函数不对所有Item的外边距生效！
         * */
        public LinearSpacingItemDecoration(int spacing, boolean includeEdge) {
            // All four outer margins are zero with this constructor.
            this(spacing, includeEdge, 0, 0, 0, 0);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 1-based so it can be compared with itemCount for the last item.
            int position = parent.getChildAdapterPosition(view)+1; // 元素的索引位置
            boolean isVertical = false;//列方向-否则是行方向
            if(parent.getLayoutManager() instanceof LinearLayoutManager){
                isVertical = ((LinearLayoutManager)parent.getLayoutManager()).getOrientation() == LinearLayoutManager.VERTICAL;
            } else if(parent.getLayoutManager() instanceof StaggeredGridLayoutManager){//适应瀑布流布局
                isVertical = ((StaggeredGridLayoutManager)parent.getLayoutManager()).getOrientation() == StaggeredGridLayoutManager.VERTICAL;
            }

            int itemCount = parent.getAdapter().getItemCount();//item 总数量

            //设置Item的间距
            outRect.bottom = spacing;
            //item的首个位置
            if(position==1){
                outRect.top = spacing;
            }
            // Edges are removed before margins are added, so margins still apply when includeEdge
            // is false.
            if(!includeEdge){
                //如果item首尾位置是顶部和底部（忽略没有item的右和底边距）
                if(position==1){
                    outRect.top = 0;//从位置1开始
                }
                if(position==itemCount){//到最后一个
                    outRect.bottom = 0;
                }
            }
            // Every item touches both sides of a single-line list, so left and right margins go on
            // all items and are added to what the rect already holds.
            outRect.left += allItemsMarginLeft;// left边界
            outRect.right += allItemsMarginRight;// right边界
            if (position == 1)            outRect.top += allItemsMarginTop;//top边界
            if (position == itemCount) outRect.bottom += allItemsMarginBottom;//bottom边界

            //交换
            if(!isVertical){
                int top = outRect.top;
                int left = outRect.left;
                int bottom = outRect.bottom;
                int right = outRect.right;

                outRect.left = top;
                outRect.top = left;
                outRect.right = bottom;
                outRect.bottom = right;
            }

        }
    }

    /**
     * 实现宽高不定的Item的自适应（宽度/高度的自动切换！！！） 使RecyclerView wrap_content有效
     * 测量时忽略 java.lang.IndexOutOfBoundsException 错误
     *
     * 网格的横向和纵向都支持
     * */
    public static class AutoWrapContentGridLayoutManager extends GridLayoutManager {
        /**
         * Scratch buffer written by measureScrapChild, [0] width and [1] height, both including
         * margins; it keeps the last successful values when a measurement fails.
         */
        private int[] mMeasuredDimension = new int[2];

        public AutoWrapContentGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public AutoWrapContentGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        public AutoWrapContentGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }

        /**
         * On by default; setAutoWrap returns the manager for chaining, and false leaves measuring
         * to GridLayoutManager.
         */
        private boolean isAutoWrap = true;

        public AutoWrapContentGridLayoutManager setAutoWrap(boolean isAutoWrap){
            this.isAutoWrap = isAutoWrap;
            return this;
        }
        /**
         * 计算列表的宽度和高度
         */
        @Override
        public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
            if(!isAutoWrap){
                super.onMeasure(recycler, state, widthSpec, heightSpec);
                return;
            }

            final int widthMode = View.MeasureSpec.getMode(widthSpec);
            final int heightMode = View.MeasureSpec.getMode(heightSpec);
            final int widthSize = View.MeasureSpec.getSize(widthSpec);
            final int heightSize = View.MeasureSpec.getSize(heightSpec);
            int width = 0;
            int height = 0;

            // Every item is measured through the recycler on each pass, so the cost grows with the
            // item count.
            for (int i = 0; i < getItemCount(); i++) {
                measureScrapChild(recycler, i,
                        View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                        mMeasuredDimension);

                // Only the first item of each span group adds to the scrolling direction, and the
                // cross size is item 0's size times spanCount: vertical, 3 spans, 7 items of
                // 100×50 add heights at i = 0, 3, 6 for 150, and width is 300.
                if (getOrientation() == HORIZONTAL) {
                    if (i % getSpanCount() == 0) {
                        width = width + mMeasuredDimension[0];
                    }
                    if (i == 0) {
                        height = mMeasuredDimension[1] * getSpanCount();
                    }
                } else {
                    if (i % getSpanCount() == 0) {
                        height = height + mMeasuredDimension[1];
                    }
                    if (i == 0) {
                        width = mMeasuredDimension[0] * getSpanCount();
                    }
                }
            }
            // Only EXACTLY specs keep their given size; AT_MOST and UNSPECIFIED both take the
            // computed size, even when it exceeds an AT_MOST limit.
            setMeasuredDimension(widthMode == View.MeasureSpec.EXACTLY ? widthSize : width,
                    heightMode == View.MeasureSpec.EXACTLY ? heightSize : height);

        }

        /**
         * Gets the view for the position from the recycler and measures it against the manager's
         * padding and its own layout params. It writes size plus margins into measuredDimension
         * and then returns the view to the recycler.
         */
        private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                       int heightSpec, int[] measuredDimension) {
            try {
                    View view = recycler.getViewForPosition(position);
                    if (view != null) {
                        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                        int childWidthSpec = ViewGroup.getChildMeasureSpec(
                                widthSpec,
                                getPaddingLeft() + getPaddingRight(),
                                p.width);
                        int childHeightSpec = ViewGroup.getChildMeasureSpec(
                                heightSpec,
                                getPaddingTop() + getPaddingBottom(),
                                p.height);
                        view.measure(childWidthSpec, childHeightSpec);
                        measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                        measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                        recycler.recycleView(view);
                    }
                }catch (IndexOutOfBoundsException e){
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }



}
