/*
 * Drives the app's skill screens through Robolectric against an in-process backend, then reads the
 * backend's recorded state through BackendServer.state() to check what the app sent. The helpers
 * at the top sign a user in by writing preferences, build whichever activity was started last,
 * search a view tree for visible text, and poll while advancing the main looper's clock.
 * professionalForm fills the professional-skill form with six picked photos, and both the publish
 * test and the refusal test start from it. The remaining tests open skill 1 of user 10002, book it
 * and pay for it, and check the order's statue field, which goes from 0 to 1 only after a
 * successful balance payment.
 */
package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.yw.zaodao.qqxs.ui.acticity.MainActivity;
import com.yw.zaodao.qqxs.ui.acticity.fabu.ProfessionalActivity;
import com.yw.zaodao.qqxs.ui.acticity.fabu.ReleaseSkillsActivity;
import com.yw.zaodao.qqxs.ui.acticity.fabu.ReleaseSkillsDetailsActivity;
import com.yw.zaodao.qqxs.ui.acticity.fabu.SkillDetailsActivity;
import com.yw.zaodao.qqxs.ui.acticity.fabu.SubscribeActivity;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.MimePayActivity;
import com.yw.zaodao.qqxs.ui.fragment.business.BusinessSkillFragment;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import backend.BackendServer;

/** Publish a skill and find it in the skill list; open a skill, favour it, leave a message, book and pay for it. */
public class SkillTest extends BackendTestBase {

    /**
     * The token is derived from the id, so 10001 gets token10001; screens that read these two
     * preferences then act as that user. A test can overwrite the token after this call, as the
     * expired-login test does.
     */
    static void login(String userid) {
        SpUtils.putString(App.getInstance(), "userid", userid);
        SpUtils.putString(App.getInstance(), "tokens", "token" + userid);
        SpUtils.setFixationLocation();
    }

    /** Sets up the activity started last (the started-activity queue is the application's). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        // This waits until at least one activity has been started. The loop below then drains the
        // queue so that i ends up as the last intent, and older intents are not left for a later
        // call to pick up by mistake.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        while (shadowOf(from).peekNextStartedActivity() != null) i = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component name, and the intent itself is passed so its
        // extras reach the new activity; setup runs it up to the resumed, visible state.
        return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    /**
     * This is a depth-first search that returns the first match in child order, or null. A
     * TextView matches only when its text is exactly equal and isShown is true, so views that are
     * hidden, or that sit under a hidden ancestor, are skipped even when their text matches.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    /** Like waitFor, but lets the main looper's clock run too (frames, layouts and delayed posts). */
    static void await(Callable<Boolean> condition) throws Exception {
        waitFor(() -> {
            // Each poll moves the looper's clock forward 20 ms before it checks. Without this,
            // work that is posted with a delay, and layouts, would never run while the test waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.call();
        });
    }

    static View waitForView(Activity a, String text) throws Exception {
        await(() -> find(a.getWindow().getDecorView(), text) != null);
        // The view is looked up a second time because await returns no value; by this point the
        // search is known to succeed.
        return find(a.getWindow().getDecorView(), text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static List<Map<String, Object>> state(String key) {
        return BackendServer.state().list(key);
    }

    /** Types the password into the pay-password dialog now showing. */
    static void password(String digits) throws Exception {
        // The dialog must be showing and must hold the input field; a dialog that is only the
        // latest one, or has closed, does not count.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.password_dialog_input) != null);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.password_dialog_input)).setText(digits);
    }

    /** Pays the open MimePayActivity from the balance; the password must be set. */
    static void payFromBalance(MimePayActivity pay, String digits) throws Exception {
        // The balance label ends in 元 only once the balance has loaded, so the balance option is
        // not chosen too early.
        await(() -> text(pay, R.id.tv_yue).endsWith("元"));
        click(pay, R.id.rb_balance);
        click(pay, R.id.ll_pay);
        password(digits);
    }

    /**
     * Writes an 8×8 RGB PNG into the public Pictures directory, creating the directory if needed.
     * Reusing a name overwrites the earlier file.
     */
    private static File picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File f = new File(dir, name);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /**
     * This is static, so it keeps counting across tests, and each pick gets a later timestamp than
     * every pick before it.
     */
    private static int picks;

    /** Makes the picture the newest (the one the picker hands back) and picks it for the slot through its menu (图库). */
    private static void pickPhoto(Activity a, int slot, File picture) throws Exception {
        // The n-th pick is stamped now + n seconds, so the third pick gets now + 3000 ms. That
        // makes the file the newest even when the same two files alternate.
        picture.setLastModified(System.currentTimeMillis() + ++picks * 1000L);
        click(a, slot);
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The first menu item is chosen by calling the dialog's selection callback directly
        // instead of tapping a row.
        menu.onItemSelected(menu, new View(a), 0, "图库", false);
        // A slot is counted as filled once its tag is set.
        await(() -> a.findViewById(slot).getTag() != null);
    }

    /**
     * Signs in as 10001 and grants the permissions that the photo picking needs. It fills the six
     * slots alternately with a and b, then the title, the price of 80 and the description. The
     * service item is left unchosen, so the caller decides whether to pick one.
     */
    private ProfessionalActivity professionalForm() throws Exception {
        login("10001");
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
        ReleaseSkillsActivity release = Robolectric.setupActivity(ReleaseSkillsActivity.class);
        click(release, R.id.tv_professional);
        ProfessionalActivity form = next(release);
        File a = picture("a.png"), b = picture("b.png");
        // An empty slot's inner image view already holds a drawable before any photo is picked.
        assertTrue(((android.widget.ImageView) form.findViewById(R.id.iv_photo1).findViewById(R.id.iv)).getDrawable() != null); // an empty slot shows where to tap
        int n = 0;
        // n++ % 2 alternates the files: slots 0, 2 and 4 get a, and slots 1, 3 and 5 get b.
        for (int slot : new int[]{R.id.iv_photo1, R.id.iv_back, R.id.iv_self, R.id.iv_honor1, R.id.iv_honor2, R.id.iv_honor3}) pickPhoto(form, slot, n++ % 2 == 0 ? a : b);
        type(form, R.id.et_title, "周末上门修电脑");
        type(form, R.id.et_price, "80");
        type(form, R.id.et_desc, "重装系统、清灰、换硬盘");
        return form;
    }

    @Test
    public void theSkillCatalogueWithAnExpiredLoginGoesToLogin() throws Exception {
        login("10001");
        // This replaces the token that login just wrote, so the catalogue request is made with a
        // token for which the app shows a login timeout.
        SpUtils.putString(App.getInstance(), "tokens", "expired");
        ReleaseSkillsDetailsActivity tags = Robolectric.setupActivity(ReleaseSkillsDetailsActivity.class);
        waitForToast("登录超时,请重新登录");
        assertEquals(LoginActivity.class.getName(), waitForNextActivity(tags));
    }

    @Test
    public void publishSkillWithTwoPhotosThenFindItInTheSkillList() throws Exception {
        ProfessionalActivity form = professionalForm();
        click(form, R.id.rl_service);
        ReleaseSkillsDetailsActivity tags = next(form);
        // The reflected field must be filled before a tag is tapped.
        await(() -> field(tags, "curUserPublishSkills") != null); // the user's published skills have come too
        waitForView(tags, "家电维修").performClick();
        // Tapping a tag finishes the tag screen with a result.
        assertTrue(tags.isFinishing());
        // Robolectric does not pass a result between activities that were built separately, so the
        // tag screen's result intent is handed to the form by hand, against the request the form
        // started.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, shadowOf(tags).getResultIntent());
        assertEquals("家电维修", text(form, R.id.tv_server));
        click(form, R.id.pb_commit);
        waitForToast("发布成功");
        assertTrue(form.isFinishing());

        // The new skill is the first entry in the list and gets id 501.
        Map<String, Object> skill = state("skills").get(0);
        assertEquals("周末上门修电脑", skill.get("servicetitle"));
        assertEquals(501, skill.get("skillid"));
        List<?> photos = (List<?>) skill.get("photos");
        // All six slots are uploaded, even though they hold only two distinct files.
        assertEquals(6, photos.size());
        // The part of each photo URL after its last '/' must be a key of the backend's uploaded
        // files.
        for (Object url : photos) assertTrue(BackendServer.state().files.containsKey(url.toString().substring(url.toString().lastIndexOf('/') + 1)));

        // The list fragment is hosted in a bare AppCompatActivity; commitNow makes its view exist
        // before the waits that follow.
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BusinessSkillFragment()).commitNow();
        waitForView(host, "周末上门修电脑");
        // The 80 typed into the form is shown as a double: 80.0元/次.
        assertTrue(find(host.getWindow().getDecorView(), "80.0元/次") != null);

        // Clearing follows first means a size of exactly 1 proves that this one tap was recorded.
        state("follows").clear();
        attention(host, "上门修空调冰箱").performClick();
        await(() -> state("follows").size() == 1);
        // A fresh fragment has to show the followed state from the backend; this is checked by the
        // resource its button background was created from.
        AppCompatActivity again = Robolectric.setupActivity(AppCompatActivity.class);
        again.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BusinessSkillFragment()).commitNow();
        waitForView(again, "上门修空调冰箱");
        assertEquals(R.drawable.alreay_follow, shadowOf(attention(again, "上门修空调冰箱").getBackground()).getCreatedFromResId());
    }

    /** The follow button of the card that shows the title. */
    private static View attention(Activity a, String title) {
        // Starts at the title's text view and climbs through its parents until one contains the
        // follow button. This assumes the title is on screen.
        View card = find(a.getWindow().getDecorView(), title);
        while (card.findViewById(R.id.tv_attention) == null) card = (View) card.getParent();
        return card.findViewById(R.id.tv_attention);
    }

    /**
     * getDeclaredField looks only at the object's own runtime class, so a field declared in a
     * superclass throws NoSuchFieldException.
     */
    private static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void filterPopupNarrowsTheSkillListToTheChosenSex() throws Exception {
        login("10001");
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        BusinessSkillFragment list = new BusinessSkillFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // The fragment's card list object is kept, and the later waits read it directly.
        List<?> cards = (List<?>) field(list, "homePageCardInfoList");
        // The list is complete once it holds as many cards as the backend has skills.
        await(() -> cards.size() == state("skills").size());
        click(host, R.id.linear_screen);
        // Index 1 of the fragment's adapters is the one that holds the filter popup.
        Object sort = ((List<?>) field(list, "adapters")).get(1);
        await(() -> field(sort, "screenPopwindow") != null && ((android.widget.PopupWindow) field(sort, "screenPopwindow")).isShowing());
        View popup = ((android.widget.PopupWindow) field(sort, "screenPopwindow")).getContentView();
        popup.findViewById(R.id.btn_sex_female).performClick();
        popup.findViewById(R.id.btn_screen_sure).performClick();
        int women = 0;
        // The expected count is worked out from backend data: skills whose owner has sex 2. The
        // check below expects each of those cards to show 女.
        for (Map<String, Object> s : state("skills")) if (2 == ((Number) BackendServer.state().user(s.get("userid").toString()).get("sex")).intValue()) women++;
        int expected = women;
        await(() -> cards.size() == expected);
        for (Object c : cards) assertEquals("女", ((com.yw.zaodao.qqxs.models.bean.SkillListInfo.HomePageCardInfo) c).getUserSex());
    }

    @Test
    public void publishFormWithoutServiceItemIsRefusedAndNothingIsSent() throws Exception {
        // The form is complete except for the service item.
        ProfessionalActivity form = professionalForm();
        int skills = state("skills").size();
        click(form, R.id.pb_commit);
        waitForToast("请选择服务项目");
        assertFalse(form.isFinishing());
        // The skill count is unchanged and no file has been uploaded, so the refusal happens
        // before any photo upload or publish request.
        assertEquals(skills, state("skills").size());
        assertTrue(BackendServer.state().files.isEmpty());
    }

    @Test
    public void openSkillFavourLeaveMessageBookAndPayFromBalance() throws Exception {
        login("10001");
        // The extras name the skill's owner and the service id, which is enough for the detail
        // screen to load skill 1.
        Intent in = new Intent(App.getInstance(), SkillDetailsActivity.class).putExtra("userid", "10002").putExtra("serviceid", 1);
        SkillDetailsActivity detail = Robolectric.buildActivity(SkillDetailsActivity.class, in).setup().get();
        await(() -> "上门修空调冰箱".equals(text(detail, R.id.tv_skills_title)));
        assertEquals("服务评价（1)", text(detail, R.id.tv_evaluate_count));
        assertEquals("库存20", text(detail, R.id.tv_storage_count));

        click(detail, R.id.ll_shoucang);
        waitForToast("收藏成功！");
        // The favours list of skill 1 is exactly the signed-in user's id.
        assertEquals(java.util.Collections.singletonList("10001"), BackendServer.state().find("skills", "id", 1).get("favors"));

        click(detail, R.id.ll_message);
        type(detail, R.id.et_comment, "周六上午可以上门吗");
        click(detail, R.id.tv_submit_comment);
        waitForToast("留言成功！");
        waitForView(detail, "周六上午可以上门吗");

        click(detail, R.id.tv_commit);
        SubscribeActivity book = next(detail);
        type(book, R.id.tv_phone, "13800000001");
        click(book, R.id.tv_add);
        // One tap on add makes the count 2 (see the order below), and the total is 100.0, so each
        // unit costs 50.
        assertEquals("100.0", text(book, R.id.tv_sum_price));
        click(book, R.id.tv_submit);
        waitForToast("订单生成成功！");
        // This map is the backend's live record, so reading statue again after paying sees the new
        // value. A statue of 0 is an unpaid order.
        Map<String, Object> order = state("orders").get(0);
        assertEquals(0, order.get("statue"));
        assertEquals("10001", order.get("buyeruserid"));
        assertEquals("10002", order.get("selleruserid"));
        assertEquals(2, order.get("skillbuycount"));

        MimePayActivity pay = next(book);
        assertEquals("¥100.0", text(pay, R.id.tv_price));
        // The user has no pay password yet, so the first entry starts setting one and the next
        // line confirms it.
        payFromBalance(pay, "135790");   // no pay password yet: set it twice
        password("135790");
        waitForToast("密码设置成功");
        assertEquals("135790", BackendServer.state().user("10001").get("paypassword"));
        // Setting the password does not pay for the order.
        assertEquals(0, order.get("statue"));

        click(pay, R.id.ll_pay);
        password("135790");
        waitForToast("支付成功!");
        assertEquals(MainActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, order.get("statue"));
        // After the payment succeeds, the home screen is started and the balance has dropped to 0.
        assertEquals(0.0, ((Number) BackendServer.state().user("10001").get("balance")).doubleValue(), 0.001);
    }

    /**
     * The pay password and the balance are written straight into the backend before booking, so
     * the pay page opens with both already known.
     */
    private MimePayActivity payPage(double balance) throws Exception {
        login("10001");
        BackendServer.state().user("10001").put("paypassword", "135790");
        BackendServer.state().user("10001").put("balance", balance);
        SubscribeActivity book = bookingScreen();
        click(book, R.id.tv_submit);
        return next(book);
    }

    /** The booking screen of skill 1, opened from its detail screen, with the phone filled in. */
    private SubscribeActivity bookingScreen() throws Exception {
        Intent in = new Intent(App.getInstance(), SkillDetailsActivity.class).putExtra("userid", "10002").putExtra("serviceid", 1);
        SkillDetailsActivity detail = Robolectric.buildActivity(SkillDetailsActivity.class, in).setup().get();
        await(() -> "上门修空调冰箱".equals(text(detail, R.id.tv_skills_title)));
        click(detail, R.id.tv_commit);
        SubscribeActivity book = next(detail);
        type(book, R.id.tv_phone, "13800000001");
        return book;
    }

    @Test
    public void wrongPasswordShortBalanceAndWechatOrAlipayLeaveTheOrderUnpaid() throws Exception {
        MimePayActivity pay = payPage(100);
        Map<String, Object> order = state("orders").get(0);
        payFromBalance(pay, "000000");
        // A wrong password is reported inside a dialog, not as a toast.
        await(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付密码错误") != null);
        assertEquals(0, order.get("statue"));

        click(pay, R.id.rb_alipay);
        click(pay, R.id.ll_pay);
        waitForToast("支付未完成");
        click(pay, R.id.rb_wechat);
        click(pay, R.id.ll_pay);
        waitForToast("正常调起支付");
        // The WeChat choice starts WXPayEntryActivity, but neither Alipay nor WeChat changes the
        // order status or the balance of 100.
        assertEquals(WXPayEntryActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName()); // WeChat's answer
        assertEquals(0, order.get("statue"));
        assertEquals(100.0, ((Number) BackendServer.state().user("10001").get("balance")).doubleValue(), 0.001);

        // A second order is made while the balance is 20, which is less than the 100 price.
        MimePayActivity poor = payPage(20);
        payFromBalanceExpectingRefusal(poor);
        // After the refusal, no activity has been started.
        assertNull(shadowOf(poor).getNextStartedActivity());
    }

    /**
     * Follows the same steps as payFromBalance but stops at the refusal toast, without asking for
     * a password.
     */
    private static void payFromBalanceExpectingRefusal(MimePayActivity pay) throws Exception {
        await(() -> text(pay, R.id.tv_yue).endsWith("元"));
        click(pay, R.id.rb_balance);
        click(pay, R.id.ll_pay);
        waitForToast("账户余额不足，请选择微信或支付宝支付");
    }

    @Test
    public void aServiceBookedForAMarchDayIsSentWithATwoDigitMonth() throws Exception {
        login("10001");
        SubscribeActivity book = bookingScreen();
        click(book, R.id.tv_service_time);
        // Next year's date is used so that the booking is always in the future.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        DatePickerDialog when = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 2 is March. The screen shows it unpadded (3月5日),
        // while the order carries a padded month (-03-05).
        shadowOf(when).getOnDateSetListenerCallback().onDateSet(when.getDatePicker(), year, 2, 5);
        assertEquals(year + "年3月5日", text(book, R.id.tv_service_time));
        click(book, R.id.tv_submit);
        waitForToast("订单生成成功！");
        assertEquals(year + "-03-05", state("orders").get(0).get("servicetime"));
    }
}
