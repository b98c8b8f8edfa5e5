/*
 * Tests the news list and article screens against the stub server's seeded news. Before each test,
 * session() starts the server, grants permissions and opens a new session. startList opens the
 * list and stores its activity in the list field, which rowOpensTheArticleWithTitleTimeAndBody
 * then passes to startNext as the starting activity. addNews and removeNews add temporary articles
 * to the server state under its lock and remove them in finally, so other tests see only the
 * seeded three.
 */
package com.renvenia.questionbank.ui.home;

import static com.renvenia.questionbank.AppTestSupport.dialogMessage;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.home.activity.ConsultDetailActivity;
import com.renvenia.questionbank.ui.home.activity.ConsultListActivity;
import com.renvenia.questionbank.ui.home.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The news (zixun) list, reached from the home ticker, and an article. */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest {

    @Before
    public void session() {
        // The server is obtained first, so it exists before any screen sends a request.
        AppTestSupport.server();
        AppTestSupport.grantAllPermissions();
        AppTestSupport.newSession();
    }

    @Test
    public void tickerOpensTheNewsListWithTitlesAndTimes() {
        // MainActivity is started directly, without the launcher splash that the course tests go
        // through.
        MainActivity main = AppTestSupport.start(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewGroup ticker = main.findViewById(R.id.homepage_notice_vf);
        // The ticker gets children only after banner_and_zixun answers, so the wait must finish
        // before a child can be clicked.
        AppTestSupport.waitUntil("banner_and_zixun", () -> ticker.getChildCount() > 0);
        ticker.getChildAt(0).findViewById(R.id.rl2).performClick();
        ConsultListActivity list = AppTestSupport.startNext(main, ConsultListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_consult);
        // Three rows, one for each seeded article. visibleTexts gives each row's title and then
        // its time, row by row.
        AppTestSupport.waitUntil("zixun_list", () -> rows.getChildCount() == 3);
        assertEquals(asList("2024年一级建造师考试时间公布", "2024-03-01 09:00", "二级建造师报名流程说明", "2024-02-20 10:30",
                "造价工程师教材变化解读", "2024-02-10 14:00"), AppTestSupport.visibleTexts(rows));
    }

    @Test
    public void rowOpensTheArticleWithTitleTimeAndBody() {
        // startList also sets the list field, which startNext needs below.
        RecyclerView rows = startList();
        // Index 1 is the second seeded article.
        rows.getChildAt(1).performClick();
        ConsultDetailActivity article = AppTestSupport.startNext(list, ConsultDetailActivity.class);
        TextView title = article.findViewById(R.id.tv_name);
        AppTestSupport.waitUntil("zixun_detils", () -> title.getText().length() > 0);
        assertEquals("二级建造师报名流程说明", title.getText().toString());
        assertEquals("2024-02-20 10:30", ((TextView) article.findViewById(R.id.tv_time)).getText().toString());
        // body reads the HTML passed to loadDataWithBaseURL, so the content is compared as raw
        // markup.
        assertEquals("<p>报名分为网上填报、资格审核和缴费三步。</p>", body(article));
    }

    @Test
    public void listLoadsTheNextPageAtItsEndUntilAShortPage() {
        // 3 seeded plus 7 added gives 10 articles: page 1 holds 8 and page 2 the remaining 2, a
        // short page.
        List<State.Zixun> added = addNews(7, "");
        try {
            RecyclerView rows = startList();
            assertEquals(8, rows.getAdapter().getItemCount());
            rows.scrollBy(0, 100000);
            AppTestSupport.waitUntil("page 2", () -> rows.getAdapter().getItemCount() == 10);
            // A short idle lets the scroll and any dialog settle before the count below is taken.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The shown-dialog count serves as a request counter: if it is unchanged after another
            // scroll, no further page was requested.
            int requests = ShadowDialog.getShownDialogs().size();
            rows.scrollBy(0, 100000);
            AppTestSupport.settle();
            assertEquals("no request after the short page", requests, ShadowDialog.getShownDialogs().size());
            assertEquals(10, rows.getAdapter().getItemCount());
            // Position 9 is the last of the ten. Its title is 测试资讯7, the last one added, because
            // addNews appends after the seeded articles.
            RecyclerView.ViewHolder last = rows.findViewHolderForAdapterPosition(9);
            assertEquals("测试资讯7", ((TextView) last.itemView.findViewById(R.id.tv_title)).getText().toString());
        } finally {
            removeNews(added);
        }
    }

    @Test
    public void articleSendsNothingWithoutIdsShowsTheRefusalForUnknownOnesAndBreaksLines() {
        // No ids extra at all, which is the first case of this test.
        ConsultDetailActivity none = AppTestSupport.start(ConsultDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsultDetailActivity.class));
        AppTestSupport.settle();
        // No dialog was shown at all, so nothing was requested.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("", ((TextView) none.findViewById(R.id.tv_name)).getText().toString());

        // z404 is not among the server's news, so the answer is the refusal shown in a dialog.
        AppTestSupport.start(ConsultDetailActivity.class, article("z404"));
        AppTestSupport.waitUntil("the refusal", () -> "资讯不存在".equals(dialogMessage()));

        // A single article whose content holds a newline.
        List<State.Zixun> added = addNews(1, "第一行\n第二行");
        try {
            ConsultDetailActivity lines = AppTestSupport.start(ConsultDetailActivity.class, article(added.get(0).ids));
            AppTestSupport.waitUntil("zixun_detils", () -> body(lines) != null);
            // The newline arrives as <br> in the HTML the web view loads.
            assertEquals("第一行<br>第二行", body(lines));
        } finally {
            removeNews(added);
        }
    }

    // ---------------------------------------------------------------- helpers

    private ConsultListActivity list;

    /** The news list as the ticker opens it (its "bean" extra is not read), once page 1 has arrived. */
    private RecyclerView startList() {
        // The activity is kept in a field so tests can pass it to startNext.
        list = AppTestSupport.start(ConsultListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConsultListActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_consult);
        // Only waits for at least one row. Callers check the exact page size themselves.
        AppTestSupport.waitUntil("zixun_list", () -> rows.getAdapter().getItemCount() > 0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return rows;
    }

    private static Intent article(String ids) {
        return new Intent(RuntimeEnvironment.getApplication(), ConsultDetailActivity.class).putExtra("ids", ids);
    }

    private static String body(ConsultDetailActivity article) {
        WebView web = article.findViewById(R.id.tv_note_content);
        // null until the web view has loaded data, which lets callers wait on it.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** Adds count articles to the server's news after the seeded ones (测试资讯1, 2, ...). */
    private static List<State.Zixun> addNews(int count, String content) {
        State state = AppTestSupport.server().state;
        List<State.Zixun> added = new ArrayList<>();
        synchronized (state) {
            for (int i = 1; i <= count; i++) {
                State.Zixun z = new State.Zixun();
                // nanoTime plus the index gives ids that clash neither with the seeded ones nor
                // across calls.
                z.ids = "zt" + System.nanoTime() + i;
                z.title = "测试资讯" + i;
                // The date pattern is well formed only for i from 1 to 9.
                z.createtime = "2024-01-0" + i + " 08:00";
                z.content = content;
                state.zixun.add(z);
                added.add(z);
            }
        }
        return added;
    }

    private static void removeNews(List<State.Zixun> added) {
        State state = AppTestSupport.server().state;
        synchronized (state) {
            // removeAll matches the added objects themselves, so the seeded articles stay.
            state.zixun.removeAll(added);
        }
    }
}
