/*
 * Drives the shipping-address screens through the user tab's 个人资料 page against the stub server.
 * The tests cover listing addresses, moving the default, deleting, adding and editing through
 * NewAdressActivity with a region popup, refusing incomplete forms, and loading a second page on
 * scroll. Addresses are seeded with addAddress for the session's user id and, after each action,
 * read back from the server's state with saved, so each test checks both the screen and what the
 * server stored. Helpers in AppTestSupport and UserTab supply navigation, waiting and text
 * reading.
 */
package com.renvenia.questionbank.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.renvenia.questionbank.R;
import com.renvenia.questionbank.stubserver.State;
import com.renvenia.questionbank.ui.user.activity.ModifyAdressActivity;
import com.renvenia.questionbank.ui.user.activity.NewAdressActivity;
import com.renvenia.questionbank.ui.user.activity.UpdateUserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.renvenia.questionbank.AppTestSupport.*;
import static com.renvenia.questionbank.ui.user.UserTab.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Shipping addresses, reached from 个人资料 → 收货地址. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    /**
     * Opens the profile from the user tab and waits until the username field is filled, so its
     * data has loaded. It then taps the address button and returns the list screen it starts.
     */
    private static ModifyAdressActivity addresses() {
        UpdateUserInfoActivity profile = tap(open(), R.id.bt_my_info, UpdateUserInfoActivity.class);
        waitUntil("the profile", () -> text(profile, R.id.tv_username).length() > 0);
        click(profile, R.id.bt_update_adress);
        return startNext(profile, ModifyAdressActivity.class);
    }

    /**
     * Returns the list's RecyclerView once awaitRows has seen n rows.
     */
    private static RecyclerView rows(ModifyAdressActivity list, int n) {
        return awaitRows(list.findViewById(R.id.v_listView), n);
    }

    private static boolean isDefault(View row) {
        return ((RadioButton) row.findViewById(R.id.cb_adress_default)).isChecked();
    }

    private static List<State.Address> saved(String uid) {
        // Copies the user's addresses inside the server accessor, so later server changes do not
        // alter the returned list.
        return server(s -> new ArrayList<>(user(uid).addresses));
    }

    private static List<String> fields(State.Address a) {
        // The order matches the expected lists in the tests: name, phone, province id, province,
        // city, area, street.
        return Arrays.asList(a.name, a.phone, a.province_id, a.province_name, a.city_name, a.area_name, a.street_name);
    }

    private static NewAdressActivity form(ModifyAdressActivity list, View tapped) {
        click(tapped);
        return startNext(list, NewAdressActivity.class);
    }

    @Test
    public void addressesAreListedAndOneIsMadeDefaultAndOneDeleted() {
        String uid = newSession();
        addAddress(uid, "张三", "体育西路1号");
        addAddress(uid, "李四", "体育东路2号");
        ModifyAdressActivity list = addresses();
        RecyclerView rv = rows(list, 2);
        // A row shows the name, four spaces and the phone with its middle four digits masked, then
        // province, city, area and street joined.
        assertEquals(Arrays.asList("张三    138****5678", "广东省广州市天河区体育西路1号", "设为默认"), rowTexts(rv, 0));
        // The first seeded address is the default.
        assertTrue(isDefault(row(rv, 0)) && !isDefault(row(rv, 1)));

        click(row(rv, 1).findViewById(R.id.cb_adress_default));
        awaitToast("设置成功");
        assertTrue(!isDefault(row(rv, 0)) && isDefault(row(rv, 1)));
        // The server now marks the second address as default.
        assertTrue(saved(uid).get(1).moren);

        click(row(rv, 0).findViewById(R.id.bt_delete_adress));
        awaitToast("删除收货地址成功");
        // Deleting the first row leaves 李四's row alone in the list and one address on the server.
        assertEquals("李四    138****5678", rowTexts(rows(list, 1), 0).get(0));
        assertEquals(1, saved(uid).size());
    }

    @Test
    public void newAddressIsAddedWithTheRegionPicked() {
        String uid = newSession();
        ModifyAdressActivity list = addresses();
        NewAdressActivity form = form(list, list.findViewById(R.id.tv_button));
        type(form, R.id.et_username, "王五");
        type(form, R.id.et_phone, "13912345678");
        pickRegion(form, "广东省", "广州市", "天河区");
        assertEquals("广东省广州市天河区", text(form, R.id.bt_select_adress));
        type(form, R.id.et_adress_desc, "天河路3号");
        click(form, R.id.bt_update);
        awaitDialog("添加收货地址成功");
        confirmDialog();
        assertTrue(form.isFinishing());
        // Picking 广东省 stores its province id 440000 together with the three names.
        assertEquals(Arrays.asList("王五", "13912345678", "440000", "广东省", "广州市", "天河区", "天河路3号"), fields(saved(uid).get(0)));
    }

    /** Opens the region picker and picks province, city and area; answers the provinces it offered. */
    private static List<String> pickRegion(NewAdressActivity form, String... names) {
        click(form, R.id.bt_select_adress);
        waitUntil("the region popup", () -> popup() != null && popup().isShowing());
        PopupWindow popup = popup();
        // The region list is the second child of the picker view; the same ListView shows each
        // level in turn.
        ListView regions = (ListView) ((ViewGroup) popup.getContentView().findViewById(R.id.apvAddress)).getChildAt(1);
        List<String> provinces = new ArrayList<>();
        // Records the first-level list before any pick.
        for (int i = 0; i < regions.getAdapter().getCount(); i++) provinces.add((String) regions.getAdapter().getItem(i));
        for (String region : names) {
            // each level is offered once the server has answered for the level above
            waitUntil(region + " offered", () -> position(regions.getAdapter(), region) >= 0);
            int i = position(regions.getAdapter(), region);
            // Clicks by position with no view; the id passed is the position too.
            regions.performItemClick(null, i, i);
        }
        // Picking the last level closes the popup.
        assertFalse(popup.isShowing());
        return provinces;
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Finds an adapter item equal to the name, or -1 when it is not offered yet.
     */
    private static int position(ListAdapter adapter, String name) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (name.equals(adapter.getItem(i))) return i;
        }
        return -1;
    }

    @Test
    public void addressIsEditedFromItsRow() {
        String uid = newSession();
        addAddress(uid, "张三", "体育西路1号");
        ModifyAdressActivity list = addresses();
        NewAdressActivity form = form(list, row(rows(list, 1), 0).findViewById(R.id.bt_set_adress));
        // The form opens filled from the row, with the seeded phone and region.
        assertEquals(Arrays.asList("张三", "13812345678", "广东省广州市天河区", "体育西路1号"), Arrays.asList(text(form, R.id.et_username),
                text(form, R.id.et_phone), text(form, R.id.bt_select_adress), text(form, R.id.et_adress_desc)));
        type(form, R.id.et_username, "赵六");
        type(form, R.id.et_adress_desc, "体育西路8号");
        pickRegion(form, "广东省", "深圳市", "南山区");
        // opened again, it offers each province once; the last region picked is sent
        assertEquals(Arrays.asList("北京市", "广东省", "浙江省"), pickRegion(form, "浙江省", "杭州市", "西湖区"));
        click(form, R.id.bt_update);
        awaitDialog("修改收货地址成功");
        // The phone stays as seeded, and the last region picked, 浙江省 with id 330000, is the one
        // saved.
        assertEquals(Arrays.asList("赵六", "13812345678", "330000", "浙江省", "杭州市", "西湖区", "体育西路8号"), fields(saved(uid).get(0)));
    }

    /** The form's checks, in their order, each with its message; nothing is sent. */
    @Test
    public void addressFormRefusesMissingFields() {
        String uid = newSession();
        addAddress(uid, "张三", "体育西路1号");
        ModifyAdressActivity list = addresses();
        RecyclerView rv = rows(list, 1);
        NewAdressActivity form = form(list, list.findViewById(R.id.tv_button));
        click(form, R.id.bt_update);
        assertEquals("请填写收件人", toast());
        type(form, R.id.et_username, "王五");
        // Six digits is refused as a contact number.
        type(form, R.id.et_phone, "139123");
        click(form, R.id.bt_update);
        assertEquals("请填写正确的联系号码", toast());
        type(form, R.id.et_phone, "13912345678");
        click(form, R.id.bt_update);
        assertEquals("请选择所在地区", toast());

        NewAdressActivity edit = form(list, row(rv, 0).findViewById(R.id.bt_set_adress));
        // The edit form starts complete, so only the cleared street is left to refuse.
        type(edit, R.id.et_adress_desc, "");
        click(edit, R.id.bt_update);
        assertEquals("请填写详细地址", toast());
        settle();
        // Neither form closed after its refusals, and the stored address is unchanged.
        assertFalse(form.isFinishing() || edit.isFinishing());
        assertEquals(Arrays.asList("张三", "体育西路1号"), Arrays.asList(saved(uid).get(0).name, saved(uid).get(0).street_name));
        assertEquals(1, saved(uid).size());
    }

    /** Nine addresses: the second page loads on scrolling, and its row is the one made default. */
    @Test
    public void rowOfTheSecondPageBecomesDefault() {
        String uid = newSession();
        for (int i = 1; i <= 9; i++) {
            addAddress(uid, "收件人" + i, "街道" + i + "号");
        }
        ModifyAdressActivity list = addresses();
        // Eight rows appear first; scrolling far down loads the ninth.
        RecyclerView rv = rows(list, 8);
        rv.scrollBy(0, 100000);
        View last = row(rows(list, 9), 8);
        assertEquals("收件人9    138****5678", visibleTexts(last).get(0));
        click(last.findViewById(R.id.cb_adress_default));
        awaitToast("设置成功");
        // Making the ninth row default also clears the first address's default flag.
        assertTrue(saved(uid).get(8).moren && !saved(uid).get(0).moren);
    }
}
