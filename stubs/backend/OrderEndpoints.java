// Stand-in for the app's backend (a server that can't be had): order lists, pay and tips, buyer and seller actions, refunds, evaluations, shipping.
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders live in state list "orders", one record per order under the JSON names OrderInfoDetail reads (ordernum,
 * ordertype 1 skill / 2 help-buy / 3 city-send / 4 shop, statue, buyeruserid, selleruserid, sellprice, deliveryprice,
 * tipprice, unpayprice, servicetype 4 = by mail, …). Status codes the client sends and reads: 0 to pay, 1 to accept,
 * 2 to serve / ship, 3 served / shipped (the buyer confirms), 4 to evaluate, 5 done, 101 cancelled, 102 refunded and
 * closed, 201 refund asked, 202 refund agreed (goods to send back), 203 goods sent back, 205 refund refused.
 * The buyer's evaluation is kept on the order under OrderCommentsInfo's names (buyercomment, buyervoterate, img1, …).
 * Register after ShopEndpoints / SkillEndpoints: payorder hands their orders on to their payorder.
 */
final class OrderEndpoints {

    static void register(Map<String, Endpoint> m) {
        // The app sends buyorsell 0 alone and has no seller list, so this lists the orders the user bought or sells
        // (OrderDetailActivity picks the role by buyeruserid); orderstatue is the tab (see inTab).
        m.put("myorders.action", r -> {
            String me = String.valueOf(r.user().get("userid"));
            int tab = Integer.parseInt(r.get("orderstatue", "0"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : r.state.list("orders")) {
                boolean b = me.equals(String.valueOf(o.get("buyeruserid"))), s = me.equals(String.valueOf(o.get("selleruserid")));
                if (num(o, "bdelete") != 1 && (b || s) && inTab(o, tab, b)) out.add(o);
            }
            out.sort((x, y) -> String.valueOf(y.get("createtime")).compareTo(String.valueOf(x.get("createtime"))));
            return out;
        });
        m.put("orderdetail.action", r -> order(r));
        m.put("cancelorder.action", r -> {
            Map<String, Object> o = act(r, null, 0, 1, 2);
            reason(o, r.get("msg"), null);
            return close(r, o, 101);
        });
        m.put("delorder.action", r -> {
            act(r, null, 5, 101, 102).put("bdelete", 1);
            return true;
        });
        m.put("userbalance.action", r -> dec(r.user().get("balance")).doubleValue());
        // Help-buy / city-send orders (2, 3) are paid here from the balance, with no pay password (WillPayActivity asks none),
        // also a tip added while the order waits; other orders go to the payorder registered before this one (shop, skill).
        Endpoint other = m.get("payorder.action");
        m.put("payorder.action", r -> {
            Map<String, Object> o = order(r);
            if (other != null && num(o, "ordertype") != 2 && num(o, "ordertype") != 3) return other.handle(r);
            act(r, true, 0, 1);
            Map<String, Object> u = r.user();
            BigDecimal due = due(o);
            if (due.signum() <= 0) throw new Refused(400, "订单无需支付");
            if (dec(u.get("balance")).compareTo(due) < 0) throw new Refused(406, "账户余额不足");
            u.put("balance", dec(u.get("balance")).subtract(due).doubleValue());
            o.put("unpayprice", 0);
            o.put("paytype", 0);
            o.put("statue", 1);
            return o;
        });
        // WillPayActivity sets the tip of an unpaid order, or adds one to an order waiting for its courier; the tip is then paid.
        m.put("sethelpbuyordertips.action", r -> {
            Map<String, Object> o = act(r, true, 0);
            o.put("tipprice", tip(r));
            o.put("unpayprice", total(o));
            return o;
        });
        m.put("addhelpbuyordertips.action", r -> {
            Map<String, Object> o = act(r, true, 0, 1);
            BigDecimal t = tip(r);
            o.put("unpayprice", due(o).add(t));
            o.put("tipprice", dec(o.get("tipprice")).add(t));
            return o;
        });
        m.put("delayorder.action", r -> {
            Map<String, Object> o = act(r, true, 3);
            if (num(o, "bpostpone") == 1) throw new Refused(400, "每笔订单只能延迟一次");
            o.put("bpostpone", 1);
            return o;
        });
        m.put("takedelivery.action", r -> move(act(r, true, 3), 4));
        m.put("takeorder.action", r -> {
            Map<String, Object> o = act(r, false, 1);
            if ("1".equals(r.get("baccept"))) return move(o, 2);
            reason(o, r.need("msg"), null);
            return close(r, o, 102);
        });
        m.put("startorder.action", r -> {
            Map<String, Object> o = act(r, false, 2);
            o.put("servicetime", now());
            return move(o, 3);
        });
        m.put("shiporder.action", r -> {
            Map<String, Object> o = act(r, false, 2);
            Map<String, Object> e = express(r);
            o.put("deliverycompany", e.get("expressname"));
            o.put("deliverycompanysortname", e.get("expresscode"));
            o.put("deliverytrackingno", r.get("trackno"));
            o.put("deliverinfos", track("卖家已发货", e, r));
            o.put("servicetime", now());
            return move(o, 3);
        });
        m.put("refundshiporder.action", r -> {
            Map<String, Object> o = act(r, true, 202);
            Map<String, Object> e = express(r);
            o.put("refundcompany", e.get("expressname"));
            o.put("refundcode", e.get("expresscode"));
            o.put("refundtrackno", r.get("trackno"));
            o.put("refunddeliverinfos", track("买家已退货", e, r));
            return move(o, 203);
        });
        m.put("Refundorder.action", r -> {
            Map<String, Object> o = act(r, true, 2, 3, 205);
            reason(o, r.need("msg"), r);
            if (num(o, "statue") != 205) o.put("refundfrom", o.get("statue"));
            refundinfo(o, 1, r.get("msg"), paid(o));
            return move(o, 201);
        });
        // bagree 1: goods already sent by mail come back first (202), otherwise the buyer is refunded (102).
        m.put("RefundorderComfirm.action", r -> {
            Map<String, Object> o = act(r, false, 201, 203);
            if (!"1".equals(r.get("bagree"))) {
                reason(o, r.need("msg"), r);
                refundinfo(o, 3, r.get("msg"), null);
                return move(o, 205);
            }
            if (num(o, "statue") == 201) refundinfo(o, 2, null, null);
            if (num(o, "statue") == 201 && num(o, "servicetype") == 4 && num(o, "refundfrom") == 3) return move(o, 202);
            refundinfo(o, 4, null, paid(o));
            return close(r, o, 102);
        });
        m.put("buyerassessorder.action", r -> {
            Map<String, Object> o = assess(r, true);
            o.put("buyervoterate", rate(r));
            o.put("buyervoteratedelivery", r.get("ratedelivery") == null ? null : Integer.valueOf(r.get("ratedelivery")));
            o.put("buyercomment", r.need("msg"));
            o.put("img1", r.get("imgages", ""));
            o.put("orderdishes", r.get("orderdishes", ""));
            o.put("buyercommenttime", System.currentTimeMillis());
            o.put("bbuyerassessed", 1);
            if (num(o, "ordertype") == 4) shopComment(r, o);
            return num(o, "ordertype") != 1 || num(o, "bsellerassessed") == 1 ? move(o, 5) : o;
        });
        m.put("sellerassessorder.action", r -> {
            Map<String, Object> o = assess(r, false);
            o.put("sellervoterate", rate(r));
            o.put("sellercomment", r.need("msg"));
            o.put("sellercommenttime", System.currentTimeMillis());
            o.put("bsellerassessed", 1);
            return num(o, "bbuyerassessed") == 1 ? move(o, 5) : o;
        });
        m.put("orderexpressinfo.action", r -> {
            Map<String, Object> o = order(r), e = new LinkedHashMap<>();
            boolean back = o.get("refundtrackno") != null;
            if (!back && o.get("deliverytrackingno") == null) throw new Refused(404, "暂无物流信息");
            e.put("ordernum", o.get("ordernum"));
            e.put("trackno", o.get(back ? "refundtrackno" : "deliverytrackingno"));
            e.put("expresscompany", o.get(back ? "refundcompany" : "deliverycompany"));
            e.put("expresscode", o.get(back ? "refundcode" : "deliverycompanysortname"));
            e.put("deliverinfos", o.get(back ? "refunddeliverinfos" : "deliverinfos"));
            return e;
        });
        // OrderExpressDetailActivity sends the token alone.
        m.put("allexpress.action", r -> {
            if (r.state.find("users", "tokens", r.get("token")) == null) throw new Refused(403, "登录已失效，请重新登录");
            return r.state.list("expresses");
        });
        // The courier of a help-buy / city-send order: the seller, at the place kept on the order (senderlocation).
        m.put("traceorder.action", r -> {
            Map<String, Object> o = order(r), t = new LinkedHashMap<>();
            if (o.get("senderlocation") == null) throw new Refused(404, "暂无配送员位置");
            t.put("ordernum", o.get("ordernum"));
            t.put("ordertype", o.get("ordertype"));
            t.put("Statue", o.get("statue"));
            t.put("sendername", o.get("sellername"));
            t.put("sendaddress", o.get("shipaddress"));
            t.put("sendercurlocation", o.get("senderlocation"));
            return t;
        });
    }

    /** The buyer's tabs: 1 to pay, 2 to accept, 3 to serve (until the buyer confirms), 4 to evaluate by this user; 0 all. */
    static boolean inTab(Map<String, Object> o, int tab, boolean buyer) {
        int s = num(o, "statue");
        switch (tab) {
            case 0:
                return true;
            case 1:
                return s == 0;
            case 2:
                return s == 1;
            case 3:
                return s == 2 || s == 3;
            case 4:
                return s == 4 && num(o, buyer ? "bbuyerassessed" : "bsellerassessed") != 1;
            default:
                return false;
        }
    }

    /** The order named by ordernum, when the signed-in user bought or sells it. */
    private static Map<String, Object> order(Req r) throws Refused {
        String me = String.valueOf(r.user().get("userid"));
        Map<String, Object> o = r.state.find("orders", "ordernum", r.need("ordernum"));
        if (o == null || num(o, "bdelete") == 1 || !me.equals(String.valueOf(o.get("buyeruserid"))) && !me.equals(String.valueOf(o.get("selleruserid"))))
            throw new Refused(404, "订单不存在");
        return o;
    }

    /** The order, when the user is its buyer (buyer true), seller (false) or either (null), and its status is the one the client saw and one of from. */
    private static Map<String, Object> act(Req r, Boolean buyer, Integer... from) throws Refused {
        Map<String, Object> o = order(r);
        if (buyer != null && buyer != String.valueOf(r.user().get("userid")).equals(String.valueOf(o.get("buyeruserid"))))
            throw new Refused(400, "无权操作该订单");
        String seen = r.get("curorderstatue");
        if (seen != null && seen.matches("\\d+") && Integer.parseInt(seen) != num(o, "statue")) throw new Refused(409, "订单状态已变化，请刷新");
        if (!Arrays.asList(from).contains(num(o, "statue"))) throw new Refused(400, "当前订单状态不能进行此操作");
        return o;
    }

    private static Map<String, Object> assess(Req r, boolean buyer) throws Refused {
        Map<String, Object> o = act(r, buyer, 4);
        if (num(o, buyer ? "bbuyerassessed" : "bsellerassessed") == 1) throw new Refused(400, "已经评价过了");
        return o;
    }

    /** A shop order's rating goes to the shop's comments too ("ordercomments", as shopComments lists them). */
    private static void shopComment(Req r, Map<String, Object> o) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("ordercommentid", Integer.valueOf(r.state.nextId()));
        for (String k : "shopid ordernum ordertype buyeruserid buyercomment buyercommenttime buyervoterate buyervoteratedelivery img1 orderdishes".split(" "))
            c.put(k, o.get(k));
        c.put("buyerusername", o.get("buyername"));
        c.put("buyeruserimg", o.get("buyerHeadImg"));
        r.state.list("ordercomments").add(c);
    }

    private static Map<String, Object> move(Map<String, Object> o, int statue) {
        o.put("statue", statue);
        return o;
    }

    /** Ends the order; what the buyer paid goes back to the buyer's balance. */
    private static Map<String, Object> close(Req r, Map<String, Object> o, int statue) {
        Map<String, Object> b = r.state.user(String.valueOf(o.get("buyeruserid")));
        BigDecimal p = paid(o);
        if (b != null) b.put("balance", dec(b.get("balance")).add(p).doubleValue());
        o.put("refunded", p);
        return move(o, statue);
    }

    /** What the buyer has paid on the order so far (nothing before payment, nothing once refunded). */
    private static BigDecimal paid(Map<String, Object> o) {
        int s = num(o, "statue");
        if (s == 0 || o.get("refunded") != null) return BigDecimal.ZERO;
        return total(o).subtract(due(o));
    }

    private static BigDecimal total(Map<String, Object> o) {
        return dec(o.get("sellprice")).add(dec(o.get("deliveryprice"))).add(dec(o.get("tipprice")));
    }

    /** What is left to pay: unpayprice, or the whole price of an unpaid order that has none. */
    private static BigDecimal due(Map<String, Object> o) {
        return o.get("unpayprice") == null && num(o, "statue") == 0 ? total(o) : dec(o.get("unpayprice"));
    }

    private static BigDecimal tip(Req r) throws Refused {
        BigDecimal t = new BigDecimal(r.need("tips"));
        if (t.signum() <= 0 || t.compareTo(new BigDecimal(20)) > 0) throw new Refused(400, "小费为1到20元");
        return t;
    }

    /** The latest reason (refund, refusal, cancel) and its pictures (img1..img3 when r is given), as the detail screens read them. */
    private static void reason(Map<String, Object> o, String msg, Req r) {
        o.put("rejectReason", msg == null || msg.isEmpty() || msg.equals("null") ? null : msg);
        if (r == null) return;
        List<String> imgs = new ArrayList<>();
        for (String k : new String[]{"img1", "img2", "img3"}) if (!r.get(k, "").isEmpty()) imgs.add(r.get(k));
        o.put("rejectImgs", imgs);
    }

    /** A step of the refund as OrderRefundDetailActivity reads it: 1 asked, 2 agreed, 3 refused, 4 refunded. */
    @SuppressWarnings("unchecked")
    private static void refundinfo(Map<String, Object> o, int step, String reason, BigDecimal money) {
        if (!(o.get("refundinfo") instanceof List)) o.put("refundinfo", new ArrayList<>());
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("refundStatue", step);
        i.put("reason", reason);
        i.put("money", money == null ? 0 : money);
        i.put("time", System.currentTimeMillis());
        ((List<Object>) o.get("refundinfo")).add(i);
    }

    /** The express company named by shipcompanycode (state list "expresses", allexpress) and a track number. */
    private static Map<String, Object> express(Req r) throws Refused {
        Map<String, Object> e = r.state.find("expresses", "expresscode", r.get("shipcompanycode"));
        if (e == null) throw new Refused(400, "请选择快递公司");
        r.need("trackno");
        return e;
    }

    private static List<Map<String, Object>> track(String what, Map<String, Object> e, Req r) {
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("time", now());
        i.put("content", what + "，" + e.get("expressname") + " " + r.get("trackno"));
        List<Map<String, Object>> l = new ArrayList<>();
        l.add(i);
        return l;
    }

    private static int rate(Req r) throws Refused {
        int rate = Integer.parseInt(r.need("rate"));
        if (rate < 1 || rate > 5) throw new Refused(400, "请评分");
        return rate;
    }

    static int num(Map<String, Object> o, String k) {
        Object v = o.get(k);
        return v == null ? 0 : v instanceof Number ? ((Number) v).intValue() : Integer.parseInt(String.valueOf(v));
    }

    static BigDecimal dec(Object v) {
        return v == null ? BigDecimal.ZERO : new BigDecimal(String.valueOf(v));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
