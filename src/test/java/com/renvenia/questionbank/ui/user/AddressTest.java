package com.renvenia.questionbank.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.renvenia.questionbank.AppTestSupport;
import com.renvenia.questionbank.R;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.user.activity.ModifyAdressActivity;
import com.renvenia.questionbank.ui.user.activity.NewAdressActivity;
import com.renvenia.questionbank.ui.user.activity.UpdateUserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F6–F8: shipping addresses, reached from 个人资料 → 收货地址. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private static void addAddress(String uid, String name, String street) {
        AppTestSupport.call("BookServlet", "opt", "add_shipping_address", "uid", uid, "name", name, "phone", "13812345678",
                "province_id", "440000", "province_name", "广东省", "city_name", "广州市", "area_name", "天河区", "street_name", street);
    }

    private static ModifyAdressActivity addresses() {
        UpdateUserInfoActivity profile = UserTab.tap(UserTab.open(), R.id.bt_my_info, UpdateUserInfoActivity.class);
        AppTestSupport.waitUntil("the profile", () -> UserTab.text(profile, R.id.tv_username).length() > 0);
        UserTab.click(profile.findViewById(R.id.bt_update_adress));
        return AppTestSupport.startNext(profile, ModifyAdressActivity.class);
    }

    private static RecyclerView awaitRows(ModifyAdressActivity list, int n) {
        RecyclerView rv = list.findViewById(R.id.v_listView);
        AppTestSupport.waitUntil(n + " address rows", () -> rv.getAdapter().getItemCount() == n && rv.getChildCount() > 0);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean isDefault(View row) {
        return ((RadioButton) row.findViewById(R.id.cb_adress_default)).isChecked();
    }

    private static List<State.Address> serverAddresses(String uid) {
        return UserTab.server(s -> new java.util.ArrayList<>(UserTab.user(uid).addresses));
    }

    @Test
    public void addressesAreListedAndOneIsMadeDefaultAndOneDeleted() {
        String uid = AppTestSupport.newSession();
        addAddress(uid, "张三", "体育西路1号");
        addAddress(uid, "李四", "体育东路2号");
        ModifyAdressActivity list = addresses();
        RecyclerView rv = awaitRows(list, 2);
        assertEquals(Arrays.asList("张三    138****5678", "广东省广州市天河区体育西路1号", "设为默认"),
                AppTestSupport.visibleTexts(row(rv, 0)));
        assertTrue(isDefault(row(rv, 0)));
        assertFalse(isDefault(row(rv, 1)));

        UserTab.click(row(rv, 1).findViewById(R.id.cb_adress_default));
        UserTab.awaitToast("设置成功");
        assertFalse(isDefault(row(rv, 0)));
        assertTrue(isDefault(row(rv, 1)));
        assertTrue(UserTab.server(s -> serverAddresses(uid).get(1).moren));

        UserTab.click(row(rv, 0).findViewById(R.id.bt_delete_adress));
        UserTab.awaitToast("删除收货地址成功");
        awaitRows(list, 1);
        assertEquals("李四    138****5678", AppTestSupport.visibleTexts(row(rv, 0)).get(0));
        assertEquals(1, serverAddresses(uid).size());
    }

    @Test
    public void newAddressIsAddedWithTheRegionPicked() {
        String uid = AppTestSupport.newSession();
        ModifyAdressActivity list = addresses();
        UserTab.click(list.findViewById(R.id.tv_button));
        NewAdressActivity form = AppTestSupport.startNext(list, NewAdressActivity.class);
        UserTab.type(form, R.id.et_username, "王五");
        UserTab.type(form, R.id.et_phone, "13912345678");
        UserTab.click(form.findViewById(R.id.bt_select_adress));
        AppTestSupport.waitUntil("the region popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView regions = (ListView) ((android.view.ViewGroup) popup.getContentView().findViewById(R.id.apvAddress)).getChildAt(1);
        pick(regions, "广东省");
        pick(regions, "广州市");
        pick(regions, "天河区");
        assertFalse(popup.isShowing());
        assertEquals("广东省广州市天河区", UserTab.text(form, R.id.bt_select_adress));
        UserTab.type(form, R.id.et_adress_desc, "天河路3号");
        UserTab.click(form.findViewById(R.id.bt_update));
        UserTab.awaitDialog("添加收货地址成功");
        UserTab.confirmDialog();
        assertTrue(form.isFinishing());

        State.Address added = serverAddresses(uid).get(0);
        assertEquals(Arrays.asList("王五", "13912345678", "440000", "广东省", "广州市", "天河区", "天河路3号"),
                Arrays.asList(added.name, added.phone, added.province_id, added.province_name, added.city_name,
                        added.area_name, added.street_name));
    }

    /** Waits until the picker's list offers the name (the server's answer for the level above), then taps it. */
    private static void pick(ListView regions, String name) {
        AppTestSupport.waitUntil(name + " offered", () -> position(regions.getAdapter(), name) >= 0);
        int i = position(regions.getAdapter(), name);
        regions.performItemClick(null, i, i);
        AppTestSupport.settle();
    }

    private static int position(ListAdapter adapter, String name) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(adapter.getItem(i))) return i;
        }
        return -1;
    }

    @Test
    public void addressIsEditedFromItsRow() {
        String uid = AppTestSupport.newSession();
        addAddress(uid, "张三", "体育西路1号");
        ModifyAdressActivity list = addresses();
        RecyclerView rv = awaitRows(list, 1);
        UserTab.click(row(rv, 0).findViewById(R.id.bt_set_adress));
        NewAdressActivity form = AppTestSupport.startNext(list, NewAdressActivity.class);
        assertEquals("张三", UserTab.text(form, R.id.et_username));
        assertEquals("13812345678", UserTab.text(form, R.id.et_phone));
        assertEquals("广东省广州市天河区", UserTab.text(form, R.id.bt_select_adress));
        assertEquals("体育西路1号", UserTab.text(form, R.id.et_adress_desc));
        UserTab.type(form, R.id.et_username, "赵六");
        UserTab.type(form, R.id.et_adress_desc, "体育西路8号");
        UserTab.click(form.findViewById(R.id.bt_update));
        UserTab.awaitDialog("修改收货地址成功");

        State.Address edited = serverAddresses(uid).get(0);
        assertEquals(Arrays.asList("赵六", "440000", "天河区", "体育西路8号"),
                Arrays.asList(edited.name, edited.province_id, edited.area_name, edited.street_name));
    }

    /** The form's checks, in their order, each with its message; nothing is sent. */
    @Test
    public void addressFormRefusesMissingFields() {
        String uid = AppTestSupport.newSession();
        addAddress(uid, "张三", "体育西路1号");
        ModifyAdressActivity list = addresses();
        RecyclerView rv = awaitRows(list, 1);
        UserTab.click(list.findViewById(R.id.tv_button));
        NewAdressActivity form = AppTestSupport.startNext(list, NewAdressActivity.class);
        UserTab.click(form.findViewById(R.id.bt_update));
        assertEquals("请填写收件人", UserTab.toast());
        UserTab.type(form, R.id.et_username, "王五");
        UserTab.type(form, R.id.et_phone, "139123");
        UserTab.click(form.findViewById(R.id.bt_update));
        assertEquals("请填写正确的联系号码", UserTab.toast());
        UserTab.type(form, R.id.et_phone, "13912345678");
        UserTab.click(form.findViewById(R.id.bt_update));
        assertEquals("请选择所在地区", UserTab.toast());

        UserTab.click(row(rv, 0).findViewById(R.id.bt_set_adress));
        NewAdressActivity edit = AppTestSupport.startNext(list, NewAdressActivity.class);
        UserTab.type(edit, R.id.et_adress_desc, "");
        UserTab.click(edit.findViewById(R.id.bt_update));
        assertEquals("请填写详细地址", UserTab.toast());
        AppTestSupport.settle();
        assertFalse(form.isFinishing() || edit.isFinishing());
        List<State.Address> after = serverAddresses(uid);
        assertEquals(1, after.size());
        assertEquals("体育西路1号", after.get(0).street_name);
    }

    /** Nine addresses: the second page loads on scrolling, and a row of it can be made the default. */
    @Test
    public void secondPageLoadsAndItsRowBecomesDefault() {
        String uid = AppTestSupport.newSession();
        for (int i = 1; i <= 9; i++) {
            addAddress(uid, "收件人" + i, "街道" + i + "号");
        }
        ModifyAdressActivity list = addresses();
        RecyclerView rv = awaitRows(list, 8);
        rv.scrollBy(0, 100000);
        awaitRows(list, 9);
        rv.scrollToPosition(8);
        AppTestSupport.settle();
        View last = row(rv, 8);
        assertEquals("收件人9    138****5678", AppTestSupport.visibleTexts(last).get(0));
        UserTab.click(last.findViewById(R.id.cb_adress_default));
        UserTab.awaitToast("设置成功");
        assertTrue(serverAddresses(uid).get(8).moren);
        assertFalse(serverAddresses(uid).get(0).moren);
    }
}
