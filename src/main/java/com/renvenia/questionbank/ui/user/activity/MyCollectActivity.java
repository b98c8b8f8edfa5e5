/*
 * Serves as a menu of the user's saved items: after binding, each of three entries opens a
 * separate screen, for collected questions, courses or books.
 */
package com.renvenia.questionbank.ui.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.ui.course.activity.CourseJCActivity;
import com.renvenia.questionbank.view.BackButton;

public class MyCollectActivity extends BaseActivity {


    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_button)
    TextView tvButton;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.bt_question)
    LinearLayout btQuestion;
    @BindView(R.id.bt_course)
    LinearLayout btCourse;
    @BindView(R.id.bt_book)
    LinearLayout btBook;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_my_collect;
    }

    @Override
    public void afterInitContentLayout() {
        // onClick only receives taps once this binding has attached the listeners.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bt_question, R.id.bt_course, R.id.bt_book})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_question:
                startActivity(new Intent(MyCollectActivity.this,QuestionCollectNumActivity.class));
                break;
            case R.id.bt_course:
                // CourseJCActivity is opened with the String extra type set to "4", the only extra
                // passed from this screen; the other two targets get none.
                startActivity(new Intent(MyCollectActivity.this,CourseJCActivity.class).putExtra("type","4"));
                break;
            case R.id.bt_book:
                startActivity(new Intent(MyCollectActivity.this,BookCollectListActivity.class));
                break;
        }
    }
}
