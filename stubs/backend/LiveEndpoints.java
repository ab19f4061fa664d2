// Stand-in for the app's backend (a server that can't be had): live rooms, village show, gifts and rankings, voice chat rooms.
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * State: "chatRooms" (FoundChatRoom; type "0" voice room, "1" a live's chat room), "liveRooms" (FoundDBroadcastingRoom),
 * "giftRecords" {cuserid gave suserid, giftid, giftName, giftprice, amount, createtime, roomId} (presentGift), "liveLabels" (seed).
 * Creating a room needs the user's "bcertification" (real-name check) to be 1. follows {userid, buserid}: attentionFriend.
 */
final class LiveEndpoints {
    static void register(Map<String, Endpoint> m) {
        m.put("getLiveLabel.action", r -> {
            r.user();
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> x : r.state.list("liveLabels")) if (r.get("type", "").equals(x.get("type"))) l.add(x);
            return l;
        });
        m.put("FoundChatRoom.action", r -> {
            Map<String, Object> u = r.user();
            if (n(u.get("bcertification")) != 1) throw new Refused(415, "你还没有实名认证");
            String id = r.state.nextId(), name = r.need("roomName");
            Map<String, Object> c = rec(r, "roomid", id, "roomname", name, "label", r.get("label", ""), "type", r.need("type"), "heat", 0);
            for (String k : new String[]{"city", "district", "community", "lat", "lon"}) c.put(k, r.get(k));
            c.put("visitors", new ArrayList<>());
            c.put("viewers", new ArrayList<>());
            r.state.list("chatRooms").add(c);
            Map<String, Object> info = State.record("roomid", id, "name", name);
            if ("1".equals(c.get("type"))) info.put("liveChannelInfo", State.record("cid", "c" + id, "pushurl", "rtmp://api.live.example/live/c" + id));
            return info;
        });
        m.put("FoundDBroadcastingRoom.action", r -> {
            r.user();
            String id = r.state.nextId(), cid = r.need("cid");
            Map<String, Object> l = rec(r, "liveRoomId", id, "chatRoomId", r.need("chatRoomId"), "roomName", r.get("roomName"), "label", r.get("Category", ""));
            for (String k : new String[]{"cid", "city", "district", "community", "lat", "lon"}) l.put(k, r.get(k));
            l.put("rtmppullurl", "rtmp://api.live.example/live/" + cid);
            l.put("viewers", new ArrayList<>());
            r.state.list("liveRooms").add(l);
            return id;
        });
        // type 0 hot, 1 newest, 2 nearby, 3 the city; an optional label; pages of "limit" from index lastIndicator, "0" when no more.
        m.put("getDBRoomInfo.action", r -> {
            r.user();
            String type = r.get("type", "0"), label = r.get("label", "");
            double lat = d(r.get("lat")), lon = d(r.get("lon"));
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> x : r.state.list("liveRooms"))
                if (on(x) && (label.isEmpty() || label.equals(x.get("label"))) && (!"3".equals(type) || String.valueOf(r.get("city")).equals(x.get("city")))) l.add(x);
            Comparator<Map<String, Object>> c = "1".equals(type) ? Comparator.comparingLong(x -> -((Number) x.get("start")).longValue())
                    : "2".equals(type) ? Comparator.comparingDouble(x -> Math.hypot(d(x.get("lat")) - lat, d(x.get("lon")) - lon))
                    : Comparator.comparingInt(x -> -heat(x));
            l.sort(c);
            int from = r.get("lastIndicator", "").isEmpty() ? 0 : Integer.parseInt(r.get("lastIndicator")), to = Math.min(l.size(), from + Integer.parseInt(r.get("limit", "20")));
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> x : l.subList(Math.min(from, to), to)) page.add(video(r.state, x));
            return State.record("lastIndicator", to < l.size() ? "" + to : "0", "liveVideoInfos", page);
        });
        m.put("joinDBRoomCheck.action", r -> {
            r.user();
            Map<String, Object> l = r.state.find("liveRooms", "liveRoomId", r.get("DBRoomId"));
            if (l == null || !on(l)) throw new Refused(500, "主播暂时不在家");
            return State.record("roomid", l.get("chatRoomId"), "liveRoomId", Integer.valueOf((String) l.get("liveRoomId")),
                    "liveChannelInfo", State.record("cid", l.get("cid"), "rtmppullurl", l.get("rtmppullurl")));
        });
        // type 0 comes in, 1 leaves.
        m.put("JoinBRoom.action", r -> {
            Object me = r.user().get("userid");
            Map<String, Object> l = live(r);
            List<Object> v = list(l, "viewers");
            v.remove(me);
            if ("0".equals(r.get("type"))) {
                v.add(me);
                l.put("totalamount", n(l.get("totalamount")) + 1);
            }
            return State.record("lookAmount", "" + n(l.get("totalamount")), "onlineAmount", "" + v.size());
        });
        // The gift's price comes off the giver's "gold"; the anchor receives the gift (a giftRecords entry, worth its price).
        m.put("presentGift.action", r -> {
            Map<String, Object> u = r.user(), to = r.state.user(r.get("zUserId")), g = r.state.find("gifts", "id", r.get("giftId"));
            if (g == null || to == null) throw new Refused(404, "没有这个礼物或主播");
            int price = n(g.get("price")), gold = n(u.get("gold"));
            if (gold < price) throw new Refused(402, "礼券不足");
            u.put("gold", gold - price);
            Map<String, Object> l = r.state.find("liveRooms", "liveRoomId", r.get("roomId"));
            if (l != null) l.put("giftAmount", n(l.get("giftAmount")) + price);
            r.state.list("giftRecords").add(State.record("id", Integer.valueOf(r.state.nextId()), "cuserid", u.get("userid"), "suserid", to.get("userid"),
                    "giftid", g.get("id"), "giftName", g.get("name"), "giftprice", price, "amount", 1, "createtime", System.currentTimeMillis(), "roomId", r.get("roomId")));
            return gold - price;
        });
        m.put("liveHeartBeat.action", r -> {
            Map<String, Object> l = r.state.find("liveRooms", "liveRoomId", r.get("DBRoomId"));
            if (l == null || !on(l)) throw new Refused(404, "直播已结束");
            l.put("beat", System.currentTimeMillis());
            return State.record("heat", "" + heat(l));
        });
        // Closing keeps a playback (YXChannelInfos, listed by getMyLiveVideo) when the live ran 30 minutes or more.
        m.put("CloseBRoom.action", r -> {
            Map<String, Object> l = mine(r, live(r));
            if (on(l)) {
                l.put("end", System.currentTimeMillis());
                l.put("likeAmount", Integer.parseInt(r.get("amount", "0")));
                if (minutes(l) >= 30) {
                    List<Object> p = new ArrayList<>();
                    String url = "http://api.live.example/files/" + l.get("cid");
                    p.add(State.record("cid", l.get("cid"), "origUrl", url + ".flv", "sdMp4Url", url + ".mp4", "snapshotUrl", url + ".jpg"));
                    l.put("YXChannelInfos", p);
                }
            }
            return State.record("duration", "" + minutes(l), "lookAmount", "" + n(l.get("totalamount")), "likeAmount", "" + n(l.get("likeAmount")),
                    "giftAmount", "" + n(l.get("giftAmount")));
        });
        // A viewer's finish panel: CloseBRoom's duration and lookAmount (the anchor leaves the chat room before reporting the close).
        m.put("getcloseLiveRoomInfo.action", r -> {
            r.user();
            Map<String, Object> l = live(r);
            return State.record("roomid", l.get("chatRoomId"), "liveRoomId", Integer.valueOf((String) l.get("liveRoomId")),
                    "duration", minutes(l), "lookAmount", n(l.get("totalamount")), "heat", heat(l));
        });
        m.put("getMyLiveVideo.action", r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> x : r.state.list("liveRooms"))
                if (x.get("YXChannelInfos") != null && String.valueOf(x.get("userid")).equals(r.get("BUserId"))) out.add(0, video(r.state, x));
            int from = r.get("lastIndicator", "").isEmpty() ? 0 : Integer.parseInt(r.get("lastIndicator"));
            return out.subList(Math.min(from, out.size()), Math.min(out.size(), from + Integer.parseInt(r.get("limit", "10"))));
        });
        m.put("DBgetUserInfo.action", r -> {
            Object me = r.user().get("userid");
            Map<String, Object> b = r.state.user(r.get("bUserId"));
            if (b == null) throw new Refused(404, "没有这个用户");
            Map<String, Object> u = person(b, "nickname", "headimg", "sex", "signature");
            u.put("age", age(b));
            u.put("attention", follows(r.state, me, b.get("userid")));
            return u;
        });
        // Rankings: type 0 today, 1 the last 7 days, 2 all; givers by gift value (giftCoupon), anchors by gift value received (heat).
        m.put("getGiftRankingInfo.action", r -> rank(r, "cuserid", "giftCoupon", null));
        m.put("getLiveRankingInfo.action", r -> rank(r, "suserid", "heat", null));
        m.put("getLiveRoomGiftRankingInfo.action", r -> rank(r, "cuserid", "giftCoupon", r.need("roomId")));

        m.put("getChatRooms.action", r -> {
            r.user();
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : r.state.list("chatRooms")) {
                if (!on(c) || !"0".equals(c.get("type"))) continue;
                Map<String, Object> owner = r.state.user((String) c.get("userid")), v = person(owner, "nickname", "headimg", "signature");
                int man = 0, woman = 0;
                List<Object> all = new ArrayList<>(list(c, "viewers"));
                if (!all.contains(c.get("userid"))) all.add(c.get("userid"));
                for (Object id : all) {
                    Map<String, Object> p = r.state.user(String.valueOf(id));
                    int sex = p == null ? 0 : n(p.get("sex"));
                    if (sex == 1) man++;
                    if (sex == 2) woman++;
                }
                for (String k : new String[]{"roomid", "roomname", "label", "heat"}) v.put(k, c.get(k));
                v.put("viewercount", list(c, "viewers").size());
                v.put("manAmount", man);
                v.put("womanAmount", woman);
                l.add(0, v);
            }
            int from = r.get("lastIndicator", "").isEmpty() ? 0 : Integer.parseInt(r.get("lastIndicator")), to = Math.min(l.size(), from + Integer.parseInt(r.get("limit", "10")));
            return State.record("lastIndicator", "" + to, "voiceChatRoomInfos", l.subList(Math.min(from, to), to));
        });
        m.put("checkChatRoom.action", r -> {
            r.user();
            Map<String, Object> c = room(r);
            if (!on(c)) throw new Refused(404, "房间已关闭");
            return State.record("roomid", c.get("roomid"), "roomname", c.get("roomname"), "heat", n(c.get("heat")));
        });
        // type 0 comes in (a first visit adds 10 heat), 1 leaves; answers the heat.
        m.put("gotoLiverBroadcast.action", r -> {
            Object me = r.user().get("userid");
            Map<String, Object> c = room(r);
            if (!on(c)) throw new Refused(404, "房间已关闭");
            if ("0".equals(r.get("type")) && !list(c, "visitors").contains(me)) {
                list(c, "visitors").add(me);
                c.put("lookAmount", n(c.get("lookAmount")) + 1);
                c.put("heat", n(c.get("heat")) + 10);
            }
            return n(c.get("heat"));
        });
        // The creator keeps the list of members on the seats ("a,b,c").
        m.put("updateLiverBroadcast.action", r -> {
            Map<String, Object> c = mine(r, room(r));
            List<Object> v = new ArrayList<>();
            for (String id : r.get("ViewersId", "").split(",")) if (!id.isEmpty()) v.add(id);
            c.put("viewers", v);
            return true;
        });
        m.put("chatHeartBeat.action", r -> {
            room(r).put("beat", System.currentTimeMillis());
            return true;
        });
        m.put("quitChatRoom.action", r -> {
            Map<String, Object> c = mine(r, room(r));
            if (on(c)) c.put("end", System.currentTimeMillis());
            return State.record("heat", n(c.get("heat")), "lookAmount", n(c.get("lookAmount")), "duration", minutes(c));
        });
    }

    private static List<Map<String, Object>> rank(Req r, String by, String field, String roomId) throws Refused {
        Object me = r.user().get("userid");
        String type = r.get("type", "2");
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        long since = "0".equals(type) ? day.getTimeInMillis() : "1".equals(type) ? System.currentTimeMillis() - 7 * 86400000L : 0;
        Map<Object, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Map<String, Object> g : r.state.list("giftRecords")) {
            if (((Number) g.get("createtime")).longValue() < since || roomId != null && !roomId.equals(g.get("roomId"))) continue;
            Map<String, Object> row = rows.get(g.get(by));
            if (row == null) {
                Map<String, Object> p = r.state.user(String.valueOf(g.get(by)));
                rows.put(g.get(by), row = person(p, "nickname", "headimg", "sex"));
                row.put("attention", follows(r.state, me, g.get(by)));
            }
            row.put(field, n(row.get(field)) + n(g.get("giftprice")) * n(g.get("amount")));
        }
        List<Map<String, Object>> l = new ArrayList<>(rows.values());
        l.sort(Comparator.comparingInt(x -> -n(x.get(field))));
        return l;
    }

    /** A new record owned by the caller, open from now. */
    private static Map<String, Object> rec(Req r, Object... kv) throws Refused {
        Map<String, Object> x = State.record(kv);
        x.put("userid", r.user().get("userid"));
        x.put("start", System.currentTimeMillis());
        return x;
    }

    private static Map<String, Object> live(Req r) throws Refused {
        Map<String, Object> l = r.state.find("liveRooms", "liveRoomId", r.need("roomId"));
        if (l == null) throw new Refused(404, "没有这个直播间");
        return l;
    }

    private static Map<String, Object> room(Req r) throws Refused {
        Map<String, Object> c = r.state.find("chatRooms", "roomid", r.need("roomId"));
        if (c == null) throw new Refused(404, "没有这个房间");
        return c;
    }

    private static Map<String, Object> mine(Req r, Map<String, Object> x) throws Refused {
        if (!String.valueOf(x.get("userid")).equals(r.user().get("userid"))) throw new Refused(403, "不是你的房间");
        return x;
    }

    /** A live as LiveVideoInfo reads it. */
    private static Map<String, Object> video(State s, Map<String, Object> l) {
        Map<String, Object> v = person(s.user((String) l.get("userid")), "nickname", "headimg", "sex");
        for (String k : new String[]{"liveRoomId", "chatRoomId", "rtmppullurl", "YXChannelInfos"}) v.put(k, l.get(k));
        v.put("age", age(s.user((String) l.get("userid"))));
        v.put("totalamount", n(l.get("totalamount")));
        return v;
    }

    private static Map<String, Object> person(Map<String, Object> u, String... keys) {
        Map<String, Object> p = State.record("userid", u == null ? null : u.get("userid"));
        for (String k : keys) p.put(k, u == null ? null : u.get(k));
        return p;
    }

    private static Integer age(Map<String, Object> u) {
        Object b = u == null ? null : u.get("birth");
        return b == null ? null : Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(String.valueOf(b));
    }

    private static boolean follows(State s, Object me, Object b) {
        for (Map<String, Object> f : s.list("follows"))
            if (String.valueOf(me).equals(String.valueOf(f.get("userId"))) && String.valueOf(b).equals(String.valueOf(f.get("bUserId")))) return true;
        return false;
    }

    private static boolean on(Map<String, Object> x) {
        return x.get("end") == null;
    }

    private static int minutes(Map<String, Object> x) {
        Object end = x.get("end");
        return (int) (((end == null ? System.currentTimeMillis() : ((Number) end).longValue()) - ((Number) x.get("start")).longValue()) / 60000);
    }

    private static int heat(Map<String, Object> l) {
        return n(l.get("totalamount")) * 10 + n(l.get("likeAmount")) + n(l.get("giftAmount"));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Map<String, Object> x, String k) {
        Object v = x.get(k);
        if (v == null) x.put(k, v = new ArrayList<>());
        return (List<Object>) v;
    }

    private static int n(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : o == null ? 0 : Integer.parseInt(String.valueOf(o));
    }

    private static double d(Object o) {
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
