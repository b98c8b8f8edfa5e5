/*
 * Seeds three coupons for a new session's user in the server state, opens the coupon screen from
 * the user tab, and checks each of its three tabs. Each tab must list one coupon, with its texts
 * and a background that matches its state. Only the used flag is set here, so which coupon lands
 * in the held or the expired tab comes from the coupon data the server already holds.
 */
package com.renvenia.questionbank.ui.user;

import android.support.v7.widget.RecyclerView;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.user.activity.DiscountListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.renvenia.questionbank.AppTestSupport.*;
import static com.renvenia.questionbank.ui.user.UserTab.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My coupons (我的优惠券) in the tabs 已领取, 已使用, 已过期. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Test
    public void couponsAreListedByState() {
        // newSession answers the uid that every later server lookup and user(uid) call is keyed
        // on.
        String uid = newSession();
        // server runs the lambda against the server's state and answers its value; null is
        // returned because the loop yields nothing to answer.
        server(s -> {
            for (String oid : new String[]{"y1", "y2", "y3"}) { // y3 ended 2023-04-30
                State.UserCoupon c = new State.UserCoupon();
                c.oid = oid;
                // Only y2 is flagged used, so the used tab is expected to show it alone, as the
                // 8.5折 row.
                c.used = oid.equals("y2");
                user(uid).coupons.add(c);
            }
            return null;
        });
        DiscountListActivity coupons = tap(UserTab.open(), R.id.bt_my_discount, DiscountListActivity.class);
        assertEquals("优惠券", text(coupons, R.id.tv_title));
        // Tabs are addressed by index: 0 is held, 1 is used and 2 is expired, and each is awaited
        // until its single row is present.
        RecyclerView held = awaitRows(tab(coupons, 0), 1);
        assertEquals(Arrays.asList("9折", "折扣券", "新人九折券", "2024-01-01-2030-12-31"), rowTexts(held, 0));
        assertEquals(R.mipmap.sy_yhq_bg, background(held));
        RecyclerView used = awaitRows(tab(coupons, 1), 1);
        assertEquals("8.5折", rowTexts(used, 0).get(0));
        assertEquals(R.mipmap.ysy_yhq_bg, background(used));
        RecyclerView expired = awaitRows(tab(coupons, 2), 1);
        assertEquals(Arrays.asList("8折", "折扣券", "春季八折券", "2023-03-01-2023-04-30"), rowTexts(expired, 0));
        assertEquals(R.mipmap.gq_bg_yhq, background(expired));
    }

    /**
     * Compares backgrounds by the resource id the row's ll_youhuijuan drawable was created from,
     * read through its Robolectric shadow, rather than by pixels.
     */
    private static int background(RecyclerView list) {
        return shadowOf(row(list, 0).findViewById(R.id.ll_youhuijuan).getBackground()).getCreatedFromResId();
    }
}
