// Stand-in for the app's backend (a server that can't be had): home page, community choice and search endpoints.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class HomeEndpoints {
    private static final int BATCH = 4;

    static void register(Map<String, Endpoint> m) {
        m.put("getHotRecommend.action", r -> home(r, false));
        m.put("otherHot.action", r -> home(r, true));
        m.put("updateUserCommunity.action", r -> {
            Map<String, Object> u = r.user();
            u.put("community", r.need("communityName"));
            for (String k : new String[]{"POIId", "lat", "lon", "province", "city", "district"}) u.put(k, r.get(k));
            return true;
        });
        // SearchInfo: the first few skills, shops and wares matching the keyword.
        m.put("getSearchInfo.action", r -> {
            r.user();
            String k = r.need("keyword");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("appServices", page(find(r, "skills", k, HomeEndpoints::service, "servicetitle", "servicecontent", "skillname"), 0, 3));
            d.put("appShops", page(find(r, "shops", k, HomeEndpoints::shop, "shopname", "notice", "shopTagName"), 0, 3));
            d.put("appWares", page(find(r, "wares", k, HomeEndpoints::ware, "name", "description", "classify"), 0, 3));
            return d;
        });
        // Paged lists; lastIndicate is how many were sent before. (Area 6's SkillEndpoints answers getSearchSkillInfo alike: keep one.)
        m.put("getSearchSkillInfo.action", r -> {
            r.user();
            int from = from(r);
            List<Map<String, Object>> p = page(find(r, "skills", r.need("keyword"), HomeEndpoints::service, "servicetitle", "servicecontent", "skillname"), from, limit(r));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("appServices", p);
            d.put("lastIndicate", String.valueOf(from + p.size()));
            return d;
        });
        m.put("searchShop.action", r -> indicated(page(find(r, "shops", r.need("key"), LinkedHashMap::new, "shopname", "notice", "shopTagName"), from(r), limit(r)), from(r)));
        m.put("searchWare.action", r -> indicated(page(find(r, "wares", r.need("key"), LinkedHashMap::new, "name", "description", "classify"), from(r), limit(r)), from(r)));
    }

    /** HotPageInfo of the community the client names (all when none is named); next moves the hot rooms on by one batch. */
    private static Map<String, Object> home(Req r, boolean next) throws Refused {
        Map<String, Object> me = r.state.user(r.get("userid"));
        if (me != null) me = r.user();
        String c = r.get("community", "");
        Map<String, Object> batches = r.state.map("hotBatches");
        String key = (me == null ? "" : me.get("userid")) + "|" + c;
        int batch = next && batches.get(key) != null ? (Integer) batches.get(key) + 1 : 0;
        batches.put(key, batch);

        List<Map<String, Object>> live = new ArrayList<>(), videos = new ArrayList<>(), rooms = new ArrayList<>(), near = new ArrayList<>();
        for (Map<String, Object> room : r.state.list("liveRooms")) {
            if (!in(room, c)) continue;
            Map<String, Object> v = person(r, room.get("userid"));
            v.put("totalamount", room.get("totalamount"));
            if (room.get("end") == null) {
                Map<String, Object> h = new LinkedHashMap<>(v);
                h.put("roomid", Integer.valueOf(String.valueOf(room.get("liveRoomId"))));
                h.put("roomname", room.get("roomName"));
                live.add(h);
            } else {
                List<?> replays = (List<?>) room.get("YXChannelInfos");  // a finished live plays its recording
                if (replays != null && !replays.isEmpty()) v.put("YXChannelInfo", replays.get(0));
            }
            v.put("liveRoomId", Integer.valueOf(String.valueOf(room.get("liveRoomId"))));
            videos.add(v);
        }
        for (Map<String, Object> room : r.state.list("chatRooms")) {
            if (!in(room, c) || !"0".equals(room.get("type")) || room.get("end") != null) continue;
            Map<String, Object> v = person(r, room.get("userid"));
            for (String k : new String[]{"roomid", "roomname", "label", "heat"}) v.put(k, room.get(k));
            List<Object> people = new ArrayList<>(room.get("viewers") instanceof List ? (List<?>) room.get("viewers") : new ArrayList<>());
            v.put("viewercount", people.size());
            people.add(room.get("userid"));
            int[] sexes = new int[3];
            for (Object id : people) {
                Map<String, Object> u = r.state.user(String.valueOf(id));
                int sex = u == null ? 0 : (int) num(u.get("sex"));
                if (sex == 1 || sex == 2) sexes[sex]++;
            }
            v.put("manAmount", sexes[1]);
            v.put("womanAmount", sexes[2]);
            rooms.add(v);
        }
        double lat = num(r.get("lat")), lon = num(r.get("lon"));
        for (Map<String, Object> u : r.state.list("users")) {
            if (u == me || c.isEmpty() || !in(u, c)) continue;
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("userid", u.get("userid"));
            p.put("name", u.get("nickname"));
            p.put("headimg", u.get("headimg"));
            p.put("sexual", String.valueOf(u.get("sex")));
            p.put("distance", distance(lat, lon, num(u.get("lat")), num(u.get("lon"))));
            near.add(p);
        }
        near.sort((a, b) -> Double.compare((Double) a.get("distance"), (Double) b.get("distance")));
        Map<String, Map<String, Object>> skills = new LinkedHashMap<>();
        for (Map<String, Object> s : r.state.list("skills")) {
            if (!c.isEmpty() && !c.equals(s.get("address"))) continue;  // a skill's address is its community (publishSkill)
            Map<String, Object> group = skills.computeIfAbsent(String.valueOf(s.get("skillname")), n -> {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("title", n);
                g.put("lable", n);
                g.put("homePageSkillInfos", new ArrayList<>());
                return g;
            });
            Map<String, Object> owner = person(r, s.get("userid")), i = new LinkedHashMap<>();
            i.put("userId", s.get("userid"));
            i.put("serviceId", s.get("id"));
            i.put("nickname", owner.get("nickname"));
            i.put("photo1", service(s).get("photo1"));
            i.put("sex", owner.get("sex"));
            i.put("age", owner.get("age"));
            i.put("menoy", s.get("money"));
            i.put("dw", s.get("dw"));
            ((List<Object>) group.get("homePageSkillInfos")).add(i);
        }
        List<Map<String, Object>> banners = new ArrayList<>();
        for (Map<String, Object> b : r.state.list("banners")) if ("0".equals(String.valueOf(b.get("type")))) banners.add(b);

        Map<String, Object> d = new LinkedHashMap<>();
        d.put("bannerss", banners);
        d.put("appDBRooms", window(live, batch));
        d.put("appLiveBroadcasts", window(rooms, batch));
        d.put("liveVideoInfo", videos);
        d.put("nearbyUserInfos", near);
        d.put("vChatRoomInfos", rooms);
        d.put("homePageSkills", new ArrayList<>(skills.values()));
        d.put("appActivitys", r.state.data.get("appActivity"));
        // a new user's gift coupon is shown once
        Object gift = me == null ? null : me.remove("giftCertificateAmount");
        d.put("giftCertificateAmount", gift == null ? -1 : gift);
        d.put("qqxsid", me == null ? null : Integer.valueOf(String.valueOf(me.get("userid"))));
        return d;
    }

    private static boolean in(Map<String, Object> rec, String community) {
        return community.isEmpty() || community.equals(rec.get("community"));
    }

    /** Nickname, head image, sex and age of a user, as the room and skill beans carry them. */
    private static Map<String, Object> person(Req r, Object userid) {
        Map<String, Object> u = r.state.user(String.valueOf(userid)), p = new LinkedHashMap<>();
        if (u == null) return p;
        p.put("nickname", u.get("nickname"));
        p.put("headimg", u.get("headimg"));
        p.put("sex", u.get("sex"));
        p.put("signature", u.get("signature"));
        if (u.get("birth") != null) p.put("age", LocalDate.now().getYear() - Integer.parseInt(String.valueOf(u.get("birth"))));
        return p;
    }

    /** The batch-th window of BATCH records, going round the list. */
    private static List<Map<String, Object>> window(List<Map<String, Object>> l, int batch) {
        if (l.size() <= BATCH) return l;
        List<Map<String, Object>> w = new ArrayList<>();
        for (int i = 0; i < BATCH; i++) w.add(l.get((batch * BATCH + i) % l.size()));
        return w;
    }

    /** Records of the list whose fields contain the keyword, each mapped for the answer. */
    private static List<Map<String, Object>> find(Req r, String list, String keyword, Function<Map<String, Object>, Map<String, Object>> as, String... fields) {
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Map<String, Object> rec : r.state.list(list))
            for (String f : fields)
                if (rec.get(f) != null && String.valueOf(rec.get(f)).contains(keyword)) {
                    hits.add(as.apply(rec));
                    break;
                }
        return hits;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> l, int from, int n) {
        return new ArrayList<>(l.subList(Math.min(from, l.size()), Math.min(from + n, l.size())));
    }

    private static List<Map<String, Object>> indicated(List<Map<String, Object>> l, int from) {
        for (Map<String, Object> rec : l) rec.put("lastIndicate", String.valueOf(++from));
        return l;
    }

    private static int from(Req r) {
        String s = r.get("lastIndicate", "");
        return s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }

    private static int limit(Req r) {
        String s = r.get("limit", "");
        return s.matches("\\d+") ? Integer.parseInt(s) : 10;
    }

    /** SearchInfo.appService of a skill, a shop or a ware (the last two carry their shop id as userid). */
    private static Map<String, Object> service(Map<String, Object> s) {
        List<?> photos = (List<?>) s.get("photos");
        return appService(s.get("id"), s.get("userid"), s.get("servicetitle"), s.get("servicecontent"), photos == null || photos.isEmpty() ? null : photos.get(0), s.get("skillname"));
    }

    private static Map<String, Object> shop(Map<String, Object> s) {
        return appService(s.get("shopid"), s.get("shopid"), s.get("shopname"), s.get("notice"), s.get("logophoto"), s.get("shopTagName"));
    }

    private static Map<String, Object> ware(Map<String, Object> w) {
        return appService(w.get("wareid"), w.get("shopid"), w.get("name"), w.get("description"), w.get("photo1"), w.get("price") + "元/" + w.get("unit"));
    }

    private static Map<String, Object> appService(Object id, Object userid, Object title, Object content, Object photo, Object tags) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", id);
        a.put("userid", String.valueOf(userid));
        a.put("servicetitle", title);
        a.put("servicecontent", content);
        a.put("photo1", photo);
        a.put("tags", tags);
        return a;
    }

    private static double num(Object o) {
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double distance(double lat1, double lon1, double lat2, double lon2) {
        return Math.round(State.metres(lat1, lon1, lat2, lon2));
    }
}
