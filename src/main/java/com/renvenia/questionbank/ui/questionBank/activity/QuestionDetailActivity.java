/*
 * Runs a paged quiz over a list of questions that is fetched from the server using ids passed in
 * the launching Intent. getData builds one QuestionAnswerSelectBean per question in the static
 * selectBean list, and showData then attaches viPagerAdapter, which builds one questionDetailPage
 * per question. Each page writes its answer back into selectBean at its own position. The left and
 * right buttons and the answer sheet's result move between pages with setCurrentItem. isWancheng
 * becomes true once the last page has been shown, and it decides which submit dialog appears and
 * how much of selectBean updataAnswer sends. The back button and the back key both ask for
 * confirmation, then post the answers and finish when the server replies.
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

public class QuestionDetailActivity extends BaseActivity {
    @BindView(R.id.bt_back)
    BackButton btBack;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.v_toolbar)
    RelativeLayout vToolbar;
    @BindView(R.id.vp_viewPager)
    KZNoScrollViewPager vpViewPager;
    @BindView(R.id.bt_left)
    RelativeLayout btLeft;
    @BindView(R.id.bt_update)
    RelativeLayout btUpdate;
    @BindView(R.id.bt_right)
    RelativeLayout btRight;

    /**
     * 当前页面对应的索引值
     */
    private int currentIndex;
    /**
     * The server response. The adapter's count and pages read it, so the adapter is attached only
     * in showData, which runs after this has been parsed.
     */
    private QuestionDetailModel dataBean;
    /**
     * Comes from the "bean" Intent extra and is required, because getData reads its ids without a
     * null check.
     */
    private QuestionIndexModel.DataBean data;
    /**
     * An optional extra. currency_type3 is added to the request only when this extra is present.
     */
    private QuestionIndexModel.DataBean.CurrencyType3DataBean CurrencyType3DataBean;
    private viPagerAdapter adapter;
    private List<questionDetailPage> views = new ArrayList<>();
    /**
     * The page the pager last passed to setPrimaryItem. onPageScrollStateChanged reads it through
     * adapter.getPrimaryItem().
     */
    private View mCurrentView;
    /**
     * Entry i holds the answer state of question i in dataBean.getData(). The list is static and
     * is reached as QuestionDetailActivity.selectBean from the page callbacks, and it is also
     * handed whole to ConfimAnswerUpdateActivity.
     */
    public static List<QuestionAnswerSelectBean> selectBean = new ArrayList<>();
    /**
     * Set once the last page has been selected, or at load when there is only one question. It is
     * never reset to false.
     */
    private boolean isWancheng = false;
    /**
     * The highest page index reached so far. When the quiz is unfinished, updataAnswer sends only
     * entries 0..selectIndex.
     */
    private int selectIndex = 0;
    /**
     * A static handle to the live activity, set on creation and cleared in onDestroy.
     */
    public static QuestionDetailActivity instance;

    @Override
    public void afterInitContentLayout() {
        // Binding must come first, because showData and the click handlers use the bound views.
        ButterKnife.bind(this);
        instance = this;
        adapter = new viPagerAdapter();
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If a newer activity has already stored itself here, leaving it in place keeps that newer
        // reference.
        if (instance == this) {
            instance = null;
        }
    }

    private void getData() {
        data = (QuestionIndexModel.DataBean) getIntent().getSerializableExtra("bean");
        CurrencyType3DataBean = (QuestionIndexModel.DataBean.CurrencyType3DataBean) getIntent().getSerializableExtra("CurrencyType3DataBean");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", CacheUtils.getUserId());
        jsonObject.put("opt", "question_list");
        jsonObject.put("public_s1_id", data.getPublic_s1_id());
        jsonObject.put("public_s2_id", data.getPublic_s2_id());
        jsonObject.put("public_s3_id", data.getPublic_s3_id());
        jsonObject.put("currency_type1_id", data.getCurrency_type1_id());
        jsonObject.put("currency_type2_id", data.getCurrency_type2_id());
        if (CurrencyType3DataBean != null) {
            jsonObject.put("currency_type3", CurrencyType3DataBean.getCurrency_type3());
        }
        // On success the answer state is rebuilt and shown. Both failure callbacks close the
        // screen, because it has nothing to display.
        HttpsClient.getInstance().questionInfo(jsonObject).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String json) {
                dataBean = new Gson().fromJson(json, QuestionDetailModel.class);
                // The list is static and outlives earlier quizzes. Clearing it keeps entry i
                // aligned with question i of this response.
                selectBean.clear();
                for (int i = 0; i < dataBean.getData().size(); i++) {
                    // Each entry starts with the "未答" marker plus that question's options, remark,
                    // oid, name and type. The page callback replaces it once the question is
                    // answered.
                    selectBean.add(new QuestionAnswerSelectBean(
                            "未答",
                            dataBean.getData().get(i).getOptions(),
                            dataBean.getData().get(i).getAnswer_remark(),
                            dataBean.getData().get(i).getOid(),
                            dataBean.getData().get(i).getName(),
                            dataBean.getData().get(i).getType()));
                }
                showData(dataBean);
            }


            @Override
            public void onFailureUI(Call call, IOException e) {
                finish();

            }

            @Override
            public void onFailureError(Call call, String backupResponse) {
                finish();
            }
        });
    }

    private void showData(QuestionDetailModel data) {
        // showData also runs from onActivityResult, so it empties the pager and the views list
        // before attaching the adapter again. Each page that is created then reads its current
        // selectBean entry.
        vpViewPager.removeAllViews();
        if (views.size() != 0) views.clear();
        vpViewPager.setCurrentItem(0);
        vpViewPager.setNoScroll(true);
        vpViewPager.setAdapter(adapter);
        // onPageSelected updates the collect icon on later page changes, and this block sets it
        // for the first question.
        if (!data.getData().isEmpty()) {
            if ("1".equals(data.getData().get(0).getIsshoucang())) {
                ivCollect.setImageResource(R.mipmap.shoucang2);
            } else {
                ivCollect.setImageResource(R.mipmap.shoucang1);
            }
            // With a single question, no later page selection can reach the last index, so
            // completion is marked here.
            if (data.getData().size() == 1) {
                isWancheng = true;
            }
        }
        vpViewPager.setOnPageChangeListener(new LazyViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                vpViewPager.setTag(i);
                currentIndex = i;
                if ("1".equals(data.getData().get(currentIndex).getIsshoucang())) {
                    ivCollect.setImageResource(R.mipmap.shoucang2);
                } else {
                    ivCollect.setImageResource(R.mipmap.shoucang1);
                }
                // Reaching the last index marks the quiz complete. For example, with 5 questions,
                // selecting page 4 gives 4+1==5.
                if ((i + 1) == data.getData().size()) {
                    isWancheng = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                // This keeps a running maximum. If pages 0..3 were visited and the user goes back
                // to 1, selectIndex stays 3.
                if (currentIndex > selectIndex)
                    selectIndex = currentIndex;
                // A short-answer primary page hands in its box's text. The cast holds
                // because instantiateItem only creates questionDetailPage objects.
                questionDetailPage primaryItem = (questionDetailPage) adapter.getPrimaryItem();
                if (primaryItem.isEtType()) {
                    primaryItem.callBack();

                }
            }
        });


    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.activity_question_detail;
    }

    @OnClick({R.id.iv_img, R.id.iv_collect, R.id.iv_setting})
    public void onViewClicked(View view) {
        // iv_setting is routed here too but has no case, so clicking it does nothing.
        switch (view.getId()) {
            case R.id.iv_img:
                // Request code 1 is shared with the submit flow. onActivityResult reads an "index"
                // extra from either result and jumps to that page.
                startActivityForResult(new Intent(this, AnswerSheetActivity.class), 1);
                break;
            case R.id.iv_collect:
                collect();
                break;
        }
    }

    private void collect() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", CacheUtils.getUserId());
        jsonObject.put("token", CacheUtils.getToken());
        // The request always sends status "1". The new collect state is taken from the response's
        // isshoucang field.
        jsonObject.put("status", "1");
        // The index is captured so the reply updates the question that was current when the user
        // tapped, even if the user pages away before it arrives.
        final int index = currentIndex;
        jsonObject.put("bbs_id", dataBean.getData().get(currentIndex).getOid());
        jsonObject.put("opt", "yescollect");

        HttpsClient.getInstance().courseInfo(jsonObject).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String response) {
                CollectModel collectModel = new Gson().fromJson(response, CollectModel.class);
                // The value is stored on the question so that onPageSelected shows the right icon
                // when the user returns to this page.
                dataBean.getData().get(index).setIsshoucang(collectModel.getIsshoucang());
                if ("1".equals(collectModel.getIsshoucang())) {
                    ivCollect.setImageResource(R.mipmap.shoucang2);
                } else {
                    ivCollect.setImageResource(R.mipmap.shoucang1);
                }
                ToastHelper.showShort(QuestionDetailActivity.this, collectModel.getMessage());
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String backupResponse) {

            }
        });
    }

    @OnClick({R.id.bt_back, R.id.bt_left, R.id.bt_right, R.id.bt_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_back:
                showUpdate();
                break;
            case R.id.bt_update:
                update();
                break;
            case R.id.bt_right:
                // The end check uses the server's timushu, not the list size. For example, with
                // timushu 10, index 9 shows the toast instead of moving.
                if ((currentIndex + 1) == dataBean.getTimushu()) {
                    ToastHelper.showShort(QuestionDetailActivity.this, "后面没有题目了哦！");
                    return;
                }
                vpViewPager.setCurrentItem(currentIndex + 1);
                break;
            case R.id.bt_left:
                // The first page has no previous page, so a toast replaces the move.
                if (currentIndex == 0) {
                    ToastHelper.showShort(QuestionDetailActivity.this, "前面没有题目了哦！");
                    return;
                }
                vpViewPager.setCurrentItem(currentIndex - 1);
                break;
        }
    }

    /**
     * 提交试卷
     */
    private void update() {
        try {
            if (isWancheng) {
                MyDialogTitle mNoTitleSure = new MyDialogTitle(this);
                mNoTitleSure.setMessage("您确定要交卷吗？");
                mNoTitleSure.setYesOnclickListener("确定", new MyDialogTitle.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // The whole static list is passed (an ArrayList, hence the Serializable
                        // cast), along with the question count and the first question's ids, all
                        // under request code 1.
                        startActivityForResult(new Intent(QuestionDetailActivity.this, ConfimAnswerUpdateActivity.class)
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

                // Consuming the back key and disabling cancel leave the yes button as the only way
                // to close the dialog.
                mNoTitleSure.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                mNoTitleSure.setCanceledOnTouchOutside(false);
                mNoTitleSure.setCancelable(false);
                mNoTitleSure.show();

            } else {
                // Before completion this dialog only tells the user to keep answering; it does not
                // submit anything.
                MyDialogTitle mNoTitleSure = new MyDialogTitle(this);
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
                            return false;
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
        // The back key is routed to the same confirm-and-submit dialog as bt_back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showUpdate();
            return true;
        }
        return false;
    }

    private void showUpdate() {
        try {
            final MyDialogTitle mNoTitleSure = new MyDialogTitle(this);
            // The message wording depends on whether every page has been reached.
            mNoTitleSure.setMessage(isWancheng ? "确定退出此份答卷？" : "您还未做完，确定要退出么？");
            mNoTitleSure.setYesOnclickListener("确定", new MyDialogTitle.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    // Posts the answers. The screen finishes only after the server replies.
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
                        return false;
                    }
                }
            });
            mNoTitleSure.setCanceledOnTouchOutside(false);
            mNoTitleSure.setCancelable(false);
            mNoTitleSure.show();

        } catch (Exception e) {

        }
    }


    private void updataAnswer() {
        //提交答案
        List<QuestionAnswerSelectBean> list = new ArrayList<>();
        // The name is blanked on every shared entry before serialising, so this changes selectBean
        // itself.
        for (int i = 0; i < selectBean.size(); i++) {
            selectBean.get(i).setName("");
        }

        // list is a separate ArrayList holding the same entries, so the removals below shorten
        // list but leave selectBean's size unchanged.
        list.addAll(selectBean);

        if (!isWancheng) {
            // The loop drops entries after selectIndex, and the i-- re-checks the element that
            // shifted into slot i. For example, 5 entries with selectIndex 2 leave 0..2.
            for (int i = 0; i < list.size(); i++) {
                if (i > selectIndex) {
                    list.remove(i);
                    i--;
                }
            }
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("uid", CacheUtils.getUserId());
        jsonObject.put("token", CacheUtils.getToken());
        jsonObject.put("opt", "dati");
        // The trimmed list is sent as a JSON string embedded inside the outer request object.
        jsonObject.put("timu_list", new Gson().toJson(list));
        jsonObject.put("timushu", dataBean.getTimushu());
        // The ids come from the first question, so this assumes the response held at least one
        // question.
        jsonObject.put("public_s1_id", dataBean.getData().get(0).getPublic_s1_id());
        jsonObject.put("public_s2_id", dataBean.getData().get(0).getPublic_s2_id());
        jsonObject.put("public_s3_id", dataBean.getData().get(0).getPublic_s3_id());
        jsonObject.put("currency_type1_id", dataBean.getData().get(0).getCurrency_type1_id());
        jsonObject.put("currency_type2_id", dataBean.getData().get(0).getCurrency_type2_id());
        jsonObject.put("currency_type3", dataBean.getData().get(0).getCurrency_type3());

        // A reply or a server error closes the screen. An IOException leaves the user on the quiz.
        HttpsClient.getInstance().questionInfo(jsonObject).enqueue(new UICallBack(this, true) {
            @Override
            public void onResponseUI(Call call, String response) {
                finish();
            }

            @Override
            public void onFailureUI(Call call, IOException e) {

            }

            @Override
            public void onFailureError(Call call, String backupResponse) {
                finish();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request-code-1 launches end here. The pages are rebuilt from dataBean and
        // selectBean, then the pager jumps to "index", which defaults to 0.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            showData(dataBean);
            vpViewPager.setCurrentItem(data.getIntExtra("index", 0));
        }
    }

    /**
     * Provides one page per question. The pages report answers through the callback, which stores
     * them into selectBean by position.
     */
    public class viPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return dataBean.getData().size();
        }

        //初始化position位置的界面
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page receives its selectBean entry, its question, the total count, its
            // position, and a callback for storing its answer.
            questionDetailPage page = new questionDetailPage(QuestionDetailActivity.this, selectBean.get(position), dataBean.getData().get(position), dataBean.getTimushu(), position, new QuestionAnswerInterface() {
                @Override
                public void callBack(int position, String pageType, String pageName, String pageScore, String pageHeard, String pageDesc, String selectType) {
                    QuestionAnswerSelectBean bean = new QuestionAnswerSelectBean(pageName, pageScore, pageHeard, pageType, selectType, pageDesc);
                    // The callback replaces the whole entry at the page's position with a freshly
                    // built bean.
                    QuestionDetailActivity.selectBean.set(position, bean);
                    QuestionDetailActivity.selectBean.size();
                }
            });
            container.addView(page);
            views.add(page);
            return page;
        }

        //销毁position位置的界面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((KZNoScrollViewPager) container).removeView((View) object);
            // Keeps views in step with the pages the pager currently holds.
            views.remove(object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Records the current page so getPrimaryItem can hand it to the scroll-state listener.
            QuestionDetailActivity.this.mCurrentView = (View) object;
        }


        public View getPrimaryItem() {
            return QuestionDetailActivity.this.mCurrentView;
        }

        //判断是否由对象生成界面
        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Pages act as their own keys, because instantiateItem returns the view itself.
            return view == o;
        }
    }

}
