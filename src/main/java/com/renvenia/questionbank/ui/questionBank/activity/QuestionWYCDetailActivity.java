/*
 * Shows an unfinished answer sheet with one question per page and sends the user's answers back to
 * the server. getData reads ids from the launching intent and requests the question list. On reply
 * it fills the static selectBean list with one answer record per question, then showData builds
 * the pager. Each questionDetailPage writes the user's answers back into selectBean through a
 * callback. currentIndex, selectIndex (the furthest page reached) and isWancheng (whether the last
 * page was reached) are shared by the page listener, the navigation buttons and the exit paths.
 * Exiting asks for confirmation and posts the answers before finishing; submitting opens
 * ConfimAnswerUpdateActivity only once the last page has been reached.
 */
package com.renvenia.questionbank.ui.questionBank.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.base.BaseActivity;
import com.renvenia.questionbank.bean.contantBean.QuestionAnswerSelectBean;
import com.renvenia.questionbank.bean.responseBean.CollectModel;
import com.renvenia.questionbank.bean.responseBean.QuestionDetailModel;
import com.renvenia.questionbank.bean.responseBean.QuestionIndexModel;
import com.renvenia.questionbank.http.HttpsClient;
import com.renvenia.questionbank.http.UICallBack;
import com.renvenia.questionbank.listener.QuestionAnswerInterface;
import com.renvenia.questionbank.ui.questionBank.view.questionDetailPage;
import com.renvenia.questionbank.utils.CacheUtils;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.utils.ToastHelper;
import com.renvenia.questionbank.view.BackButton;
import com.renvenia.questionbank.view.KZNoScrollViewPager;
import com.renvenia.questionbank.view.LazyViewPager;
import com.renvenia.questionbank.view.MyDialogTitle;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 试卷详情页
 */

public class QuestionWYCDetailActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.bt_update)
    RelativeLayout btUpdate;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.bt_left)
    RelativeLayout btLeft;
    @BindView(R.id.bt_right)
    RelativeLayout btRight;
    @BindView(R.id.vp_viewPager)
    KZNoScrollViewPager vpViewPager;
    /**
     * Index of the page now shown. The page listener updates it, and collect and the left/right
     * buttons read it.
     */
    private int currentIndex;
    /**
     * Static and public, so it outlives this activity instance. Entry i always matches question i
     * of dataBean, because the list is cleared and refilled in server order on each load.
     */
    public static List<QuestionAnswerSelectBean> selectBean = new ArrayList<>();
    /**
     * Highest page index reached. It only ever grows, and it limits which answers updataAnswer
     * sends while the sheet is unfinished.
     */
    private int selectIndex = 0;
    private List<questionDetailPage> views = new ArrayList<>();
    private QuestionDetailModel dataBean;
    /**
     * Set to true once the last page has been selected, or at once when there is a single
     * question, and never set back to false. It gates submission and picks the exit message.
     */
    private boolean isWancheng = false;
    /**
     * Last object the pager passed to setPrimaryItem.
     */
    private View mCurrentView;

    private viPagerAdapter adapter;
    private QuestionIndexModel.DataBean data;
    private QuestionIndexModel.DataBean.CurrencyType3DataBean CurrencyType3DataBean;
    /**
     * Set in afterInitContentLayout. onDestroy clears it only if it still points here, so an older
     * instance being destroyed cannot clear a newer one.
     */
    public static QuestionWYCDetailActivity instance;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_question_detail;
    }

    @Override
    public void afterInitContentLayout() {
        // Binding must happen before getData, because showData uses the bound views.
        ButterKnife.bind(this);
        instance = this;
        getData();
    }

    private void getData() {
        data = (QuestionIndexModel.DataBean) getIntent().getSerializableExtra("bean");
        CurrencyType3DataBean = (QuestionIndexModel.DataBean.CurrencyType3DataBean) getIntent().getSerializableExtra("CurrencyType3DataBean");
        // Request body: the user id, the list operation, and the five category ids from the
        // intent. currency_type3 is added only when the intent carries it, so otherwise the key is
        // absent.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", CacheUtils.getUserId());
        jsonObject.put("opt", "question_list_weiwancheng");
        jsonObject.put("public_s1_id", getIntent().getStringExtra("public_s1_id"));
        jsonObject.put("public_s2_id", getIntent().getStringExtra("public_s2_id"));
        jsonObject.put("public_s3_id", getIntent().getStringExtra("public_s3_id"));
        jsonObject.put("currency_type1_id", getIntent().getStringExtra("currency_type1_id"));
        jsonObject.put("currency_type2_id", getIntent().getStringExtra("currency_type2_id"));
        if (getIntent().hasExtra("currency_type3")) {
            jsonObject.put("currency_type3", getIntent().getStringExtra("currency_type3"));
        }
        HttpsClient.getInstance().questionInfo(jsonObject).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String json) {
                dataBean = new Gson().fromJson(json, QuestionDetailModel.class);
                // Clearing before refilling means a reload never appends a second copy, and
                // entries stay aligned by index with dataBean.getData().
                selectBean.clear();
                for (int i = 0; i < dataBean.getData().size(); i++) {
                    // A question with an empty daan gets a fixed placeholder answer. Otherwise the
                    // answer already stored on the server is kept, so a resumed sheet shows the
                    // earlier choices.
                    if (StringUtil.isEmpty(dataBean.getData().get(i).getDaan())) {
                        selectBean.add(new QuestionAnswerSelectBean("未答", dataBean.getData().get(i).getOptions(), dataBean.getData().get(i).getAnswer_remark(), dataBean.getData().get(i).getOid(), dataBean.getData().get(i).getName(), dataBean.getData().get(i).getType()));
                    } else {
                        selectBean.add(new QuestionAnswerSelectBean(dataBean.getData().get(i).getDaan(), dataBean.getData().get(i).getOptions(), dataBean.getData().get(i).getAnswer_remark(), dataBean.getData().get(i).getOid(), dataBean.getData().get(i).getName(), dataBean.getData().get(i).getType()));
                    }
                }
                showData(dataBean);
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String data) {

            }
        });
    }

    private void showData(QuestionDetailModel data) {
        // showData runs again after onActivityResult, so old pages and the page list are cleared
        // and a new adapter is built.
        vpViewPager.removeAllViews();
        if (views.size() != 0) {
            views.clear();
        }
        vpViewPager.setNoScroll(true);
        adapter = new viPagerAdapter();
        vpViewPager.setAdapter(adapter);
        // The collect icon and completion flag are set here for question 0, so they are right
        // before any page change. An empty list leaves both untouched.
        if (!data.getData().isEmpty()) {
            if ("1".equals(data.getData().get(0).getIsshoucang())) {
                ivCollect.setImageResource(R.mipmap.shoucang2);
            } else {
                ivCollect.setImageResource(R.mipmap.shoucang1);
            }
            if (data.getData().size() == 1) {
                isWancheng = true;
            }
        }
        vpViewPager.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentIndex = position;
                // The collect icon shows the question's isshoucang value, which a collect reply
                // updates. "1" selects shoucang2, anything else shoucang1.
                if ("1".equals(data.getData().get(currentIndex).getIsshoucang())) {
                    ivCollect.setImageResource(R.mipmap.shoucang2);
                } else {
                    ivCollect.setImageResource(R.mipmap.shoucang1);
                }
                // Example with 5 questions: selecting position 4 gives 4 + 1 == 5, so the sheet
                // counts as finished.
                if (position + 1 == data.getData().size()) {
                    isWancheng = true;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Example: moving to page 4 and then back to page 2 leaves selectIndex at 4.
                if (currentIndex > selectIndex) {
                    selectIndex = currentIndex;
                }
                // getPrimaryItem returns the page from the latest setPrimaryItem. The cast holds
                // because instantiateItem only creates questionDetailPage instances.
                if (((questionDetailPage) adapter.getPrimaryItem()).isEtType()) {
                    ((questionDetailPage) adapter.getPrimaryItem()).callBack();
                }
            }
        });

        // datishu is the resume position. When it is empty the pager starts at 0. Otherwise, for
        // "3", it jumps to page 3 without animation and raises selectIndex to at least 3, so
        // earlier answers count as reached. A non-numeric value makes Integer.valueOf throw
        // NumberFormatException.
        if (StringUtil.isEmpty(data.getDatishu())) {
            vpViewPager.setCurrentItem(0);
        } else {
            vpViewPager.setCurrentItem(Integer.valueOf(data.getDatishu()), false);
            selectIndex = Math.max(selectIndex, Integer.valueOf(data.getDatishu()));
        }
    }

    /**
     * Builds the pages that showData shows and remembers the page currently shown.
     */
    public class viPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Reads dataBean directly, so the adapter may only be set after dataBean is assigned,
            // as onResponseUI does before it calls showData.
            return dataBean.getData().size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets its record from selectBean, its question, the total question count
            // and its position. The callback replaces the record at that index, and the replaced
            // record is what updataAnswer and the submit screen later receive.
            questionDetailPage view = new questionDetailPage(QuestionWYCDetailActivity.this, selectBean.get(position), dataBean.getData().get(position), dataBean.getTimushu(), position, new QuestionAnswerInterface() {
                @Override
                public void callBack(int index, String oid, String daan, String options, String answer_remark, String type, String name) {
                    QuestionAnswerSelectBean bean = new QuestionAnswerSelectBean(daan, options, answer_remark, oid, name, type);
                    selectBean.set(index, bean);
                    int size = selectBean.size();
                }
            });
            container.addView(view);
            // Grows with each instantiation, including pages that are created again after being
            // destroyed.
            views.add(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((KZNoScrollViewPager) container).removeView((View) object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Remembers the page the pager treats as current, which onPageScrollStateChanged
            // reads.
            mCurrentView = (View) object;
        }

        public View getPrimaryItem() {
            return mCurrentView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is its own key object, so identity comparison is enough.
            return view == object;
        }
    }


    @OnClick({R.id.iv_setting, R.id.iv_img, R.id.iv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_collect:
                collect();
                break;
            case R.id.iv_img:
                // Opens the answer sheet with request code 1. onActivityResult handles its result
                // and jumps to the chosen question.
                startActivityForResult(new Intent(this, AnswerSheetActivity2.class), 1);
                break;
        }
    }

    private void collect() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", CacheUtils.getUserId());
        jsonObject.put("token", CacheUtils.getToken());
        jsonObject.put("status", "1");
        // The index is captured so the reply updates the question the request was sent for, even
        // if the user has paged on before it arrives.
        final int index = currentIndex;
        jsonObject.put("bbs_id", dataBean.getData().get(currentIndex).getOid());
        jsonObject.put("opt", "yescollect");
        HttpsClient.getInstance().courseInfo(jsonObject).enqueue(new UICallBack(QuestionWYCDetailActivity.this, true) {
            @Override
            public void onResponseUI(Call call, String json) {
                CollectModel model = new Gson().fromJson(json, CollectModel.class);
                // The new state is stored on the model so that onPageSelected shows it when the
                // user returns to this page.
                dataBean.getData().get(index).setIsshoucang(model.getIsshoucang());
                if ("1".equals(model.getIsshoucang())) {
                    ivCollect.setImageResource(R.mipmap.shoucang2);
                } else {
                    ivCollect.setImageResource(R.mipmap.shoucang1);
                }
                ToastHelper.showShort(QuestionWYCDetailActivity.this, model.getMessage());
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String data) {

            }
        });
    }

    @OnClick({R.id.bt_back, R.id.bt_update, R.id.bt_left, R.id.bt_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                showUpdate();
                break;
            case R.id.bt_update:
                update();
                break;
            case R.id.bt_left:
                // On the first page a toast is shown and the pager does not move.
                if (currentIndex == 0) {
                    ToastHelper.showShort(this, "前面没有题目了哦！");
                    return;
                }
                vpViewPager.setCurrentItem(currentIndex - 1);
                break;
            case R.id.bt_right:
                // Compares against the server's timushu rather than the list size. Example with
                // timushu 10: on index 9, pressing right shows a toast.
                if (currentIndex + 1 == dataBean.getTimushu()) {
                    ToastHelper.showShort(this, "后面没有题目了哦！");
                    return;
                }
                vpViewPager.setCurrentItem(currentIndex + 1);
                break;
        }
    }

    private void update() {
        try {
            // Submission is offered only after the last page was reached. The dialog can be closed
            // only through its yes button.
            if (isWancheng) {
                MyDialogTitle mNoTitleSure = new MyDialogTitle(QuestionWYCDetailActivity.this);
                mNoTitleSure.setMessage("您确定要交卷吗？");
                mNoTitleSure.setYesOnclickListener("确定", new MyDialogTitle.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // Passes the whole selectBean list and the first question's category ids.
                        // Request code 1 is shared with the answer sheet, so a RESULT_OK reply
                        // with data also rebuilds the pages.
                        startActivityForResult(new Intent(QuestionWYCDetailActivity.this, ConfimAnswerUpdateActivity.class)
                                .putExtra("selectBean", (Serializable) selectBean)
                                .putExtra("timushu", dataBean.getTimushu())
                                .putExtra("public_s1_id", dataBean.getData().get(0).getPublic_s1_id())
                                .putExtra("public_s2_id", dataBean.getData().get(0).getPublic_s2_id())
                                .putExtra("public_s3_id", dataBean.getData().get(0).getPublic_s3_id())
                                .putExtra("currency_type1_id", dataBean.getData().get(0).getCurrency_type1_id())
                                .putExtra("currency_type2_id", dataBean.getData().get(0).getCurrency_type2_id())
                                .putExtra("currency_type3", dataBean.getData().get(0).getCurrency_type3())
                                , 1);
                        mNoTitleSure.dismiss();
                    }
                });
                mNoTitleSure.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Consuming the back key keeps the dialog open, matching
                        // setCancelable(false).
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        } else {
                            return false; // 默认返回 false
                        }
                    }
                });
                mNoTitleSure.setCanceledOnTouchOutside(false);
                mNoTitleSure.setCancelable(false);
                mNoTitleSure.show();
            } else {
                // Unfinished sheet: an information dialog whose button only closes it.
                MyDialogTitle mNoTitleSure = new MyDialogTitle(QuestionWYCDetailActivity.this);
                mNoTitleSure.setMessage("您还未完成答卷，请继续完成");
                mNoTitleSure.setYesOnclickListener("确定", new MyDialogTitle.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        mNoTitleSure.dismiss();
                    }
                });
                mNoTitleSure.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        } else {
                            return false; // 默认返回 false
                        }
                    }
                });
                mNoTitleSure.setCanceledOnTouchOutside(false);
                mNoTitleSure.setCancelable(false);
                mNoTitleSure.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Hardware back is consumed on key up without calling super, and goes to the same
        // confirmation as bt_back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showUpdate();
            return true;
        }
        return false;
    }


    private void showUpdate() {
        try {
            MyDialogTitle mNoTitleSure = new MyDialogTitle(QuestionWYCDetailActivity.this);
            // The message depends on whether the last page was reached.
            mNoTitleSure.setMessage(isWancheng ? "确定退出此份答卷？" : "您还未做完，确定要退出么？");
            mNoTitleSure.setYesOnclickListener("确定", new MyDialogTitle.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    // On confirmation the answers are posted, and the reply finishes the activity.
                    updataAnswer();
                    mNoTitleSure.dismiss();
                }
            });
            mNoTitleSure.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    } else {
                        return false; // 默认返回 false
                    }
                }
            });
            mNoTitleSure.setCanceledOnTouchOutside(false);
            mNoTitleSure.setCancelable(false);
            mNoTitleSure.show();
        } catch (Exception e) {
        }
    }

    /**
     * 答题模式直接退出,走的这个流程
     */
    private void updataAnswer() {
        // If the question list never loaded there is nothing to send, so the activity finishes at
        // once.
        if (dataBean == null) {
            finish();
            return;
        }
        List<QuestionAnswerSelectBean> answerBean = new ArrayList<>();
        for (int i = 0; i < selectBean.size(); i++) {
            // Names are cleared on the shared records themselves. answerBean holds the same
            // objects, so names are left out of the posted JSON and stay blank in selectBean
            // afterwards.
            selectBean.get(i).setName("");
        }
        answerBean.addAll(selectBean);
        // When unfinished, only entries 0 to selectIndex are kept. Example: 10 questions with
        // selectIndex 3 sends 4 entries. The i-- after each removal keeps the loop index in step
        // with the shrinking list.
        if (!isWancheng) {
            for (int i = 0; i < answerBean.size(); i++) {
                if (i > selectIndex) {
                    answerBean.remove(i);
                    i--;
                }
            }
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", CacheUtils.getUserId());
        jsonObject.put("token", CacheUtils.getToken());
        jsonObject.put("opt", "dati");
        // The answer list is sent as a JSON string nested inside the request object.
        jsonObject.put("timu_list", new Gson().toJson(answerBean));
        jsonObject.put("timushu", dataBean.getTimushu());
        // Category ids come from the first question, so this step needs a non-empty list.
        jsonObject.put("public_s1_id", dataBean.getData().get(0).getPublic_s1_id());
        jsonObject.put("public_s2_id", dataBean.getData().get(0).getPublic_s2_id());
        jsonObject.put("public_s3_id", dataBean.getData().get(0).getPublic_s3_id());
        jsonObject.put("currency_type1_id", dataBean.getData().get(0).getCurrency_type1_id());
        jsonObject.put("currency_type2_id", dataBean.getData().get(0).getCurrency_type2_id());
        jsonObject.put("currency_type3", dataBean.getData().get(0).getCurrency_type3());
        HttpsClient.getInstance().questionInfo(jsonObject).enqueue(new UICallBack(QuestionWYCDetailActivity.this, true) {
            @Override
            public void onResponseUI(Call call, String json) {
                // Success and onFailureError both finish the activity; onFailureUI leaves it open.
                finish();
            }

            @Override
            public void onFailureUI(Call call, IOException e) {
            }

            @Override
            public void onFailureError(Call call, String data) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with data for request code 1 rebuilds the pages. The pager then
        // jumps to the "index" extra, which defaults to 0.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    showData(dataBean);
                    vpViewPager.setCurrentItem(data.getIntExtra("index", 0));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
