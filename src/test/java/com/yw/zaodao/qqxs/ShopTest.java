/*
 * Exercises the shop browsing and cart screens against BackendServer, with user 10001's login set
 * in SpUtils before each test. next follows screens by checking the class of the Intent the
 * current activity started and building that class from it. find, waitFind, tapRow and tapInRow
 * locate views by their visible text, because list rows carry no fixed ids. Host mounts
 * BusinessFragment the way the pager does, so its visibility hint controls when it loads. The cart
 * is checked on screen and in the SpUtils objects list_shopcar and list_shopcar1, and a second
 * ShopGoodActivity2 for the same shop reads it back. The tall screen qualifier lets more list rows
 * be laid out, so more of them can be found and compared by position.
 */
package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.models.bean.business.GoodShopCarBean;
import com.yw.zaodao.qqxs.models.bean.business.ShopBean;
import com.yw.zaodao.qqxs.ui.acticity.business.BizCommentListActivity;
import com.yw.zaodao.qqxs.ui.acticity.business.BizGoodsCommentListActivity;
import com.yw.zaodao.qqxs.ui.acticity.business.BusinessListActivity;
import com.yw.zaodao.qqxs.ui.acticity.business.CommitOrderActivity;
import com.yw.zaodao.qqxs.ui.acticity.business.GoodsDetailsActivity;
import com.yw.zaodao.qqxs.ui.acticity.business.ShopDetailActivity;
import com.yw.zaodao.qqxs.ui.acticity.business.ShopGoodActivity2;
import com.yw.zaodao.qqxs.ui.acticity.business.ShopGoodSearchActivity;
import com.yw.zaodao.qqxs.ui.acticity.business.ShopGoodSearchResultActivity;
import com.yw.zaodao.qqxs.ui.fragment.business.BusinessFragment;
import com.yw.zaodao.qqxs.ui.fragment.business.BusinessStreatFragment;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.widget.CusBusinCompositePopwindow;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Shops, their goods and the cart. */
@Config(qualifiers = "w360dp-h1600dp")
public class ShopTest extends BackendTestBase {

    /** Holds the Business tab as MainActivity's pager does: created unseen, shown when its tab is chosen. */
    public static class Host extends BaseActivity {
        /**
         * Created as a field so the test can reach it as host.tab and change its visibility hint.
         */
        BusinessFragment tab = new BusinessFragment();

        protected int rootView() {
            // The fragment is added to android.R.id.content, not into this layout.
            return R.layout.busines_bottom_sheet;
        }

        protected void initView() {
            // Hidden at first, as a pager's unselected page is, until the test sets the hint to
            // true.
            tab.setUserVisibleHint(false);
            // commitNow makes the fragment's view exist by the time setup returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        }

        protected void setUpView() {
        }

        protected void initData() {
        }
    }

    @Before
    public void login() {
        // Stored before any activity is built, so each screen acts as user 10001.
        SpUtils.putString(App.getInstance(), "userid", "10001");
        SpUtils.putString(App.getInstance(), "tokens", "token10001");
    }

    /** Starts the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        // Fails unless the started Intent names the expected class, then builds that class from
        // the Intent so its extras carry over.
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    /** The shown view under root whose text starts with the given text, or null. */
    static View find(View root, String text) {
        // Depth-first, with children in order, so the first match in view-tree order is returned;
        // isShown rejects a view that is hidden itself or through any ancestor.
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text) && root.isShown()) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    static View waitFind(Activity a, String text) throws Exception {
        // Waits until a match exists, then searches again and returns that match.
        waitFor(() -> find(a.getWindow().getDecorView(), text) != null);
        return find(a.getWindow().getDecorView(), text);
    }

    /**
     * Screen y of the first shown view with the text, used to compare row order; if the text is
     * not found, find returns null and this call throws.
     */
    static int top(Activity a, String text) {
        int[] at = new int[2];
        find(a.getWindow().getDecorView(), text).getLocationOnScreen(at);
        return at[1];
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view with this id in the list row that shows the text. */
    static void tapInRow(Activity a, String text, int id) throws Exception {
        View v = waitFind(a, text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        v.findViewById(id).performClick();
    }

    /** Taps the list row that shows the text. */
    static void tapRow(Activity a, String text) throws Exception {
        View v = waitFind(a, text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    static ShopGoodActivity2 shop(int shopid) throws Exception {
        ShopGoodActivity2 s = Robolectric.buildActivity(ShopGoodActivity2.class, new Intent().putExtra("shopid", shopid)).setup().get();
        // The 主食 category showing is the sign that the goods list has loaded.
        waitFind(s, "主食");
        return s;
    }

    @Test
    public void browseNearbyShopsAndCanteensThenPutTwoGoodsInTheCart() throws Exception {
        Host host = Robolectric.setupActivity(Host.class);
        // Turning the hint on is what makes the tab load, just as choosing its tab does.
        host.tab.setUserVisibleHint(true);
        waitFind(host, "老陈小吃");
        assertNotNull(find(host.getWindow().getDecorView(), "小芳超市"));
        // 邻里食堂 is absent from the first list and appears only after rb_shop is chosen below.
        assertNull(find(host.getWindow().getDecorView(), "邻里食堂"));
        // The default order puts 老陈小吃 above 小芳超市; sorting by top sales must reverse them.
        assertTrue(top(host, "老陈小吃") < top(host, "小芳超市"));
        waitFind(host, "销量最高");
        tapInRow(host, "销量最高", R.id.ll_cus_neary_top_sale_amount);
        waitFor(() -> top(host, "小芳超市") < top(host, "老陈小吃"));
        host.tab.baseLoadData(); // a later visit to the tab, as MainActivity makes it: the first page again, sorted as chosen
        // The refresh indicator must stop before the kept sort order is checked.
        waitFor(() -> !((android.support.v4.widget.SwipeRefreshLayout) host.findViewById(R.id.swipe_refresh_widget)).isRefreshing());
        waitFor(() -> find(host.getWindow().getDecorView(), "老陈小吃") != null && top(host, "小芳超市") < top(host, "老陈小吃"));
        click(host, R.id.rb_shop);
        waitFind(host, "邻里食堂");
        // Back to the nearby list, whose category and shop rows are tapped below.
        click(host, R.id.rb_near);

        // The 餐饮 category opens a list holding 老陈小吃 but not the supermarket.
        tapInRow(host, "餐饮", R.id.item_native_parent);
        BusinessListActivity food = next(host, BusinessListActivity.class);
        waitFind(food, "老陈小吃");
        assertNull(find(food.getWindow().getDecorView(), "小芳超市"));

        tapInRow(host, "老陈小吃", R.id.rl_biz_activity);
        ShopGoodActivity2 shop = next(host, ShopGoodActivity2.class);
        waitFind(shop, "牛肉面");
        // With the cart empty, the pay area shows the ￥20.0 minimum order.
        assertEquals("￥20.0起送", text(shop, R.id.tv_pay));
        tapInRow(shop, "牛肉面", R.id.iv_add);
        tapInRow(shop, "扬州炒饭", R.id.iv_add);
        assertEquals("2", text(shop, R.id.tv_shop_car_count));
        // 牛肉面 and 扬州炒饭 together come to ￥30.50, which meets the minimum, so paying is offered.
        assertTrue(text(shop, R.id.tv_shop_car_total).startsWith("￥30.50"));
        assertEquals("去结算", text(shop, R.id.tv_pay));
        // The cart is persisted: list_shopcar1 holds the wares and list_shopcar the ids of shops
        // with a cart, here shop 1.
        assertEquals(2, ((GoodShopCarBean) SpUtils.getObject(shop, "list_shopcar1")).waresInfoList.size());
        assertEquals("[1]", ((ShopBean) SpUtils.getObject(shop, "list_shopcar")).shopIdList.toString());
    }

    @Test
    public void shopInfoCommentsWareDetailAndSearch() throws Exception {
        ShopGoodActivity2 shop = shop(1);
        ((View) shop.findViewById(R.id.biv_shop_photo).getParent()).performClick();
        ShopDetailActivity detail = next(shop, ShopDetailActivity.class);
        waitFind(detail, "上海市浦东新区浦明路1号");
        assertEquals("1条评论", text(detail, R.id.shop_detail_comment_num));
        click(detail, R.id.tv_shop_phone); // without the phone permission nothing is dialled
        waitForToast("请添加拨打电话权限");
        assertNull(shadowOf(detail).getNextStartedActivity());
        // Once the permission is granted, the same click starts an ACTION_CALL intent.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.tv_shop_phone);
        assertEquals(Intent.ACTION_CALL, shadowOf(detail).getNextStartedActivity().getAction());
        click(detail, R.id.rl_shop_detail_more_comment);
        waitFind(next(detail, BizCommentListActivity.class), "面很好吃");

        // Tapping the 豆浆 row itself, not its add button, opens the ware's details.
        tapRow(shop, "豆浆");
        GoodsDetailsActivity ware = next(shop, GoodsDetailsActivity.class);
        waitFind(ware, "更多评论(0)");
        assertNotNull(find(ware.getWindow().getDecorView(), "面很好吃"));
        click(ware, R.id.more_comment);
        waitFind(next(ware, BizGoodsCommentListActivity.class), "面很好吃");
        click(ware, R.id.tv_add_shopcar);
        assertEquals("1", text(ware, R.id.tv_shop_car_count));
        // With a ￥20.00 minimum and ￥17.00 still missing, one 豆浆 counts as ￥3.00 in the cart.
        assertEquals("还差￥17.00起送", text(ware, R.id.tv_pay));

        // The search is started from the shop screen, and the results must hold only matching
        // goods.
        click(shop, R.id.search_ll);
        ShopGoodSearchActivity search = next(shop, ShopGoodSearchActivity.class);
        type(search, R.id.et_search, "炒饭");
        click(search, R.id.tv_search);
        ShopGoodSearchResultActivity found = next(search, ShopGoodSearchResultActivity.class);
        waitFind(found, "扬州炒饭");
        assertNull(find(found.getWindow().getDecorView(), "牛肉面"));
    }

    /** The business street lists its categories, and its sort popup reports each row's own sort. */
    @Test
    public void theBusinessStreetListsItsCategoriesAndSortsByTheRowTapped() throws Exception {
        android.support.v4.app.FragmentActivity host = Robolectric.setupActivity(android.support.v4.app.FragmentActivity.class);
        // A plain FragmentActivity hosts the street fragment, committed at once so its views
        // exist.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BusinessStreatFragment()).commitNow();
        waitFind(host, "餐饮");
        host.findViewById(R.id.rb_service).performClick(); // the service tab lists the skills nearby
        waitFind(host, "上门修空调冰箱");

        CusBusinCompositePopwindow sort = new CusBusinCompositePopwindow(host);
        List<String> picked = new ArrayList<>();
        sort.setSelectListener(new CusBusinCompositePopwindow.SelectListener() {
            public void selectCallback(int position, String sortStr) {
                // Each record joins the row's position and its sort label; for example, 1 and 评分最高
                // give 1评分最高.
                picked.add(position + sortStr);
            }

            public void selectDismiss() {
            }
        });
        sort.clickGrade(sort.getContentView().findViewById(R.id.rl_sort_grade)); // the rows' tap handlers, as the popup unshown takes no tap
        sort.clickDelivery(sort.getContentView().findViewById(R.id.rl_sort_delivery));
        assertEquals("[1评分最高, 2起送价最低]", picked.toString());
    }

    /** Clearing the cart on the search results empties the rows' counts and takes the shop out of the carts' index. */
    @Test
    public void clearingTheCartOnTheSearchResults() throws Exception {
        ShopGoodActivity2 shop = shop(1);
        click(shop, R.id.search_ll);
        ShopGoodSearchActivity search = next(shop, ShopGoodSearchActivity.class);
        type(search, R.id.et_search, "炒饭");
        click(search, R.id.tv_search);
        ShopGoodSearchResultActivity found = next(search, ShopGoodSearchResultActivity.class);
        tapInRow(found, "扬州炒饭", R.id.iv_add);
        // Adding from the search results registers shop 1 in the carts' index.
        assertEquals("[1]", ((ShopBean) SpUtils.getObject(found, "list_shopcar")).shopIdList.toString());
        // The cart is opened, cleared and confirmed, and the looper is idled so the rows and the
        // stored index update.
        click(found, R.id.iv_shop_car);
        click(found, R.id.clear);
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View row = waitFind(found, "扬州炒饭");
        while (row.findViewById(R.id.iv_subtract) == null) row = (View) row.getParent();
        assertFalse(row.findViewById(R.id.iv_subtract).isShown());
        assertEquals("[]", ((ShopBean) SpUtils.getObject(found, "list_shopcar")).shopIdList.toString());
    }

    /** A ware's limit holds on its detail screen too, counting what the list put in the cart. */
    @Test
    public void wareDetailKeepsTheLimitOfACartFilledFromTheList() throws Exception {
        ShopGoodActivity2 shop = shop(1);
        // One 豆浆 is added from the list, and the detail screen must start at that count.
        tapInRow(shop, "豆浆", R.id.iv_add);
        tapRow(shop, "豆浆");
        GoodsDetailsActivity ware = next(shop, GoodsDetailsActivity.class);
        assertEquals("1", text(ware, R.id.tv_shop_car_count));
        click(ware, R.id.tv_add_shopcar);
        assertEquals("2", text(ware, R.id.tv_shop_car_count));
        // A third 豆浆 would pass the limit of 2, so a toast appears and the count stays.
        click(ware, R.id.tv_add_shopcar);
        assertEquals("限购2杯", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(ware, R.id.tv_shop_car_count));
    }

    /** Activity wares sell at their activity price, limits hold, the minimum order gates checkout, the cart outlives the screen. */
    @Test
    public void cartPriceAndCountRules() throws Exception {
        ShopGoodActivity2 shop = shop(1);
        tapInRow(shop, "豆浆", R.id.iv_add);
        // At ￥3.00 a cup, one 豆浆 leaves the order ￥17.00 short, and the pay area must not take
        // clicks.
        assertEquals("还差￥17.00起送", text(shop, R.id.tv_pay));
        assertFalse(shop.findViewById(R.id.tv_pay).isClickable());
        tapInRow(shop, "豆浆", R.id.iv_add);
        // The third add is refused at the limit of 2.
        tapInRow(shop, "豆浆", R.id.iv_add);
        assertEquals("限购2杯", ShadowToast.getTextOfLatestToast());
        assertEquals("2", text(shop, R.id.tv_shop_car_count));
        tapInRow(shop, "鸡腿", R.id.iv_add);
        // Two 豆浆 at ￥3.00 plus 鸡腿 make ￥15.90, so 鸡腿 counts as ￥9.90; adding 扬州炒饭 makes ￥28.40, so
        // the rice is ￥12.50, and the ￥20 minimum is met.
        assertTrue(text(shop, R.id.tv_shop_car_total).startsWith("￥15.90"));
        tapInRow(shop, "扬州炒饭", R.id.iv_add);
        assertTrue(text(shop, R.id.tv_shop_car_total).startsWith("￥28.40"));
        assertEquals("去结算", text(shop, R.id.tv_pay));
        // Removing the rice drops the count to 3, and adding it again brings the count back to 4.
        tapInRow(shop, "扬州炒饭", R.id.iv_subtract);
        assertEquals("3", text(shop, R.id.tv_shop_car_count));
        tapInRow(shop, "扬州炒饭", R.id.iv_add);

        // A new screen for the same shop reads the stored cart, so the count returns as 4.
        ShopGoodActivity2 again = shop(1);
        waitFor(() -> "4".equals(text(again, R.id.tv_shop_car_count)));
        click(again, R.id.tv_pay);
        CommitOrderActivity commit = next(again, CommitOrderActivity.class);
        JSONArray sent = new JSONArray(commit.getIntent().getStringExtra("idsAndAmount"));
        // idsAndAmount has one entry per distinct ware (豆浆, 鸡腿, 扬州炒饭), although four items are in
        // the cart.
        assertEquals(3, sent.length());
        // The order screen's payable amount is expected to be ￥31.40, which is ￥3.00 above the
        // cart's ￥28.40.
        waitFor(() -> text(commit, R.id.tv_actual_pay).contains("￥31.40"));
    }
}
