/*
 * Lays out children left to right and starts a new row when the next child, margins included,
 * would pass the available width, with an optional cap on the number of rows. onMeasure sums row
 * widths and heights so the layout can size itself under wrap_content. onLayout then groups the
 * children into rows again, keeps those rows in two parallel lists, and places each child from the
 * top-left corner. Both passes cast every child's params to MarginLayoutParams, so the addView
 * overrides and generateLayoutParams make sure each child has them.
 */
package com.renvenia.questionbank.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class KZFlowLayout extends ViewGroup {

    /**
     * 所有的子view
     */
    private List<List<View>> mAllChildViews = new ArrayList<>();
    /**
     * 每一行的行高
     */
    private List<Integer> mLineHeight = new ArrayList<>();
    /**
     * A value of zero or less means no row limit. A positive value caps how many rows are measured
     * and laid out, and it applies from the next measure and layout pass.
     */
    private int maxLines = -1;

    public KZFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public KZFlowLayout(Context context) {
        this(context, null);
    }

    public KZFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //父容器的限制的大小和模式 对viewgroup
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        //如果是wrap_content 计算所有的childView的宽和高 设置自己的宽高；

        //记录自己的宽高
        int width = 0;
        int height = 0;
        //记录每一行的宽和高来计算viewgroup所有行的宽和高
        int lineWidth = 0;
        int lineHeight = 0;

        //获取子view的个数
        int childCount = getChildCount();

        int lines = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            //测量子view
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams)childView.getLayoutParams();
            //得到子view的宽和高
            int childWidth = childView.getMeasuredWidth()+layoutParams.leftMargin+layoutParams.rightMargin;
            int childHeight = childView.getMeasuredHeight()+layoutParams.topMargin+layoutParams.bottomMargin;

            //判断是否换行
            if (i>0&&lineWidth+childWidth>sizeWidth){
                lines++;
                //超过最大行数的子view不再计入
                if (maxLines<=0||lines<maxLines){
                    //进行换行 对宽度进行赋值
                    width = Math.max(width,lineWidth);
                    //开启一行计算高宽
                    lineWidth = childWidth;
                    height += lineHeight;
                    lineHeight = childHeight;
                }

            }else {
                if (maxLines<=0||lines<maxLines){
                    // 不换行，直接计算宽度和高度
                    lineWidth += childWidth;
                    //求一行的一个最大值
                    lineHeight = Math.max(lineHeight,childHeight);
                }
            }

            //总是判断是否是最后一个子view
            if (i ==childCount-1){
                width = Math.max(width,lineWidth);
                //记录最后一行高度
                height += lineHeight;
            }
        }


        //wrap_content计算viewgroup的宽和高
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width, modeHeight== MeasureSpec.EXACTLY ? sizeHeight :height );
    }

    @Override
    public void addView(View child) {

        super.addView(child);
    }
    @Override
    public void addView(View child, int index, LayoutParams params) {
        // Both passes cast to MarginLayoutParams, so plain params are wrapped here. In ViewGroup,
        // addView(View) and addView(View, int) also pass through this overload with default
        // params, so they are wrapped too.
        if (!(params instanceof MarginLayoutParams)) {
            params = new MarginLayoutParams(params);
        }
        super.addView(child, index, params);
    }

    @Override
    public void addView(View child, LayoutParams params) {
        if (!(params instanceof MarginLayoutParams)) {
            params = new MarginLayoutParams(params);
        }
        super.addView(child, params);
    }

    /**
     * 支持margin布局
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children inflated from XML get margin-aware params read from their own layout
        // attributes.
        return new KZFlowLayout.MarginLayoutParams(getContext(), attrs);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //确定子view的位置
        //清空所有的留存
        mAllChildViews.clear();
        // The row lists are rebuilt on every layout pass, so getViewLines reflects only the most
        // recent one.
        mLineHeight.clear();
        //当前viewgroup宽度
        int width = getWidth();
        //childCount
        int childCount = getChildCount();
        //一行的宽高
        int lineHeight = 0;
        int lineWidth = 0;
        //行所拥有的view
        List<View> lineViews = new ArrayList<>();

        int lines = 0;
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) childView.getLayoutParams();
            //子view的宽高 不含margin
            int childWidth = childView.getMeasuredWidth();
            // These sizes exclude margins. The wrap test below adds them, and it compares against
            // the view's actual width, not the measure spec.
            int childHeight = childView.getMeasuredHeight();
            //加上margin后是否超出总宽
            if (!lineViews.isEmpty() && childWidth + lineWidth + layoutParams.leftMargin + layoutParams.rightMargin > width) {
                //需要换行
                lines++;
                // A skipped child is never added to any row, so it is not positioned. lineWidth
                // stays as it was, so a later, narrower child can still fit into the last kept
                // row. Example: maxLines 1, width 300, children 200, 200, 50: the second is
                // skipped, and the third fits beside the first.
                if (maxLines>0&&lines>=maxLines){
                    //超过最大行数的子view跳过
                    continue;
                }
                // Stores the finished row before the new one starts. The first child never
                // wraps, so a stored row always holds at least one child.
                mLineHeight.add(lineHeight);
                mAllChildViews.add(lineViews);
                //对行宽置0
                lineWidth = 0;
                //对行高进行赋值
                lineHeight = layoutParams.topMargin + childHeight + layoutParams.bottomMargin;
                //开启新的一组
                lineViews = new ArrayList<>();

            }
            // 继续为当前行增加一个子view
            lineWidth += childWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            //对行高进行 在viewgroup子view中 找出最大值
            lineHeight = Math.max(lineHeight, childHeight + layoutParams.topMargin + layoutParams.bottomMargin);

            //将当前子view加入到lineviews中
            lineViews.add(childView);

        }
        // The open row is stored without a check, so an empty layout still holds one empty row and
        // getViewLines returns 1.
        mLineHeight.add(lineHeight);
        //add last lineviews
        mAllChildViews.add(lineViews);

        //children setPosition
        int left = 0;
        int top = 0;
        //得到总行数
        int lineNums = mAllChildViews.size();
        for (int i = 0; i < lineNums; i++) {
            //本行每一个的组view
            lineViews = mAllChildViews.get(i);

            //lineHeight
            lineHeight = mLineHeight.get(i);
            if (maxLines>0&&i>maxLines){
                break;
            }
            //set child
            for (int j = 0; j < lineViews.size(); j++) {
                View lineView = lineViews.get(j);
                // GONE children take no space here, but their measured width was still counted
                // when rows were formed above.
                if (lineView.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) lineView.getLayoutParams();
                int left_c = left + lp.leftMargin;
                int top_c = top + lp.topMargin;
                int right_c = left_c + lineView.getMeasuredWidth();
                int bottom_c = top_c + lineView.getMeasuredHeight();
                //layout
                lineView.layout(left_c, top_c, right_c, bottom_c);

                // Advances by the child's full margin box, so the next child's left margin starts
                // where this child's right margin ends.
                left += lineView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            left = 0;
            top += lineHeight;
        }
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    /**
     * Row count from the last layout pass. It is 0 only before the first layout.
     */
    public int getViewLines(){
        return mAllChildViews.size();
    }
}
