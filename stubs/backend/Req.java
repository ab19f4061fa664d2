// Stand-in for the app's backend (a server that can't be had): one request's params and uploaded files.
package backend;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Req {
    final State state;
    final Map<String, String> params = new LinkedHashMap<>();
    /** Multipart file parts in order (request, request0..N), part name -> bytes; fileNames: part name -> file name. */
    final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String> fileNames = new HashMap<>();

    Req(State state, String query, String type, byte[] body) {
        this.state = state;
        form(query);
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (type != null && type.startsWith("multipart/") && b.find()) multipart(body, b.group(1));
        else if (type != null && type.contains("urlencoded")) form(new String(body, StandardCharsets.UTF_8));
    }

    /** The param, by exact name or else ignoring case (callers send userId/userid/UserId alike); null when absent. */
    String get(String k) {
        if (params.containsKey(k)) return params.get(k);
        for (Map.Entry<String, String> e : params.entrySet()) if (e.getKey().equalsIgnoreCase(k)) return e.getValue();
        return null;
    }

    String get(String k, String def) {
        String v = get(k);
        return v == null ? def : v;
    }

    String need(String k) throws Refused {
        String v = get(k);
        if (v == null || v.trim().isEmpty()) throw new Refused(400, "缺少参数 " + k);
        return v.trim();
    }

    /** The user named by userid/userId whose current token is the sent token; else 403 (the client logs out). */
    Map<String, Object> user() throws Refused {
        Map<String, Object> u = state.user(get("userid"));
        String t = get("token");
        if (u == null || t == null || !t.equals(u.get("tokens"))) throw new Refused(403, "登录已失效，请重新登录");
        return u;
    }

    private void form(String s) {
        if (s == null) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) params.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void multipart(byte[] b, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), crlf2 = {13, 10, 13, 10};
        for (int i = indexOf(b, sep, 0); i >= 0; ) {
            int s = i + sep.length, he = indexOf(b, crlf2, s), next = he < 0 ? -1 : indexOf(b, sep, he + 4);
            if (next < 0) break;
            String head = new String(b, s, he - s, StandardCharsets.UTF_8), name = attr(head, "name"), file = attr(head, "filename");
            byte[] body = Arrays.copyOfRange(b, he + 4, next - 2);
            if (file == null) params.put(name, new String(body, StandardCharsets.UTF_8));
            else {
                files.put(name, body);
                fileNames.put(name, file);
            }
            i = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] p, int from) {
        outer:
        for (int i = from; i <= b.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }
}
