/*
 * Shows the current answer selections as a five-column grid and returns the tapped cell's position
 * to the caller. Once the layout is bound, the grid manager is installed and the list held in
 * QuestionDetailActivity's static selectBean field is handed to the adapter by reference. A tap
 * sets RESULT_OK with an "index" extra and closes the screen.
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

public class AnswerSheetActivity extends BaseActivity {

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
    public AnswerSheetActivity() {
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_answer_sheet;
    }

    @Override
    public void afterInitContentLayout() {
        // Binding must come first, because initViews and showData dereference vListView, which
        // stays null until bind fills it.
        ButterKnife.bind(this);
        initViews();
        showData();
    }

    private void showData() {
        List<QuestionAnswerSelectBean> selectBean = QuestionDetailActivity.selectBean;
        AnswerSheetAdapter adapter = new AnswerSheetAdapter(selectBean,this);
        vListView.setAdapter(adapter);
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions count row by row from 0, so with five columns the third cell of the
                // second row sends index 7.
                setResult(RESULT_OK,new Intent().putExtra("index",position));
                finish();
            }
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    private void initViews() {
        vListView.setHasFixedSize(false);
        vListView.setLayoutManager(new GridLayoutManager(this,5));
    }

}
