package com.renvenia.questionbank.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.renvenia.questionbank.AppTestSupport;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F9–F10: system and user messages (消息), their unread marks, and opening one. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    private static MessageActivity hub(MainActivity main) {
        MessageActivity hub = UserTab.tap(main, R.id.bt_message, MessageActivity.class);
        AppTestSupport.waitUntil("the unread marks", () -> hub.findViewById(R.id.iv_new_sys).getVisibility() == View.VISIBLE
                || hub.findViewById(R.id.iv_new_user).getVisibility() == View.VISIBLE);
        AppTestSupport.settle();
        return hub;
    }

    private static RecyclerView list(MessageActivity hub, int button, int rows) {
        UserTab.click(hub.findViewById(button));
        MessageListActivity list = AppTestSupport.startNext(hub, MessageListActivity.class);
        RecyclerView rv = list.findViewById(R.id.v_listView);
        AppTestSupport.waitUntil(rows + " message rows", () -> rv.getAdapter().getItemCount() == rows && rv.getChildCount() == rows);
        return rv;
    }

    private static boolean unread(View row) {
        return row.findViewById(R.id.iv_new).getVisibility() == View.VISIBLE;
    }

    @Test
    public void systemAndUserMessagesAreListedWithUnreadMarks() {
        String uid = AppTestSupport.newSession();
        AppTestSupport.call("ClassServlet", "opt", "class_order_OBJ2", "uid", uid, "token", UserTab.user(uid).token,
                "class_list_id", "c4", "pay_mant", "2");
        MessageActivity hub = hub(UserTab.open());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.iv_new_sys).getVisibility());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.iv_new_user).getVisibility());

        RecyclerView sys = list(hub, R.id.bt_sys_message, 3);
        assertEquals(Arrays.asList("平台资讯", "2024-03-02 08:00", "题库更新通知"), AppTestSupport.visibleTexts(sys.getChildAt(0)));
        assertEquals("版本更新", AppTestSupport.visibleTexts(sys.getChildAt(2)).get(0));
        assertTrue(unread(sys.getChildAt(0)) && unread(sys.getChildAt(2)));

        RecyclerView user = list(hub, R.id.bt_user_message, 1);
        java.util.List<String> row = AppTestSupport.visibleTexts(user.getChildAt(0));
        assertEquals(Arrays.asList("购买课程", "课程订单待付款"), Arrays.asList(row.get(0), row.get(2)));
        assertTrue(unread(user.getChildAt(0)));
    }

    @Test
    public void openedMessagesAreMarkedReadAndShownAsTheirTypeSays() {
        String uid = AppTestSupport.newSession();
        String apk = AppTestSupport.server().state.host + "/trapi/static/app/update.apk";
        UserTab.server(s -> {
            State.Msg m = new State.Msg();
            m.msg_oid = "v" + uid;
            m.uid = uid;
            m.type = "2";
            m.status = "2"; // a version other than this app's versionCode 1
            m.title = "新版本 1.1";
            m.content = apk;
            m.createtime = "2024-04-01 08:00";
            return s.messages.add(m);
        });
        MainActivity main = UserTab.open();
        RecyclerView sys = list(hub(main), R.id.bt_sys_message, 3);
        Activity sysList = (Activity) sys.getContext();

        sys.getChildAt(0).performClick(); // 平台资讯 with status 0: its HTML in the detail page
        MessageDetailInfoActivity detail = AppTestSupport.startNext(awaitStart(sysList), MessageDetailInfoActivity.class);
        WebView page = detail.findViewById(R.id.tv_note_content);
        assertEquals("<p>题库已更新 2023 年真题，欢迎练习。</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);

        sys.getChildAt(1).performClick(); // 平台资讯 with status 1: its URL in the web screen
        WebViewActivity web = AppTestSupport.startNext(awaitStart(sysList), WebViewActivity.class);
        assertEquals(AppTestSupport.server().state.host + "/trapi/static/page/notice.html",
                shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());

        sys.getChildAt(2).performClick(); // 版本更新 for this very version: nothing opens
        AppTestSupport.waitUntil("m3 read", () -> UserTab.server(s -> UserTab.user(uid).read.contains("m3")));
        AppTestSupport.settle();
        assertNull(shadowOf(sysList).getNextStartedActivity());
        assertEquals(new HashSet<>(Arrays.asList("m1", "m2", "m3")), UserTab.server(s -> new HashSet<>(UserTab.user(uid).read)));

        MessageActivity again = hub(main);
        assertEquals(View.GONE, again.findViewById(R.id.iv_new_sys).getVisibility());
        RecyclerView sysAgain = list(again, R.id.bt_sys_message, 3);
        assertFalse(unread(sysAgain.getChildAt(0)) || unread(sysAgain.getChildAt(1)) || unread(sysAgain.getChildAt(2)));
        RecyclerView user = list(again, R.id.bt_user_message, 1);
        user.getChildAt(0).performClick(); // 版本更新 for another version: the browser downloads it
        Intent browser = shadowOf(awaitStart((Activity) user.getContext())).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(apk, browser.getDataString());
    }

    private static Activity awaitStart(Activity from) {
        AppTestSupport.waitUntil("a screen to start", () -> shadowOf(from).peekNextStartedActivity() != null);
        return from;
    }
}
