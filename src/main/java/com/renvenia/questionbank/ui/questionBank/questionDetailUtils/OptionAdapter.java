/*
 * Subclasses decide which rows are highlighted through isChosen; MultiAdapter, for example, reads
 * its isSelected map. Rows are built in code as padded TextViews, not inflated. Clicks go to the
 * registered listener with the row's position at the moment of the click.
 */
package com.renvenia.questionbank.ui.questionBank.questionDetailUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.contantBean.QuestionAnswerBean;

import java.util.List;

/**
 * Options of a choice question, one row "key. text" each, highlighted while isChosen says so.
 */
public abstract class OptionAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Held by reference; its size is the item count, so changes to it need a notify call before
     * they show.
     */
    private List<QuestionAnswerBean.DataBean> datas;

    public OptionAdapter(List<QuestionAnswerBean.DataBean> datas, Context context) {
        mContext = context;
        this.datas = datas;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    /**
     * Asked again on every bind, so after a subclass changes its state the adapter must be
     * notified before the highlight updates.
     */
    protected abstract boolean isChosen(int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView v = new TextView(parent.getContext());
        // 12dp converted to pixels; at density 2.0 this gives 24 px of padding on every side.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        v.setPadding(padding, padding, padding, padding);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Vertical margins are half the padding, so two neighbouring rows end up one full padding
        // apart (12 px + 12 px at density 2.0).
        lp.setMargins(padding, padding / 2, padding, padding / 2);
        v.setLayoutParams(lp);
        return new OptionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof OptionViewHolder) {
            final OptionViewHolder viewHolder = (OptionViewHolder) holder;
            // Shows the key, a dot and the text; key "A" with text "Paris" becomes "A. Paris".
            viewHolder.mTvOption.setText(datas.get(position).getKey() + ". " + datas.get(position).getValue());
            if (isChosen(position)) {
                viewHolder.mTvOption.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                viewHolder.mTvOption.setBackground(mContext.getResources().getDrawable(R.drawable.question_bg_select));
            } else {
                viewHolder.mTvOption.setTextColor(mContext.getResources().getColor(R.color.home_text_color));
                viewHolder.mTvOption.setBackground(mContext.getResources().getDrawable(R.drawable.question_bg));
            }
            // A listener set after rows are bound is attached to those rows only on their next
            // bind.
            if (mOnItemClickLitener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time rather than taking the bound
                        // position, so the index stays right if rows moved. It can be
                        // RecyclerView.NO_POSITION (-1) while a layout is pending.
                        mOnItemClickLitener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class OptionViewHolder extends RecyclerView.ViewHolder {
        TextView mTvOption;

        public OptionViewHolder(TextView v) {
            super(v);
            mTvOption = v;
        }
    }
}
