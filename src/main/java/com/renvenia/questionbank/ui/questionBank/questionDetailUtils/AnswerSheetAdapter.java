/*
 * Shows one numbered cell per QuestionAnswerSelectBean, styled by whether its getDaan value equals
 * the literal 未答, and forwards taps to an optional OnItemClickLitener with the holder's current
 * adapter position. The constructor stores the list and then rebuilds the static isSelected map,
 * so creating a second adapter replaces the map the first one set up.
 */
package com.renvenia.questionbank.ui.questionBank.questionDetailUtils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.contantBean.QuestionAnswerSelectBean;

import java.util.HashMap;
import java.util.List;

public class AnswerSheetAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    /**
     * Static, so every instance shares one map; init fills it with keys for positions 0 to size-1,
     * each set to false.
     */
    public static HashMap<Integer, Boolean> isSelected;
    private OnItemClickLitener mOnItemClickLitener;
    private List<QuestionAnswerSelectBean> datas;

    public AnswerSheetAdapter(List<QuestionAnswerSelectBean> datas, Context context) {
        mContext = context;
        this.datas = datas;
        init();
    }

    /**
     * Uses the list size at call time: entries added later get no key until init runs again, and
     * an empty list leaves the map empty.
     */
    public void init() {
        isSelected = new HashMap<>();
        for (int i = 0; i < datas.size(); i++) {
            isSelected.put(i, false);
        }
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
            viewHolder.mTvNum.setText((position + 1) + "");
            // The constant-first equals keeps a null getDaan from throwing; a null value falls to
            // the else branch and gets the question_bg_select style.
            if ("未答".equals(datas.get(position).getDaan())) {
                viewHolder.mTvNum.setTextColor(mContext.getResources().getColor(R.color.home_text_color));
                viewHolder.mTvNum.setBackground(mContext.getResources().getDrawable(R.drawable.question_bg));
            } else {
                viewHolder.mTvNum.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                viewHolder.mTvNum.setBackground(mContext.getResources().getDrawable(R.drawable.question_bg_select));
            }
            // The listener is attached only if one was registered before this bind.
            if (mOnItemClickLitener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

    class AnswerSheetViewHolder extends RecyclerView.ViewHolder {
        TextView mTvNum;

        public AnswerSheetViewHolder(View v) {
            super(v);
            mTvNum = (TextView) v.findViewById(R.id.tv_num);
        }
    }
}
