package com.renvenia.questionbank.ui.questionBank;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionCollectDetailActivity;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionWrongActivity;
import com.renvenia.questionbank.ui.questionBank.activity.QuestionWrongDetailActivity;
import com.renvenia.questionbank.ui.questionBank.view.questionWrongDetailPage;
import com.renvenia.questionbank.ui.user.activity.MyCollectActivity;
import com.renvenia.questionbank.ui.user.activity.QuestionCollectNumActivity;
import com.renvenia.questionbank.utils.CacheUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renvenia.questionbank.AppTestSupport.call;
import static com.renvenia.questionbank.AppTestSupport.startNext;
import static com.renvenia.questionbank.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C13–C14: my wrong questions and my collected questions, by type. */
@RunWith(RobolectricTestRunner.class)
public class WrongAndCollectedTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    @Test
    public void wrongQuestionsAreThoseAnsweredWrongShownWithTheRightAndMyAnswer() {
        String uid = boughtSession();
        call("QuestionServlet", "opt", "dati", "uid", uid, "token", CacheUtils.getToken(), "currency_type2_id", "1004",
                "timu_list", "[{\"oid\":\"q11\",\"daan\":\"B\"},{\"oid\":\"q12\",\"daan\":\"CBA\"},{\"oid\":\"q13\",\"daan\":\"B\"},"
                        + "{\"oid\":\"q14\",\"daan\":\"未答\"}]");
        QuestionWrongActivity wrong = AppTestSupport.start(QuestionWrongActivity.class, new Intent());

        questionWrongDetailPage single = onlyPage(wrong, R.id.bt_single_question, QuestionWrongDetailActivity.class, "单选题");
        assertEquals(Arrays.asList("A", "B"), Arrays.asList(text(single, R.id.tv_true_result), text(single, R.id.tv_my_result)));
        questionWrongDetailPage trueOrFalse = onlyPage(wrong, R.id.bt_true_or_false_question, QuestionWrongDetailActivity.class, "判断题");
        assertEquals(Arrays.asList("A", "B"), Arrays.asList(text(trueOrFalse, R.id.tv_true_result), text(trueOrFalse, R.id.tv_my_result)));
        // CBA is ABC in another order: right, so no multiple-choice question is wrong
        assertEquals(0, pagesOf(wrong, R.id.bt_multi_question, QuestionWrongDetailActivity.class).size());
    }

    @Test
    public void collectedQuestionsAreCountedByTypeAndShownWithTheirAnswer() {
        String uid = boughtSession();
        for (String oid : new String[]{"q11", "q12", "q15"}) {
            call("ClassServlet", "opt", "yescollect", "uid", uid, "token", CacheUtils.getToken(), "status", "1", "bbs_id", oid);
        }
        MyCollectActivity mine = AppTestSupport.start(MyCollectActivity.class, new Intent());
        tap(mine.findViewById(R.id.bt_question));
        QuestionCollectNumActivity counts = startNext(mine, QuestionCollectNumActivity.class);
        waitUntil("the counts", () -> text(counts.getWindow().getDecorView(), R.id.tv_et_num).startsWith("共"));
        assertEquals(Arrays.asList("共2道题", "共1道题", "共0道题", "共0道题"), Arrays.asList(
                text(counts.getWindow().getDecorView(), R.id.tv_singe_num), text(counts.getWindow().getDecorView(), R.id.tv_multi_num),
                text(counts.getWindow().getDecorView(), R.id.tv_true_num), text(counts.getWindow().getDecorView(), R.id.tv_et_num)));

        List<questionWrongDetailPage> singles = pagesOf(counts, R.id.bt_single_question, QuestionCollectDetailActivity.class);
        assertEquals("单选题", text(singles.get(0), R.id.tv_type));
        assertEquals(Arrays.asList("1/2", "A"), Arrays.asList(text(singles.get(0), R.id.tv_num), text(singles.get(0), R.id.tv_true_result)));
        questionWrongDetailPage multiple = onlyPage(counts, R.id.bt_multi_question, QuestionCollectDetailActivity.class, "多选题");
        assertEquals("ABC", text(multiple, R.id.tv_true_result));
    }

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
        waitUntil("the list's answer", () -> ((android.support.v4.view.ViewPager) shown.findViewById(R.id.vp_viewPager)).getAdapter() != null);
        AppTestSupport.settle();
        return find(shown.getWindow().getDecorView(), questionWrongDetailPage.class);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A new user, logged in, whose bank 11 is bought (set on the server by the test alone). */
    private static String boughtSession() {
        String uid = AppTestSupport.newSession();
        synchronized (AppTestSupport.server().state) {
            for (State.User u : AppTestSupport.server().state.users) if (u.uid.equals(uid)) u.bought_s2.add("11");
        }
        return uid;
    }

    private static void tap(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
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
