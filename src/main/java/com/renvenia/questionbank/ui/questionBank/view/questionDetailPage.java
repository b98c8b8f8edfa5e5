/*
 * Builds one quiz question page. It shows the question HTML in a web view, then picks an answer
 * widget from the type string: an option list for types "1", "2" and "3", or a text box for type
 * "4". Any answer saved earlier in selectBean is restored into that widget. Each later change to
 * the answer is reported through callBack.callBack with the page index, oid, answer string,
 * options, remark, type and name. The constructor stores every field before calling initViews,
 * because initViews reads data, selectBean and callBack.
 */
package com.renvenia.questionbank.ui.questionBank.view;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.bean.contantBean.QuestionAnswerBean;
import com.renvenia.questionbank.bean.contantBean.QuestionAnswerSelectBean;
import com.renvenia.questionbank.bean.responseBean.QuestionDetailModel;
import com.renvenia.questionbank.listener.QuestionAnswerInterface;
import com.renvenia.questionbank.ui.questionBank.questionDetailUtils.MultiAdapter;
import com.renvenia.questionbank.ui.questionBank.questionDetailUtils.OnItemClickLitener;
import com.renvenia.questionbank.ui.questionBank.questionDetailUtils.SingleAdapter;
import com.renvenia.questionbank.utils.StringUtil;
import com.renvenia.questionbank.view.MyDialogQuestion;
import com.renvenia.questionbank.view.NoScrollWebView;

import java.util.ArrayList;
import java.util.List;

public class questionDetailPage extends LinearLayout {
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.wb_question_content)
    NoScrollWebView wbQuestionContent;
    @BindView(R.id.v_listView_answer)
    RecyclerView vListViewAnswer;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.bt_next)
    ImageView btNext;
    /**
     * The question being shown; it supplies the type, option texts A to E, oid, options (used as
     * the dialog title) and answer_remark.
     */
    private final QuestionDetailModel.DataBean data;
    /**
     * Zero-based page index; it is shown as num + 1 and is the first argument of every callback.
     */
    private final int num;

    /**
     * Holds one entry per non-empty option, in A to E order, and its positions match the adapter
     * positions. A skipped option shifts later ones: if only A, B and D are set, D sits at
     * position 2.
     */
    private List<QuestionAnswerBean.DataBean> answerBeans = new ArrayList<>();
    private final QuestionAnswerInterface callBack;
    /**
     * Carries the previously stored answer (getDaan), which is used only to restore the page's
     * initial state.
     */
    private final QuestionAnswerSelectBean selectBean;
    /**
     * Keys currently ticked in a multiple-choice question, in click order;
     * StringUtil.arrayToStringNo joins them for the callback.
     */
    private ArrayList<String> selectDatas = new ArrayList<>();

    /**
     * total is used only for the counter text and is not kept.
     */
    public questionDetailPage(Context context, QuestionAnswerSelectBean selectBean, QuestionDetailModel.DataBean data, int total, int num, QuestionAnswerInterface callBack) {
        super(context);
        this.data = data;
        this.callBack = callBack;
        this.num = num;
        this.selectBean = selectBean;
        initViews(total);

    }

    private void initViews(int total) {
        // Inflating with attachToRoot true adds the layout's children under this LinearLayout.
        // ButterKnife.bind must come after that, or it would find none of the ids.
        LayoutInflater.from(getContext()).inflate(R.layout.question_detail_page, this, true);
        ButterKnife.bind(this);
        wbQuestionContent.getSettings().setDomStorageEnabled(true);
        wbQuestionContent.getSettings().setJavaScriptEnabled(true);
        wbQuestionContent.getSettings().setBuiltInZoomControls(false);
        wbQuestionContent.getSettings().setDisplayZoomControls(false);
        wbQuestionContent.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wbQuestionContent.setWebChromeClient(new WebChromeClient());
        //重写webView要监听的事件;
        wbQuestionContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //改变所有图片的宽高
                super.onPageFinished(view, url);
                imgReset();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        wbQuestionContent.getSettings().setDefaultTextEncodingName("UTF-8");
        // setMixedContentMode only exists from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wbQuestionContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // A type outside "1" to "4" matches no case, so the label stays unset and the list and
        // text box keep their layout defaults.
        switch (data.getType()) {
            case "1":
                tvType.setText("单选题");
                vListViewAnswer.setVisibility(VISIBLE);
                etAnswer.setVisibility(GONE);
                showDataSingle();
                break;
            case "2":
                tvType.setText("多选题");
                vListViewAnswer.setVisibility(VISIBLE);
                etAnswer.setVisibility(GONE);
                showMultiSelect();
                break;
            case "3":
                tvType.setText("判断题");
                vListViewAnswer.setVisibility(VISIBLE);
                etAnswer.setVisibility(GONE);
                showDataSingle();
                break;
            case "4":
                tvType.setText("简答题");
                vListViewAnswer.setVisibility(GONE);
                etAnswer.setVisibility(VISIBLE);
                // The saved text is put back before the watcher is attached, so restoring it does
                // not fire a callback.
                if (!StringUtil.isEmpty(selectBean.getDaan())) {
                    etAnswer.setText(selectBean.getDaan());
                }
                // The typed answer goes to the paper as it is typed.
                etAnswer.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        callBack();
                    }
                });
                break;
        }
        // For num 0 and total 10 this shows "1/10".
        tvNum.setText((num + 1) + "/" + total);

        wbQuestionContent.getSettings().setJavaScriptEnabled(true);
        // Newlines are turned into <br> because HTML would collapse them; the base URL is null.
        wbQuestionContent.loadDataWithBaseURL(null, getNewContent(data.getName()), "text/html", "utf-8", null);
        wbQuestionContent.setWebChromeClient(new WebChromeClient());
    }

    //设置图片自适应
    private void imgReset() {
        // Injects a script that caps every img at 100% of its container width and sets the height
        // to auto to keep the aspect ratio. It needs JavaScript enabled, which initViews sets.
        wbQuestionContent.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i]; " +
                "   img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }

    /**
     * Fills the option list, attaches MultiAdapter, and handles clicks as on/off toggles.
     */
    private void showMultiSelect() {
        if (!StringUtil.isEmpty(data.getA()))
            answerBeans.add(new QuestionAnswerBean.DataBean("A", data.getA()));
        if (!StringUtil.isEmpty(data.getB()))
            answerBeans.add(new QuestionAnswerBean.DataBean("B", data.getB()));
        if (!StringUtil.isEmpty(data.getC()))
            answerBeans.add(new QuestionAnswerBean.DataBean("C", data.getC()));
        if (!StringUtil.isEmpty(data.getD()))
            answerBeans.add(new QuestionAnswerBean.DataBean("D", data.getD()));
        if (!StringUtil.isEmpty(data.getE()))
            answerBeans.add(new QuestionAnswerBean.DataBean("E", data.getE()));
        vListViewAnswer.setHasFixedSize(true);
        vListViewAnswer.setLayoutManager(new LinearLayoutManager(getContext()));
        final MultiAdapter adapter = new MultiAdapter(answerBeans, getContext());
        vListViewAnswer.setAdapter(adapter);
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // isSelected maps position to a ticked flag. Clicking A and then C gives
                // selectDatas [A, C]; clicking A again removes "A" and leaves [C]. Every click
                // reports the whole joined selection, not only the clicked key.
                if (!adapter.isSelected.get(position)) {
                    adapter.isSelected.put(position, true);
                    adapter.notifyItemChanged(position);
                    selectDatas.add(answerBeans.get(position).getKey());
                } else {
                    adapter.isSelected.put(position, false);
                    adapter.notifyItemChanged(position);
                    selectDatas.remove(answerBeans.get(position).getKey());
                }
                callBack.callBack(num, data.getOid(), StringUtil.arrayToStringNo(selectDatas), data.getOptions(), data.getAnswer_remark(), data.getType(), data.getName());
            }

            @Override
            public void onItemLongClick(View view, int i) {

            }
        });
        // The saved answer is split by StringUtil.StringToArray, and each key is matched against
        // the option keys. Matching rows are ticked and their keys seeded into selectDatas, then
        // the list is redrawn once. No callback fires here.
        if (!StringUtil.isEmpty(selectBean.getDaan())) {
            List<String> datas = StringUtil.StringToArray(selectBean.getDaan());
            for (int i = 0; i < answerBeans.size(); i++) {
                for (int j = 0; j < datas.size(); j++) {
                    if (datas.get(j).equals(answerBeans.get(i).getKey())) {
                        adapter.isSelected.put(i, true);
                        // keep the restored keys so later clicks report the whole selection
                        if (!selectDatas.contains(answerBeans.get(i).getKey())) {
                            selectDatas.add(answerBeans.get(i).getKey());
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Used for both single-choice and true/false questions, where SingleAdapter keeps only one row
     * selected at a time.
     */
    private void showDataSingle() {
        if (!StringUtil.isEmpty(data.getA()))
            answerBeans.add(new QuestionAnswerBean.DataBean("A", data.getA()));
        if (!StringUtil.isEmpty(data.getB()))
            answerBeans.add(new QuestionAnswerBean.DataBean("B", data.getB()));
        if (!StringUtil.isEmpty(data.getC()))
            answerBeans.add(new QuestionAnswerBean.DataBean("C", data.getC()));
        if (!StringUtil.isEmpty(data.getD()))
            answerBeans.add(new QuestionAnswerBean.DataBean("D", data.getD()));
        if (!StringUtil.isEmpty(data.getE()))
            answerBeans.add(new QuestionAnswerBean.DataBean("E", data.getE()));
        vListViewAnswer.setHasFixedSize(true);
        vListViewAnswer.setLayoutManager(new LinearLayoutManager(getContext()));
        final SingleAdapter adapter = new SingleAdapter(answerBeans, getContext());
        vListViewAnswer.setAdapter(adapter);
        adapter.setOnItemClickLitener(new OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                adapter.setSelection(position);
                // Reports only the clicked option's key, e.g. "B".
                callBack.callBack(num, data.getOid(), answerBeans.get(position).getKey(), data.getOptions(), data.getAnswer_remark(), data.getType(), data.getName());
            }

            @Override
            public void onItemLongClick(View view, int i) {

            }
        });
        // The saved answer must equal a key exactly to be restored; restoring does not call the
        // callback.
        if (!StringUtil.isEmpty(selectBean.getDaan())) {
            for (int i = 0; i < answerBeans.size(); i++) {
                if (selectBean.getDaan().equals(answerBeans.get(i).getKey())) {
                    adapter.setSelection(i);
                }
            }
        }
    }

    /**
     * Wired to the bt_next button by the binding class. It opens a dialog whose title includes
     * data.getOptions() and whose message is the remark; the dialog can be dismissed by an outside
     * tap or the back key.
     */
    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        try {
            MyDialogQuestion dialog = new MyDialogQuestion(getContext());
            dialog.setTitle("正确答案 " + data.getOptions());
            dialog.setMessage(data.getAnswer_remark());

            //点击空白处是否返回
            dialog.setCanceledOnTouchOutside(true);
            //是否可以按返回键取消
            dialog.setCancelable(true);
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Sends the full current text of the box. It runs after every edit, so each keystroke reports
     * the whole answer so far.
     */
    public void callBack() {
        callBack.callBack(num, data.getOid(), etAnswer.getText().toString(), data.getOptions(), data.getAnswer_remark(), data.getType(), data.getName());
    }

    /**
     * True only for type "4", the page that answers through the text box.
     */
    public boolean isEtType() {
        if ("4".equals(data.getType()))
            return true;
        return false;
    }

    /**
     * The regex "\\n" matches a newline character, so each line break in the question text becomes
     * <br>.
     */
    private String getNewContent(String htmltext) {
        return htmltext.replaceAll("\\n", "<br>");
    }
}
