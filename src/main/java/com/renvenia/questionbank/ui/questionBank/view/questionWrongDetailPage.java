/*
 * Builds one review page for a single question from a QuestionWrongDetailModel.DataBean, using the
 * same layout and view ids as the result page. initViews sets up both web views and switches on
 * the question type. It shows either an option list with answer rows or a text answer block, then
 * loads the stem and the explanation as HTML. The option list marks the answer from getOptions,
 * not the user's getDaan. A text question with no user answer shows getOptions in both fields.
 * Each web view runs the image script only on itself when its own load finishes.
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
import com.renvenia.questionbank.bean.responseBean.QuestionWrongDetailModel;
import com.renvenia.questionbank.ui.questionBank.questionDetailUtils.MultiAdapter;
import com.renvenia.questionbank.ui.questionBank.questionDetailUtils.SingleAdapter;
import com.renvenia.questionbank.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class questionWrongDetailPage extends LinearLayout {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.wb_question_content)
    WebView wbQuestionContent;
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
    WebView tvDesc;
    /**
     * Question record, read during construction to fill every view.
     */
    private final QuestionWrongDetailModel.DataBean data;
    private final int num;
    /**
     * Options A to E with non-empty text, in letter order. List positions move down past a skipped
     * letter.
     */
    private List<QuestionAnswerBean.DataBean> answerBeans = new ArrayList<>();

    /**
     * data and num must be set before initViews, which reads both. size only feeds the counter
     * text.
     */
    public questionWrongDetailPage(Context context, QuestionWrongDetailModel.DataBean dataBean, int size, int position) {
        super(context);
        this.data = dataBean;
        this.num = position;
        initViews(size);
    }

    private void initViews(int size) {
        // Inflates the same layout as the result page, so every bound id must exist in that
        // layout.
        LayoutInflater.from(getContext()).inflate(R.layout.question_result_detail_page, this, true);
        ButterKnife.bind(this);
        wbQuestionContent.getSettings().setDomStorageEnabled(true);
        wbQuestionContent.getSettings().setJavaScriptEnabled(true);
        wbQuestionContent.getSettings().setBuiltInZoomControls(false);
        wbQuestionContent.getSettings().setDisplayZoomControls(false);
        wbQuestionContent.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wbQuestionContent.setWebChromeClient(new WebChromeClient());
        // When the stem finishes loading, imgReset with no argument runs the script on
        // wbQuestionContent only.
        wbQuestionContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                imgReset();//重置webview中img标签的图片大小
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Link navigation stays in this web view. true marks the URL as handled.
                view.loadUrl(url);
                return true;
            }

        });
        wbQuestionContent.getSettings().setDefaultTextEncodingName("UTF-8");
        // Guarded because setMixedContentMode exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            wbQuestionContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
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
                // Passes tvDesc itself, so the script resizes images in the explanation's own
                // document.
                imgReset(tvDesc);//重置webview中img标签的图片大小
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
        // A null type throws NullPointerException. Types outside "1" to "4" fill no answer views.
        // Types 1 and 3 both go through showDataSingle.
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
        // One-based counter: position 0 of 5 shows "1/5".
        tvNum.setText((num + 1) + "/" + size);
        //显示题干
        wbQuestionContent.getSettings().setJavaScriptEnabled(true);
        // The image script runs from onPageFinished after each of these loads. Running it before
        // loading would find no images.
        wbQuestionContent.loadDataWithBaseURL(null, getNewContent(data.getName()), "text/html", "utf-8", null);
        wbQuestionContent.setWebChromeClient(new WebChromeClient());
        //显示答案解析
        tvDesc.getSettings().setJavaScriptEnabled(true);
        tvDesc.loadDataWithBaseURL(null, getNewContent(data.getAnswer_remark()), "text/html", "utf-8", null);
        tvDesc.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Both fields take plain text. The true-result field always shows getOptions.
     */
    private void showEtData() {
        //简答题
        etTrueResult.setText(data.getOptions());
        // With an empty user answer, the user field repeats getOptions. So options "X" and an
        // empty daan show "X" in both fields.
        if (!StringUtil.isEmpty(data.getDaan())) {
            etMyResult.setText(data.getDaan());
        } else {
            etMyResult.setText(data.getOptions());
        }
    }

    /**
     * A letter becomes a list entry only when its option text is non-empty.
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
        // Marks the options listed by getOptions, with each entry compared whole against "A" to
        // "E". isSelected is only set to true here.
        if (!StringUtil.isEmpty(data.getOptions())) {
            List<String> strings = StringUtil.StringToArray(data.getOptions());
            for (int i = 0; i < answerBeans.size(); i++) {
                for (int j = 0; j < strings.size(); j++) {
                    if (strings.get(j).equals(answerBeans.get(i).getKey())) {
                        adapter.isSelected.put(i, true);
                    }
                }
            }
        }
        // Redraws the list whether or not any entry was marked above.
        adapter.notifyDataSetChanged();
        // The label rows keep the raw strings: getOptions in the true-result text and getDaan in
        // the user's text.
        tvTrueResult.setText(data.getOptions());
        tvMyResult.setText(data.getDaan());
    }

    /**
     * Used for types 1 and 3. It builds the same A to E list as the multi-choice path but uses a
     * SingleAdapter.
     */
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
        //答案正确
        if (!StringUtil.isEmpty(data.getOptions())) {
            List<String> strings = StringUtil.StringToArray(data.getOptions());
            // Selects the listed option whose letter matches the first entry. Any other entry
            // selects nothing.
            for (int i = 0; i < answerBeans.size(); i++) {
                if (answerBeans.get(i).getKey().equals(strings.get(0))) {
                    adapter.setSelection(i);
                }
            }
        }
        tvTrueResult.setText(data.getOptions());
        tvMyResult.setText(data.getDaan());
    }

    /**
     * No-argument form used by the stem view's client. It targets only wbQuestionContent.
     */
    private void imgReset() {
        imgReset(wbQuestionContent);
    }

    /**
     * Injects a script that caps each img at 100% of the view width with auto height, keeping its
     * aspect ratio. Images added after it runs are not changed.
     */
    private void imgReset(WebView view) {
        view.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];    " +
                "img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }

    /**
     * Turns each line feed into <br> for HTML, so "1\n2" becomes "1<br>2". Null content throws
     * NullPointerException.
     */
    private String getNewContent(String content) {

        //替换掉换行符
        return content.replaceAll("\\n", "<br>");
    }

    /**
     * Has no body. The page is filled entirely during construction.
     */
    public void setData() {

    }
}
