package com.renvenia.questionbank.ui.user;

import android.content.Context;
import android.webkit.WebView;

import com.renvenia.questionbank.AppTestSupport;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F1, F19–F23: the dashboard of the 我的 tab and its smaller screens (contacts, 留言, 推荐, 清除缓存). */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    private static String dashboard(MainActivity main, int id) {
        return UserTab.text(main, id);
    }

    @Test
    public void dashboardShowsTheUserAndTheCountsOfTheServer() {
        String uid = AppTestSupport.newSession();
        String token = UserTab.user(uid).token;
        AppTestSupport.call("QuestionServlet", "opt", "dati", "uid", uid, "token", token, "currency_type2_id", "1005",
                "timu_list", "[{\"oid\":\"q15\",\"daan\":\"A\"},{\"oid\":\"q16\",\"daan\":\"A\"},{\"oid\":\"q17\",\"daan\":\"A\"}]");
        for (String course : new String[]{"c3", "c4"}) {
            AppTestSupport.call("ClassServlet", "opt", "class_order_OBJ2", "uid", uid, "token", token, "class_list_id", course, "pay_mant", "2");
        }
        UserTab.server(s -> s.orders.stream().filter(o -> o.uid.equals(uid) && "c3".equals(o.class_id))
                .findFirst().get().status = 1); // paid: test data only
        State.User user = UserTab.user(uid);
        ActivityController<MainActivity> controller = UserTab.openController();
        MainActivity main = controller.get();
        assertEquals(Arrays.asList(user.name, user.phone, "1", "1", "2", "2"), Arrays.asList(dashboard(main, R.id.tv_name),
                dashboard(main, R.id.tv_phone_num), dashboard(main, R.id.tv_my_course_num), dashboard(main, R.id.tv_my_question_num),
                dashboard(main, R.id.tv_my_wrong_question), dashboard(main, R.id.tv_my_course_order)));

        // back on the tab after another screen: the dashboard is asked for again
        AppTestSupport.call("ClassServlet", "opt", "class_order_OBJ2", "uid", uid, "token", token, "class_list_id", "c6", "pay_mant", "2");
        controller.pause().resume();
        AppTestSupport.waitUntil("the new count", () -> dashboard(main, R.id.tv_my_course_order).equals("3"));
    }

    @Test
    public void businessContactsAreShownFromTheTabAndFromAboutUs() {
        AppTestSupport.newSession();
        MainActivity main = UserTab.open();
        BusinessPartnerActivity partner = UserTab.tap(main, R.id.bt_business, BusinessPartnerActivity.class);
        AppTestSupport.waitUntil("the contacts", () -> UserTab.text(partner, R.id.tv_qq_num).equals("800012345"));
        assertEquals("zkds_hezuo", UserTab.text(partner, R.id.tv_wechat_num));
        assertEquals("400-800-1234", UserTab.text(partner, R.id.tv_phone_num));

        SettingActivity settings = UserTab.tap(main, R.id.bt_setting, SettingActivity.class);
        UserTab.click(settings.findViewById(R.id.bt_about_us));
        BusinessPartnerActivity about = AppTestSupport.startNext(settings, BusinessPartnerActivity.class);
        AppTestSupport.waitUntil("the contacts", () -> UserTab.text(about, R.id.tv_qq_num).equals("800012345"));
    }

    @Test
    public void messageIsLeftAndAnEmptyOneRefused() {
        String uid = AppTestSupport.newSession();
        BusinessPartnerActivity partner = UserTab.tap(UserTab.open(), R.id.bt_business, BusinessPartnerActivity.class);
        UserTab.click(partner.findViewById(R.id.bt_update));
        assertEquals("请填写留言！", UserTab.toast());
        UserTab.type(partner, R.id.et_message, "  ");
        UserTab.click(partner.findViewById(R.id.bt_update));
        assertEquals("请填写留言！", UserTab.toast());
        AppTestSupport.settle();
        assertFalse(UserTab.server(s -> s.liuyan.stream().anyMatch(l -> l.uid.equals(uid))));

        UserTab.type(partner, R.id.et_message, "希望增加案例题的解析");
        UserTab.click(partner.findViewById(R.id.bt_update));
        UserTab.awaitDialog("发布留言成功");
        UserTab.confirmDialog();
        assertTrue(partner.isFinishing());
        assertTrue(UserTab.server(s -> s.liuyan.stream().anyMatch(l -> l.uid.equals(uid) && l.content.equals("希望增加案例题的解析"))));
    }

    @Test
    public void customServiceContactsAreShown() {
        AppTestSupport.newSession();
        CustomServiceCenterActivity service = UserTab.tap(UserTab.open(), R.id.bt_call_center, CustomServiceCenterActivity.class);
        AppTestSupport.waitUntil("the contacts", () -> UserTab.text(service, R.id.tv_qq_num).equals("800067890"));
        assertEquals("zkds_kefu", UserTab.text(service, R.id.tv_wechat_num));
        assertEquals("400-800-5678", UserTab.text(service, R.id.tv_phone_num));
    }

    @Test
    public void recommendShowsTheUsersReferralPageAndSharesIt() {
        String uid = AppTestSupport.newSession();
        TuijianActivity recommend = UserTab.tap(UserTab.open(), R.id.bt_tuijian, TuijianActivity.class);
        assertEquals("推荐有礼", UserTab.text(recommend, R.id.tv_title));
        assertEquals("http://www.host.example/share/share.html?uid=" + uid,
                shadowOf((WebView) recommend.findViewById(R.id.web)).getLastLoadedUrl());
        UserTab.click(recommend.findViewById(R.id.tv_button)); // 分享, to WeChat, which is absent here
        assertEquals("分享失败未安装微信", UserTab.toast());
    }

    @Test
    public void cacheIsClearedAfterConfirmationAndItsSizeShownAgain() throws Exception {
        AppTestSupport.newSession();
        Context app = RuntimeEnvironment.getApplication();
        File cached = new File(app.getCacheDir(), "page.html");
        Files.write(cached.toPath(), new byte[5000]);
        SettingActivity settings = UserTab.tap(UserTab.open(), R.id.bt_setting, SettingActivity.class);
        assertNotEquals("0B", UserTab.text(settings, R.id.tv_catch_size));
        UserTab.click(settings.findViewById(R.id.bt_clear_memory));
        assertEquals("您确定要清除缓存吗？", UserTab.dialogMessage());
        UserTab.confirmDialog();
        assertEquals("0B", UserTab.text(settings, R.id.tv_catch_size));
        assertFalse(cached.exists());
    }
}
