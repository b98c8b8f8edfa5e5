/*
 * Plays through past paper 1004 under Robolectric and checks both the screens and the records the
 * server keeps for the user. Each test starts with boughtSession, opens the paper with
 * openPastPaper, and answers with choose and turn. It then hands in through the confirm dialog,
 * the review screen and the result screen, or leaves the paper through the back dialog. The page
 * and analysisPage helpers find question pages by their "n/" counter, and settle advances the main
 * looper so that the pager's scroll completes. Saved answers are read from user(uid).records under
 * the key "1004|", and the history lists come from a new QuestionHistoryUserActivity on each call.
 */
package com.renvenia.questionbank.ui.questionBank;

import static com.renvenia.questionbank.AppTestSupport.find;
import static com.renvenia.questionbank.AppTestSupport.dialogMessage;
import static com.renvenia.questionbank.AppTestSupport.tap;
import static com.renvenia.questionbank.AppTestSupport.user;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.questionBank.activity.AnswerSheetActivity;
import com.renvenia.questionbank.ui.questionBank.activity.ConfimAnswerUpdateActivity;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionAnalysisActivity;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionDetailActivity;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionHistoryActivity;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionResultActivity;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionWYCDetailActivity;
import com.renvenia.questionbank.ui.questionBank.view.questionDetailPage;
import com.renvenia.questionbank.ui.questionBank.view.questionResultDetailPage;
import com.renvenia.questionbank.ui.user.activity.QuestionHistoryUserActivity;
import com.renvenia.questionbank.ui.user.view.QuestionHistoryItem;
import com.renvenia.questionbank.ui.user.view.QuestionHistoryListView;
import com.renvenia.questionbank.utils.CacheUtils;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.renvenia.questionbank.AppTestSupport.startNext;
import static com.renvenia.questionbank.AppTestSupport.visibleTexts;
import static com.renvenia.questionbank.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Answering the past paper 1004 (single, multiple, true/false, short answer), collecting
 * a question, handing in, the graded result with its analysis, leaving it unfinished, the answer
 * history and resuming.
 */
@RunWith(RobolectricTestRunner.class)
public class AnsweringTest {

    /**
     * Typed into the short-answer question; the server grades it as correct, and the answer dialog
     * shows it as the correct answer.
     */
    private static final String SHORT_ANSWER = "找出敏感因素并确定其影响程度";

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @Test
    public void aPaperAnsweredAndHandedInIsGradedByTheServerAndAnalysedPerQuestion() {
        // Later steps depend on the bank being marked as bought.
        String uid = boughtSession();
        QuestionDetailActivity paper = openPastPaper();
        questionDetailPage first = page(paper, 0);
        // The first page shows the question type, the counter 1/4 and four options; the question
        // text itself is loaded into a WebView and is checked separately.
        assertEquals(Arrays.asList("单选题", "1/4", "A. 盈利能力、偿债能力和财务生存能力", "B. 技术先进性", "C. 市场需求", "D. 环境影响"),
                visibleTexts(first));
        assertTrue(shadowOf((WebView) first.findViewById(R.id.wb_question_content)).getLastLoadDataWithBaseURL().data
                .contains("技术方案经济效果评价"));
        choose(first, 0);
        turn(paper, R.id.bt_right);
        assertEquals("多选题", type(page(paper, 1)));
        choose(page(paper, 1), 0);
        choose(page(paper, 1), 1);
        turn(paper, R.id.bt_right);
        assertEquals("判断题", type(page(paper, 2)));
        choose(page(paper, 2), 0);
        turn(paper, R.id.bt_right);
        questionDetailPage last = page(paper, 3);
        assertEquals("简答题", type(last));
        // A short-answer page hides the option list and uses the text field instead.
        assertFalse(last.findViewById(R.id.v_listView_answer).isShown());
        // typed, then back to the ticked page, and handed in from there
        ((EditText) last.findViewById(R.id.et_answer)).setText(SHORT_ANSWER);
        // Turning back to page three before handing in checks that the typed text is kept when the
        // page is left.
        turn(paper, R.id.bt_left);

        // Handing in asks for confirmation first; yes leads to the review screen.
        tap(paper.findViewById(R.id.bt_update));
        assertEquals("您确定要交卷吗？", dialogMessage());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        ConfimAnswerUpdateActivity review = startNext(paper, ConfimAnswerUpdateActivity.class);
        RecyclerView grid = review.findViewById(R.id.v_listView);
        // The review grid lists all four questions before its button is tapped.
        waitUntil("the review grid", () -> grid.getChildCount() == 4);
        tap(review.findViewById(R.id.bt_update));
        // The result screen only starts after the server answers the hand-in, so the test polls
        // for it.
        waitUntil("the hand-in", () -> shadowOf(review).peekNextStartedActivity() != null);
        QuestionResultActivity result = startNext(review, QuestionResultActivity.class);
        TextView counts = result.findViewById(R.id.tv_num_name);
        waitUntil("the result", () -> ((RecyclerView) result.findViewById(R.id.v_listView)).getAdapter() != null);
        // Only q12 is wrong (AB against ABC), which gives 3 right, 1 wrong, 0 unanswered, that is
        // 3/4 or 75%.
        assertEquals("做对3道，做错1道，未做0道", counts.getText().toString());
        assertEquals("3/4", ((TextView) result.findViewById(R.id.tv_num)).getText().toString());
        assertEquals("75%", ((TextView) result.findViewById(R.id.tv_result_num)).getText().toString());
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("q11", "A");
        expected.put("q12", "AB");
        expected.put("q13", "A");
        expected.put("q14", SHORT_ANSWER);
        // The record has to be marked as submitted and hold every answer, including the typed
        // text; q12 is also kept among the wrong answers with the user's AB.
        State.Record record = user(uid).records.get("1004|");
        assertTrue(record.submitted);
        assertEquals(expected, record.answers);
        assertEquals("AB", user(uid).wrong.get("q12"));

        RecyclerView cells = result.findViewById(R.id.v_listView);
        waitUntil("the result grid", () -> cells.getChildCount() == 4);
        // Tapping cell 1 opens the analysis already on page 1, the multiple-choice question.
        tap(cells.getChildAt(1));
        QuestionAnalysisActivity analysis = startNext(result, QuestionAnalysisActivity.class);
        ViewPager pages = analysis.findViewById(R.id.vp_viewPager);
        assertEquals(1, pages.getCurrentItem());
        questionResultDetailPage multiple = analysisPage(analysis, 1);
        assertEquals("多选题", type(multiple));
        assertEquals("ABC", ((TextView) multiple.findViewById(R.id.tv_true_result)).getText().toString());
        assertEquals("AB", ((TextView) multiple.findViewById(R.id.tv_my_result)).getText().toString());
        assertTrue(shadowOf((WebView) multiple.findViewById(R.id.tv_desc)).getLastLoadDataWithBaseURL().data
                .contains("投资收益率属于盈利能力指标"));
        // The pager is moved to page 3 and the looper idled so that that page is built before it
        // is looked up.
        pages.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        questionResultDetailPage written = analysisPage(analysis, 3);
        assertEquals("简答题", type(written));
        assertEquals(SHORT_ANSWER, ((TextView) written.findViewById(R.id.et_my_result)).getText().toString());
    }

    @Test
    public void collectingTheShownQuestionTogglesItOnTheServer() {
        String uid = boughtSession();
        // q11 is marked as collected on the server before the paper opens, so the star starts
        // filled.
        user(uid).collect_q.add("q11");
        QuestionDetailActivity paper = openPastPaper();
        ImageView star = paper.findViewById(R.id.iv_collect);
        assertEquals(R.mipmap.shoucang2, shadowOf(star.getDrawable()).getCreatedFromResId());
        turn(paper, R.id.bt_right);

        // The tap acts on q12, the question now shown, and the server appends it after q11.
        tap(star);
        waitUntil("the collect answer", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.shoucang2, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(Arrays.asList("q11", "q12"), new ArrayList<>(user(uid).collect_q));
        // turned away and back, the question keeps the star its collect answer gave
        turn(paper, R.id.bt_left);
        turn(paper, R.id.bt_right);
        assertEquals(R.mipmap.shoucang2, shadowOf(star.getDrawable()).getCreatedFromResId());

        // A second tap removes q12 on the server, and the star switches to the empty image.
        tap(star);
        waitUntil("the uncollect answer", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.shoucang1, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(Arrays.asList("q11"), new ArrayList<>(user(uid).collect_q));
    }

    @Test
    public void pagingStopsAtBothEndsChoicesReplaceOrToggleAndHandingInEarlyIsRefused() {
        String uid = boughtSession();
        QuestionDetailActivity paper = openPastPaper();
        // The first page has nothing before it, so the left button only shows a toast.
        tap(paper.findViewById(R.id.bt_left));
        assertEquals("前面没有题目了哦！", ShadowToast.getTextOfLatestToast());
        // For a single-choice question a second choice replaces the first, so q11 is saved as B.
        choose(page(paper, 0), 0);
        choose(page(paper, 0), 1);

        // Handing in with questions still open is refused, and confirming that dialog leaves the
        // paper open.
        tap(paper.findViewById(R.id.bt_update));
        assertEquals("您还未完成答卷，请继续完成", dialogMessage());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertFalse(paper.isFinishing());

        turn(paper, R.id.bt_right);
        // For a multiple-choice question each tap toggles: C, A, B on, then B off, leaving AC.
        for (int option : new int[]{2, 0, 1, 1}) choose(page(paper, 1), option);

        tap(paper.findViewById(R.id.iv_img));
        AnswerSheetActivity sheet = startNext(paper, AnswerSheetActivity.class);
        RecyclerView cells = sheet.findViewById(R.id.v_listView);
        waitUntil("the answer sheet", () -> cells.getChildCount() == 4);
        int answered = paper.getResources().getColor(R.color.colorPrimary);
        for (int i = 0; i < 4; i++) {
            // Only the first two cells use the answered colour, since q13 and q14 have no answer
            // yet.
            assertEquals("cell " + (i + 1), i < 2, ((TextView) cells.getChildAt(i).findViewById(R.id.tv_num)).getCurrentTextColor() == answered);
        }
        tap(cells.getChildAt(3));
        // The sheet is only recorded as started, so its result is passed back by hand; the pager
        // then has to land on question 4.
        shadowOf(paper).receiveResult(new Intent(paper, AnswerSheetActivity.class), shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        settle(paper);
        assertEquals(3, ((ViewPager) paper.findViewById(R.id.vp_viewPager)).getCurrentItem());
        tap(paper.findViewById(R.id.bt_right));
        // The last page has nothing after it, so the right button only shows a toast.
        assertEquals("后面没有题目了哦！", ShadowToast.getTextOfLatestToast());

        // The button on the short-answer page shows the correct answer in a dialog instead of
        // moving on.
        tap(page(paper, 3).findViewById(R.id.bt_next));
        Dialog answer = ShadowDialog.getLatestDialog();
        assertEquals("正确答案 " + SHORT_ANSWER, ((TextView) answer.findViewById(R.id.title)).getText().toString());
        answer.dismiss();

        // Leaving through the back dialog saves the answers; questions never answered are stored
        // as 未答.
        tap(paper.findViewById(R.id.bt_back));
        assertEquals("确定退出此份答卷？", dialogMessage());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        waitUntil("the answers saved", paper::isFinishing);
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("q11", "B");
        expected.put("q12", "AC");
        expected.put("q13", "未答");
        expected.put("q14", "未答");
        assertEquals(expected, user(uid).records.get("1004|").answers);
    }

    @Test
    public void twoMultipleChoiceQuestionsSideBySideKeepTheirOwnChoices() {
        State.Question q13 = null;
        synchronized (AppTestSupport.server().state) {
            // The shared paper is changed so that its third question becomes multiple choice (type
            // 2); the finally block sets it back to type 3 for the other tests.
            for (State.Paper p : AppTestSupport.server().state.papers) if (p.id.equals("1004")) q13 = p.questions.get(2);
            q13.type = "2";
        }
        try {
            boughtSession();
            QuestionDetailActivity paper = openPastPaper();
            turn(paper, R.id.bt_right);
            choose(page(paper, 1), 2);
            choose(page(paper, 2), 0);
            // Each multiple-choice page keeps only its own choice: option 2 of four on page two,
            // and option 0 of two on page three.
            assertEquals(Arrays.asList(false, false, true, false), chosen(page(paper, 1)));
            assertEquals(Arrays.asList(true, false), chosen(page(paper, 2)));
        } finally {
            q13.type = "3";
        }
    }

    @Test
    public void aPaperLeftUnfinishedIsSavedUpToTheFurthestQuestionAndListedAsUnfinished() {
        String uid = boughtSession();
        QuestionDetailActivity paper = openPastPaper();
        choose(page(paper, 0), 0);
        turn(paper, R.id.bt_right);
        // Ticking options 0, 1 and 2 gives q12 the answer ABC.
        for (int option = 0; option < 3; option++) choose(page(paper, 1), option);

        tap(paper.findViewById(R.id.bt_back));
        // The back dialog on an unfinished paper asks before leaving, and yes saves the answers.
        assertEquals("您还未做完，确定要退出么？", dialogMessage());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        waitUntil("the answers saved", paper::isFinishing);
        State.Record record = user(uid).records.get("1004|");
        assertFalse(record.submitted);
        // datishu is 1, the index of the furthest page reached, and only q11 and q12 are stored.
        assertEquals(1, record.datishu);
        assertEquals(answers("A", "ABC"), record.answers);

        // histories() returns the unfinished list first.
        QuestionHistoryListView unfinished = histories().get(0);
        waitUntil("the unfinished list", () -> rows(unfinished).size() == 1);
        List<String> row = visibleTexts(rows(unfinished).get(0));
        assertEquals(Arrays.asList("建造师-一级建造师", "历史真题-2023年一级建造师《工程经济》真题"), row.subList(0, 2));
        // The row shows the category, the paper's name and 2/4, the count of stored answers.
        assertTrue(row.toString(), row.contains("2/4"));
        tap(rows(unfinished).get(0));
        QuestionWYCDetailActivity resumed = startNext((Activity) unfinished.getContext(), QuestionWYCDetailActivity.class);
        waitUntil("the saved paper", () -> find(resumed.getWindow().getDecorView(), questionDetailPage.class).size() > 0);
        // The resumed screen reopens on page index 1 with A, B and C ticked on q12.
        assertEquals(1, ((ViewPager) resumed.findViewById(R.id.vp_viewPager)).getCurrentItem());
        assertEquals(Arrays.asList(true, true, true, false), chosen(page(resumed, 1)));
    }

    @Test
    public void anUnfinishedPaperResumesAtItsPageWithItsAnswersAndOnceHandedInIsListedAsSubmitted() {
        String uid = boughtSession();
        // Saves three answers directly through the server, with q13 left unanswered, so the paper
        // counts as unfinished without being played through.
        AppTestSupport.call("QuestionServlet", "opt", "dati", "uid", uid, "token", CacheUtils.getToken(), "currency_type2_id", "1004",
                "timu_list", "[{\"oid\":\"q11\",\"daan\":\"A\"},{\"oid\":\"q12\",\"daan\":\"ABC\"},{\"oid\":\"q13\",\"daan\":\"未答\"}]");
        QuestionHistoryListView unfinished = histories().get(0);
        waitUntil("the unfinished list", () -> rows(unfinished).size() == 1);
        tap(rows(unfinished).get(0));
        QuestionWYCDetailActivity paper = startNext((Activity) unfinished.getContext(), QuestionWYCDetailActivity.class);
        waitUntil("the saved paper", () -> find(paper.getWindow().getDecorView(), questionDetailPage.class).size() > 0);
        // With three stored answers the resumed pager opens at index 2, the unanswered q13.
        assertEquals(2, ((ViewPager) paper.findViewById(R.id.vp_viewPager)).getCurrentItem());
        assertEquals(Arrays.asList(true, true, true, false), chosen(page(paper, 1)));

        // answer 3, the short answer typed, back to answer 3 and handed in from there
        choose(page(paper, 2), 1);
        turn(paper, R.id.bt_right);
        ((EditText) page(paper, 3).findViewById(R.id.et_answer)).setText(SHORT_ANSWER);
        turn(paper, R.id.bt_left);
        tap(paper.findViewById(R.id.bt_update));
        assertEquals("您确定要交卷吗？", dialogMessage());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        ConfimAnswerUpdateActivity review = startNext(paper, ConfimAnswerUpdateActivity.class);
        tap(review.findViewById(R.id.bt_update));
        waitUntil("the hand-in", () -> shadowOf(review).peekNextStartedActivity() != null);
        QuestionResultActivity result = startNext(review, QuestionResultActivity.class);
        TextView counts = result.findViewById(R.id.tv_num_name);
        waitUntil("the result", () -> ((RecyclerView) result.findViewById(R.id.v_listView)).getAdapter() != null);
        assertEquals("做对3道，做错1道，未做0道", counts.getText().toString());
        assertEquals(answers("A", "ABC", "B", SHORT_ANSWER), user(uid).records.get("1004|").answers);

        List<QuestionHistoryListView> lists = histories();
        waitUntil("the submitted list", () -> rows(lists.get(1)).size() == 1);
        // After handing in, the paper leaves the unfinished list and appears once in the submitted
        // list, showing 3 right, 1 wrong and 0 unanswered.
        assertTrue(rows(lists.get(0)).isEmpty());
        QuestionHistoryItem row = rows(lists.get(1)).get(0);
        assertEquals(Arrays.asList("3", "1", "0"), Arrays.asList(text(row, R.id.tv_true), text(row, R.id.tv_wrong), text(row, R.id.tv_weida)));
        tap(row);
        QuestionResultActivity again = startNext((Activity) row.getContext(), QuestionResultActivity.class);
        // Opening the submitted row shows the same result again.
        waitUntil("the result again", () -> "3/4".equals(text(again.getWindow().getDecorView(), R.id.tv_num)));
        assertEquals("做对3道，做错1道，未做0道", text(again.getWindow().getDecorView(), R.id.tv_num_name));
    }

    @Test
    public void leavingWithAnExpiredLoginShowsTheRefusalClosesAndSavesNothing() {
        String uid = boughtSession();
        QuestionDetailActivity paper = openPastPaper();
        choose(page(paper, 0), 0);
        // Replacing the cached token makes the server refuse the save that leaving triggers.
        CacheUtils.putToken("expired");
        tap(paper.findViewById(R.id.bt_back));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        waitUntil("the refusal", () -> "登录已失效，请重新登录".equals(dialogMessage()));
        assertTrue(paper.isFinishing());
        // The refusal is shown, the paper still closes, and no record exists for the paper.
        assertNull(user(uid).records.get("1004|"));
    }

    private static Map<String, String> answers(String... daan) {
        Map<String, String> out = new LinkedHashMap<>();
        // Keys are numbered from q11, so the i-th answer belongs to question 11 + i.
        for (int i = 0; i < daan.length; i++) out.put("q" + (11 + i), daan[i]);
        return out;
    }

    /** The two lists of 我的题库 (我的 → bt_my_quesiton): 未交卷, 已交卷. */
    private static List<QuestionHistoryListView> histories() {
        // Starting a new activity on each call makes the lists reflect the server state at that
        // moment.
        QuestionHistoryUserActivity history = AppTestSupport.start(QuestionHistoryUserActivity.class, new Intent());
        return find(history.getWindow().getDecorView(), QuestionHistoryListView.class);
    }

    private static List<QuestionHistoryItem> rows(View list) {
        return find(list, QuestionHistoryItem.class);
    }

    private static List<Boolean> chosen(View page) {
        RecyclerView options = page.findViewById(R.id.v_listView_answer);
        // An option counts as chosen when its text colour equals colorPrimary.
        int selected = page.getResources().getColor(R.color.colorPrimary);
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < options.getChildCount(); i++) out.add(((TextView) options.getChildAt(i)).getCurrentTextColor() == selected);
        return out;
    }

    /** The past paper 1004 as the 历史真题 list opens it for bank 11. */
    private static QuestionDetailActivity openPastPaper() {
        // The extras pick bank 11 and type 2, for which the list holds exactly one paper, 1004.
        QuestionHistoryActivity list = AppTestSupport.start(QuestionHistoryActivity.class, new Intent()
                .putExtra("s1_id", "1").putExtra("s2_id", "11").putExtra("s3_id", "111").putExtra("type", "2"));
        RecyclerView rows = list.findViewById(R.id.v_list);
        waitUntil("the past papers", () -> rows.getChildCount() == 1);
        tap(rows.getChildAt(0));
        QuestionDetailActivity paper = startNext(list, QuestionDetailActivity.class);
        waitUntil("the paper's questions", () -> find(paper.getWindow().getDecorView(), questionDetailPage.class).size() > 0);
        return paper;
    }

    /** Taps ◀ or ▶, then lets the frames the system would draw finish the pager's scroll. */
    private static void turn(Activity a, int button) {
        tap(a.findViewById(button));
        settle(a);
    }

    private static void settle(Activity a) {
        ViewPager pager = a.findViewById(R.id.vp_viewPager);
        // Four steps of 300 ms with computeScroll after each give the pager 1.2 s of looper time
        // to finish its scroll; the last idle runs whatever was posted after it.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            pager.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void choose(View page, int option) {
        RecyclerView options = page.findViewById(R.id.v_listView_answer);
        // Taps the bound row at adapter position option in the page's option list.
        tap(options.findViewHolderForAdapterPosition(option).itemView);
    }

    private static questionDetailPage page(Activity a, int index) {
        for (questionDetailPage p : find(a.getWindow().getDecorView(), questionDetailPage.class)) {
            // Pages are matched by the counter prefix rather than by child order: index 0 looks
            // for "1/", which matches "1/4" and not "11/4".
            if (((TextView) p.findViewById(R.id.tv_num)).getText().toString().startsWith((index + 1) + "/")) return p;
        }
        throw new AssertionError("no page " + (index + 1));
    }

    private static questionResultDetailPage analysisPage(Activity a, int index) {
        for (questionResultDetailPage p : find(a.getWindow().getDecorView(), questionResultDetailPage.class)) {
            if (((TextView) p.findViewById(R.id.tv_num)).getText().toString().startsWith((index + 1) + "/")) return p;
        }
        throw new AssertionError("no analysis page " + (index + 1));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String type(View page) {
        return ((TextView) page.findViewById(R.id.tv_type)).getText().toString();
    }

    /** A new user, logged in, whose bank 11 is bought (set on the server by the test alone). */
    private static String boughtSession() {
        String uid = AppTestSupport.newSession();
        // The bought bank is set straight in the server state, not through any purchase screen.
        user(uid).bought_s2.add("11");
        return uid;
    }
}
