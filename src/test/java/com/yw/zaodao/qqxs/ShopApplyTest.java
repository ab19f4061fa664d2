/*
 * Walks a logged-in user through applying for a physical store. BusinessActivity opens
 * PhysicalStoreActivity, where an empty submit is refused; the form, one service tag, seven photos
 * and a map address are then filled in, and the application stored in BackendServer is checked.
 * hereAt stages permissions and a GPS fix before the screens are built, and alert reads and closes
 * each result dialog. Afterwards, a second tap on the store entry must show the pending notice,
 * because the backend now holds an application.
 */
package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.TextView;

import com.yw.zaodao.qqxs.ui.acticity.fabu.BusinessActivity;
import com.yw.zaodao.qqxs.ui.acticity.fabu.CommunityShopActivity;
import com.yw.zaodao.qqxs.ui.acticity.fabu.PhysicalStoreActivity;
import com.yw.zaodao.qqxs.util.nim.LocationAmapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.BackendServer;

/** Apply for a shop. */
public class ShopApplyTest extends MineTestBase {

    /**
     * Grants location, camera and storage reading, enables GPS and sets the last known fix; call
     * it before building screens so their location lookups see these coordinates.
     */
    private static void hereAt(double lat, double lon) {
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        LocationManager lm = (LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** The message of the alert now showing, which is then closed with its button. */
    private static String alert() throws Exception {
        // Requires the latest dialog to be an AlertDialog that is still showing, so a dialog
        // closed earlier is not read again.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) d.findViewById(android.R.id.message)).getText().toString();
        // Closing the dialog and idling lets the button's effect, such as finishing the screen,
        // run before the caller checks it.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    @Test
    public void storeApplicationWithPhotosTagAndMapAddressIsSentAndThenPending() throws Exception {
        login("10001");
        picture();
        // The stored application is later expected to have the district 海淀区 from this fix.
        hereAt(39.9931, 116.3385);
        BusinessActivity b = Robolectric.setupActivity(BusinessActivity.class);
        tap(b, R.id.tv_store);
        PhysicalStoreActivity s = next(b);
        assertEquals("实体店铺", text(s, R.id.toolbar_title));
        tap(s, R.id.pb_commit);
        waitForToast("店名不能为空");

        type(s, R.id.et_name, "阿明便利店");
        type(s, R.id.et_contact, "王明");
        type(s, R.id.et_explain, "早七点到晚十点，送货上门");
        // Custom time is chosen first and then all day; all day stands, and is stored as opentime
        // 00:00:00.
        tap(s, R.id.rb_custom_time);
        tap(s, R.id.rb_all_day);
        GridView tags = (GridView) s.findViewById(R.id.gv_service);
        // The tags load asynchronously; four are expected.
        waitFor(() -> tags.getAdapter().getCount() == 4);
        // The checkbox at position 2 (the third tag) is expected to be stored as shoptagsid 3.
        tags.getAdapter().getView(2, null, tags).findViewById(R.id.cb_shop_tag).performClick();
        // Each of the seven image views opens the picture dialog; the wait on the view's tag makes
        // sure the picked image is set before the next view is tapped.
        for (int id : new int[]{R.id.iv_photo1, R.id.iv_back, R.id.iv_photo3, R.id.iv_photo4, R.id.iv_innerphoto, R.id.iv_outerphoto, R.id.iv_logophoto}) {
            tap(s, id);
            dialog().findViewById(R.id.btn_picture).performClick();
            waitFor(() -> s.findViewById(id).getTag() != null);
        }
        tap(s, R.id.et_location);
        LocationAmapActivity map = next(s);
        // Picking the 华清嘉园 row on the map screen fills the location field with an address on 成府路.
        row(map, R.id.location_current_recyclerview, "华清嘉园").performClick();
        assertTrue(text(s, R.id.et_location).contains("成府路"));

        tap(s, R.id.pb_commit);
        assertEquals("信息提交成功", alert());
        assertTrue(s.isFinishing());
        Map<String, Object> a = BackendServer.state().find("shopApplications", "userid", "10001");
        assertEquals("阿明便利店", a.get("shopname"));
        assertEquals("3", a.get("shoptagsid"));
        assertEquals("海淀区", a.get("district"));
        assertEquals("00:00:00", a.get("opentime"));
        assertEquals(1, a.get("bverify"));
        assertTrue(String.valueOf(a.get("logophoto")).startsWith("http://api.service.example/files/"));

        // b is the same BusinessActivity as before; its store entry now meets the stored
        // application, shows the pending notice and finishes.
        tap(b, R.id.tv_store);
        assertEquals("商铺申请中", alert());
        assertTrue(b.isFinishing());
    }

    @Test
    public void theOlderShopFormListsItsServices() throws Exception {
        login("10001");
        CommunityShopActivity s = Robolectric.setupActivity(CommunityShopActivity.class);
        GridView services = (GridView) s.findViewById(R.id.gv_service);
        // The older form's service grid is expected to list 餐厅 first.
        assertEquals("餐厅", ((TextView) services.getAdapter().getView(0, null, services).findViewById(R.id.cb_service)).getText().toString());
    }
}
