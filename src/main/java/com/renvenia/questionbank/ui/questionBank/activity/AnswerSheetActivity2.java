/*
 * Shows the same answer-sheet grid as the other sheet screen, with the same layout, but reads the
 * selections from QuestionWYCDetailActivity's static selectBean field. The list reference is
 * passed to a five-column grid adapter. Tapping a cell finishes the screen with RESULT_OK and the
 * cell's zero-based position under "index".
 */
package com.renvenia.questionbank.ui.questionBank.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.contantBean.QuestionAnswerSelectBean;
import com.renvenia.questionbank.ui.questionBank.questionDetailUtils.AnswerSheetAdapter;
import com.renvenia.questionbank.ui.questionBank.questionDetailUtils.OnItemClickLitener;
import com.renvenia.questionbank.view.BackButton;

import java.util.List;

public class AnswerSheetActivity2 extends BaseActivity {

    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.v_listView)
    RecyclerView vListView;
    public AnswerSheetActivity2() {
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_answer_sheet;
    }

    @Override
    public void afterInitContentLayout() {
        ButterKnife.bind(this);
        // initViews runs before showData so the grid layout manager is in place when the adapter
        // is attached.
        initViews();
        showData();
    }

    private void showData() {
        List<QuestionAnswerSelectBean> selectBean = QuestionWYCDetailActivity.selectBean;
        AnswerSheetAdapter adapter = new AnswerSheetAdapter(selectBean,this);
        vListView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                setResult(RESULT_OK,new Intent().putExtra("index",position));
                finish();
            }
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    private void initViews() {
        // setHasFixedSize(false) lets the RecyclerView resize when its content changes. The span
        // count of 5 fixes the row width, so 12 selections fill two full rows and two cells of a
        // third.
        vListView.setHasFixedSize(false);
        vListView.setLayoutManager(new GridLayoutManager(this,5));
    }

}
