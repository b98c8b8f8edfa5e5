/*
 * Checks that the 我的 tab's dashboard counts match the answers and course orders placed through the
 * servlets, then the contact, 留言, 推荐 and settings screens it links to. Most tests open the tab and
 * tap one button. The dashboard test keeps the ActivityController, so it can pause and resume the
 * main screen and see the counts fetched again. The server state is read back to confirm what the
 * app stored, such as a 留言.
 */
package com.renvenia.questionbank.ui.user;

import android.webkit.WebView;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.home.activity.MainActivity;
import com.renvenia.questionbank.ui.user.activity.BusinessPartnerActivity;
import com.renvenia.questionbank.ui.user.activity.CustomServiceCenterActivity;
import com.renvenia.questionbank.ui.user.activity.SettingActivity;
import com.renvenia.questionbank.ui.user.activity.TuijianActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import static com.renvenia.questionbank.AppTestSupport.*;
import static com.renvenia.questionbank.ui.user.UserTab.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The dashboard of the 我的 tab and its smaller screens (contacts, 留言, 推荐, 清除缓存). */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    @Test
    public void dashboardShowsTheUserAndTheCountsOfTheServer() {
        String uid = newSession();
        String token = user(uid).token;
        // Submits answers to three questions through the dati call before the tab is opened, so
        // the dashboard's question counts come from the server.
        call("QuestionServlet", "opt", "dati", "uid", uid, "token", token, "currency_type2_id", "1005",
                "timu_list", "[{\"oid\":\"q15\",\"daan\":\"A\"},{\"oid\":\"q16\",\"daan\":\"A\"},{\"oid\":\"q17\",\"daan\":\"A\"}]");
        // Two course orders; c3 is marked paid below, which the dashboard shows as one course and
        // two course orders.
        for (String course : new String[]{"c3", "c4"}) {
            call("ClassServlet", "opt", "class_order_OBJ2", "uid", uid, "token", token, "class_list_id", course, "pay_mant", "2");
        }
        server(s -> s.orders.stream().filter(o -> o.uid.equals(uid) && "c3".equals(o.class_id))
                .findFirst().get().status = 1); // paid: test data only
        State.User user = user(uid);
        // The controller is kept, so the screen can be paused and resumed later in this test.
        ActivityController<MainActivity> controller = openController();
        MainActivity main = controller.get();
        assertEquals(Arrays.asList(user.name, user.phone, "1", "1", "2", "2"), Arrays.asList(text(main, R.id.tv_name),
                text(main, R.id.tv_phone_num), text(main, R.id.tv_my_course_num), text(main, R.id.tv_my_question_num),
                text(main, R.id.tv_my_wrong_question), text(main, R.id.tv_my_course_order)));

        // back on the tab from another screen, the dashboard is asked for again
        call("ClassServlet", "opt", "class_order_OBJ2", "uid", uid, "token", token, "class_list_id", "c6", "pay_mant", "2");
        // Pausing and resuming makes the tab ask for the dashboard again, so the third order
        // placed above raises the order count from 2 to 3.
        controller.pause().resume();
        waitUntil("the new count", () -> text(main, R.id.tv_my_course_order).equals("3"));
    }

    @Test
    public void businessContactsAreShownFromTheTabAndFromAboutUs() {
        newSession();
        MainActivity main = open();
        BusinessPartnerActivity partner = tap(main, R.id.bt_business, BusinessPartnerActivity.class);
        // The contacts come from the server, so the test waits for them before reading the other
        // two fields.
        waitUntil("the contacts", () -> text(partner, R.id.tv_qq_num).equals("800012345"));
        assertEquals("zkds_hezuo 400-800-1234", text(partner, R.id.tv_wechat_num) + " " + text(partner, R.id.tv_phone_num));

        SettingActivity settings = tap(main, R.id.bt_setting, SettingActivity.class);
        click(settings, R.id.bt_about_us);
        // 关于我们 in the settings opens the same contact screen.
        BusinessPartnerActivity about = startNext(settings, BusinessPartnerActivity.class);
        waitUntil("the contacts", () -> text(about, R.id.tv_qq_num).equals("800012345"));
    }

    @Test
    public void messageIsLeftAndAnEmptyOneRefused() {
        String uid = newSession();
        BusinessPartnerActivity partner = tap(open(), R.id.bt_business, BusinessPartnerActivity.class);
        click(partner, R.id.bt_update);
        assertEquals("请填写留言！", toast());
        type(partner, R.id.et_message, "  ");
        click(partner, R.id.bt_update);
        // A message of only spaces is refused like an empty one.
        assertEquals("请填写留言！", toast());
        settle();
        // After settling, the server holds no 留言 from this user.
        assertFalse(server(s -> s.liuyan.stream().anyMatch(l -> l.uid.equals(uid))));

        type(partner, R.id.et_message, "希望增加案例题的解析");
        click(partner, R.id.bt_update);
        awaitDialog("发布留言成功");
        confirmDialog();
        // Confirming the success dialog closes the screen.
        assertTrue(partner.isFinishing());
        assertTrue(server(s -> s.liuyan.stream().anyMatch(l -> l.uid.equals(uid) && l.content.equals("希望增加案例题的解析"))));
    }

    @Test
    public void customServiceContactsAreShown() {
        newSession();
        CustomServiceCenterActivity service = tap(open(), R.id.bt_call_center, CustomServiceCenterActivity.class);
        waitUntil("the contacts", () -> text(service, R.id.tv_qq_num).equals("800067890"));
        assertEquals("zkds_kefu 400-800-5678", text(service, R.id.tv_wechat_num) + " " + text(service, R.id.tv_phone_num));
    }

    @Test
    public void recommendShowsTheUsersReferralPageAndSharesIt() {
        String uid = newSession();
        TuijianActivity recommend = tap(open(), R.id.bt_tuijian, TuijianActivity.class);
        assertEquals("推荐有礼", text(recommend, R.id.tv_title));
        // The referral page URL carries the user's uid as a query parameter.
        assertEquals("http://www.host.example/share/share.html?uid=" + uid,
                shadowOf((WebView) recommend.findViewById(R.id.web)).getLastLoadedUrl());
        click(recommend, R.id.tv_button); // 分享, to WeChat, which is absent here
        // Sharing fails with this toast, because the share target is not installed.
        assertEquals("分享失败未安装微信", toast());
    }

    @Test
    public void cacheIsClearedAfterConfirmationAndItsSizeShownAgain() throws Exception {
        newSession();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        // 5000 bytes in the cache dir make the shown cache size nonzero.
        Files.write(cached.toPath(), new byte[5000]);
        SettingActivity settings = tap(open(), R.id.bt_setting, SettingActivity.class);
        assertNotEquals("0B", text(settings, R.id.tv_catch_size));
        click(settings, R.id.bt_clear_memory);
        assertEquals("您确定要清除缓存吗？", dialogMessage());
        confirmDialog();
        // After confirmation, the size reads 0B again and the cached file is deleted.
        assertEquals("0B", text(settings, R.id.tv_catch_size));
        assertFalse(cached.exists());
    }
}
