/*
 * Maps layout resource ids and layout tag strings to binding classes for twelve activity layouts.
 * getLayoutId turns a root view tag such as "layout/activity_biz_pay_0" into its layout id, and
 * getDataBinder(bindingComponent, view, layoutId) uses that id to choose the matching binding
 * class and call its static bind method. Unknown ids and tags give 0 or null rather than an
 * exception. convertBrIdToString reads numeric ids back as names from a fixed key table.
 */
package android.databinding;

import android.view.View;

import com.yw.zaodao.qqxs.databinding.ActivityAddAddressBinding;
import com.yw.zaodao.qqxs.databinding.ActivityBizEvaluateBinding;
import com.yw.zaodao.qqxs.databinding.ActivityBizOrderDetailBinding;
import com.yw.zaodao.qqxs.databinding.ActivityBizPayBinding;
import com.yw.zaodao.qqxs.databinding.ActivityCommitOrderBinding;
import com.yw.zaodao.qqxs.databinding.ActivityGoodsDetailsBinding;
import com.yw.zaodao.qqxs.databinding.ActivityShopAddressBinding;
import com.yw.zaodao.qqxs.databinding.ActivityShopDetailBinding;
import com.yw.zaodao.qqxs.databinding.ActivityShopFeedBackBinding;
import com.yw.zaodao.qqxs.databinding.ActivityShopGoodBinding;
import com.yw.zaodao.qqxs.databinding.ActivityShopGoodSearchBinding;
import com.yw.zaodao.qqxs.databinding.ActivityShopGoodSearchResultBinding;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 18;
    public DataBinderMapper() {
    }

    /**
     * Each case passes the view and component to the binding class for that layout and returns
     * what its bind method builds. Callers must treat a null result as meaning there is no binding
     * for this layout.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch(layoutId) {
            case com.yw.zaodao.qqxs.R.layout.activity_add_address:
                return ActivityAddAddressBinding.bind(view, bindingComponent);
            case com.yw.zaodao.qqxs.R.layout.activity_biz_evaluate:
                return ActivityBizEvaluateBinding.bind(view, bindingComponent);
            case com.yw.zaodao.qqxs.R.layout.activity_biz_order_detail:
                return ActivityBizOrderDetailBinding.bind(view, bindingComponent);
            case com.yw.zaodao.qqxs.R.layout.activity_biz_pay:
                return ActivityBizPayBinding.bind(view, bindingComponent);
            case com.yw.zaodao.qqxs.R.layout.activity_commit_order:
                return ActivityCommitOrderBinding.bind(view, bindingComponent);
            case com.yw.zaodao.qqxs.R.layout.activity_goods_details:
                return ActivityGoodsDetailsBinding.bind(view, bindingComponent);
            case com.yw.zaodao.qqxs.R.layout.activity_shop_address:
                return ActivityShopAddressBinding.bind(view, bindingComponent);
            case com.yw.zaodao.qqxs.R.layout.activity_shop_detail:
                return ActivityShopDetailBinding.bind(view, bindingComponent);
            case com.yw.zaodao.qqxs.R.layout.activity_shop_feed_back:
                return ActivityShopFeedBackBinding.bind(view, bindingComponent);
            case com.yw.zaodao.qqxs.R.layout.activity_shop_good:
                return ActivityShopGoodBinding.bind(view, bindingComponent);
            case com.yw.zaodao.qqxs.R.layout.activity_shop_good_search:
                return ActivityShopGoodSearchBinding.bind(view, bindingComponent);
            case com.yw.zaodao.qqxs.R.layout.activity_shop_good_search_result:
                return ActivityShopGoodSearchResultBinding.bind(view, bindingComponent);
        }
        // Reached for any layout id that has no case above, including the 0 that getLayoutId
        // returns for an unknown tag.
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return null;
    }

    /**
     * Resolves a tag to a layout id in two steps. The string's hashCode selects a case, and equals
     * then confirms the exact text, because distinct strings can share a hash. A null tag, an
     * unmatched hash, or a hash match whose text differs all return 0.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // String.hashCode is fixed by the Java String specification, so these case constants stay
        // valid across runs and devices.
        final int code = tag.hashCode();
        switch(code) {
            case 1032833503: {
                if(tag.equals("layout/activity_goods_details_0")) {
                    return com.yw.zaodao.qqxs.R.layout.activity_goods_details;
                }
                // Breaking here instead of returning lets a tag that shares this hash but has
                // different text fall through to the final return of 0.
                break;
            }
            case -1920687614: {
                if(tag.equals("layout/activity_biz_pay_0")) {
                    return com.yw.zaodao.qqxs.R.layout.activity_biz_pay;
                }
                break;
            }
            case -774903807: {
                if(tag.equals("layout/activity_biz_evaluate_0")) {
                    return com.yw.zaodao.qqxs.R.layout.activity_biz_evaluate;
                }
                break;
            }
            case 2110690242: {
                if(tag.equals("layout/activity_commit_order_0")) {
                    return com.yw.zaodao.qqxs.R.layout.activity_commit_order;
                }
                break;
            }
            case 432703463: {
                if(tag.equals("layout/activity_shop_address_0")) {
                    return com.yw.zaodao.qqxs.R.layout.activity_shop_address;
                }
                break;
            }
            case -1977069604: {
                if(tag.equals("layout/activity_add_address_0")) {
                    return com.yw.zaodao.qqxs.R.layout.activity_add_address;
                }
                break;
            }
            case -664964086: {
                if(tag.equals("layout/activity_biz_order_detail_0")) {
                    return com.yw.zaodao.qqxs.R.layout.activity_biz_order_detail;
                }
                break;
            }
            case 1047689437: {
                if(tag.equals("layout/activity_shop_good_search_0")) {
                    return com.yw.zaodao.qqxs.R.layout.activity_shop_good_search;
                }
                break;
            }
            case 993794860: {
                if(tag.equals("layout/activity_shop_good_0")) {
                    return com.yw.zaodao.qqxs.R.layout.activity_shop_good;
                }
                break;
            }
            case 949641563: {
                if(tag.equals("layout/activity_shop_feed_back_0")) {
                    return com.yw.zaodao.qqxs.R.layout.activity_shop_feed_back;
                }
                break;
            }
            case -1451353279: {
                if(tag.equals("layout/activity_shop_good_search_result_0")) {
                    return com.yw.zaodao.qqxs.R.layout.activity_shop_good_search_result;
                }
                break;
            }
            case 476288576: {
                if(tag.equals("layout/activity_shop_detail_0")) {
                    return com.yw.zaodao.qqxs.R.layout.activity_shop_detail;
                }
                break;
            }

        }
        return 0;
    }

    /**
     * The bounds check returns null instead of throwing ArrayIndexOutOfBoundsException. With the
     * single key, convertBrIdToString(0) gives "_all", while convertBrIdToString(1) or
     * convertBrIdToString(-1) gives null.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * The key array lives in a nested static class, so Java's lazy class initialization builds it
     * only when convertBrIdToString first reads sKeys.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"};
    }
}
