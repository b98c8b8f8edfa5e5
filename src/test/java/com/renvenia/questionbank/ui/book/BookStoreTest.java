/*
 * Robolectric tests drive the book store screens against a stub server: browsing two stores by
 * category and search, paging the grid, and collecting a book from its detail screen and undoing
 * it. Each test starts a fresh session, moves between screens by tapping views and starting the
 * next activity, and reads results back from the view tree through find, titles and chips. find
 * only descends into visible views, so every list reflects what is on screen. The paging test adds
 * books to the shared server state under its lock and removes them in a finally block, so other
 * tests see the catalogue unchanged.
 */
package com.renvenia.questionbank.ui.book;

import static com.renvenia.questionbank.AppTestSupport.user;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.book.activity.BookDetailActivity;
import com.renvenia.questionbank.ui.home.activity.MainActivity;
import com.renvenia.questionbank.ui.home.activity.bookStorePage;
import com.renvenia.questionbank.ui.home.view.bookListTitleItem;
import com.renvenia.questionbank.ui.home.view.bookListView;
import com.renvenia.questionbank.ui.home.view.bookStoreView;
import com.renvenia.questionbank.ui.user.activity.BookCollectListActivity;
import com.renvenia.questionbank.ui.user.activity.MyCollectActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renvenia.questionbank.AppTestSupport.server;
import static com.renvenia.questionbank.AppTestSupport.visibleTexts;
import static com.renvenia.questionbank.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse and search the stores, book detail, collect, collected books. */
@RunWith(RobolectricTestRunner.class)
public class BookStoreTest {

    /**
     * Runs once before any test, so every test shares the stub server reached through server() and
     * its state.
     */
    @BeforeClass
    public static void startServer() {
        server();
    }

    @Test
    public void storesShowTheirCategoriesAndBooksAndSearchByTitle() {
        AppTestSupport.newSession();
        bookStorePage page = storeTab();
        // get(0) is the first visible store in tree order, the exam store; the second store only
        // counts once its tab is tapped.
        bookStoreView exam = find(page, bookStoreView.class).get(0);
        // Waits on both the grid and the chip row reaching two entries, since the assertions below
        // would fail on a half-loaded store.
        waitUntil("the exam store", () -> titles(exam).size() == 2 && chips(exam).size() == 2);
        assertEquals(Arrays.asList("建筑类", "经济类"), chips(exam));
        assertEquals(Arrays.asList("一级建造师考试用书·建筑工程", "工程经济习题集"), titles(exam));
        // The price is only checked to appear somewhere among the store's visible texts, not in a
        // particular cell.
        assertTrue(visibleTexts(exam).contains("￥59.00"));

        click(page.findViewById(R.id.bt_gongcheng));
        // After the tab tap, index 1 of the visible stores is the works store.
        bookStoreView works = find(page, bookStoreView.class).get(1);
        waitUntil("the works store", () -> titles(works).size() == 2 && chips(works).size() == 2);
        assertEquals(Arrays.asList("施工技术", "工程管理"), chips(works));
        assertEquals(Arrays.asList("混凝土施工手册", "工程项目管理实务"), titles(works));

        // a category chip narrows the grid; a search then looks inside that category only
        click(find(works, bookListTitleItem.class).get(1));
        // Chip index 1 is the second category, so only that category's single book remains in the
        // grid.
        waitUntil("the category's books", () -> titles(works).equals(Arrays.asList("工程项目管理实务")));
        search(works, "混凝土");
        // titles returns an empty list when no book cell is visible, which is how an empty search
        // result shows.
        waitUntil("the search inside the category", () -> titles(works).isEmpty());

        search(exam, "习题");
        waitUntil("the search result", () -> titles(exam).equals(Arrays.asList("工程经济习题集")));
        click(find(exam, bookListView.class).get(0));
        // The detail is started from the store's context, which here is an Activity, hence the
        // cast.
        BookDetailActivity detail = AppTestSupport.startNext((android.app.Activity) exam.getContext(), BookDetailActivity.class);
        waitUntil("the detail", () -> visibleTexts(detail.getWindow().getDecorView()).contains("工程经济习题集"));
    }

    @Test
    public void theGridLoadsTheNextPageWhenScrolledToItsEnd() {
        // Kept so the finally block removes exactly the books this test added.
        List<State.Book> added = new ArrayList<>();
        synchronized (server().state) {
            for (int i = 0; i < 10; i++) {
                State.Book b = new State.Book();
                // A unique oid and numbered title per book lets the last row be identified as
                // 分页书9, the tenth book added.
                b.oid = "paging" + i;
                b.type = "2";
                b.cat = "4";
                b.title = "分页书" + i;
                b.jianjie = b.content = "";
                added.add(b);
            }
            server().state.books.addAll(added);
        }
        try {
            AppTestSupport.newSession();
            bookStorePage page = storeTab();
            click(page.findViewById(R.id.bt_gongcheng));
            bookStoreView works = find(page, bookStoreView.class).get(1);
            RecyclerView grid = works.findViewById(R.id.v_listView);
            // The first page holds 8 items; a count of 12 after the scroll means the second page
            // added 4 rows.
            waitUntil("the first page", () -> grid.getAdapter().getItemCount() == 8);
            // A scroll of 100000 pixels overshoots any content height, so the grid lands at its
            // end and asks for the next page.
            grid.scrollBy(0, 100000);
            waitUntil("the second page", () -> grid.getAdapter().getItemCount() == 12);
            // A second scroll to the end must not add rows once the listing is exhausted, so the
            // count stays at 12 after settling.
            grid.scrollBy(0, 100000);
            AppTestSupport.settle();
            assertEquals(12, grid.getAdapter().getItemCount());
            assertEquals("分页书9", titles(works).get(titles(works).size() - 1));
        } finally {
            // Takes the same lock as the insertion, and runs even when an assertion fails.
            synchronized (server().state) {
                server().state.books.removeAll(added);
            }
        }
    }

    @Test
    public void aBookCollectedOnItsDetailShowsAmongCollectedBooksUntilUndone() {
        // The returned uid is used to read this user's record on the server after each collect
        // step.
        String uid = AppTestSupport.newSession();
        BookDetailActivity detail = AppTestSupport.start(BookDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("book_oid", "b1"));
        View root = detail.getWindow().getDecorView();
        // The buyer count appearing is taken as the sign that the detail has loaded.
        waitUntil("the detail", () -> visibleTexts(root).contains("120人已购"));
        assertTrue(visibleTexts(root).containsAll(Arrays.asList("一级建造师考试用书·建筑工程", "官方教材配套", "￥59.00", "收藏")));
        // The book's HTML is read from the WebView shadow's last loadDataWithBaseURL call rather
        // than from rendered text.
        assertEquals("<p>本书依据最新考试大纲编写。</p>",
                shadowOf((android.webkit.WebView) detail.findViewById(R.id.iv_book_info)).getLastLoadDataWithBaseURL().data);

        click(detail.findViewById(R.id.bt_shoucang));
        waitUntil("the collect answer", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful collect the button label flips from 收藏 to 取消, and the server's
        // collect_b list holds the book.
        assertEquals("取消", text(detail, R.id.tv_shoucang));
        assertTrue(user(uid).collect_b.contains("b1"));

        MyCollectActivity collect = AppTestSupport.start(MyCollectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCollectActivity.class));
        click(collect.findViewById(R.id.bt_book));
        BookCollectListActivity list = AppTestSupport.startNext(collect, BookCollectListActivity.class);
        waitUntil("the collected books", () -> titles(list.getWindow().getDecorView()).equals(Arrays.asList("一级建造师考试用书·建筑工程")));
        click(find(list.getWindow().getDecorView(), bookListView.class).get(0));
        BookDetailActivity again = AppTestSupport.startNext(list, BookDetailActivity.class);
        // The detail opened from the collected list shows 取消, so its collected state comes back
        // from the server.
        waitUntil("the collected state", () -> "取消".equals(text(again, R.id.tv_shoucang)));

        click(again.findViewById(R.id.bt_shoucang));
        waitUntil("the undo answer", () -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("收藏", text(again, R.id.tv_shoucang));
        // Undoing removes b1 from collect_b on the server as well as flipping the label back.
        assertFalse(user(uid).collect_b.contains("b1"));
    }

    // ---------------------------------------------------------------- helpers

    /** The 书城 tab, as the logged-in user reaches it from the start. */
    private static bookStorePage storeTab() {
        AppTestSupport.grantAllPermissions();
        MainActivity main = AppTestSupport.start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main.findViewById(R.id.bt_bookstore));
        // Returns the first visible store page under the main window once the store tab has been
        // tapped.
        return find(main.getWindow().getDecorView(), bookStorePage.class).get(0);
    }

    /** A tap; the looper then runs what the tap posted (ButterKnife re-enables clicks with a post). */
    public static void click(View v) {
        // performClick returns true only when the view has a click listener, so tapping a view
        // with none fails the test here.
        assertTrue(v.performClick());
        AppTestSupport.settle();
    }

    private static String text(android.app.Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // activity has no such view.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void search(bookStoreView store, String text) {
        EditText box = store.findViewById(R.id.et_search);
        box.setText(text);
        // Simulates the keyboard's search key; nothing is settled here, so callers wait for the
        // result.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static List<String> chips(View root) {
        List<String> out = new ArrayList<>();
        // A chip's label is its first visible text; a chip with no visible text would throw
        // IndexOutOfBoundsException.
        for (bookListTitleItem item : find(root, bookListTitleItem.class)) out.add(visibleTexts(item).get(0));
        return out;
    }

    private static List<String> titles(View root) {
        List<String> out = new ArrayList<>();
        // Titles come out in tree order, which is the order the grid lays its cells out.
        for (bookListView cell : find(root, bookListView.class)) out.add(((TextView) cell.findViewById(R.id.tv_title)).getText().toString());
        return out;
    }

    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        // The root is added before its children, giving a depth-first, pre-order list; GONE and
        // INVISIBLE views are both left out.
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) out.add(type.cast(root));
        // A hidden group is not descended into, so views inside a hidden ancestor are excluded
        // even when visible themselves.
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(find(((ViewGroup) root).getChildAt(i), type));
        }
        return out;
    }
}
