/*
 * Drives the message hub reached from the user tab and its two message lists. hub returns once
 * either unread mark is visible. list taps a hub button, starts the list screen the hub asked for
 * and waits for its rows. open taps a row and waits until the list screen requests another screen.
 * The first test creates a user message by placing a course order, then checks both lists and
 * their marks. The second test adds a version-update message, opens each system message, and
 * checks the reads the server records, the marks after a refresh and in a new hub, and the view
 * intent for the update.
 */
package com.renvenia.questionbank.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.WebViewActivity;
import com.renvenia.questionbank.ui.home.activity.MainActivity;
import com.renvenia.questionbank.ui.user.activity.MessageActivity;
import com.renvenia.questionbank.ui.user.activity.MessageDetailInfoActivity;
import com.renvenia.questionbank.ui.user.activity.MessageListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static com.renvenia.questionbank.AppTestSupport.*;
import static com.renvenia.questionbank.ui.user.UserTab.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** System and user messages (消息), their unread marks, and opening one. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Waiting on a mark, rather than only on the screen, means the unread state has been fetched;
     * callers therefore need at least one unread message, or waitUntil never succeeds. settle lets
     * any remaining work finish before the caller asserts.
     */
    private static MessageActivity hub(MainActivity main) {
        MessageActivity hub = tap(main, R.id.bt_message, MessageActivity.class);
        waitUntil("the unread marks", () -> shown(hub, R.id.iv_new_sys) || shown(hub, R.id.iv_new_user));
        settle();
        return hub;
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * startNext launches the list screen the hub requested; rows are then awaited in its
     * v_listView.
     */
    private static RecyclerView list(MessageActivity hub, int button, int rows) {
        click(hub, button);
        return awaitRows(startNext(hub, MessageListActivity.class).findViewById(R.id.v_listView), rows);
    }

    /**
     * A row counts as unread while its iv_new mark is visible.
     */
    private static boolean unread(RecyclerView list, int p) {
        return row(list, p).findViewById(R.id.iv_new).getVisibility() == View.VISIBLE;
    }

    /** Taps row p and answers the list's screen once it has asked for the next one. */
    private static Activity open(RecyclerView list, int p) {
        // The list's context is the list screen itself, which is returned so the caller can start
        // or inspect the screen it requested.
        Activity screen = (Activity) list.getContext();
        row(list, p).performClick();
        // peekNextStartedActivity leaves the intent in place, so the caller can still consume it
        // with startNext or getNextStartedActivity.
        waitUntil("a screen to start", () -> shadowOf(screen).peekNextStartedActivity() != null);
        return screen;
    }

    @Test
    public void systemAndUserMessagesAreListedWithUnreadMarks() {
        String uid = newSession();
        // Ordering a course through the servlet gives this user one message (购买课程), which is what
        // makes the user mark appear.
        call("ClassServlet", "opt", "class_order_OBJ2", "uid", uid, "token", user(uid).token, "class_list_id", "c4", "pay_mant", "2");
        MessageActivity hub = hub(UserTab.open());
        assertTrue(shown(hub, R.id.iv_new_sys) && shown(hub, R.id.iv_new_user));

        // The system list is expected to hold three messages from the server's state.
        RecyclerView sys = list(hub, R.id.bt_sys_message, 3);
        assertEquals(Arrays.asList("平台资讯", "2024-03-02 08:00", "题库更新通知"), rowTexts(sys, 0));
        assertEquals("版本更新", rowTexts(sys, 2).get(0));
        assertTrue(unread(sys, 0) && unread(sys, 2));

        RecyclerView mine = list(hub, R.id.bt_user_message, 1);
        List<String> row = rowTexts(mine, 0);
        // Only the first and third texts of the row are compared.
        assertEquals(Arrays.asList("购买课程", "课程订单待付款"), Arrays.asList(row.get(0), row.get(2)));
        assertTrue(unread(mine, 0));
    }

    @Test
    public void openedMessagesAreMarkedReadAndShownAsTheirTypeSays() {
        String uid = newSession();
        // Built from the server's host so it matches the content the app will receive for the
        // message.
        String apk = server().state.host + "/trapi/static/app/update.apk";
        server(s -> {
            State.Msg m = new State.Msg();
            m.msg_oid = "v" + uid;
            m.uid = uid;
            m.type = "2";
            m.status = "2"; // a version other than this app's versionCode 1
            m.title = "新版本 1.1";
            m.content = apk;
            m.createtime = "2024-04-01 08:00";
            // add answers a boolean, which becomes the lambda's value.
            return s.messages.add(m);
        });
        MainActivity main = UserTab.open();
        // The new message carries this user's uid, so the system list still holds its three rows.
        RecyclerView sys = list(hub(main), R.id.bt_sys_message, 3);

        // 平台资讯 with status 0: its HTML in the detail page; with status 1: its URL in the web screen
        MessageDetailInfoActivity detail = startNext(open(sys, 0), MessageDetailInfoActivity.class);
        assertEquals("<p>题库已更新 2023 年真题，欢迎练习。</p>",
                shadowOf((WebView) detail.findViewById(R.id.tv_note_content)).getLastLoadDataWithBaseURL().data);
        WebViewActivity web = startNext(open(sys, 1), WebViewActivity.class);
        assertEquals(server().state.host + "/trapi/static/page/notice.html", shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        // 版本更新 for this very version: nothing opens
        row(sys, 2).performClick();
        // Nothing opens for this row, so the test waits for the server to record m3 as read
        // instead of waiting for a screen start.
        waitUntil("m3 read", () -> server(s -> user(uid).read.contains("m3")));
        settle();
        // A null next activity shows that tapping the same-version update started no screen.
        assertNull(shadowOf((Activity) sys.getContext()).getNextStartedActivity());
        // The set comparison ignores the order in which the three reads were recorded.
        assertEquals(new HashSet<>(Arrays.asList("m1", "m2", "m3")), server(s -> new HashSet<>(user(uid).read)));
        // Refreshing reloads the rows, so their marks now reflect the read state held on the
        // server.
        pullToRefresh(((Activity) sys.getContext()).findViewById(R.id.v_swipeRefreshLayout));
        assertFalse(unread(sys, 0) || unread(sys, 1) || unread(sys, 2));

        // A new hub on the same main screen: hub() can only return because the user message is
        // still unread, while the system mark is now expected hidden.
        MessageActivity again = hub(main);
        assertFalse(shown(again, R.id.iv_new_sys));
        RecyclerView sysAgain = list(again, R.id.bt_sys_message, 3);
        assertFalse(unread(sysAgain, 0) || unread(sysAgain, 1) || unread(sysAgain, 2));
        // 版本更新 for another version: the browser downloads it
        Intent browser = shadowOf(open(list(again, R.id.bt_user_message, 1), 0)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(apk, browser.getDataString());
    }
}
