/*
 * Covers the personal home page for the signed-in user and for another user, checking screens and
 * the backend's stored records side by side. home() opens a page and waits until the name card
 * shows the expected name. back() hands a child screen's result to its parent, since Robolectric
 * does not return results by itself. Tests edit the name, pick a constellation and background,
 * delete an album photo, read the QR card, visit and report another user, and submit the real-name
 * check.
 */
package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.ui.acticity.others.BrowsePhotoActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.EditInfoActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.EditListInfoActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.RealNameAuthActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.ReportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Personal home page, real-name check. */
public class ProfileTest extends MineTestBase {

    /**
     * The expected name doubles as a load signal: the card holds it only after the profile request
     * has answered.
     */
    private static PersonHomePageAct home(String userid, String name) throws Exception {
        PersonHomePageAct p = Robolectric.buildActivity(PersonHomePageAct.class,
                new Intent().putExtra("userid", userid)).setup().get();
        waitFor(() -> name.equals(text(p, R.id.person_card_name)));
        return p;
    }

    /** Hands the child's result back to the screen that started it. */
    private static void back(Activity parent, Activity child) {
        // The child's own starting intent is passed, so receiveResult can match it to the parent's
        // pending request and call onActivityResult with the child's code and data.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    @Config(qualifiers = "xhdpi") // the 200dp card holds the 400-pixel QR code as it is
    public void ownPageEditsNameAndShowsQrCard() throws Exception {
        login("10001");
        // zodiac is seeded to 3 so the test can check below that saving a new name leaves it
        // unchanged.
        user("10001").put("zodiac", 3);
        PersonHomePageAct p = home("10001", "阿明");
        click(p, R.id.person_card_name);
        EditInfoActivity e = next(p);
        click(e, R.id.edit_info_submit);
        waitForToast("请输入内容");
        type(e, R.id.edit_info_et, "明哥");
        click(e, R.id.edit_info_submit);
        back(p, e);
        waitFor(() -> "明哥".equals(user("10001").get("nickname")));
        assertEquals(3, user("10001").get("zodiac"));
        waitFor(() -> "明哥".equals(text(p, R.id.person_card_name)));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // 正在修改... closes once the page has the new info

        click(p, R.id.toolbar_goRight);
        assertEquals("明哥", ((android.widget.TextView) dialog().findViewById(R.id.im_code_name)).getText().toString());
        ImageView code = (ImageView) dialog().findViewById(R.id.iv_code);
        waitFor(() -> code.getDrawable() instanceof TransitionDrawable); // from the placeholder to the loaded card
        // Glide's cross-fade puts the loaded image in layer 1 of the TransitionDrawable;
        // getCurrent unwraps it to reach the bitmap.
        Bitmap b = ((GlideBitmapDrawable) ((TransitionDrawable) code.getDrawable()).getDrawable(1).getCurrent()).getBitmap();
        // The pixels are copied into an int array for RGBLuminanceSource, binarized and decoded;
        // the QR content must be the user id "10001".
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        assertEquals("10001", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText());
    }

    @Test
    public void aConstellationPickedFromTheListIsShownAndSent() throws Exception {
        login("10001");
        PersonHomePageAct p = home("10001", "阿明");
        click(p, R.id.person_about_constellation);
        EditListInfoActivity list = next(p);
        ShopTest.tapRow(list, "白羊座");
        back(p, list);
        assertEquals("白羊座", text(p, R.id.person_about_constellation));
        // Choosing the row shows the name at once, and the value sent and stored is zodiac 3.
        waitFor(() -> Integer.valueOf(3).equals(user("10001").get("zodiac")));
    }

    @Test
    public void ownPageAndQrCardOfAUserWithNoSexSet() throws Exception {
        login("10001");
        // With no sex field stored, the page and QR card still open and show the name.
        user("10001").remove("sex");
        PersonHomePageAct p = home("10001", "阿明");
        click(p, R.id.toolbar_goRight);
        assertEquals("阿明", ((android.widget.TextView) dialog().findViewById(R.id.im_code_name)).getText().toString());
    }

    @Test
    public void ownPageBackgroundIsUploadedAndShown() throws Exception {
        login("10001");
        picture();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        PersonHomePageAct p = home("10001", "阿明");
        click(p, R.id.person_background_img);
        MaterialDialog items = (MaterialDialog) dialog();
        // Measuring unspecified and laying out at 480 by 800 makes the dialog's list bind its
        // rows, so child 0 is the first option.
        items.getRecyclerView().measure(0, 0);
        items.getRecyclerView().layout(0, 0, 480, 800);
        items.getRecyclerView().getChildAt(0).performClick();
        // the loading dialog closes once the screen has the stored background's URL
        waitFor(() -> ShadowDialog.getLatestDialog() != items && !ShadowDialog.getLatestDialog().isShowing());
        // The stored background is a full URL, and the screen then loads that URL.
        assertTrue(String.valueOf(user("10001").get("backgroundimg")).startsWith("http"));
        // Glide keeps its load request in the view's tag. The wait ends on either outcome, and the
        // assertion then requires that the load completed.
        Request shown = (Request) p.findViewById(R.id.person_background_img).getTag();
        waitFor(() -> shown.isComplete() || shown.isFailed());
        assertTrue(shown.isComplete());
    }

    @Test
    public void albumPhotoIsDeletedFromOwnPage() throws Exception {
        login("10001");
        // A mutable ArrayList lets the backend remove a photo from the stored album.
        user("10001").put("albums", new ArrayList<>(Arrays.asList("http://api.service.example/images/a1.png", "http://api.service.example/images/a2.png")));
        PersonHomePageAct p = home("10001", "阿明");
        row(p, R.id.person_photo_recycler, "").performClick();
        BrowsePhotoActivity b = next(p);
        // "1/2" shows that the first of the two album photos is open.
        assertEquals("1/2", text(b, R.id.browse_photo_location));
        click(b, R.id.browse_photo_delete);
        confirm("确定删除该图片");
        waitForToast("删除成功");
        // Only a2 remains, so the deletion removed exactly the photo that was open.
        assertEquals(Arrays.asList("http://api.service.example/images/a2.png"), user("10001").get("albums"));
    }

    @Test
    public void otherUsersPageIsVisitedAndReported() throws Exception {
        login("10001");
        PersonHomePageAct p = home("10802", "阿兰");
        // Opening another user's page stores a visit whose visiteruserid is the page owner and
        // whose viewuserid is the viewer.
        Map<String, Object> visit = BackendServer.state().find("visits", "visiteruserid", "10802");
        assertEquals("10001", visit.get("viewuserid"));

        click(p, R.id.toolbar_goRight);
        // The toolbar menu is a PopupWindow; row 0 is built through the list's adapter and clicked
        // directly, without layout.
        ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listiew);
        options.getAdapter().getView(0, null, options).performClick();
        ReportActivity r = next(p);
        click(r, R.id.linear2);
        click(r, R.id.btn_comit);
        confirm("感谢您的举报，我们将在24个小时以内进行处理！");
        List<Map<String, Object>> c = BackendServer.state().list("complaints");
        // The complaint stores the reported user, the reason text of the option tapped, and type
        // "3" as a string.
        assertEquals("10802", c.get(0).get("targetid"));
        assertEquals("广告骚扰", c.get(0).get("content"));
        assertEquals("3", c.get(0).get("type"));
    }

    @Test
    public void realNameCheckNeedsAllFieldsThenUploadsIdPhotos() throws Exception {
        login("10001");
        picture();
        PersonHomePageAct p = home("10001", "阿明");
        assertEquals("未认证", text(p, R.id.person_card_authentication));
        click(p, R.id.person_card_authentication);
        RealNameAuthActivity a = next(p);
        click(a, R.id.real_name_submit);
        // Validation runs in order: the name is checked first, then the ID number, then the
        // photos.
        waitForToast("姓名不能为空");
        type(a, R.id.auth_real_name_et, "王明");
        type(a, R.id.auth_card_num_et, "110101199001011234");
        click(a, R.id.real_name_submit);
        waitForToast("请完整添加身份证照片");
        for (int id : new int[]{R.id.auth_front_img, R.id.auth_reverse_img, R.id.auth_inhead_img}) tap(a, id);
        tap(a, R.id.real_name_submit);
        waitForToast("提交成功");
        Map<String, Object> u = user("10001");
        // A successful submit sets bcertification to 2 and stores the ID number as typed.
        assertEquals(2, u.get("bcertification"));
        assertEquals("110101199001011234", u.get("codeNumber"));
        // idPhotos is one comma-joined string with one uploaded path for each of the three slots.
        assertEquals(3, String.valueOf(u.get("idPhotos")).split(",").length);
        assertTrue(a.isFinishing());
    }
}
