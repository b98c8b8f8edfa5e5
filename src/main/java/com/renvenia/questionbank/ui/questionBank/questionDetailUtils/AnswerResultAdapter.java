/*
 * Shows one numbered cell per entry of the result model's jiexi list, each styled by the status
 * code of the matching iszhengque_rs entry. The caller builds it with a QuestionResultModel and a
 * Context and may register an OnItemClickLitener. RecyclerView then inflates each cell through
 * onCreateViewHolder and fills it through onBindViewHolder, which also attaches the click
 * forwarding.
 */
package com.renvenia.questionbank.ui.questionBank.questionDetailUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.responseBean.QuestionResultModel;

import java.util.HashMap;

public class AnswerResultAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    public static HashMap<Integer, Boolean> isSelected;
    /**
     * Null until setOnItemClickLitener is called; it must be set before rows are bound, because
     * binding is the only place the click listener gets attached.
     */
    private OnItemClickLitener mOnItemClickLitener;
    private QuestionResultModel datas;

    public AnswerResultAdapter(QuestionResultModel datas, Context context) {
        mContext = context;
        this.datas = datas;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_answer_item, parent, false);
        AnswerSheetViewHolder vh = new AnswerSheetViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof AnswerSheetViewHolder) {
            final AnswerSheetViewHolder viewHolder = (AnswerSheetViewHolder) holder;
            // Cells are numbered from 1, so position 0 shows "1".
            viewHolder.mTvNum.setText((position + 1) + "");
            // Code "1" gets the question_result_bg_true background, "0" gets
            // question_result_bg_fales, and "3" gets the neutral question_bg with home_text_color
            // text; any other value changes nothing, so a recycled holder keeps the styling from
            // its previous binding.
            switch (datas.getIszhengque_rs().get(position).getIszhengque()) {
                case "1":
                    viewHolder.mTvNum.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    viewHolder.mTvNum.setBackground(mContext.getResources().getDrawable(R.drawable.question_result_bg_true));
                    break;
                case "0":
                    viewHolder.mTvNum.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    viewHolder.mTvNum.setBackground(mContext.getResources().getDrawable(R.drawable.question_result_bg_fales));
                    break;
                case "3":
                    viewHolder.mTvNum.setTextColor(mContext.getResources().getColor(R.color.home_text_color));
                    viewHolder.mTvNum.setBackground(mContext.getResources().getDrawable(R.drawable.question_bg));
                    break;
                default:
                    break;
            }
            if (mOnItemClickLitener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position at click time rather than using the captured one, so
                        // the callback gets the row's current index.
                        mOnItemClickLitener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the jiexi list, while binding reads iszhengque_rs at the same
        // index, so that list needs at least this many entries or get throws
        // IndexOutOfBoundsException.
        return  datas.getJiexi_list().size();
    }

    class AnswerSheetViewHolder extends RecyclerView.ViewHolder {
        TextView mTvNum;

        public AnswerSheetViewHolder(View v) {
            super(v);
            mTvNum = (TextView) v.findViewById(R.id.tv_num);
        }
    }
}
