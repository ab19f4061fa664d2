// Stand-in for the app's backend (a server that can't be had): skills and needs.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * State keys: "skillTags" (catalogue: categories {id, name, data: [{id, name, dw, price}]}), "skills" (HomePageCardInfo
 * names plus skillid/skillname = catalogue tag, catalogid = its category, favors, messages), "needs" (myRequiresInfo
 * names plus matchs: {matchid, userid, serviceid, price, dw, status 0 notified / 1 offered / 2 bought}), "orders"
 * (OrderInfoDetail names, unpaid: statue 0; paid through ShopEndpoints' payorder), "serviceTags" (IdNameCatalog groups of a tag, by skillid).
 * Users: sex 1 男 / 2 女, birth year, balance, paypassword. A skill's stock is its inventory, "skillInventory" for a new one.
 */
final class SkillEndpoints {
    static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    static void register(Map<String, Endpoint> m) {
        m.put("skillTags.action", r -> r.state.list("skillTags"));
        m.put("userskillTags.action", SkillEndpoints::userSkillTags);
        m.put("serviceTags.action", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> g : r.state.list("serviceTags")) if (String.valueOf(g.get("skillid")).equals(r.get("skillid"))) l.add(g);
            return l;
        });
        m.put("publishSkill.action", SkillEndpoints::publishSkill);
        m.put("Homepage.action", SkillEndpoints::homepage);
        m.put("getSkillServiesDetail.action", SkillEndpoints::detail);
        m.put("setskillfavor.action", r -> {
            Map<String, Object> u = r.user(), s = skill(r, r.need("serviceid"));
            List<Object> f = list(s, "favors");
            f.remove(u.get("userid"));
            if ("1".equals(r.get("bfavor"))) f.add(u.get("userid"));
            return f.contains(u.get("userid"));
        });
        m.put("addskillcomments.action", r -> {
            Map<String, Object> u = r.user(), s = skill(r, r.need("serviceid"));
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("userid", u.get("userid"));
            msg.put("desc", r.need("msg"));
            msg.put("date", TIME.format(new Date()));
            list(s, "messages").add(msg);
            Map<String, Integer> d = new LinkedHashMap<>();
            d.put("giveComment", 0);
            return d;
        });
        m.put("buySkill.action", SkillEndpoints::buySkill);
        m.put("publishrequire.action", SkillEndpoints::publishNeed);
        m.put("newMyRequires.action", SkillEndpoints::myNeeds);
        m.put("reqmatchs.action", r -> {
            Map<String, Object> n = ownNeed(r, r.need("reqid"));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> mt : matchs(n)) {
                Map<String, Object> u = r.state.user(str(mt.get("userid"))), s = skill(r, str(mt.get("serviceid"))), i = new LinkedHashMap<>();
                i.put("userid", u.get("userid"));
                i.put("serviceid", s.get("id"));
                i.put("name", u.get("nickname"));
                i.put("headImg", u.get("headimg"));
                i.put("sex", sex(u));
                i.put("age", age(u));
                i.put("rate", s.get("starLevel"));
                i.put("finishedordercount", s.get("sold"));
                i.put("lat", s.get("latitude"));
                i.put("lon", s.get("longitude"));
                l.add(i);
            }
            return l;
        });
        m.put("getReqDetailInfo.action", SkillEndpoints::needDetail);
        m.put("AcceptSkillRequire.action", r -> {
            Map<String, Object> u = r.user(), n = need(r, r.need("requiredid"));
            if (u.get("userid").equals(n.get("userid"))) throw new Refused(400, "不能应邀自己的需求");
            if (status(n) > 1 || num(n.get("presentStatus")) != 0) throw new Refused(400, "该需求已结束");
            Map<String, Object> s = null, mt = null;
            for (Map<String, Object> x : r.state.list("skills")) if (x.get("userid").equals(u.get("userid")) && str(x.get("skillid")).equals(str(n.get("skillid")))) s = x;
            if (s == null) throw new Refused(411, "您尚未发布过该技能");
            for (Map<String, Object> x : matchs(n)) if (x.get("userid").equals(u.get("userid"))) mt = x;
            if (mt == null) matchs(n).add(mt = match(r, s));
            if (num(mt.get("status")) != 0) throw new Refused(400, "您已应邀");
            mt.put("status", 1);
            mt.put("invitationTime", TIME.format(new Date()));
            n.put("status", 1);
            return true;
        });
        m.put("ModifyMatchSkillPrice.action", r -> {
            Map<String, Object> u = r.user(), mt = null, n = null;
            for (Map<String, Object> x : r.state.list("needs")) for (Map<String, Object> y : matchs(x)) if (str(y.get("matchid")).equals(r.need("matchid"))) { mt = y; n = x; }
            if (mt == null || !u.get("userid").equals(mt.get("userid"))) throw new Refused(404, "没有这个报价");
            if (num(mt.get("status")) != 1 || num(n.get("presentStatus")) != 0) throw new Refused(400, "当前不能修改报价");
            double p = Double.parseDouble(r.need("price"));
            if (p <= 0) throw new Refused(400, "报价须大于0");
            mt.put("price", p);
            return true;
        });
        m.put("buyMatchedSkill.action", SkillEndpoints::buyMatched);
        m.put("cancelReq.action", r -> {
            Map<String, Object> n = ownNeed(r, r.need("Reqid"));
            if (status(n) > 1 || num(n.get("presentStatus")) != 0) throw new Refused(400, "该需求已结束，不能删除");
            n.put("status", 3);
            return true;
        });
    }

    private static Object userSkillTags(Req r) throws Refused {
        Map<String, Object> u = r.user(), d = new LinkedHashMap<>();
        List<Object> cats = new ArrayList<>(), mine = new ArrayList<>(), reqs = new ArrayList<>();
        for (Map<String, Object> c : r.state.list("skillTags")) {
            Map<String, Object> cc = new LinkedHashMap<>();
            List<Object> items = new ArrayList<>();
            cc.put("Id", c.get("id"));
            cc.put("Name", c.get("name"));
            for (Map<String, Object> t : maps(c, "data")) {
                Map<String, Object> tt = new LinkedHashMap<>();
                tt.put("Id", t.get("id"));
                tt.put("Name", t.get("name"));
                tt.put("dw", t.get("dw"));
                tt.put("SuggestPrice", t.get("price"));
                items.add(tt);
            }
            cc.put("Data", items);
            cats.add(cc);
        }
        for (Map<String, Object> s : r.state.list("skills")) if (u.get("userid").equals(s.get("userid"))) mine.add(s.get("skillid"));
        for (Map<String, Object> n : r.state.list("needs")) if (u.get("userid").equals(n.get("userid")) && status(n) <= 1) reqs.add(n.get("skillid"));
        d.put("MaxPublishSkillLimit", r.state.data.get("maxPublishSkillLimit"));
        d.put("SkillCatas", cats);
        d.put("curUserPublishSkills", mine);
        d.put("curUserPublishReqs", reqs);
        return d;
    }

    private static Object publishSkill(Req r) throws Refused {
        Map<String, Object> u = r.user(), tag = null, cat = null;
        String name = r.need("skillName"), price = r.need("unitPrice"), photos = r.get("photoURL", "");
        for (Map<String, Object> c : r.state.list("skillTags")) for (Map<String, Object> t : maps(c, "data")) if (name.equals(t.get("name"))) { tag = t; cat = c; }
        if (tag == null) throw new Refused(400, "没有这个技能项目: " + name);
        int n = 0;
        for (Map<String, Object> s : r.state.list("skills")) {
            if (!u.get("userid").equals(s.get("userid"))) continue;
            if (tag.get("id").equals(s.get("skillid"))) throw new Refused(400, "不能重复发布技能");
            n++;
        }
        Object max = r.state.data.get("maxPublishSkillLimit");
        if (max != null && n >= num(max)) throw new Refused(404, "最多只能发布" + max + "项技能");
        if (!price.matches("\\d+(\\.\\d+)?") || Double.parseDouble(price) <= 0) throw new Refused(400, "服务价格不正确");
        Map<String, Object> s = new LinkedHashMap<>();
        String now = TIME.format(new Date()), mode = r.get("OriginTime", "");
        s.put("id", Integer.parseInt(r.state.nextId()));
        s.put("userid", u.get("userid"));
        s.put("skillid", tag.get("id"));
        s.put("skillname", name);
        s.put("catalogid", cat.get("id"));
        s.put("skilltype", num(r.get("type", "1")));
        s.put("servicetitle", r.need("title"));
        s.put("servicecontent", r.get("serveExplain", ""));
        s.put("serveURL", r.get("serveURL", ""));
        s.put("acceptDrink", r.get("acceptDrink"));
        s.put("photos", photos.isEmpty() ? new ArrayList<>() : new ArrayList<>(java.util.Arrays.asList(photos.split(","))));
        s.put("money", Double.parseDouble(price));
        s.put("dw", tag.get("dw") == null ? "" : tag.get("dw"));
        s.put("type", mode.matches("[1-4]") ? Integer.parseInt(mode) : 1);
        s.put("address", r.get("community", ""));
        s.put("latitude", dbl(r.get("lat")));
        s.put("longitude", dbl(r.get("lon")));
        s.put("sold", 0);
        s.put("starLevel", 5);
        s.put("inventory", r.state.data.get("skillInventory"));
        s.put("createtime", now);
        s.put("updatetime", now);
        r.state.list("skills").add(0, s);
        return true;
    }

    /** The skill list (SkillListInfo) with the filters of BusinessSkillFragment; lastindicate is the offset of the next page. */
    private static Object homepage(Req r) throws Refused {
        Double lat = dbl(r.get("lat")), lon = dbl(r.get("lon"));
        String cat = r.get("skillCatalogId", ""), sex = r.get("sexfilter", "0"), age = r.get("agefilter", "0"), range = r.get("rangefilter", "0");
        String auth = r.get("authenfilter", "0"), mode = r.get("servicetype", "0");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> s : r.state.list("skills")) {
            Map<String, Object> c = card(r, s, lat, lon), u = r.state.user(str(s.get("userid")));
            double d = (Double) c.get("distance");
            int a = age(u), t = num(s.get("type"));
            if (!cat.isEmpty() && !cat.equals(str(s.get("catalogid")))) continue;
            if (!"0".equals(sex) && !sex.equals(str(u.get("sex")))) continue;
            if ("1".equals(age) && a >= 30 || "2".equals(age) && (a < 30 || a > 50) || "3".equals(age) && a <= 50) continue;
            if ("1".equals(range) && (d < 0 || d > 1000) || "2".equals(range) && (d < 0 || d > 5000)) continue;
            if ("1".equals(auth) && !cert(u, "bcertid") || "2".equals(auth) && !cert(u, "bcertskill")) continue;
            if ("1".equals(mode) && t != 3 || "2".equals(mode) && t != 1 && t != 2) continue;
            all.add(c);
        }
        if ("1".equals(r.get("sorttype"))) all.sort(Comparator.comparing(c -> str(((Map<?, ?>) c).get("createtime"))).reversed());
        else all.sort(Comparator.comparingDouble(c -> -num(((Map<?, ?>) c).get("starLevel")) * 1e9 + Math.max(0, (Double) ((Map<?, ?>) c).get("distance"))));
        String last = r.get("lastindicate", "");
        int from = last.matches("\\d+") ? Integer.parseInt(last) : 0, to = Math.min(all.size(), from + num(r.get("limit", "10")));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("lastindicate", String.valueOf(to));
        d.put("infos", from < to ? new ArrayList<>(all.subList(from, to)) : new ArrayList<>());
        return d;
    }

    private static Object detail(Req r) throws Refused {
        Map<String, Object> me = r.user(), s = skill(r, r.need("serviceid")), u = r.state.user(str(s.get("userid"))), d = new LinkedHashMap<>();
        List<Object> photos = list(s, "photos"), tags = new ArrayList<>(), comments = new ArrayList<>(), msgs = new ArrayList<>();
        d.put("serviceid", s.get("id"));
        d.put("skillname", s.get("servicetitle"));
        d.put("type", s.get("type"));
        d.put("price", str(s.get("money")));
        d.put("dw", s.get("dw"));
        d.put("inventory", s.get("inventory"));
        d.put("desc", s.get("servicecontent"));
        d.put("servieuserid", u.get("userid"));
        d.put("servieusername", u.get("nickname"));
        d.put("serviceheadimg", u.get("headimg"));
        d.put("sex", sex(u));
        d.put("age", age(u));
        d.put("lat", s.get("latitude") == null ? 10000 : s.get("latitude"));
        d.put("lon", s.get("longitude") == null ? 10000 : s.get("longitude"));
        d.put("bfavor", list(s, "favors").contains(me.get("userid")));
        for (String c : new String[]{"bcertid", "bcertskill", "bcertweibo", "bcertzhima"}) d.put(c, cert(u, c));
        for (int i = 0; i < photos.size() && i < 9; i++) d.put("img" + (i + 1), photos.get(i));
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("subcataname", s.get("skillname"));
        t.put("tags", new ArrayList<>());
        tags.add(t);
        for (Map<String, Object> o : r.state.list("orders")) {
            if (!str(s.get("id")).equals(str(o.get("serviceid"))) || o.get("buyercomment") == null) continue;
            Map<String, Object> b = r.state.user(str(o.get("buyeruserid"))), c = new LinkedHashMap<>();
            c.put("buyeruserid", b.get("userid"));
            c.put("buyerusername", b.get("nickname"));
            c.put("buyerheadimg", b.get("headimg"));
            c.put("buyercomment", o.get("buyercomment"));
            c.put("buyercommenttime", o.get("buyercommenttime"));
            c.put("buyervoterate", o.get("buyervoterate"));
            c.put("sellerusername", u.get("nickname"));
            c.put("sellerHeadImg", u.get("headimg"));
            c.put("sellercomment", o.get("sellercomment"));
            c.put("sellervoterate", o.get("sellervoterate"));
            comments.add(c);
        }
        for (Map<String, Object> x : maps(s, "messages")) {
            Map<String, Object> w = r.state.user(str(x.get("userid"))), c = new LinkedHashMap<>(x);
            c.put("username", w.get("nickname"));
            c.put("headimg", w.get("headimg"));
            msgs.add(c);
        }
        d.put("servicetags", tags);
        d.put("servicecomments", comments);
        d.put("servicemessages", msgs);
        return d;
    }

    private static Object buySkill(Req r) throws Refused {
        Map<String, Object> u = r.user(), s = skill(r, r.need("serviceid"));
        if (u.get("userid").equals(s.get("userid"))) throw new Refused(400, "不能购买自己的技能");
        int count = num(r.need("buycount"));
        if (count < 1) throw new Refused(400, "购买数量不正确");
        if (!r.need("contractphone").matches("1\\d{10}")) throw new Refused(400, "联系电话不正确");
        Map<String, Object> o = order(r, u, s, ((Number) s.get("money")).doubleValue(), count);
        o.put("servicetime", r.get("servicetime"));
        o.put("servicetype", num(r.get("servicetype", str(s.get("type")))));
        o.put("address", r.get("address", ""));
        return o;
    }

    /** A skill order as OrderInfoDetail / OrderDetailInfoBean read it, unpaid (statue 0), put in "orders". */
    private static Map<String, Object> order(Req r, Map<String, Object> buyer, Map<String, Object> s, double price, int count) throws Refused {
        Map<String, Object> seller = r.state.user(str(s.get("userid"))), o = new LinkedHashMap<>();
        List<Object> p = list(s, "photos");
        String id = r.state.nextId();
        o.put("orderid", Integer.parseInt(id));
        o.put("ordernum", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id);
        o.put("statue", 0);
        o.put("ordertype", 1);
        o.put("serviceid", s.get("id"));
        o.put("skillid", s.get("skillid"));
        o.put("skillname", s.get("servicetitle"));
        o.put("skillimg", p.isEmpty() ? null : p.get(0));
        o.put("dw", s.get("dw"));
        o.put("unitprice", price);
        o.put("skillbuycount", count);
        o.put("sellprice", Math.round(price * count * 100) / 100.0);
        o.put("unpayprice", o.get("sellprice"));
        o.put("deliveryprice", 0);
        o.put("selleruserid", seller.get("userid"));
        o.put("sellername", seller.get("nickname"));
        o.put("sellerHeadImg", seller.get("headimg"));
        o.put("sellPhone", seller.get("phone"));
        o.put("buyeruserid", buyer.get("userid"));
        o.put("buyername", buyer.get("nickname"));
        o.put("buyerHeadImg", buyer.get("headimg"));
        o.put("contract", r.get("contract"));
        o.put("contractphone", r.get("contractphone"));
        o.put("buyContractphone", r.get("contractphone"));
        o.put("comment", r.get("comment", ""));
        o.put("servicecontent", s.get("servicecontent"));
        o.put("createtime", TIME.format(new Date()));
        o.put("bsellerassessed", 0);
        o.put("bbuyerassessed", 0);
        r.state.list("orders").add(0, o);
        return o;
    }

    private static Object publishNeed(Req r) throws Refused {
        Map<String, Object> u = r.user(), tag = null;
        String tagId = r.need("skillid"), detail = r.need("detail"), valid = r.need("ordervalidtpye");
        for (Map<String, Object> c : r.state.list("skillTags")) for (Map<String, Object> t : maps(c, "data")) if (tagId.equals(str(t.get("id")))) tag = t;
        if (tag == null) throw new Refused(400, "没有这个需求项目");
        if (detail.length() < 5 || detail.length() > 200) throw new Refused(400, "请输入5~200个字符的需求描述！");
        if (!valid.matches("[12]")) throw new Refused(400, "请选择有效期");
        for (Map<String, Object> n : r.state.list("needs")) if (u.get("userid").equals(n.get("userid")) && tagId.equals(str(n.get("skillid"))) && status(n) <= 1) throw new Refused(400, "您已发布该需求，不能重复发布需求");
        Calendar c = Calendar.getInstance();
        Date now = c.getTime();
        c.add(Calendar.DAY_OF_MONTH, "2".equals(valid) ? 7 : 1);
        Map<String, Object> n = new LinkedHashMap<>();
        int sexual = num(r.get("sexual", "0"));
        n.put("requiredid", Integer.parseInt(r.state.nextId()));
        n.put("userid", u.get("userid"));
        n.put("skillid", tag.get("id"));
        n.put("skillname", tag.get("name"));
        n.put("dw", tag.get("dw"));
        n.put("suggestPrice", tag.get("price"));
        n.put("desc", detail);
        n.put("tags", r.get("tags", ""));
        n.put("address", r.get("address"));
        n.put("sexuallimit", sexual);
        n.put("servicetype", num(r.get("type", "1")));
        n.put("ordervalidtime", num(valid));
        n.put("ordertime", r.get("orderTime", TIME.format(now)));
        n.put("publishtime", TIME.format(now));
        n.put("expiredtime", TIME.format(c.getTime()));
        n.put("lat", dbl(r.get("lat")));
        n.put("lon", dbl(r.get("lon")));
        n.put("status", 0);
        n.put("presentStatus", 0);
        List<Object> ms = new ArrayList<>();
        for (Map<String, Object> s : r.state.list("skills")) {
            Map<String, Object> su = r.state.user(str(s.get("userid")));
            if (tagId.equals(str(s.get("skillid"))) && !u.get("userid").equals(s.get("userid")) && (sexual == 0 || sexual == num(su.get("sex")))) ms.add(match(r, s));
        }
        n.put("matchs", ms);
        r.state.list("needs").add(0, n);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("requiredid", n.get("requiredid"));
        d.put("userid", n.get("userid"));
        d.put("skillid", n.get("skillid"));
        d.put("details", detail);
        d.put("tags", n.get("tags"));
        d.put("address", n.get("address"));
        d.put("createtime", now.getTime());
        d.put("ordertime", now.getTime());
        d.put("expiredtime", c.getTimeInMillis());
        d.put("ordervalidtime", n.get("ordervalidtime"));
        d.put("sexuallimit", sexual);
        d.put("servicetype", n.get("servicetype"));
        return d;
    }

    private static Map<String, Object> match(Req r, Map<String, Object> s) {
        Map<String, Object> mt = new LinkedHashMap<>();
        mt.put("matchid", Integer.parseInt(r.state.nextId()));
        mt.put("userid", s.get("userid"));
        mt.put("serviceid", s.get("id"));
        mt.put("price", s.get("money"));
        mt.put("dw", s.get("dw"));
        mt.put("status", 0);
        return mt;
    }

    /** newMyRequires: status 3 all, 0 running (0 open / 1 offered), 1 done (2), 2 expired (4); matchs are the offers. */
    private static Object myNeeds(Req r) throws Refused {
        Map<String, Object> u = r.user();
        String want = r.get("status", "3");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> n : r.state.list("needs")) {
            int st = status(n);
            if (!u.get("userid").equals(n.get("userid")) || "0".equals(want) && st > 1 || "1".equals(want) && st != 2 || "2".equals(want) && st != 4) continue;
            Map<String, Object> i = new LinkedHashMap<>(n);
            i.put("status", st);
            i.put("matchs", offers(r, n));
            l.add(i);
        }
        return l;
    }

    private static Object needDetail(Req r) throws Refused {
        Map<String, Object> me = r.user(), n = need(r, r.need("Reqid")), owner = r.state.user(str(n.get("userid"))), mine = null, d = new LinkedHashMap<>();
        for (Map<String, Object> x : matchs(n)) if (me.get("userid").equals(x.get("userid"))) mine = x;
        d.put("reqid", n.get("requiredid"));
        d.put("userId", owner.get("userid"));
        d.put("headportrait", owner.get("headimg"));
        d.put("skillid", n.get("skillid"));
        d.put("skillname", n.get("skillname"));
        d.put("reqName", n.get("skillname"));
        d.put("details", n.get("desc"));
        d.put("tags", str(n.get("tags")).isEmpty() ? new ArrayList<>() : java.util.Arrays.asList(str(n.get("tags")).split("[,:]")));
        d.put("sexuallimit", n.get("sexuallimit"));
        d.put("servicetype", n.get("servicetype"));
        d.put("orderValidTime", n.get("ordervalidtime"));
        d.put("ordertime", n.get("ordertime"));
        d.put("publishtime", n.get("publishtime"));
        d.put("expiretime", n.get("expiredtime"));
        d.put("suggestPrice", str(n.get("suggestPrice")));
        d.put("dw", n.get("dw"));
        d.put("presentStatus", n.get("presentStatus"));
        d.put("statue", mine == null ? 0 : Math.min(1, num(mine.get("status"))));
        d.put("mathId", mine == null ? 0 : mine.get("matchid"));
        d.put("mySkillPrice", mine == null ? null : str(mine.get("price")));
        d.put("matchs", offers(r, n));
        return d;
    }

    /** The matches that made an offer (status 1 or 2), as ReqDetailInfo.matchUserInfo / myRequiresInfo.matchUserInfo read them. */
    private static List<Object> offers(Req r, Map<String, Object> n) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> mt : matchs(n)) {
            if (num(mt.get("status")) < 1) continue;
            Map<String, Object> u = r.state.user(str(mt.get("userid"))), s = r.state.find("skills", "id", mt.get("serviceid")), i = new LinkedHashMap<>(mt);
            i.put("name", u.get("nickname"));
            i.put("headImg", u.get("headimg"));
            i.put("phone", u.get("phone"));
            i.put("age", age(u));
            i.put("sexual", sex(u));
            i.put("skillname", s.get("servicetitle"));
            i.put("serviceDesc", s.get("servicecontent"));
            i.put("serviceimgs", list(s, "photos"));
            i.put("servicetype", s.get("type"));
            i.put("distance", distance(n.get("lat"), n.get("lon"), s.get("latitude"), s.get("longitude")));
            for (String c : new String[]{"bcertid", "bcertskill", "bcertweibo", "bcertzhima", "bcertmobile"}) i.put(c, cert(u, c));
            l.add(i);
        }
        return l;
    }

    private static Object buyMatched(Req r) throws Refused {
        Map<String, Object> u = r.user(), mt = null, n = null;
        for (Map<String, Object> x : r.state.list("needs")) for (Map<String, Object> y : matchs(x)) if (str(y.get("matchid")).equals(r.need("matchid"))) { mt = y; n = x; }
        if (mt == null || !u.get("userid").equals(n.get("userid"))) throw new Refused(404, "没有这个报价");
        if (num(mt.get("status")) != 1 || num(n.get("presentStatus")) != 0 || status(n) > 1) throw new Refused(400, "该需求已下单或已结束");
        int count = num(r.get("buycount", "1"));
        if (count < 1) throw new Refused(400, "购买数量不正确");
        Map<String, Object> o = order(r, u, skill(r, str(mt.get("serviceid"))), ((Number) mt.get("price")).doubleValue(), count);
        o.put("matchId", mt.get("matchid"));
        o.put("requiredId", n.get("requiredid"));
        o.put("servicetype", n.get("servicetype"));
        o.put("address", n.get("address"));
        mt.put("status", 2);
        n.put("presentStatus", 1);
        n.put("status", 2);
        return o;
    }

    // ---- helpers

    /** A user's check flag; the real-name one (bcertid) is set once approveIdentity's check has passed (bcertification 1). */
    static boolean cert(Map<String, Object> u, String flag) {
        return Boolean.TRUE.equals(u.get(flag)) || "bcertid".equals(flag) && u.get("bcertification") != null && num(u.get("bcertification")) == 1;
    }

    private static Map<String, Object> skill(Req r, String id) throws Refused {
        Map<String, Object> s = r.state.find("skills", "id", id);
        if (s == null) throw new Refused(404, "该技能不存在");
        return s;
    }

    private static Map<String, Object> need(Req r, String id) throws Refused {
        Map<String, Object> n = r.state.find("needs", "requiredid", id.trim());
        if (n == null) throw new Refused(404, "该需求不存在");
        return n;
    }

    private static Map<String, Object> ownNeed(Req r, String id) throws Refused {
        Map<String, Object> u = r.user(), n = need(r, id);
        if (!u.get("userid").equals(n.get("userid"))) throw new Refused(403, "不是您的需求");
        return n;
    }

    /** 0 open, 1 offered, 2 bought, 3 cancelled, 4 expired (an open need past its expiredtime). */
    private static int status(Map<String, Object> n) {
        int st = num(n.get("status"));
        try {
            if (st <= 1 && TIME.parse(str(n.get("expiredtime"))).before(new Date())) return 4;
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        return st;
    }

    private static List<Map<String, Object>> matchs(Map<String, Object> n) {
        return maps(n, "matchs");
    }

    private static List<Map<String, Object>> maps(Map<String, Object> m, String k) {
        return list(m, k);
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> list(Map<String, Object> m, String k) {
        Object v = m.get(k);
        if (v == null) m.put(k, v = new ArrayList<>());
        return (List<T>) v;
    }

    /**
     * The card of a skill as HomePageCardInfo reads it, with the owner's name, head, sex, whether the asker (by token) follows
     * the owner and the distance in metres (-1 unknown).
     */
    private static Map<String, Object> card(Req r, Map<String, Object> s, Double lat, Double lon) {
        Map<String, Object> u = r.state.user(str(s.get("userid"))), c = new LinkedHashMap<>(s);
        c.remove("favors");
        c.remove("messages");
        c.put("userName", u.get("nickname"));
        c.put("headportrait", u.get("headimg"));
        c.put("userSex", sex(u));
        c.put("CommentNum", list(s, "messages").size());
        c.put("lovedtimes", list(s, "favors").size());
        Map<String, Object> me = r.state.find("users", "tokens", r.get("token"));
        c.put("isFollow", me != null && MineEndpoints.follow(r, str(me.get("userid")), str(s.get("userid"))) != null);
        for (String k : new String[]{"bcertid", "bcertskill", "bcertweibo", "bcertzhima", "bcertmobile"}) c.put(k, cert(u, k));
        c.put("distance", distance(lat, lon, s.get("latitude"), s.get("longitude")));
        return c;
    }

    static double distance(Object lat1, Object lon1, Object lat2, Object lon2) {
        if (!(lat1 instanceof Number && lon1 instanceof Number && lat2 instanceof Number && lon2 instanceof Number)) return -1;
        double a = ((Number) lat1).doubleValue(), b = ((Number) lat2).doubleValue();
        if (Math.abs(a) > 90 || Math.abs(b) > 90) return -1;
        return Math.round(State.metres(a, ((Number) lon1).doubleValue(), b, ((Number) lon2).doubleValue()) * 10) / 10.0;
    }

    private static String sex(Map<String, Object> u) {
        return num(u.get("sex")) == 2 ? "女" : "男";
    }

    private static int age(Map<String, Object> u) {
        return u.get("birth") == null ? -1 : Calendar.getInstance().get(Calendar.YEAR) - num(u.get("birth"));
    }

    private static Double dbl(String v) {
        return v != null && v.matches("-?\\d+(\\.\\d+)?") ? Double.valueOf(v) : null;
    }

    static int num(Object v) {
        return v instanceof Number ? ((Number) v).intValue() : v == null || !str(v).trim().matches("-?\\d+(\\.\\d+)?") ? 0 : (int) Double.parseDouble(str(v).trim());
    }

    static String str(Object v) {
        return v == null ? "" : v instanceof Double && (Double) v == Math.floor((Double) v) ? String.valueOf(((Double) v).longValue()) : String.valueOf(v);
    }
}
