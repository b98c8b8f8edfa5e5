/*
 * Shows the analysis entries of a finished question set as swipeable pages, with one
 * questionResultDetailPage per entry. Instead of loading anything, it reads the result model held
 * in QuestionResultActivity's static data field, so that field must be filled before this screen
 * opens. After layout, getData builds the pager and then jumps to the page named by the optional
 * "position" extra. Leaving through the back button or the back key also finishes any
 * ConfimAnswerUpdateActivity and QuestionDetailActivity still held in their static instance
 * fields, so the user returns past those screens too.
 */
package com.renvenia.questionbank.ui.questionBank.activity;

import android.support.v4.view.PagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.responseBean.QuestionResultModel;
import com.renvenia.questionbank.ui.questionBank.view.questionResultDetailPage;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.LazyViewPager;

public class QuestionAnalysisActivity extends BaseActivity {


    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.vp_viewPager)
    LazyViewPager vpViewPager;
    /**
     * Shared result model read by every page the adapter creates.
     */
    private QuestionResultModel data;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_question_analysis;
    }

    @Override
    public void afterInitContentLayout() {
        // Binding must happen before getData and the listener setup, because both use the bound
        // view fields.
        ButterKnife.bind(this);
        getData();
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null checks skip screens that are not currently held in their static
                // instance fields; only live ones are finished.
                if (ConfimAnswerUpdateActivity.instance != null) {
                    ConfimAnswerUpdateActivity.instance.finish();
                }
                if (QuestionDetailActivity.instance != null) {
                    QuestionDetailActivity.instance.finish();
                }
                finish();
            }
        });
    }

    private void getData() {
        data = QuestionResultActivity.data;
        showData();
        // Runs after showData has set the adapter, so the index points at an existing page; a
        // position of 3 opens the fourth analysis entry.
        if (getIntent().hasExtra("position")) {
            vpViewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        }
    }


    private void showData() {
        vpViewPager.setCurrentItem(0);
        vpViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count follows the length of the analysis list; zongtishu is only passed
                // to each page and does not set how many pages exist.
                return data.getJiexi_list().size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page receives its own entry, the zongtishu total, and its zero-based index.
                questionResultDetailPage view = new questionResultDetailPage(QuestionAnalysisActivity.this, data.getJiexi_list().get(position), data.getZongtishu(), position);
                container.addView(view);

                return view;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so an identity check is
                // enough to match them.
                return view == object;
            }


            // Removes the page that scrolled out of range so that only pages near the current one
            // stay attached.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                ((LazyViewPager) container).removeView((View) object);

            }
        });
        vpViewPager.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs the same chain of finishes as the back button. Returning false without calling
        // super skips the default back handling, because finish has already closed the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ConfimAnswerUpdateActivity.instance != null) {
                ConfimAnswerUpdateActivity.instance.finish();
            }
            if (QuestionDetailActivity.instance != null) {
                QuestionDetailActivity.instance.finish();
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
