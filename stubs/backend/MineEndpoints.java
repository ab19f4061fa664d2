// Stand-in for the app's backend (a server that can't be had): the Mine tab's endpoints.
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keys: follows and blocks {userId, bUserId} (as area 9's), visits {viewuserid viewed visiteruserid, viewtime, bread},
 * complaints, comments {id, userDynamicId, parentId, userid, bUserId, content, createtime} on posts {id, userid, photo1, likes}
 * (as area 9's), giftRecords {cuserid gave suserid, giftid, giftName, giftprice, amount, createtime} (as presentGift writes them; withdrawn once cashed),
 * giftCoupons, withdraws, shopTags, shopApplications. On a user: balance, gold (the gift coupons held), paypassword,
 * profile fields as MyUserInfo names them, albums, bcertification (0 none, 2 checking), readComments (ids listed).
 */
final class MineEndpoints {
    private static final List<String> PROFILE = Arrays.asList("signature", "oftenAddress", "professional", "height", "weight", "backgroundimg", "headimg", "nickname");

    static void register(Map<String, Endpoint> m) {
        m.put("getMyHomepage.action", r -> {
            Map<String, Object> u = r.user(), d = new LinkedHashMap<>();
            String me = id(u);
            for (String k : new String[]{"headimg", "nickname", "sex", "level"}) d.put(k, u.get(k));
            d.put("age", age(u));
            List<Map<String, Object>> vs = new ArrayList<>();
            for (Map<String, Object> v : newest(r.state.list("visits"), "viewtime")) {
                if (!me.equals(v.get("visiteruserid"))) continue;
                Map<String, Object> who = r.state.user(String.valueOf(v.get("viewuserid"))), i = new LinkedHashMap<>(v);
                i.put("viewuserheadimg", who.get("headimg"));
                i.put("viewnick", who.get("nickname"));
                i.put("viewsex", who.get("sex"));
                i.put("viewage", age(who));
                vs.add(i);
            }
            d.put("visitorInfos", vs);
            d.put("newFriend", friends(r, me).stream().filter(f -> !Boolean.TRUE.equals(f.get("attention"))).count());
            List<Object> read = read(r, me);
            d.put("newCommentAmount", myComments(r, me).stream().filter(c -> !read.contains(c.get("id"))).count());
            d.put("newInfoAmount", NearbyEndpoints.unread(r.state, me));
            return d;
        });
        m.put("getBanner.action", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> b : r.state.list("banners")) if (r.need("type").equals(String.valueOf(b.get("type")))) l.add(b);
            return l;
        });
        // MyUserInfo of ByUserId as the caller sees it; looking at another user's page records a visit, unread till they list their visitors.
        m.put("getMyInfo.action", r -> {
            Map<String, Object> me = r.user(), u = other(r, r.need("ByUserId")), v = null;
            if (u != me) {
                for (Map<String, Object> x : r.state.list("visits")) if (id(me).equals(x.get("viewuserid")) && id(u).equals(x.get("visiteruserid"))) v = x;
                if (v == null) r.state.list("visits").add(v = State.record("viewuserid", id(me), "visiteruserid", id(u)));
                v.put("viewtime", System.currentTimeMillis());
                v.put("bread", 0);
            }
            return info(r, u, id(me));
        });
        m.put("updateMyInfo.action", r -> {
            Map<String, Object> u = r.user();
            for (String k : PROFILE) if (r.get(k) != null) u.put(k, r.get(k));
            Number h = number(r.get("height")), z = number(r.get("zodiac"));
            u.put("height", h == null ? null : (int) Math.round(h.doubleValue()));
            u.put("weight", number(r.get("weight")));
            u.put("zodiac", z == null ? null : z.intValue());
            if (r.get("PhotoURL") != null) albums(r, u);
            return info(r, u, id(u));
        });
        m.put("updateBackgroundimg.action", r -> {
            Map<String, Object> u = r.user();
            u.put("backgroundimg", r.need("backgroundimg"));
            return info(r, u, id(u));
        });
        m.put("updateMyPhoto.action", r -> {
            Map<String, Object> u = r.user();
            albums(r, u);
            return info(r, u, id(u));
        });
        // type 0 follows bUserId, 1 stops following
        m.put("attentionFriend.action", r -> {
            String me = id(r.user()), b = id(other(r, r.need("bUserId")));
            if (me.equals(b)) throw new Refused(400, "不能关注自己");
            Map<String, Object> f = follow(r, me, b);
            if ("0".equals(r.need("type")) && f == null) r.state.list("follows").add(State.record("userId", me, "bUserId", b));
            else if ("1".equals(r.get("type"))) r.state.list("follows").remove(f);
            return true;
        });
        m.put("pullBlock.action", r -> {
            String me = id(r.user()), b = id(other(r, r.need("bUserId")));
            r.state.list("follows").remove(follow(r, me, b));
            r.state.list("blocks").add(State.record("userId", me, "bUserId", b));
            return true;
        });
        m.put("complaint.action", r -> {
            Map<String, Object> c = State.record("userid", id(r.user()), "targetid", r.need("targetid"));
            c.put("type", r.need("type"));
            c.put("content", r.need("content"));
            r.state.list("complaints").add(c);
            return true;
        });
        // the user's card: a QR code of the user id, a PNG of the asked size
        m.put("regqr.action", r -> {
            String u = id(other(r, r.need("userId")));
            try {
                BitMatrix q = new QRCodeWriter().encode(u, BarcodeFormat.QR_CODE, size(r, "width"), size(r, "height"));
                return FileEndpoints.png(q.getWidth(), q.getHeight(), (x, y) -> q.get(x, y) ? 0 : 0xFFFFFF);
            } catch (java.io.IOException | WriterException e) {
                throw new IllegalStateException(e);
            }
        });
        m.put("approveIdentity.action", r -> {
            Map<String, Object> u = r.user();
            Object b = u.get("bcertification");
            if (b != null && ((Number) b).intValue() == 1) throw new Refused(409, "已通过实名认证");
            if (r.need("photoURL").split(",").length < 3) throw new Refused(400, "请完整添加身份证照片");
            u.put("realName", r.need("realName"));
            u.put("codeNumber", r.need("codeNumber"));
            u.put("idPhotos", r.get("photoURL"));
            u.put("bcertification", 2);
            return true;
        });
        // Friend: whom I follow and who follows me; attention = I follow them
        // VisitorInfo: type 0 who looked at me (the other one is viewuserid), 1 whom I follow (visiteruserid); lastIndicator = next page's start
        m.put("getViewHistory.action", r -> {
            String me = id(r.user());
            List<Map<String, Object>> l = new ArrayList<>();
            if ("0".equals(r.need("type"))) {
                for (Map<String, Object> v : newest(r.state.list("visits"), "viewtime"))
                    if (me.equals(v.get("visiteruserid"))) {
                        l.add(visitor(r, v, "viewuserid"));
                        v.put("bread", 1);
                    }
            } else {
                for (Map<String, Object> f : r.state.list("follows")) if (me.equals(f.get("userId"))) l.add(visitor(r, State.record("viewuserid", me, "visiteruserid", f.get("bUserId")), "visiteruserid"));
                Collections.reverse(l);
            }
            return page(r, "lastIndicator", l, "lastIndicator");
        });
        // DynamicCommentInfo: others' comments on my posts or to me, newest first; the listed ones count as read
        m.put("getMyDynamicComment.action", r -> {
            String me = id(r.user());
            List<Map<String, Object>> p = page(r, "lastindicator", myComments(r, me), "lastindicator");
            for (Map<String, Object> c : p) read(r, me).add(c.get("id"));
            return p;
        });

        // UserAccountInfo: balance, gift coupons held (gold), heat = value of received gifts not yet withdrawn, the gifts by kind
        m.put("getMyAccountInfo.action", r -> {
            Map<String, Object> u = r.user(), d = new LinkedHashMap<>(), kinds = new LinkedHashMap<>();
            d.put("userid", id(u));
            d.put("balance", u.get("balance"));
            d.put("freezebalance", u.get("freezebalance") == null ? 0 : u.get("freezebalance"));
            d.put("giftCertificate", u.get("gold"));
            d.put("heat", heat(r, id(u)));
            for (Map<String, Object> g : received(r, id(u))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> k = (Map<String, Object>) kinds.computeIfAbsent(String.valueOf(g.get("giftid")), x -> new LinkedHashMap<>(Collections.singletonMap("giftamount", 0)));
                k.put("giftamount", (Integer) k.get("giftamount") + 1);
                for (String f : new String[]{"giftid", "giftname", "giftprice", "gifturl"}) k.put(f, g.get(f));
                k.put("userid", id(u));
            }
            d.put("appUserGifts", new ArrayList<>(kinds.values()));
            return d;
        });
        m.put("getMyReceiveGiftDetail.action", r -> {
            List<Map<String, Object>> l = newest(received(r, id(r.user())), "createtime");
            for (Map<String, Object> g : l) {
                Map<String, Object> giver = r.state.user(String.valueOf(g.get("cuserid")));
                for (String k : new String[]{"headimg", "nickname", "sex"}) g.put(k, giver.get(k));
                g.put("usertype", giver.get("usertype") == null ? 0 : giver.get("usertype"));
                g.put("age", age(giver));
            }
            List<Map<String, Object>> p = page(r, "lastIndicate", l, null);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("appGiftRecords", p);
            d.put("lastIndicate", String.valueOf(from(r, "lastIndicate") + p.size()));
            return d;
        });
        m.put("getGiftCouponInfo.action", r -> {
            r.user();
            return r.state.list("giftCoupons");
        });
        // type 0 pays from the balance with the pay password; 1 (WeChat) and 2 (Alipay) answer the order the billing SDK is handed
        m.put("buyGiftCoupon.action", r -> {
            Map<String, Object> u = r.user(), c = r.state.find("giftCoupons", "id", r.need("giftCouponId"));
            if (c == null) throw new Refused(404, "礼券不存在");
            BigDecimal price = new BigDecimal(String.valueOf(c.get("realprice")));
            Map<String, String> d = new LinkedHashMap<>();
            String no = "GC" + r.state.nextId();
            if ("0".equals(r.need("type"))) {
                checkPassword(u, r.get("password"));
                pay(u, price);
                u.put("gold", ((Number) u.get("gold")).intValue() + ((Number) c.get("amount")).intValue());
                d.put("out_trade_no", no);
            } else if ("1".equals(r.get("type"))) {
                // In this stub the order handed to WeChat Pay is only shaped like a real one. The
                // appid and partnerid are fixed values, and both prepayid and noncestr are the
                // order number. The sign field is the hex of that number's String.hashCode. WeChat
                // Pay's app SDK accepts only a prepayid that WeChat itself issued and a sign
                // computed with the merchant's key. So this order cannot complete a payment, which
                // is something a real backend's order can do.
                d.put("cs", "{\"appid\":\"wx\",\"partnerid\":\"p\",\"prepayid\":\"" + no + "\",\"noncestr\":\"" + no + "\",\"timestamp\":\""
                        + System.currentTimeMillis() / 1000 + "\",\"sign\":\"" + Integer.toHexString(no.hashCode()) + "\"}");
            } else {
                d.put("subject", c.get("amount") + "礼券");
                d.put("body", c.get("amount") + "礼券");
                d.put("total_fee", price.toPlainString());
                d.put("notify_url", "http://api.app.example/app/api/notify.action");
                d.put("out_trade_no", no);
            }
            return d;
        });
        // checkWithdraw / setWithdrawPassword: ShopEndpoints
        // withdraw money from the balance
        m.put("verifyWithdrawPassword.action", r -> {
            Map<String, Object> u = r.user();
            checkPassword(u, r.get("password"));
            BigDecimal money;
            try {
                money = new BigDecimal(r.need("money"));
            } catch (NumberFormatException e) {
                throw new Refused(400, "提现金额不正确");
            }
            if (money.signum() <= 0) throw new Refused(400, "提现金额不正确");
            Map<String, Object> w = withdrawal(r, u, money);
            pay(u, money);
            return r.state.list("withdraws").add(w);
        });
        // withdraw the heat of received gifts (100 heat = 1 yuan, at least 50 yuan, 3% fee)
        m.put("heatWithdraw.action", r -> {
            Map<String, Object> u = r.user();
            checkPassword(u, r.get("password"));
            BigDecimal yuan = BigDecimal.valueOf(heat(r, id(u)), 2);
            if (yuan.compareTo(BigDecimal.valueOf(50)) < 0) throw new Refused(400, "金额超过50元可提现");
            Map<String, Object> w = withdrawal(r, u, yuan.multiply(new BigDecimal("0.97")).setScale(2, BigDecimal.ROUND_DOWN));
            for (Map<String, Object> g : r.state.list("giftRecords")) if (id(u).equals(g.get("suserid"))) g.put("withdrawn", true);
            return r.state.list("withdraws").add(w);
        });
        // the old wallet (WalletCash): money from the balance to the account given, no pay password; here accountname is the
        // holder's name and realname the account
        m.put("applywithdraw.action", r -> {
            Map<String, Object> u = r.user();
            BigDecimal money = new BigDecimal(r.need("money"));
            Map<String, Object> w = withdrawal(r, u, money);
            w.put("realname", r.need("accountname"));
            w.put("thirdaccount", r.need("realname"));
            pay(u, money);
            return r.state.list("withdraws").add(w);
        });
        // the old wallet's income and expense list (ReceiptInfo): the withdrawals are its expenses
        m.put("receipts.action", r -> {
            String me = id(r.user());
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> w : newest(r.state.list("withdraws"), "createTime")) {
                if (!me.equals(w.get("userid"))) continue;
                Map<String, Object> i = State.record("detail", "提现到" + w.get("thirdaccount"), "money", new BigDecimal(String.valueOf(w.get("money"))).negate());
                i.put("createTime", w.get("createTime"));
                l.add(i);
            }
            return l;
        });
        m.put("withdraws.action", r -> {
            String me = id(r.user());
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> w : newest(r.state.list("withdraws"), "createTime")) if (me.equals(w.get("userid"))) l.add(w);
            return l;
        });

        // ShopsStatue of the user's shop application; bverify 0 none yet, 1 checking, 2 sent back, 3 passed
        m.put("whetherApplyShops.action", r -> {
            Map<String, Object> a = r.state.find("shopApplications", "userid", id(r.user()));
            return a != null ? a : Collections.singletonMap("bverify", 0);
        });
        m.put("shopTags.action", r -> {
            r.user();
            return r.state.list("shopTags");
        });
        m.put("shops.action", r -> {
            String me = id(r.user());
            Map<String, Object> a = r.state.find("shopApplications", "userid", me);
            if (a != null && !Integer.valueOf(2).equals(a.get("bverify"))) throw new Refused(409, "已经申请过店铺");
            if (r.state.find("shopTags", "shoptagsid", r.need("shoptagsid")) == null) throw new Refused(400, "行业标签不存在");
            if (a == null) r.state.list("shopApplications").add(a = new LinkedHashMap<>());
            a.putAll(r.params);
            a.remove("token");
            a.put("userid", me);
            a.put("shopid", Integer.valueOf(String.valueOf(a.get("shopid") == null ? r.state.nextId() : a.get("shopid"))));
            a.put("bverify", 1);
            a.remove("rejectreason");
            return String.valueOf(a.get("shopid"));
        });
    }

    private static String id(Map<String, Object> u) {
        return String.valueOf(u.get("userid"));
    }

    private static Map<String, Object> other(Req r, String userid) throws Refused {
        Map<String, Object> u = r.state.user(userid);
        if (u == null) throw new Refused(404, "用户不存在");
        return u;
    }

    private static Integer age(Map<String, Object> u) {
        return u.get("birth") == null ? -1 : LocalDate.now().getYear() - Integer.parseInt(String.valueOf(u.get("birth")));
    }

    private static Double number(String s) {
        return s == null || s.trim().isEmpty() ? null : Double.valueOf(s.trim());
    }

    static Map<String, Object> follow(Req r, String a, String b) {
        for (Map<String, Object> f : r.state.list("follows")) if (a.equals(f.get("userId")) && b.equals(f.get("bUserId"))) return f;
        return null;
    }

    private static void albums(Req r, Map<String, Object> u) {
        String p = r.get("PhotoURL", "");
        u.put("albums", p.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(p.split(","))));
    }

    private static List<Map<String, Object>> newest(List<Map<String, Object>> l, String time) {
        List<Map<String, Object>> c = new ArrayList<>(l);
        c.sort((a, b) -> Long.compare(((Number) b.get(time)).longValue(), ((Number) a.get(time)).longValue()));
        return c;
    }

    private static int from(Req r, String key) {
        String s = r.get(key, "");
        return s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }

    /** The page after the given start; each record carries the next page's start under indicator, when named. */
    private static List<Map<String, Object>> page(Req r, String key, List<Map<String, Object>> l, String indicator) {
        int from = Math.min(from(r, key), l.size()), n = from(r, "limit"), to = Math.min(from + (n > 0 ? n : 10), l.size());
        List<Map<String, Object>> p = new ArrayList<>(l.subList(from, to));
        if (indicator != null) for (Map<String, Object> i : p) i.put(indicator, String.valueOf(to));
        return p;
    }

    private static int size(Req r, String k) {
        int n = from(r, k);
        return n < 1 || n > 1000 ? 400 : n;
    }

    /** MyUserInfo of u as viewer sees it. */
    private static Map<String, Object> info(Req r, Map<String, Object> u, String viewer) {
        String uid = id(u);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("userId", uid);
        d.put("QQXSId", Integer.valueOf(uid));
        for (String k : PROFILE) d.put(k, u.get(k));
        for (String k : new String[]{"sex", "zodiac", "bcertification"}) d.put(k, u.get(k));
        d.put("age", age(u));
        d.put("usertype", u.get("usertype") == null ? 0 : u.get("usertype"));
        d.put("communityname", u.get("community"));
        int filled = 0;
        for (String k : PROFILE) if (u.get(k) != null && !"".equals(u.get(k))) filled++;
        d.put("percentage", filled * 100 / PROFILE.size());
        Map<String, Object> room = r.state.find("liveRooms", "userid", uid);
        d.put("liveRoomId", room != null && Boolean.TRUE.equals(room.get("living")) ? room.get("roomid") : null);
        d.put("fansAnomut", r.state.list("follows").stream().filter(f -> uid.equals(f.get("bUserId"))).count());
        d.put("visitorAnomut", r.state.list("visits").stream().filter(v -> uid.equals(v.get("visiteruserid"))).count());
        d.put("appointmentAnomut", r.state.list("orders").stream().filter(o -> uid.equals(o.get("selleruserid"))).count());
        d.put("attention", follow(r, viewer, uid) != null);
        List<Map<String, Object>> albums = new ArrayList<>(), dynamics = new ArrayList<>();
        if (u.get("albums") != null) for (Object a : (List<?>) u.get("albums")) albums.add(Collections.singletonMap("imageurl", a));
        for (Map<String, Object> p : r.state.list("posts")) if (uid.equals(p.get("userid"))) dynamics.add(Collections.singletonMap("photo1", p.get("photo1")));
        d.put("appUserAlbums", albums);
        d.put("appUserDynamics", dynamics);
        return d;
    }

    static List<Map<String, Object>> friends(Req r, String me) {
        Map<String, Map<String, Object>> l = new LinkedHashMap<>();
        for (Map<String, Object> f : r.state.list("follows")) {
            boolean mine = me.equals(f.get("userId"));
            if (!mine && !me.equals(f.get("bUserId"))) continue;
            Map<String, Object> u = r.state.user(String.valueOf(mine ? f.get("bUserId") : f.get("userId")));
            Map<String, Object> i = l.computeIfAbsent(id(u), k -> new LinkedHashMap<>());
            i.put("userId", id(u));
            for (String k : new String[]{"nickname", "headimg", "sex", "level"}) i.put(k, u.get(k));
            i.put("desc", u.get("signature"));
            i.put("age", age(u));
            i.put("attention", follow(r, me, id(u)) != null);
        }
        return new ArrayList<>(l.values());
    }

    private static Map<String, Object> visitor(Req r, Map<String, Object> rec, String otherKey) {
        Map<String, Object> u = r.state.user(String.valueOf(rec.get(otherKey))), v = new LinkedHashMap<>();
        v.put("viewuserid", rec.get("viewuserid"));
        v.put("visiteruserid", rec.get("visiteruserid"));
        for (String k : new String[]{"nickname", "headimg", "signature", "sex"}) v.put(k, u.get(k));
        v.put("age", age(u));
        v.put("viewtime", rec.containsKey("viewtime") ? rec.get("viewtime") : System.currentTimeMillis());
        Map<String, Object> room = r.state.find("liveRooms", "userid", id(u));
        v.put("living", room != null && Boolean.TRUE.equals(room.get("living")));
        v.put("news", Integer.valueOf(0).equals(rec.get("bread")));
        return v;
    }

    /** DynamicCommentInfo of others' comments on my posts or to me; buserid is the commenter, whom CommentActivity's reply goes to. */
    private static List<Map<String, Object>> myComments(Req r, String me) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : newest(r.state.list("comments"), "createtime")) {
            Map<String, Object> post = r.state.find("posts", "id", c.get("userDynamicId"));
            if (me.equals(c.get("userid")) || post == null || !me.equals(post.get("userid")) && !me.equals(c.get("bUserId"))) continue;
            Map<String, Object> who = r.state.user(String.valueOf(c.get("userid"))), i = new LinkedHashMap<>();
            for (String k : new String[]{"id", "content", "createtime"}) i.put(k, c.get(k));
            i.put("userdynamicid", post.get("id"));
            i.put("buserid", c.get("userid"));
            i.put("parentid", c.get("parentId") == null ? "0" : String.valueOf(c.get("parentId")));
            i.put("type", 1);
            i.put("nickname", who.get("nickname"));
            i.put("headimg", who.get("headimg"));
            i.put("photo1", post.get("photo1"));
            l.add(i);
        }
        return l;
    }

    /** Ids of the comments that I have listed (readComments on my user record). */
    @SuppressWarnings("unchecked")
    private static List<Object> read(Req r, String me) {
        return (List<Object>) r.state.user(me).computeIfAbsent("readComments", k -> new ArrayList<>());
    }

    /** Gifts given to me and not cashed, as GiftRecordsInfo.AppGiftRecord (one gift each). */
    private static List<Map<String, Object>> received(Req r, String me) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> g : r.state.list("giftRecords")) {
            if (!me.equals(g.get("suserid")) || Boolean.TRUE.equals(g.get("withdrawn"))) continue;
            Map<String, Object> gift = r.state.find("gifts", "id", g.get("giftid")), i = new LinkedHashMap<>(g);
            i.put("giftname", gift.get("name"));
            i.put("gifturl", gift.get("dynamicURL"));
            l.add(i);
        }
        return l;
    }

    private static int heat(Req r, String me) {
        int h = 0;
        for (Map<String, Object> g : received(r, me)) h += ((Number) g.get("giftprice")).intValue();
        return h;
    }

    private static void checkPassword(Map<String, Object> u, String password) throws Refused {
        if (u.get("paypassword") == null) throw new Refused(412, "请先设置支付密码");
        if (!u.get("paypassword").equals(password)) throw new Refused(401, "支付密码错误");
    }

    private static void pay(Map<String, Object> u, BigDecimal amount) throws Refused {
        BigDecimal b = new BigDecimal(String.valueOf(u.get("balance")));
        if (b.compareTo(amount) < 0) throw new Refused(402, "余额不足");
        u.put("balance", b.subtract(amount));
    }

    private static Map<String, Object> withdrawal(Req r, Map<String, Object> u, BigDecimal money) throws Refused {
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("userid", id(u));
        w.put("realname", r.need("realname"));
        w.put("thirdaccount", r.need("accountname"));
        w.put("money", money);
        w.put("withdrawaccounttype", 0);
        w.put("statue", 0);
        w.put("createTime", System.currentTimeMillis());
        return w;
    }
}
