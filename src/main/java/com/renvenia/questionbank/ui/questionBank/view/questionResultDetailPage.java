/*
 * Builds one review page for a single answered question from a JiexiListBean given at
 * construction. initViews inflates the layout, binds the views and sets up both web views the same
 * way. It then switches on the question type to show either an option list with true and my answer
 * rows, or a text answer block. Last, it loads the question stem and the explanation as HTML.
 * Options go into answerBeans and then into a single-choice or multi-choice adapter, which marks
 * the user's getDaan answer. When a load finishes in either web view, the image script runs again
 * on both views.
 */
package com.renvenia.questionbank.ui.questionBank.view;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.contantBean.QuestionAnswerBean;
import com.renvenia.questionbank.bean.responseBean.QuestionResultModel;
import com.renvenia.questionbank.ui.questionBank.questionDetailUtils.MultiAdapter;
import com.renvenia.questionbank.ui.questionBank.questionDetailUtils.SingleAdapter;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.view.NoScrollWebView;

import java.util.ArrayList;
import java.util.List;

public class questionResultDetailPage extends LinearLayout {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.wb_question_content)
    NoScrollWebView wbQuestionContent;
    @BindView(R.id.v_listView_answer)
    RecyclerView vListViewAnswer;
    @BindView(R.id.tv_true_result)
    TextView tvTrueResult;
    @BindView(R.id.tv_my_result)
    TextView tvMyResult;
    @BindView(R.id.ll_select_result)
    LinearLayout llSelectResult;
    @BindView(R.id.et_true_result)
    TextView etTrueResult;
    @BindView(R.id.et_my_result)
    TextView etMyResult;
    @BindView(R.id.ll_edittext_result)
    LinearLayout llEdittextResult;
    @BindView(R.id.tv_desc)
    NoScrollWebView tvDesc;
    /**
     * Question record for this page. Every view is filled from it once, during construction.
     */
    private final QuestionResultModel.JiexiListBean data;
    /**
     * Zero-based position of this question in the set. tvNum shows it one-based.
     */
    private final int num;
    /**
     * Holds options for letters A to E whose text is non-empty, in letter order. List positions
     * are adapter positions, so a skipped letter moves later ones down: with A empty and B
     * present, B is at index 0.
     */
    private List<QuestionAnswerBean.DataBean> answerBeans = new ArrayList<>();

    /**
     * data and num must be assigned before initViews, because it reads both. size is the total
     * number of questions and is used only for the counter text.
     */
    public questionResultDetailPage(Context context, QuestionResultModel.JiexiListBean dataBean, int size, int position) {
        super(context);
        this.data = dataBean;
        this.num = position;
        initViews(size);
    }

    private void initViews(int size) {
        // Attaching the layout to this view (attachToRoot true) puts the bound ids among this
        // page's children, so ButterKnife.bind(this) can find them only after this inflate.
        LayoutInflater.from(getContext()).inflate(R.layout.question_result_detail_page, this, true);
        ButterKnife.bind(this);
        wbQuestionContent.getSettings().setDomStorageEnabled(true);
        wbQuestionContent.getSettings().setJavaScriptEnabled(true);
        wbQuestionContent.getSettings().setBuiltInZoomControls(false);
        wbQuestionContent.getSettings().setDisplayZoomControls(false);
        wbQuestionContent.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wbQuestionContent.setWebChromeClient(new WebChromeClient());
        // Any finished load, including the loadDataWithBaseURL calls below, runs imgReset.
        // imgReset injects the image script into both web views, not only the one that finished.
        wbQuestionContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                imgReset();//重置webview中img标签的图片大小
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links are loaded in this same web view. Returning true tells WebView the URL was
                // handled here.
                view.loadUrl(url);
                return true;
            }

        });
        wbQuestionContent.getSettings().setDefaultTextEncodingName("UTF-8");
        // setMixedContentMode exists only from API 21, so older devices skip this setting.
        if (Build.VERSION.SDK_INT >= 21) {
            wbQuestionContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The explanation view gets the same settings as the stem view, so both render their HTML
        // the same way.
        tvDesc.getSettings().setDomStorageEnabled(true);
        tvDesc.getSettings().setJavaScriptEnabled(true);
        tvDesc.getSettings().setBuiltInZoomControls(false);
        tvDesc.getSettings().setDisplayZoomControls(false);
        tvDesc.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        tvDesc.setWebChromeClient(new WebChromeClient());
        tvDesc.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                imgReset();//重置webview中img标签的图片大小
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
        tvDesc.getSettings().setDefaultTextEncodingName("UTF-8");
        if (Build.VERSION.SDK_INT >= 21) {
            tvDesc.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The switch runs on a String type, so a null type throws NullPointerException. A type
        // other than "1" to "4" leaves the views as inflated and fills no options or answers.
        // Types 1 and 3 share the single-choice path.
        switch (data.getType()) {
            case "1":
                tvType.setText("单选题");
                vListViewAnswer.setVisibility(VISIBLE);
                llSelectResult.setVisibility(VISIBLE);
                llEdittextResult.setVisibility(GONE);
                //显示单选题
                showDataSingle();
                break;
            case "2":
                tvType.setText("多选题");
                vListViewAnswer.setVisibility(VISIBLE);
                llSelectResult.setVisibility(VISIBLE);
                llEdittextResult.setVisibility(GONE);
                //显示多选题
                showMultiSelect();
                break;
            case "3":
                tvType.setText("判断题");
                vListViewAnswer.setVisibility(VISIBLE);
                llSelectResult.setVisibility(VISIBLE);
                llEdittextResult.setVisibility(GONE);
                //显示判断题
                showDataSingle();
                break;
            case "4":
                tvType.setText("简答题");
                vListViewAnswer.setVisibility(GONE);
                llEdittextResult.setVisibility(VISIBLE);
                llSelectResult.setVisibility(GONE);
                showEtData();
                break;
        }
        // Shows a one-based counter: position 2 with size 10 gives "3/10".
        tvNum.setText((num + 1) + "/" + size);
        //显示题干
        wbQuestionContent.getSettings().setJavaScriptEnabled(true);
        // With a null base URL, relative URLs in the content have no base to resolve against.
        wbQuestionContent.loadDataWithBaseURL(null, getNewContent(data.getName()), "text/html", "utf-8", null);
        wbQuestionContent.setWebChromeClient(new WebChromeClient());
        //显示答案解析
        tvDesc.getSettings().setJavaScriptEnabled(true);
        tvDesc.loadDataWithBaseURL(null, getNewContent(data.getAnswer_remark()), "text/html", "utf-8", null);
        tvDesc.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Caps every img at the view width, and auto height keeps its aspect ratio. The script needs
     * JavaScript enabled on both views. It only changes images already in the document when it
     * runs.
     */
    private void imgReset() {
        String js = "javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];    " +
                "img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()";
        wbQuestionContent.loadUrl(js);
        tvDesc.loadUrl(js);
    }

    /**
     * getOptions goes to the true-result field and getDaan to the user's field, both as plain
     * text.
     */
    private void showEtData() {
        //简答题
        etTrueResult.setText(data.getOptions());
        etMyResult.setText(data.getDaan());
    }

    /**
     * A letter is added only when StringUtil.isEmpty reports its option text as non-empty.
     */
    private void showMultiSelect() {
        //多选题
        if (!StringUtil.isEmpty(data.getA())) {
            answerBeans.add(new QuestionAnswerBean.DataBean("A", data.getA()));
        }
        if (!StringUtil.isEmpty(data.getB())) {
            answerBeans.add(new QuestionAnswerBean.DataBean("B", data.getB()));
        }
        if (!StringUtil.isEmpty(data.getC())) {
            answerBeans.add(new QuestionAnswerBean.DataBean("C", data.getC()));
        }
        if (!StringUtil.isEmpty(data.getD())) {
            answerBeans.add(new QuestionAnswerBean.DataBean("D", data.getD()));
        }
        if (!StringUtil.isEmpty(data.getE())) {
            answerBeans.add(new QuestionAnswerBean.DataBean("E", data.getE()));
        }
        //答案列表初始化
        vListViewAnswer.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        vListViewAnswer.setLayoutManager(mLayoutManager);
        MultiAdapter adapter = new MultiAdapter(answerBeans, getContext());
        vListViewAnswer.setAdapter(adapter);
        // With no user answer, nothing is marked and the list is not refreshed. Otherwise each
        // entry from StringToArray is compared with each option key, and a match sets isSelected
        // at that list position. For example, entries B and D with options A to D mark positions 1
        // and 3.
        if (!StringUtil.isEmpty(data.getDaan())) {
            List<String> strings = StringUtil.StringToArray(data.getDaan());
            for (int i = 0; i < answerBeans.size(); i++) {
                for (int j = 0; j < strings.size(); j++) {
                    if (strings.get(j).equals(answerBeans.get(i).getKey())) {
                        adapter.isSelected.put(i, true);
                    }
                }
            }
            // isSelected changed after setAdapter, so the list must redraw to show the marks.
            adapter.notifyDataSetChanged();
        }
        tvTrueResult.setText(data.getOptions());
        tvMyResult.setText(data.getDaan());
    }

    private void showDataSingle() {
        if (!StringUtil.isEmpty(data.getA())) {
            answerBeans.add(new QuestionAnswerBean.DataBean("A", data.getA()));
        }
        if (!StringUtil.isEmpty(data.getB())) {
            answerBeans.add(new QuestionAnswerBean.DataBean("B", data.getB()));
        }
        if (!StringUtil.isEmpty(data.getC())) {
            answerBeans.add(new QuestionAnswerBean.DataBean("C", data.getC()));
        }
        if (!StringUtil.isEmpty(data.getD())) {
            answerBeans.add(new QuestionAnswerBean.DataBean("D", data.getD()));
        }
        if (!StringUtil.isEmpty(data.getE())) {
            answerBeans.add(new QuestionAnswerBean.DataBean("E", data.getE()));
        }
        //答案列表初始化
        vListViewAnswer.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        vListViewAnswer.setLayoutManager(mLayoutManager);
        SingleAdapter adapter = new SingleAdapter(answerBeans, getContext());
        vListViewAnswer.setAdapter(adapter);
        //选中我的答案
        for (int i = 0; i < answerBeans.size(); i++) {
            if (answerBeans.get(i).getKey().equals(data.getDaan())) {
                adapter.setSelection(i);
            }
        }
        tvTrueResult.setText(data.getOptions());
        tvMyResult.setText(data.getDaan());
    }

    /**
     * Turns each line feed into <br> so line breaks survive HTML rendering, so "a\nb" becomes
     * "a<br>b". Null content throws NullPointerException.
     */
    private String getNewContent(String content) {

        //替换掉换行符
        return content.replaceAll("\\n", "<br>");
    }
}
