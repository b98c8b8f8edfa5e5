/*
 * Drives the practice panel of the question bank tab under Robolectric, against a stub server that
 * is started once and shared by every test in the class. Each test makes a fresh logged-in user.
 * It may mark bank 11 bought, post answers or collect questions through direct server calls. It
 * then opens MainActivity, taps a panel button and follows each started screen with startNext.
 * Lists and pages fill in asynchronously, so each check first waits with waitUntil for a child
 * count, an adapter, a page or a dialog. openPanel, pagesOf, onlyPage and firstPage hold the
 * navigation that the tests share.
 */
package com.renvenia.questionbank.ui.questionBank;

import static com.renvenia.questionbank.AppTestSupport.find;
import static com.renvenia.questionbank.AppTestSupport.dialogMessage;
import static com.renvenia.questionbank.AppTestSupport.tap;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.home.activity.MainActivity;
import com.renvenia.questionbank.ui.home.activity.questionBankPage;
import com.renvenia.questionbank.ui.home.view.erjianQuestionView;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionCollectDetailActivity;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionDetailActivity;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionHistoryActivity;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionIndexActivity;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionResultActivity;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionWrongActivity;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionWrongDetailActivity;
import com.renvenia.questionbank.ui.questionBank.view.questionDetailPage;
import com.renvenia.questionbank.ui.questionBank.view.questionWrongDetailPage;
import com.renvenia.questionbank.ui.user.activity.MyCollectActivity;
import com.renvenia.questionbank.ui.user.activity.QuestionCollectNumActivity;
import com.renvenia.questionbank.utils.CacheUtils;
import java.util.Arrays;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.renvenia.questionbank.AppTestSupport.call;
import static com.renvenia.questionbank.AppTestSupport.startNext;
import static com.renvenia.questionbank.AppTestSupport.visibleTexts;
import static com.renvenia.questionbank.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The practice panel of a bought bank: daily, chapters, past and mock papers, wrong and collected questions. */
@RunWith(RobolectricTestRunner.class)
public class PracticePanelTest {

    /**
     * The dialog message expected when a module has no questions. It is compared to dialogMessage
     * with equals, so it must match exactly, down to the final full stop.
     */
    private static final String EMPTY = "当前模块暂时还没有题目，小编正在补充的路上.";

    @BeforeClass
    public static void server() {
        // The server and its State live for the whole class, so the tests never reuse a user: each
        // one calls newSession or boughtSession.
        AppTestSupport.server();
    }

    @Test
    public void dailyAndChapterPracticeListMyChosenSubjectsSectionsAndOpenTheirQuestions() {
        boughtSession();
        questionBankPage page = openPanel();
        MainActivity main = (MainActivity) page.getContext();

        tap(page.findViewById(R.id.bt_mryl));
        QuestionIndexActivity daily = startNext(main, QuestionIndexActivity.class);
        RecyclerView days = daily.findViewById(R.id.v_list);
        // The daily list loads a single row. Tapping that row expands it in the same RecyclerView
        // into two rows, the row itself plus one section below it, which is why the child count is
        // polled again.
        waitUntil("the daily list", () -> days.getChildCount() == 1);
        assertEquals("每日一练", ((TextView) daily.findViewById(R.id.tv_title)).getText().toString());
        tap(days.getChildAt(0));
        waitUntil("its sections", () -> days.getChildCount() == 2);
        assertEquals(Arrays.asList("每日一练", "今日练习"), visibleTexts(days));
        tap(days.getChildAt(1));
        QuestionDetailActivity today = startNext(daily, QuestionDetailActivity.class);
        waitUntil("the day's questions", () -> firstPage(today) != null);
        // subList(0, 2) keeps only the type label and the position label. Here "1/2" means the
        // first of two questions.
        assertEquals(Arrays.asList("单选题", "1/2"), visibleTexts(firstPage(today)).subList(0, 2));

        tap(page.findViewById(R.id.bt_zjlx));
        QuestionIndexActivity chapters = startNext(main, QuestionIndexActivity.class);
        RecyclerView list = chapters.findViewById(R.id.v_list);
        waitUntil("the chapter list", () -> list.getChildCount() == 1);
        tap(list.getChildAt(0));
        // The chapter row expands to three rows: the chapter and its two sections. The user from
        // boughtSession chose subject 111, so only that chapter is listed.
        waitUntil("its sections", () -> list.getChildCount() == 3);
        // only the chapter of the subject I chose (111), not that of 112
        assertEquals(Arrays.asList("第一章 工程经济基础", "第一节 资金时间价值", "第二节 经济效果评价"), visibleTexts(list));
        // Index 2 is the second section, the one whose question stem is checked below.
        tap(list.getChildAt(2));
        QuestionDetailActivity section = startNext(chapters, QuestionDetailActivity.class);
        waitUntil("the section's questions", () -> firstPage(section) != null);
        assertEquals(Arrays.asList("单选题", "1/2"), visibleTexts(firstPage(section)).subList(0, 2));
        WebView stem = firstPage(section).findViewById(R.id.wb_question_content);
        // The stem is loaded into a WebView with loadDataWithBaseURL, so its text is looked for in
        // the last data the shadow recorded, not in a TextView.
        assertTrue(shadowOf(stem).getLastLoadDataWithBaseURL().data.contains("财务净现值大于零"));
    }

    @Test
    public void pastAndMockPapersOpenToAnswerOrToTheirResultOnceHandedIn() {
        String uid = boughtSession();
        // The answers to q15, q16 and q17 under type 1005 are posted before the panel opens, so
        // the mock paper already has a result. The "未答" answer is what the final count reports as
        // not done: one right, one wrong, one not done.
        call("QuestionServlet", "opt", "dati", "uid", uid, "token", CacheUtils.getToken(), "currency_type2_id", "1005",
                "timu_list", "[{\"oid\":\"q15\",\"daan\":\"A\"},{\"oid\":\"q16\",\"daan\":\"AB\"},{\"oid\":\"q17\",\"daan\":\"未答\"}]");
        questionBankPage page = openPanel();
        MainActivity main = (MainActivity) page.getContext();

        tap(page.findViewById(R.id.bt_lszt));
        QuestionHistoryActivity past = startNext(main, QuestionHistoryActivity.class);
        RecyclerView papers = past.findViewById(R.id.v_list);
        waitUntil("the past papers", () -> papers.getChildCount() == 1);
        assertEquals("历史真题", ((TextView) past.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Arrays.asList("2023年一级建造师《工程经济》真题"), visibleTexts(papers));
        tap(papers.getChildAt(0));
        QuestionDetailActivity paper = startNext(past, QuestionDetailActivity.class);
        waitUntil("its questions", () -> firstPage(paper) != null);
        // No answers were posted for the past paper, so it opens to its questions, the first of
        // four.
        assertEquals(Arrays.asList("单选题", "1/4"), visibleTexts(firstPage(paper)).subList(0, 2));

        tap(page.findViewById(R.id.bt_mnt));
        QuestionHistoryActivity mock = startNext(main, QuestionHistoryActivity.class);
        RecyclerView mocks = mock.findViewById(R.id.v_list);
        waitUntil("the mock papers", () -> mocks.getChildCount() == 1);
        assertEquals(Arrays.asList("模拟试卷（一）"), visibleTexts(mocks));
        tap(mocks.getChildAt(0));
        // The mock paper has answers, so tapping it starts QuestionResultActivity instead of the
        // detail screen.
        QuestionResultActivity result = startNext(mock, QuestionResultActivity.class);
        TextView counts = result.findViewById(R.id.tv_num_name);
        // The counts are read only after the result list has an adapter, which this test takes as
        // the sign that the server's answer has arrived.
        waitUntil("its result", () -> ((RecyclerView) result.findViewById(R.id.v_listView)).getAdapter() != null);
        assertEquals("做对1道，做错1道，未做1道", counts.getText().toString());
    }

    @Test
    public void anEmptyModuleSaysSoAndItsScreenCloses() {
        String uid = AppTestSupport.newSession();
        // This user chooses bank 12 and subject 121 and buys nothing. For that choice the daily
        // and mock screens get no questions.
        call("UserServlet", "opt", "choose_user_status", "uid", uid, "s1_id", "1", "s2_id", "12", "s3_id", "121");
        questionBankPage page = openPanel();
        MainActivity main = (MainActivity) page.getContext();

        tap(page.findViewById(R.id.bt_mryl));
        QuestionIndexActivity daily = startNext(main, QuestionIndexActivity.class);
        waitUntil("the empty-module notice", () -> EMPTY.equals(dialogMessage()));
        // The first dialog is kept so that the second wait can tell a new dialog from it.
        // Otherwise the old dialog, which has the same message, would end the wait at once.
        Dialog first = ShadowDialog.getLatestDialog();
        tap(first.findViewById(R.id.yes));
        // Confirming the notice finishes the screen that showed it.
        assertTrue(daily.isFinishing());

        tap(page.findViewById(R.id.bt_mnt));
        QuestionHistoryActivity mock = startNext(main, QuestionHistoryActivity.class);
        waitUntil("the empty-module notice", () -> ShadowDialog.getLatestDialog() != first && EMPTY.equals(dialogMessage()));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        assertTrue(mock.isFinishing());
    }

    @Test
    public void wrongQuestionsAreThoseAnsweredWrongShownWithTheRightAndMyAnswer() {
        String uid = boughtSession();
        // Answers for q11 to q14 under type 1004. Only answers that differ from the right one
        // should appear in the wrong list, and q12's "CBA" is accepted as right.
        call("QuestionServlet", "opt", "dati", "uid", uid, "token", CacheUtils.getToken(), "currency_type2_id", "1004",
                "timu_list", "[{\"oid\":\"q11\",\"daan\":\"B\"},{\"oid\":\"q12\",\"daan\":\"CBA\"},{\"oid\":\"q13\",\"daan\":\"B\"},"
                        + "{\"oid\":\"q14\",\"daan\":\"未答\"}]");
        QuestionWrongActivity wrong = AppTestSupport.start(QuestionWrongActivity.class, new Intent());

        questionWrongDetailPage single = onlyPage(wrong, R.id.bt_single_question, QuestionWrongDetailActivity.class, "单选题");
        // Each wrong page shows the right answer first and the user's own answer second: A and B
        // here.
        assertEquals(Arrays.asList("A", "B"), Arrays.asList(text(single, R.id.tv_true_result), text(single, R.id.tv_my_result)));
        questionWrongDetailPage trueOrFalse = onlyPage(wrong, R.id.bt_true_or_false_question, QuestionWrongDetailActivity.class, "判断题");
        assertEquals(Arrays.asList("A", "B"), Arrays.asList(text(trueOrFalse, R.id.tv_true_result), text(trueOrFalse, R.id.tv_my_result)));
        // CBA is ABC in another order: right, so no multiple-choice question is wrong
        assertEquals(0, pagesOf(wrong, R.id.bt_multi_question, QuestionWrongDetailActivity.class).size());
    }

    @Test
    public void collectedQuestionsAreCountedByTypeAndShownWithTheirAnswer() {
        String uid = boughtSession();
        // Collects three questions with status 1. The counts below expect two single-choice
        // questions and one multiple-choice question among them.
        for (String oid : new String[]{"q11", "q12", "q15"}) {
            call("ClassServlet", "opt", "yescollect", "uid", uid, "token", CacheUtils.getToken(), "status", "1", "bbs_id", oid);
        }
        MyCollectActivity mine = AppTestSupport.start(MyCollectActivity.class, new Intent());
        tap(mine.findViewById(R.id.bt_question));
        QuestionCollectNumActivity counts = startNext(mine, QuestionCollectNumActivity.class);
        // Waits until the last of the four count labels starts with "共", then reads all four at
        // once.
        waitUntil("the counts", () -> text(counts.getWindow().getDecorView(), R.id.tv_et_num).startsWith("共"));
        // The labels are in the order single, multiple, true-or-false, and the fourth type.
        assertEquals(Arrays.asList("共2道题", "共1道题", "共0道题", "共0道题"), Arrays.asList(
                text(counts.getWindow().getDecorView(), R.id.tv_singe_num), text(counts.getWindow().getDecorView(), R.id.tv_multi_num),
                text(counts.getWindow().getDecorView(), R.id.tv_true_num), text(counts.getWindow().getDecorView(), R.id.tv_et_num)));

        // Only the first of the two single-choice pages is checked: its position is "1/2" and its
        // right answer is A.
        List<questionWrongDetailPage> singles = pagesOf(counts, R.id.bt_single_question, QuestionCollectDetailActivity.class);
        assertEquals("单选题", text(singles.get(0), R.id.tv_type));
        assertEquals(Arrays.asList("1/2", "A"), Arrays.asList(text(singles.get(0), R.id.tv_num), text(singles.get(0), R.id.tv_true_result)));
        questionWrongDetailPage multiple = onlyPage(counts, R.id.bt_multi_question, QuestionCollectDetailActivity.class, "多选题");
        assertEquals("ABC", text(multiple, R.id.tv_true_result));
    }

    /**
     * Opens the screen for one question type and requires exactly one page. That page must show
     * the given type and the position "1/1". The page is returned so its answers can be checked.
     */
    private static questionWrongDetailPage onlyPage(Activity from, int button, Class<? extends Activity> screen, String type) {
        List<questionWrongDetailPage> pages = pagesOf(from, button, screen);
        assertEquals(1, pages.size());
        assertEquals(Arrays.asList(type, "1/1"), Arrays.asList(text(pages.get(0), R.id.tv_type), text(pages.get(0), R.id.tv_num)));
        return pages.get(0);
    }

    /** Taps the type button and answers the pages its screen shows once the server has answered. */
    private static List<questionWrongDetailPage> pagesOf(Activity from, int button, Class<? extends Activity> screen) {
        tap(from.findViewById(button));
        Activity shown = startNext(from, screen);
        // The ViewPager's adapter is set once the list has come back, but its pages may not yet be
        // laid out.
        waitUntil("the list's answer", () -> ((android.support.v4.view.ViewPager) shown.findViewById(R.id.vp_viewPager)).getAdapter() != null);
        // settle lets the pager build its pages before the view tree is searched. Without it, the
        // list returned could be empty.
        AppTestSupport.settle();
        return find(shown.getWindow().getDecorView(), questionWrongDetailPage.class);
    }

    private static String text(View root, int id) {
        // If the view is missing, the cast succeeds on null and getText then throws, so the test
        // fails at this point.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A new user, logged in, whose bank 11 is bought (set on the server by the test alone). */
    private static String boughtSession() {
        String uid = AppTestSupport.newSession();
        // The server's state is read and changed under a lock on the state object, as every other
        // direct access in these tests is. Only the user with the matching uid gains "11" in
        // bought_s2.
        synchronized (AppTestSupport.server().state) {
            for (State.User u : AppTestSupport.server().state.users) if (u.uid.equals(uid)) u.bought_s2.add("11");
        }
        return uid;
    }

    private static questionBankPage openPanel() {
        // Permissions are granted before MainActivity is built, so setup does not stop at a
        // permission request.
        AppTestSupport.grantAllPermissions();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.bt_question_bank));
        questionBankPage page = find(main.getWindow().getDecorView(), questionBankPage.class).get(0);
        // The page counts as ready only once exactly one erjianQuestionView has appeared inside
        // it. That view is the panel that holds the practice buttons.
        waitUntil("the practice panel", () -> find(page, erjianQuestionView.class).size() == 1);
        return page;
    }

    /**
     * Returns the detail page whose position label starts with "1/". The pager can hold more than
     * one page, and the first one found is not always question one.
     */
    private static questionDetailPage firstPage(Activity a) {
        for (questionDetailPage p : find(a.getWindow().getDecorView(), questionDetailPage.class)) {
            if (((TextView) p.findViewById(R.id.tv_num)).getText().toString().startsWith("1/")) return p;
        }
        // Returns null while no such page exists yet, and the waitUntil callers poll on that.
        return null;
    }
}
