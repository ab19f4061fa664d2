// Stand-in for the app's backend (a server that can't be had): nearby people and their posts, the fun room, system
// messages and friends.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * posts (UserDynamicsInfo) with comments; joyRooms (fun-room topics), joyPosts (their entries) with joyComments;
 * messages (system messages, PushmsgInfo); follows {userId follows bUserId}. Lists are newest first, paged by the id
 * of the last item sent (lastIndicator); a like is a userid in the record's likes.
 */
final class NearbyEndpoints {
    /** Where a kind's likes and comments live and the JSON names its beans read. */
    private static final class Kind {
        final String items, comments, ref, replies, bName, likeCount, liked, commentList;

        Kind(String... n) {
            items = n[0];
            comments = n[1];
            ref = n[2];
            replies = n[3];
            bName = n[4];
            likeCount = n[5];
            liked = n[6];
            commentList = n[7];
        }
    }

    private static final Kind POST = new Kind("posts", "comments", "userDynamicId", "appDynamicComments", "bBickname", "lookamount", "blike", "commentInfo");
    private static final Kind JOY = new Kind("joyPosts", "joyComments", "joyActivityId", "joyActivityComments", "bNickname", "lookAmount", "like", "appJoyActivityComments");

    static void register(Map<String, Endpoint> m) {
        m.put("publishFreshNews.action", r -> {
            Map<String, Object> p = entry(r, r.user(), "desc");
            for (String k : new String[]{"lat", "lon", "province", "city", "district", "community", "POIId"}) p.put(k, r.get(k));
            r.state.list("posts").add(p);
            return true;
        });
        // type 0 the same community, 1 people I follow, 2 the same city
        m.put("getNearPeopleInfo.action", r -> {
            String me = id(r.user()), type = r.get("type", "0");
            List<Object> followed = new ArrayList<>();
            for (Map<String, Object> f : r.state.list("follows")) if (me.equals(str(f.get("userId")))) followed.add(str(f.get("bUserId")));
            String key = "2".equals(type) ? "city" : "community", place = r.get(key, "");
            return views(r, POST, page(r, "posts", p -> "1".equals(type) ? followed.contains(str(p.get("userid"))) : place.equals(str(p.get(key)))), me);
        });
        // someone's posts (BUserId)
        m.put("getDynamicComment.action", r -> {
            String me = id(r.user()), who = r.need("BUserId");
            return views(r, POST, page(r, "posts", p -> who.equals(str(p.get("userid")))), me);
        });
        m.put("getDynamicDetails.action", r -> detail(r, POST, r.need("userDynamicId")));
        m.put("getDynamicDetailsComment.action", r -> {
            r.user();
            return topComments(r, POST, r.need("userDynamicId"));
        });
        // a reply to a reply (CommentActivity) names the comment replied under instead of the post: that comment's post is meant
        m.put("commentDynamic.action", r -> {
            Map<String, Object> under = r.state.find("posts", "id", r.need("userDynamicId")) == null ? r.state.find("comments", "id", r.get("userDynamicId")) : null;
            return comment(r, POST, under == null ? r.get("userDynamicId") : str(under.get(POST.ref)), r.get("dynamicCommentId"), r.get("bUserId"), r.get("Content"));
        });
        m.put("deleteDynamic.action", r -> delete(r, POST, r.need("dynamicId")));
        // people with a known place (their own, else their newest post's), nearest first
        m.put("getNearPeople.action", r -> {
            String me = id(r.user());
            double lat = dbl(r.get("lat")), lon = dbl(r.get("lon"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> u : r.state.list("users")) {
                Map<String, Object> at = u.get("lat") != null ? u : null;
                for (Map<String, Object> p : r.state.list("posts"))
                    if (id(u).equals(str(p.get("userid"))) && p.get("lat") != null && (at == null || at != u && dbl(p.get("id")) > dbl(at.get("id")))) at = p;
                if (at == null || me.equals(id(u))) continue;
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("userid", id(u));
                v.put("name", u.get("nickname"));
                v.put("headimg", u.get("headimg"));
                v.put("sexual", str(u.get("sex")));
                v.put("distance", State.metres(lat, lon, dbl(at.get("lat")), dbl(at.get("lon"))));
                out.add(v);
            }
            out.sort((a, b) -> Double.compare((Double) a.get("distance"), (Double) b.get("distance")));
            int from = (int) dbl(r.get("lastIndicator", "0")), to = Math.min(out.size(), from + limit(r));
            List<Map<String, Object>> pg = from < to ? out.subList(from, to) : Collections.emptyList();
            for (int i = 0; i < pg.size(); i++) pg.get(i).put("lastIndicator", String.valueOf(from + i + 1));
            return pg;
        });

        m.put("joyActivityRoom.action", r -> {
            r.user();
            List<Map<String, Object>> rooms = new ArrayList<>(), top = new ArrayList<>(), banners = new ArrayList<>();
            for (Map<String, Object> x : page(r, "joyRooms", y -> true)) {
                rooms.add(x = new LinkedHashMap<>(x));
                x.put("amount", count(r.state, "joyPosts", "joyActivityId", x.get("id")));
            }
            for (Map<String, Object> x : r.state.list("joyRooms")) {
                if (!str(x.get("label")).isEmpty() && top.size() < 4) top.add(x);
                if (x.get("banner") != null) {
                    Map<String, Object> b = new LinkedHashMap<>();
                    b.put("imageaddress", x.get("banner"));
                    b.put("helpTargetUrl", "http://share.example/joy?ids=" + x.get("id") + "&title=" + x.get("title") + "&nature=" + x.get("type"));
                    banners.add(b);
                }
            }
            Map<String, Object> v = joyPage(r, rooms, "appJoyActivityList");
            v.put("appJoyActivitys", top);
            v.put("appBannerimage", banners);
            return v;
        });
        // MainType (type) 0 opens a new topic with this first entry; 1 adds an entry to the topic joyActivityId
        m.put("publishActivity.action", r -> {
            Map<String, Object> u = r.user(), e = entry(r, u, "details"), room;
            if ("0".equals(r.get("type"))) {
                room = new LinkedHashMap<>();
                room.put("id", Integer.parseInt(r.state.nextId()));
                room.put("title", r.need("title"));
                room.put("type", e.get("type"));
                room.put("userid", id(u));
                room.put("createtime", e.get("createtime"));
                for (String k : new String[]{"details", "photourl", "voiceurl"}) room.put(k, e.get(k));
                r.state.list("joyRooms").add(room);
            } else room = find(r.state, "joyRooms", r.need("joyActivityId"));
            e.put("joyActivityId", room.get("id"));
            r.state.list("joyPosts").add(e);
            return true;
        });
        m.put("joyActivityDetailsList.action", r -> {
            String me = id(r.user()), room = str(find(r.state, "joyRooms", r.need("joyActivityId")).get("id"));
            return joyPage(r, views(r, JOY, page(r, "joyPosts", e -> room.equals(str(e.get("joyActivityId")))), me), "joyActivityList");
        });
        m.put("joyActivityDetails.action", r -> detail(r, JOY, r.need("joyActivityId")));
        m.put("joyActivityComment.action", r -> {
            r.user();
            return joyPage(r, topComments(r, JOY, r.need("joyActivityId")), "appJoyActivityCommentList");
        });
        m.put("commentJoyActivity.action", r -> comment(r, JOY, r.need("joyActivityId"), r.get("joyActivityCommentId"), r.get("BUserId"), r.get("content")));
        m.put("deleteJoyActivity.action", r -> delete(r, JOY, r.need("joyActivityId")));

        m.put("getiInfo.action", r -> {
            String me = id(r.user());
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> x : r.state.list("messages")) if (me.equals(str(x.get("userid")))) out.add(0, x);
            return out;
        });
        m.put("getUnreadInfo.action", r -> Collections.singletonMap("unreadSystem", String.valueOf(unread(r.state, id(r.user())))));
        m.put("readInfo.action", r -> {
            String me = id(r.user());
            Map<String, Object> x = r.state.find("messages", "pushmsgid", r.need("pushmsgid"));
            if (x == null || !me.equals(str(x.get("userid")))) throw new Refused(404, "消息不存在");
            x.put("bread", 1);
            return true;
        });
        m.put("cleanInfo.action", r -> {
            String me = id(r.user());
            r.state.list("messages").removeIf(x -> me.equals(str(x.get("userid"))));
            return true;
        });
        // people I follow or who follow me (Friend, as the Mine tab counts them); attention: I follow them
        m.put("getFriendInfo.action", r -> MineEndpoints.friends(r, id(r.user())));
    }

    /** The user's system messages not read yet. */
    static int unread(State s, String me) {
        int n = 0;
        for (Map<String, Object> x : s.list("messages")) if (me.equals(str(x.get("userid"))) && dbl(x.get("bread")) == 0) n++;
        return n;
    }

    /** A new post or fun-room entry of u from the request: text (under textKey), photos, voice; one of them is needed. */
    private static Map<String, Object> entry(Req r, Map<String, Object> u, String textKey) throws Refused {
        String text = r.get(textKey, "").trim(), photos = r.get("photoURL", "").trim(), voice = r.get("voiceURL", "").trim();
        if (text.isEmpty() && photos.isEmpty() && voice.isEmpty()) throw new Refused(400, "请添加内容或图片");
        boolean post = "desc".equals(textKey);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", Integer.parseInt(r.state.nextId()));
        e.put("userid", id(u));
        e.put(post ? "creationtime" : "createtime", System.currentTimeMillis());
        // posts: 1 photos, 2 voice, 0 text; fun room: 0 photos, 1 voice, 2 text
        e.put("type", !voice.isEmpty() ? (post ? 2 : 1) : !photos.isEmpty() ? (post ? 1 : 0) : (post ? 0 : 2));
        e.put(post ? "detail" : "details", text);
        e.put(post ? "video" : "voiceurl", voice);
        String time = r.get("voiceTime", "");
        e.put(post ? "videoTime" : "voicetime", voice.isEmpty() || time.isEmpty() ? null : post ? (Object) (int) dbl(time) : time);
        if (!post) {
            e.put("title", r.get("title", ""));
            e.put("photourl", photos);
        }
        String[] ps = photos.isEmpty() ? new String[0] : photos.split(",");
        for (int i = 0; i < ps.length && i < 9; i++) e.put("photo" + (i + 1), ps[i]);
        e.put("browseAmount", 0);
        e.put("likes", new ArrayList<>());
        return e;
    }

    private static Object detail(Req r, Kind k, String id) throws Refused {
        String me = id(r.user());
        Map<String, Object> e = find(r.state, k.items, id);
        e.put("browseAmount", (int) dbl(e.get("browseAmount")) + 1);
        return view(r.state, k, e, me);
    }

    /** type 0 likes (or takes the like back), answering the liker; type 1 comments, or replies under dynamicCommentId. */
    @SuppressWarnings("unchecked")
    private static Object comment(Req r, Kind k, String itemId, String parentId, String bUserId, String content) throws Refused {
        Map<String, Object> u = r.user(), e = find(r.state, k.items, itemId);
        List<Object> likes = (List<Object>) e.get("likes");
        if ("0".equals(r.get("type"))) {
            if (!likes.remove(id(u))) likes.add(id(u));
            return author(r.state, new LinkedHashMap<>(), id(u));
        }
        if (content == null || content.trim().isEmpty()) throw new Refused(400, "说点什么吧...");
        Map<String, Object> parent = parentId == null || parentId.isEmpty() ? null : find(r.state, k.comments, parentId), c = new LinkedHashMap<>();
        if (parent != null && !str(parent.get(k.ref)).equals(str(e.get("id")))) throw new Refused(404, "评论不存在");
        if (parent != null && parent.get("parentId") != null) parent = find(r.state, k.comments, str(parent.get("parentId")));
        c.put("id", Integer.parseInt(r.state.nextId()));
        c.put(k.ref, e.get("id"));
        c.put("parentId", parent == null ? null : parent.get("id"));
        c.put("userid", id(u));
        c.put("bUserId", bUserId == null || bUserId.isEmpty() ? e.get("userid") : bUserId);
        c.put("content", content.trim());
        c.put("createtime", System.currentTimeMillis());
        r.state.list(k.comments).add(c);
        return commentView(r.state, k, parent == null ? c : parent);
    }

    private static Object delete(Req r, Kind k, String id) throws Refused {
        String me = id(r.user());
        Map<String, Object> e = find(r.state, k.items, id);
        if (!me.equals(str(e.get("userid")))) throw new Refused(400, "只能删除自己发布的内容");
        r.state.list(k.items).remove(e);
        r.state.list(k.comments).removeIf(c -> str(c.get(k.ref)).equals(id));
        return true;
    }

    /** The record of list key whose id is id; else 404. */
    private static Map<String, Object> find(State s, String key, String id) throws Refused {
        Map<String, Object> x = s.find(key, "id", id);
        if (x == null) throw new Refused(404, "内容不存在或已删除");
        return x;
    }

    /** One page of list key's records that pass, newest (highest id) first, after the id lastIndicator names. */
    private static List<Map<String, Object>> page(Req r, String key, Predicate<Map<String, Object>> keep) {
        String last = r.get("lastIndicator", "");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> x : r.state.list(key)) if (keep.test(x) && (last.isEmpty() || dbl(x.get("id")) < dbl(last))) all.add(x);
        all.sort((a, b) -> Double.compare(dbl(b.get("id")), dbl(a.get("id"))));
        return new ArrayList<>(all.subList(0, Math.min(all.size(), limit(r))));
    }

    /** An empty page answers the indicator sent, so that asking again does not restart the list. */
    private static Map<String, Object> joyPage(Req r, List<Map<String, Object>> items, String listName) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("lastIndicator", items.isEmpty() ? r.get("lastIndicator", "") : str(items.get(items.size() - 1).get("id")));
        v.put(listName, items);
        return v;
    }

    private static List<Map<String, Object>> views(Req r, Kind k, List<Map<String, Object>> items, String me) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : items) out.add(view(r.state, k, e, me));
        return out;
    }

    /** A post or entry as the app reads it: author, like and comment counts, its comments and likers. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> view(State s, Kind k, Map<String, Object> e, String me) {
        Map<String, Object> v = new LinkedHashMap<>(e);
        List<Object> likes = (List<Object>) v.remove("likes");
        author(s, v, e.get("userid"));
        v.put(k.likeCount, likes.size());
        v.put(k.liked, likes.contains(me));
        v.put("commentAmount", count(s, k.comments, k.ref, e.get("id")));
        v.put(k.commentList, tops(s, k, e.get("id")));
        List<Object> likers = new ArrayList<>();
        for (Object l : likes) likers.add(author(s, new LinkedHashMap<>(), l));
        v.put("lookamountInfo", likers);
        v.put("lastindicator", str(e.get("id")));
        return v;
    }

    private static List<Map<String, Object>> topComments(Req r, Kind k, String itemId) throws Refused {
        Object id = find(r.state, k.items, itemId).get("id");
        String last = r.get("lastIndicator", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : tops(r.state, k, id)) if (out.size() < limit(r) && (last.isEmpty() || dbl(c.get("id")) < dbl(last))) out.add(c);
        return out;
    }

    /** The item's comments (not replies), newest first. */
    private static List<Map<String, Object>> tops(State s, Kind k, Object itemId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.list(k.comments))
            if (str(c.get(k.ref)).equals(str(itemId)) && c.get("parentId") == null) out.add(0, commentView(s, k, c));
        return out;
    }

    /** A comment with its author, the replied-to name (replies) or its replies, oldest first (comments). */
    private static Map<String, Object> commentView(State s, Kind k, Map<String, Object> c) {
        Map<String, Object> v = author(s, new LinkedHashMap<>(c), c.get("userid"));
        v.put("lastindicator", str(c.get("id")));
        Map<String, Object> b = s.user(str(c.get("bUserId")));
        if (c.get("parentId") != null) {
            v.put(k.bName, b == null ? "" : b.get("nickname"));
            return v;
        }
        List<Map<String, Object>> replies = new ArrayList<>();
        for (Map<String, Object> x : s.list(k.comments)) if (str(c.get("id")).equals(str(x.get("parentId")))) replies.add(commentView(s, k, x));
        v.put(k.replies, replies);
        return v;
    }

    /** Puts the user's userid, nickname, headimg, sex and age (from the birth year) into v. */
    private static Map<String, Object> author(State s, Map<String, Object> v, Object userid) {
        Map<String, Object> u = s.user(str(userid));
        v.put("userid", str(userid));
        if (u == null) return v;
        v.put("nickname", u.get("nickname"));
        v.put("headimg", u.get("headimg"));
        v.put("sex", u.get("sex"));
        if (u.get("birth") != null) v.put("age", java.time.Year.now().getValue() - (int) dbl(u.get("birth")));
        return v;
    }

    private static int count(State s, String key, String field, Object value) {
        int n = 0;
        for (Map<String, Object> x : s.list(key)) if (str(x.get(field)).equals(str(value))) n++;
        return n;
    }

    private static int limit(Req r) {
        int n = (int) dbl(r.get("limit", "10"));
        return n > 0 ? n : 10;
    }

    private static String id(Map<String, Object> u) {
        return str(u.get("userid"));
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static double dbl(Object o) {
        try {
            return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
