// Stand-in for the app's backend (a server that can't be had): its data, in memory, seeded from seed.json.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Seed keys are plain maps and lists (data); the server runs each request holding this object's lock. */
public final class State {
    public final Map<String, Object> data;
    /** Stored files (uploads), served at http://api.service.example/files/&lt;name&gt;. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Names of the actions that came over plain HTTP, where the network can read their params. */
    public final Set<String> cleartext = new HashSet<>();
    private final Map<String, String> codes = new HashMap<>();
    private long ids = 20000;

    State(String seedJson) {
        data = JSON.parseObject(seedJson, Feature.OrderedField);
    }

    @SuppressWarnings("unchecked")
    void merge(String seedJson) {
        for (Map.Entry<String, Object> e : JSON.parseObject(seedJson, Feature.OrderedField).entrySet()) {
            Object had = data.get(e.getKey());
            if (had instanceof List && e.getValue() instanceof List) ((List<Object>) had).addAll((List<Object>) e.getValue());
            else data.put(e.getKey(), e.getValue());
        }
    }

    /** The list under key (created empty when absent), e.g. "users", "gifts". */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> list(String key) {
        Object v = data.get(key);
        if (v == null) data.put(key, v = new ArrayList<>());
        return (List<Map<String, Object>>) v;
    }

    /** The map under key (created empty when absent), e.g. "version", "activations". */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> map(String key) {
        Object v = data.get(key);
        if (v == null) data.put(key, v = new LinkedHashMap<>());
        return (Map<String, Object>) v;
    }

    /** The first record of the list whose field reads as value (compared as text), or null. */
    public synchronized Map<String, Object> find(String listKey, String field, Object value) {
        if (value != null) for (Map<String, Object> m : list(listKey)) if (String.valueOf(value).equals(String.valueOf(m.get(field)))) return m;
        return null;
    }

    public Map<String, Object> user(String userid) {
        return find("users", "userid", userid);
    }

    public synchronized String nextId() {
        return String.valueOf(++ids);
    }

    /** The SMS code last sent to phone (sendVerifyCode), or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    synchronized void sendCode(String phone, String code) {
        codes.put(phone, code);
    }

    synchronized boolean codeMatches(String phone, String code) {
        return code != null && code.equals(codes.get(phone));
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** A user record as answered to its owner: without the pay password. */
    static Map<String, Object> shown(Map<String, Object> u) {
        Map<String, Object> c = new LinkedHashMap<>(u);
        c.remove("paypassword");
        return c;
    }

    /** Great-circle distance in metres between two points. */
    public static double metres(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(Math.min(1, a)));
    }

    /** A record from key, value, key, value, ... in that order. */
    public static Map<String, Object> record(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
