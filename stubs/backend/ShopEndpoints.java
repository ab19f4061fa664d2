// Stand-in for the app's backend (a server that can't be had): shops and wares, cart settlement, shop orders and their payment,
// the pay password, delivery addresses. Third-party pay only hands out its parameters: the order stays unpaid.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("unchecked")
final class ShopEndpoints {
    static void register(Map<String, Endpoint> m) {
        m.put("findNearbyShops.action", ShopEndpoints::nearby);
        m.put("shopDetails.action", ShopEndpoints::details);
        m.put("businessDetails.action", ShopEndpoints::details);
        m.put("wareDetailsForUser.action", r -> {
            r.user();
            Map<String, Object> w = new LinkedHashMap<>(need(r.state, "wares", "wareid", r.need("wareid")));
            w.put("ordercommentsinfo", waresComments(r.state, w));
            return w;
        });
        // OrderCommentsInfos: the shop's comments, newest first; lastIndicator = how many were sent before.
        m.put("shopComments.action", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> c : r.state.list("ordercomments")) if (String.valueOf(c.get("shopid")).equals(r.get("shopid"))) all.add(c);
            all.sort(Comparator.comparing(c -> -num(c.get("buyercommenttime")).doubleValue()));
            return page(all, r.get("lastIndicator"), r.get("limit"), "infos");
        });
        m.put("settlement.action", r -> {
            r.user();
            return settle(r);
        });
        // A shop order (ordertype 4) in "orders", unpaid (statue 0), as the order beans read it (OrderInfoDetail, OrderDetailInfoBean).
        m.put("generateBuyOrder.action", r -> {
            Map<String, Object> u = r.user(), t = settle(r), shop = need(r.state, "shops", "shopid", r.need("shopid"));
            List<Map<String, Object>> lines = (List<Map<String, Object>>) t.get("lines");
            String id = r.state.nextId();
            Map<String, Object> o = State.record("orderid", Integer.valueOf(id), "ordernum", "SO" + id, "ordertype", 4, "statue", 0, "shopid", shop.get("shopid"),
                    "buyeruserid", u.get("userid"), "buyername", u.get("nickname"), "buyerHeadImg", u.get("headimg"), "selleruserid", shop.get("userid"),
                    "sellername", shop.get("shopname"), "sellerHeadImg", shop.get("logophoto"), "contractphone", shop.get("tel"),
                    "sellprice", t.get("goods"), "deliveryprice", t.get("expPrice"), "unpayprice", t.get("totalPrice"),
                    "contract", r.need("contactname"), "buyContractphone", r.need("contactphone"), "shipaddress", r.need("shipaddress"),
                    "comment", r.get("commnet", ""), "servicetime", r.get("delivertime", ""), "helpbuyhour", r.get("deliverhour", ""),
                    "lat", r.get("lat"), "lon", r.get("lon"), "createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                    "activityTempInfos", lines, "activityInfos", new ArrayList<>(), "waresname", lines.get(0).get("warename"), "countwares", t.get("count"));
            r.state.list("orders").add(o);
            return o;
        });
        // BalanceInfo
        m.put("userbalanceAndFreezebalance.action", r -> {
            Map<String, Object> u = r.user();
            return State.record("balance", money(u.get("balance")).toPlainString(), "freezebalance", money(u.get("freezebalance")).toPlainString());
        });
        m.put("checkWithdraw.action", r -> r.user().get("paypassword") != null);
        // Sets the 6-digit pay password; a password already set must be given as oldPassword.
        m.put("setWithdrawPassword.action", r -> {
            Map<String, Object> u = r.user();
            String p = r.need("password");
            if (!p.matches("\\d{6}")) throw new Refused(400, "支付密码须为6位数字");
            if (u.get("paypassword") != null && !u.get("paypassword").equals(r.get("oldPassword"))) throw new Refused(401, "原支付密码错误");
            u.put("paypassword", p);
            return true;
        });
        // Pays an order of the user, still waiting for payment, from the balance: the balance goes down by the order's unpayprice.
        m.put("payorder.action", r -> {
            Map<String, Object> u = r.user(), o = unpaid(r, u);
            if (u.get("paypassword") == null) throw new Refused(402, "请先设置支付密码");
            if (!u.get("paypassword").equals(r.get("password"))) throw new Refused(401, "支付密码错误");
            BigDecimal left = money(u.get("balance")).subtract(due(o));
            if (left.signum() < 0) throw new Refused(406, "账户余额不足");
            u.put("balance", left.doubleValue());
            o.put("statue", 1);
            o.put("paytype", 0);
            o.put("unpayprice", 0);
            return o;
        });
        // The parameters the WeChat (paytype 1, data.cs) or Alipay (paytype 0) app is started with; paying happens there.
        m.put("rechargeorderbythird.action", r -> {
            Map<String, Object> o = unpaid(r, r.user()), wx = r.state.map("wxpay");
            String fee = due(o).toPlainString(), num = (String) o.get("ordernum");
            if (!"1".equals(r.get("paytype")))
                return State.record("subject", o.get(o.get("sellername") == null ? "skillname" : "sellername"), "body", num, "total_fee", fee,
                        "notify_url", wx.get("notify_url"), "out_trade_no", num);
            // WeChat Pay issues the prepayid from its own unified-order call and checks the sign
            // against the merchant key, but this stub makes the prepayid from a local id and signs
            // with only the hex String.hashCode of the JSON, order number and fee, which WeChat
            // Pay does not accept as a signature.
            Map<String, Object> cs = State.record("appid", wx.get("appid"), "partnerid", wx.get("partnerid"), "prepayid", "wx" + r.state.nextId(),
                    "noncestr", State.newToken(), "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            cs.put("sign", Integer.toHexString((JSON.toJSONString(cs) + num + fee).hashCode()));
            return State.record("cs", JSON.toJSONString(cs));
        });
        m.put("useraddress.action", r -> {
            String id = (String) r.user().get("userid");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> a : r.state.list("addresses")) if (id.equals(a.get("userid"))) l.add(a);
            return l;
        });
        m.put("adduseraddress.action", r -> {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("addressid", Integer.valueOf(r.state.nextId()));
            a.put("userid", r.user().get("userid"));
            for (String k : new String[]{"contact", "contactphone", "address"}) a.put(k, r.need(k));
            address(r, a);
            r.state.list("addresses").add(a);
            if ("1".equals(r.get("bdefault"))) makeDefault(r, a);
            else a.put("bdefault", 0);
            return true;
        });
        m.put("updateuseraddress.action", r -> {
            Map<String, Object> a = own(r);
            for (String k : new String[]{"contact", "contactphone", "address"}) if (r.get(k) != null) a.put(k, r.need(k));
            address(r, a);
            return true;
        });
        m.put("deluseraddress.action", r -> r.state.list("addresses").remove(own(r)));
        m.put("setdefaultaddress.action", r -> {
            makeDefault(r, own(r));
            return true;
        });
    }

    // ShopsInfos: shops of the type (0 nearby shops, 1 canteens), of a tag and with an activity type when given, in the asked order.
    private static Object nearby(Req r) {
        double[] at = point(r.get("lat"), r.get("lon"));
        String tag = r.get("tagsId", ""), act = r.get("shopactivityid", ""), rank = r.get("ranktype", "0");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> s : r.state.list("shops")) {
            if (!String.valueOf(s.get("type")).equals(r.get("type", "0"))) continue;
            if (tag.matches("\\d+") && !tag.equals(String.valueOf(s.get("shoptagsid")))) continue;
            List<Map<String, Object>> acts = activities(r.state, s);
            if (act.matches("\\d+") && acts.stream().noneMatch(a -> act.equals(String.valueOf(a.get("type"))))) continue;
            Map<String, Object> i = new LinkedHashMap<>();
            for (String k : new String[]{"shopid", "shopname", "logophoto", "notice", "shopTagName", "monthsales", "delivery", "quality"}) i.put(k, s.get(k));
            double[] p = point(s.get("lat"), s.get("lon"));
            i.put("distance", at == null || p == null ? -1 : metres(at, p));
            i.put("activityInfos", acts);
            List<Map<String, Object>> aw = new ArrayList<>(), hot = new ArrayList<>();
            for (Map<String, Object> a : acts)
                for (Map<String, Object> w : maps(a.get("waresInfos")))
                    aw.add(State.record("activityType", a.get("type"), "photo1", w.get("photo1"), "waresPrice", num(w.get("price")), "discount", w.get("activityprice")));
            for (Map<String, Object> w : wares(r.state, s)) hot.add(State.record("photo1", w.get("photo1"), "price", num(w.get("price"))));
            i.put("appActivityWares", aw);
            i.put("appWares", hot);
            l.add(i);
        }
        String key = new String[]{"shopid", "quality", "delivery", "monthsales", "distance"}[Math.max(0, Math.min(4, Integer.parseInt(rank.matches("\\d") ? rank : "0")))];
        Comparator<Map<String, Object>> c = Comparator.comparing(i -> num(i.get(key)).doubleValue());
        l.sort(rank.equals("1") || rank.equals("3") ? c.reversed() : c);
        return page(l, r.get("lastindicator"), r.get("limit"), "shopsInfo");
    }

    // BusinessDetailsInfo: the shop, its catalogs with their wares, its activities and its latest comment (with the count).
    private static Object details(Req r) throws Refused {
        r.user();
        Map<String, Object> s = need(r.state, "shops", "shopid", r.need("shopid")), d = new LinkedHashMap<>(s);
        d.remove("catalogs");
        d.remove("activities");
        List<Map<String, Object>> cats = new ArrayList<>();
        for (Map<String, Object> c : maps(s.get("catalogs"))) {
            Map<String, Object> x = new LinkedHashMap<>(c);
            List<Map<String, Object>> ws = new ArrayList<>();
            for (Map<String, Object> w : wares(r.state, s)) if (num(w.get("warecatalogid")).intValue() == num(c.get("warecatalogid")).intValue()) ws.add(w);
            x.put("waresInfo", ws);
            cats.add(x);
        }
        d.put("wareCatalogInfo", cats);
        d.put("activityInfos", activities(r.state, s));
        Map<String, Object> last = null;
        int n = 0;
        for (Map<String, Object> c : r.state.list("ordercomments"))
            if (eq(c.get("shopid"), s.get("shopid"))) {
                n++;
                if (last == null || num(c.get("buyercommenttime")).longValue() > num(last.get("buyercommenttime")).longValue()) last = c;
            }
        if (last != null) {
            last = new LinkedHashMap<>(last);
            last.put("ordercommentscount", n);
        }
        d.put("ordercommentsinfo", last);
        return d;
    }

    /** ActivityTempInfos of the wares and amounts (idsAndAmount) of one shop; "goods", "lines" and "count" are for the order. */
    private static Map<String, Object> settle(Req r) throws Refused {
        Map<String, Object> shop = need(r.state, "shops", "shopid", r.need("shopid"));
        List<Object> plain = new ArrayList<>(), acts = new ArrayList<>();
        List<Map<String, Object>> lines = new ArrayList<>();
        BigDecimal goods = BigDecimal.ZERO;
        int count = 0;
        for (Object o : JSON.parseArray(r.need("idsAndAmount"))) {
            JSONObject i = (JSONObject) o;
            Map<String, Object> w = r.state.find("wares", "wareid", i.get("wareid"));
            int amount = i.getIntValue("amount"), lim = num(w == null ? null : w.get("limitation")).intValue();
            if (w == null || !eq(w.get("shopid"), shop.get("shopid"))) throw new Refused(404, "商品已下架");
            if (amount < 1) throw new Refused(400, "商品数量有误");
            if (lim > 0 && amount > lim) throw new Refused(400, w.get("name") + "限购" + lim + w.get("unit"));
            Map<String, Object> a = w.get("activityid") == null ? null : activity(shop, w.get("activityid"));
            BigDecimal price = num(w.get("price")), paid = a == null ? price : num(w.get("activityprice"));
            Object type = a == null ? null : a.get("type"), discount = a == null ? null : paid;
            (a == null ? plain : acts).add(State.record("wareName", w.get("name"), "amount", amount, "price", price, "type", type, "discount", discount));
            lines.add(State.record("wareid", w.get("wareid"), "warename", w.get("name"), "amount", amount, "price", price, "discount", discount, "type", type));
            goods = goods.add(paid.multiply(BigDecimal.valueOf(amount)));
            count += amount;
        }
        if (count == 0) throw new Refused(400, "购物车是空的");
        if (goods.compareTo(num(shop.get("delivery"))) < 0) throw new Refused(400, "未达到起送价" + shop.get("delivery") + "元");
        BigDecimal express = money(shop.get("express"));
        return State.record("shopname", shop.get("shopname"), "img", shop.get("logophoto"), "wareJoinInfos", plain, "activityJoinInfos", acts, "expPrice", express,
                "totalPrice", money(goods.add(express)), "goods", money(goods), "lines", lines, "count", count);
    }

    private static Map<String, Object> unpaid(Req r, Map<String, Object> u) throws Refused {
        Map<String, Object> o = need(r.state, "orders", "ordernum", r.need("ordernum"));
        if (!u.get("userid").equals(o.get("buyeruserid"))) throw new Refused(404, "订单不存在");
        if (num(o.get("statue")).intValue() != 0) throw new Refused(409, "订单已支付或已关闭");
        return o;
    }

    /** What is left to pay: unpayprice, or the whole price of an order that has none. */
    private static BigDecimal due(Map<String, Object> o) {
        return o.get("unpayprice") != null ? money(o.get("unpayprice")) : money(num(o.get("sellprice")).add(num(o.get("deliveryprice"))));
    }

    private static Map<String, Object> own(Req r) throws Refused {
        Map<String, Object> a = need(r.state, "addresses", "addressid", r.need("addressid"));
        if (!a.get("userid").equals(r.user().get("userid"))) throw new Refused(404, "地址不存在");
        return a;
    }

    private static void address(Req r, Map<String, Object> a) {
        for (String k : new String[]{"province", "city", "area"}) if (r.get(k) != null) a.put(k, r.get(k));
        double[] p = point(r.get("lat"), r.get("lon"));
        if (p != null) {
            a.put("lat", p[0]);
            a.put("lon", p[1]);
        }
    }

    private static void makeDefault(Req r, Map<String, Object> a) {
        for (Map<String, Object> b : r.state.list("addresses")) if (b.get("userid").equals(a.get("userid"))) b.put("bdefault", b == a ? 1 : 0);
    }

    private static List<Map<String, Object>> wares(State st, Map<String, Object> shop) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> w : st.list("wares")) if (eq(w.get("shopid"), shop.get("shopid"))) l.add(w);
        return l;
    }

    private static Map<String, Object> activity(Map<String, Object> shop, Object id) {
        for (Map<String, Object> a : maps(shop.get("activities"))) if (eq(a.get("activityid"), id)) return a;
        return null;
    }

    // AppActivityInfo: the shop's activities with the wares sold at their activity price.
    private static List<Map<String, Object>> activities(State st, Map<String, Object> shop) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> a : maps(shop.get("activities"))) {
            Map<String, Object> x = new LinkedHashMap<>(a);
            List<Map<String, Object>> ws = new ArrayList<>();
            for (Map<String, Object> w : wares(st, shop)) if (eq(a.get("activityid"), w.get("activityid"))) ws.add(w);
            x.put("shopid", shop.get("shopid"));
            x.put("waresInfos", ws);
            l.add(x);
        }
        return l;
    }

    // A ware's comments: those of its shop whose ordered dishes name it.
    private static List<Map<String, Object>> waresComments(State st, Map<String, Object> w) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : st.list("ordercomments"))
            if (eq(c.get("shopid"), w.get("shopid")) && c.get("orderdishes") != null
                    && ("," + c.get("orderdishes") + ",").contains("," + w.get("name") + ",")) l.add(c);
        return l;
    }

    private static List<Map<String, Object>> maps(Object o) {
        return o == null ? new ArrayList<>() : (List<Map<String, Object>>) o;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, String last, String limit, String key) {
        int from = last != null && last.matches("\\d+") ? Integer.parseInt(last) : 0, n = limit != null && limit.matches("\\d+") ? Integer.parseInt(limit) : 10;
        int to = Math.min(all.size(), from + n);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("lastindicator", String.valueOf(to));
        p.put(key, from < to ? new ArrayList<>(all.subList(from, to)) : new ArrayList<>());
        return p;
    }

    private static Map<String, Object> need(State st, String list, String field, String value) throws Refused {
        Map<String, Object> m = st.find(list, field, value);
        if (m == null) throw new Refused(404, "没有找到: " + field + " " + value);
        return m;
    }

    static BigDecimal num(Object o) {
        return o == null || !String.valueOf(o).matches("-?[\\d.]+") ? BigDecimal.ZERO : new BigDecimal(String.valueOf(o));
    }

    private static BigDecimal money(Object o) {
        return num(o).setScale(2, RoundingMode.HALF_UP);
    }

    private static double[] point(Object lat, Object lon) {
        try {
            return new double[]{Double.parseDouble(String.valueOf(lat)), Double.parseDouble(String.valueOf(lon))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double metres(double[] a, double[] b) {
        return Math.round(State.metres(a[0], a[1], b[0], b[1]) * 10) / 10.0;
    }

    private static boolean eq(Object a, Object b) {
        return String.valueOf(a).equals(String.valueOf(b));
    }

}
