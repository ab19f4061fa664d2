/*
 * Exercises the delivery-address screens: adding one through the city picker and choosing it for
 * an order, filling the place from a map search, and making an address default, editing it and
 * deleting it. The @Before logs in user 10001 and keeps the backend's address list, and assertions
 * read entries added by the app's requests from that list. Results from started activities are
 * passed back by hand with returnResult, innermost screen first.
 */
package com.yw.zaodao.qqxs;

import static com.yw.zaodao.qqxs.ShopTest.next;
import static com.yw.zaodao.qqxs.ShopTest.tapInRow;
import static com.yw.zaodao.qqxs.ShopTest.tapRow;
import static com.yw.zaodao.qqxs.ShopTest.text;
import static com.yw.zaodao.qqxs.ShopTest.waitFind;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yw.zaodao.qqxs.ui.acticity.business.CommitOrderActivity;
import com.yw.zaodao.qqxs.ui.acticity.fabu.AddAddressActivity;
import com.yw.zaodao.qqxs.ui.acticity.fabu.SettingAddressManager2;
import com.yw.zaodao.qqxs.ui.acticity.fabu.SettingNewAddress;
import com.yw.zaodao.qqxs.ui.acticity.fabu.ShopAddressActivity;
import com.yw.zaodao.qqxs.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Delivery addresses. */
@Config(qualifiers = "w360dp-h1600dp")
public class AddressTest extends BackendTestBase {
    private List<Map<String, Object>> addresses;

    @Before
    public void login() {
        SpUtils.putString(App.getInstance(), "userid", "10001");
        SpUtils.putString(App.getInstance(), "tokens", "token10001");
        addresses = BackendServer.state().list("addresses");
    }

    /** Hands what the started activity set as its result back to the one that started it. */
    private static void returnResult(Activity from, Intent started, Activity child) {
        // The child must already have called finish(); its result code and intent are then
        // delivered to the parent's onActivityResult.
        assertEquals(true, child.isFinishing());
        shadowOf(from).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The n-th wheel (1 province, 2 city, 3 district) of the city picker. */
    private static NumberPicker wheel(View v, int n) {
        // Searches depth first, counting only NumberPickers that are direct children of a group.
        // With three sibling pickers and n = 3, the first lowers n to 2, the second to 1, and the
        // third is found by the recursive call with n = 1. The search returns null if no such
        // picker exists.
        if (v instanceof NumberPicker) return n == 1 ? (NumberPicker) v : null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            if (c instanceof NumberPicker && n > 1) n--;
            else if (wheel(c, n) != null) return wheel(c, n);
        }
        return null;
    }

    private static void answerDefault(DialogAction which) throws Exception {
        // The wait covers the latest dialog being a shown MaterialDialog whose requested button is
        // visible; the button is clicked only after that.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(which).isShown());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(which).performClick();
    }

    @Test
    public void addAnAddressWithTheCityPickerAndPickItForTheOrder() throws Exception {
        CommitOrderActivity commit = Robolectric.buildActivity(CommitOrderActivity.class, new Intent().putExtra("shopid", 1)
                .putExtra("idsAndAmount", "[{\"wareid\":101,\"amount\":2}]").putExtra("lat", "31.2370").putExtra("lon", "121.5050")).setup().get();
        // The order screen first loads the existing default address of 阿明.
        waitFor(() -> text(commit, R.id.tv_address).startsWith("阿明"));
        click(commit, R.id.rl_rcv_address);
        // The intent is peeked before next() takes it, so the result can later be sent back
        // against this same request.
        Intent toList = shadowOf(commit).peekNextStartedActivityForResult().intent;
        SettingAddressManager2 list = next(commit, SettingAddressManager2.class);
        waitFind(list, "阿明");
        click(list, R.id.bt_add);
        SettingNewAddress add = next(list, SettingNewAddress.class);
        type(add, R.id.et_user_name, "小王");
        type(add, R.id.et_user_phone, "13900000009");
        click(add, R.id.ll_province_area);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Setting the district wheel to 3 selects 浦东新区 under 上海, as the assertion on the area text
        // confirms.
        wheel(picker.getWindow().getDecorView(), 3).setValue(3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "上海上海市浦东新区".equals(text(add, R.id.tv_province_area)));
        type(add, R.id.et_address_detail, "世纪大道1号");
        click(add, R.id.btn_save);
        // Answering yes makes the new address the default, so it gets bdefault 1 and the first
        // address drops to 0.
        answerDefault(DialogAction.POSITIVE);
        waitForToast("添加地址成功");
        Map<String, Object> a = addresses.get(1);
        assertEquals("浦东新区", a.get("area"));
        assertEquals(31.239689, (Double) a.get("lat"), 1e-6);
        assertEquals(1, a.get("bdefault"));
        assertEquals(0, addresses.get(0).get("bdefault"));

        // Calling onStart again makes the list reload and show the new entry before its row is
        // tapped.
        list.onStart();
        tapInRow(list, "小王", R.id.address_parent);
        returnResult(commit, toList, list);
        // The order screen shows the contact, two spaces and the phone, then on a new line the
        // area text followed by the detail.
        assertEquals("小王  13900000009\n上海上海市浦东新区世纪大道1号", text(commit, R.id.tv_address));
    }

    @Test
    public void searchThePlaceOnTheMapForTheArea() throws Exception {
        SettingNewAddress add = Robolectric.setupActivity(SettingNewAddress.class);
        click(add, R.id.tv_store_address);
        Intent toSearch = shadowOf(add).peekNextStartedActivityForResult().intent;
        ShopAddressActivity search = next(add, ShopAddressActivity.class);
        // Saved addresses appear before any search is made.
        waitFind(search, "阿明"); // the saved addresses are listed first
        type(search, R.id.et_address_search, "东方医院");
        click(search, R.id.tv_search);
        tapRow(search, "上海市东方医院");
        Intent toDetail = shadowOf(search).peekNextStartedActivityForResult().intent;
        AddAddressActivity detail = next(search, AddAddressActivity.class);
        assertEquals("上海市东方医院", text(detail, R.id.tv_address_title));
        type(detail, R.id.et_add_address, "3号楼");
        click(detail, R.id.btn_submit);
        // The detail screen's result goes to the search screen first, and only then does the
        // search screen pass its own result to the form.
        returnResult(search, toDetail, detail);
        returnResult(add, toSearch, search);
        assertEquals("上海市陆家嘴上海市东方医院3号楼", text(add, R.id.tv_store_address));

        type(add, R.id.et_user_name, "小王");
        // A seven-digit phone number is rejected with a toast before anything is sent.
        type(add, R.id.et_user_phone, "1390000");
        type(add, R.id.et_address_detail, "即墨路150号3号楼");
        click(add, R.id.btn_save);
        assertEquals("手机号码不正确!", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_user_phone, "13900000009");
        click(add, R.id.btn_save);
        // Declining the default prompt still saves the address, with bdefault 0.
        answerDefault(DialogAction.NEGATIVE);
        waitForToast("添加地址成功");
        Map<String, Object> a = addresses.get(1);
        assertEquals("上海市 上海市 浦东新区 即墨路150号3号楼 0", a.get("province") + " " + a.get("city") + " " + a.get("area") + " " + a.get("address") + " " + a.get("bdefault"));
        assertEquals(31.2389, (Double) a.get("lat"), 1e-6);
    }

    @Test
    public void editMakeDefaultAndDelete() throws Exception {
        // A copy of the first address with id 2, contact 小王 and bdefault 0 gives the list a
        // second, non-default entry.
        addresses.add(new java.util.LinkedHashMap<>(addresses.get(0)));
        addresses.get(1).put("addressid", 2);
        addresses.get(1).put("contact", "小王");
        addresses.get(1).put("bdefault", 0);
        SettingAddressManager2 list = Robolectric.setupActivity(SettingAddressManager2.class);
        tapInRow(list, "小王", R.id.ll_check);
        // Choosing 小王 as default must also clear the flag on 阿明.
        waitFor(() -> addresses.get(1).get("bdefault").equals(1) && addresses.get(0).get("bdefault").equals(0));

        tapInRow(list, "阿明", R.id.ll_edit);
        SettingNewAddress edit = next(list, SettingNewAddress.class);
        assertEquals("阿明", text(edit, R.id.et_user_name));
        type(edit, R.id.et_user_name, "阿明明");
        click(edit, R.id.btn_save);
        waitForToast("修改地址成功");
        assertEquals("阿明明", addresses.get(0).get("contact"));

        tapInRow(list, "小王", R.id.ll_delete);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除地址成功");
        assertEquals(1, addresses.size());
    }
}
