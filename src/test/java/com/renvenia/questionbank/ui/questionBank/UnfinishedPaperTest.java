package com.renvenia.questionbank.ui.questionBank;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.questionBank.activity.ConfimAnswerUpdateActivity;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionDetailActivity;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionHistoryActivity;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionResultActivity;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionWYCDetailActivity;
import com.renvenia.questionbank.ui.questionBank.view.questionDetailPage;
import com.renvenia.questionbank.ui.user.activity.QuestionHistoryUserActivity;
import com.renvenia.questionbank.ui.user.view.QuestionHistoryItem;
import com.renvenia.questionbank.ui.user.view.QuestionHistoryListView;
import com.renvenia.questionbank.utils.CacheUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.renvenia.questionbank.AppTestSupport.startNext;
import static com.renvenia.questionbank.AppTestSupport.visibleTexts;
import static com.renvenia.questionbank.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C9, C11, C12: leaving a paper unfinished, the answer history, and resuming where I left off. */
@RunWith(RobolectricTestRunner.class)
public class UnfinishedPaperTest {

    private static final String SHORT_ANSWER = "找出敏感因素并确定其影响程度";

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @Test
    public void aPaperLeftUnfinishedIsSavedUpToTheFurthestQuestionAndListedAsUnfinished() {
        String uid = boughtSession();
        QuestionDetailActivity paper = openPastPaper();
        choose(page(paper, 0), 0);
        turn(paper, R.id.bt_right);
        for (int option = 0; option < 3; option++) choose(page(paper, 1), option);
        turn(paper, R.id.bt_right);

        tap(paper.findViewById(R.id.bt_back));
        assertEquals("您还未做完，确定要退出么？", dialogMessage());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        waitUntil("the answers saved", paper::isFinishing);
        State.Record record = user(uid).records.get("1004|");
        assertFalse(record.submitted);
        assertEquals(2, record.datishu);
        assertEquals(answers("A", "ABC", "未答"), record.answers);

        QuestionHistoryListView unfinished = histories().get(0);
        waitUntil("the unfinished list", () -> rows(unfinished).size() == 1);
        List<String> row = visibleTexts(rows(unfinished).get(0));
        assertEquals(Arrays.asList("建造师-一级建造师", "历史真题-2023年一级建造师《工程经济》真题"), row.subList(0, 2));
        assertTrue(row.toString(), row.contains("2/4"));
    }

    @Test
    public void anUnfinishedPaperResumesAtItsPageWithItsAnswersAndOnceHandedInIsListedAsSubmitted() {
        String uid = boughtSession();
        AppTestSupport.call("QuestionServlet", "opt", "dati", "uid", uid, "token", CacheUtils.getToken(), "currency_type2_id", "1004",
                "timu_list", "[{\"oid\":\"q11\",\"daan\":\"A\"},{\"oid\":\"q12\",\"daan\":\"ABC\"},{\"oid\":\"q13\",\"daan\":\"未答\"}]");
        QuestionHistoryListView unfinished = histories().get(0);
        waitUntil("the unfinished list", () -> rows(unfinished).size() == 1);
        tap(rows(unfinished).get(0));
        QuestionWYCDetailActivity paper = startNext((Activity) unfinished.getContext(), QuestionWYCDetailActivity.class);
        waitUntil("the saved paper", () -> find(paper.getWindow().getDecorView(), questionDetailPage.class).size() > 0);
        assertEquals(2, ((ViewPager) paper.findViewById(R.id.vp_viewPager)).getCurrentItem());
        assertEquals(Arrays.asList(true, true, true, false), chosen(page(paper, 1)));

        // the short-answer page, then back to answer 3 and on again, which collects the typed answer
        turn(paper, R.id.bt_right);
        ((EditText) page(paper, 3).findViewById(R.id.et_answer)).setText(SHORT_ANSWER);
        turn(paper, R.id.bt_left);
        choose(page(paper, 2), 1);
        turn(paper, R.id.bt_right);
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
        assertTrue(rows(lists.get(0)).isEmpty());
        QuestionHistoryItem row = rows(lists.get(1)).get(0);
        assertEquals(Arrays.asList("3", "1", "0"), Arrays.asList(text(row, R.id.tv_true), text(row, R.id.tv_wrong), text(row, R.id.tv_weida)));
        tap(row);
        QuestionResultActivity again = startNext((Activity) row.getContext(), QuestionResultActivity.class);
        waitUntil("the result again", () -> "3/4".equals(text(again.getWindow().getDecorView(), R.id.tv_num)));
        assertEquals("做对3道，做错1道，未做0道", text(again.getWindow().getDecorView(), R.id.tv_num_name));
    }

    @Test
    public void leavingWithAnExpiredLoginShowsTheRefusalClosesAndSavesNothing() {
        String uid = boughtSession();
        QuestionDetailActivity paper = openPastPaper();
        choose(page(paper, 0), 0);
        CacheUtils.putToken("expired");
        tap(paper.findViewById(R.id.bt_back));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        waitUntil("the refusal", () -> "登录已失效，请重新登录".equals(dialogMessage()));
        assertTrue(paper.isFinishing());
        assertNull(user(uid).records.get("1004|"));
    }

    private static Map<String, String> answers(String... daan) {
        Map<String, String> out = new LinkedHashMap<>();
        for (int i = 0; i < daan.length; i++) out.put("q" + (11 + i), daan[i]);
        return out;
    }

    /** The two lists of 我的题库 (T5 → bt_my_quesiton): 未交卷, 已交卷. */
    private static List<QuestionHistoryListView> histories() {
        QuestionHistoryUserActivity history = AppTestSupport.start(QuestionHistoryUserActivity.class, new Intent());
        return find(history.getWindow().getDecorView(), QuestionHistoryListView.class);
    }

    private static List<QuestionHistoryItem> rows(View list) {
        return find(list, QuestionHistoryItem.class);
    }

    private static List<Boolean> chosen(View page) {
        RecyclerView options = page.findViewById(R.id.v_listView_answer);
        int selected = page.getResources().getColor(R.color.colorPrimary);
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < options.getChildCount(); i++) out.add(((TextView) options.getChildAt(i)).getCurrentTextColor() == selected);
        return out;
    }

    /** The past paper 1004 as the 历史真题 list opens it for bank 11. */
    private static QuestionDetailActivity openPastPaper() {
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
        ViewPager pager = a.findViewById(R.id.vp_viewPager);
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            pager.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void choose(View page, int option) {
        RecyclerView options = page.findViewById(R.id.v_listView_answer);
        tap(options.findViewHolderForAdapterPosition(option).itemView);
    }

    private static questionDetailPage page(Activity a, int index) {
        for (questionDetailPage p : find(a.getWindow().getDecorView(), questionDetailPage.class)) {
            if (text(p, R.id.tv_num).startsWith((index + 1) + "/")) return p;
        }
        throw new AssertionError("no page " + (index + 1));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A new user, logged in, whose bank 11 is bought (set on the server by the test alone). */
    private static String boughtSession() {
        String uid = AppTestSupport.newSession();
        user(uid).bought_s2.add("11");
        return uid;
    }

    private static State.User user(String uid) {
        synchronized (AppTestSupport.server().state) {
            for (State.User u : AppTestSupport.server().state.users) if (u.uid.equals(uid)) return u;
        }
        throw new AssertionError("no user " + uid);
    }

    private static void tap(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView message = d == null ? null : d.findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }
}
