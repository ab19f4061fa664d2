// Stand-in for the app's backend (a server that can't be had): HTTP :80 and HTTPS :443 at the address the project's hosts file gives.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

/**
 * Routes on the last path segment (Login.action), ignoring host and prefix; answers
 * {"succeed":true,"errCode":0,"errMsg":"","data":...}. A Refused request answers succeed:false with
 * its errCode/errMsg and data null: HttpUtil.postAny counts any non-null data as success, so an empty
 * string there would run the caller's success path on a refusal. Other paths serve stored files or
 * generated images/gift zips (FileEndpoints).
 *
 * IM (NIM) account rule: the IM account is the userid, not the phone. The client logs in to NIM with
 * NimUtil.login(userid, yxToken, ...) (RegisterActivity, RegisterInfoActivity), keeps it as
 * DemoCache.setAccount(SpUtils "userid") (SplashActivity, MainActivity) and sends DemoCache.getAccount()
 * as userId/userid; the IM token is phone + salt + yxparameter, built on the client.
 */
public final class BackendServer {
    static final String DIR = System.getProperty("user.dir") + "/stubs/backend/";
    private static final char[] PASS = "backend".toCharArray();
    private static final Map<String, Endpoint> ENDPOINTS = new HashMap<>();
    private static HttpServer http, https;
    private static volatile State state;

    static {
        StartEndpoints.register(ENDPOINTS);
        AccountEndpoints.register(ENDPOINTS);
        FileEndpoints.register(ENDPOINTS);
        HomeEndpoints.register(ENDPOINTS);
        ShopEndpoints.register(ENDPOINTS);
        SkillEndpoints.register(ENDPOINTS);
        OrderEndpoints.register(ENDPOINTS);
        LiveEndpoints.register(ENDPOINTS);
        MineEndpoints.register(ENDPOINTS);
        NearbyEndpoints.register(ENDPOINTS);
        reset();
    }

    public static synchronized void start() {
        if (http != null) return;
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(DIR + "backend.p12")) {
                ks.load(in, PASS);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(ks, PASS);
            SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
            ssl.init(kmf.getKeyManagers(), null, null);
            // The JDK's TLS sets up its curve table once, with its own providers first (Robolectric puts Conscrypt
            // first, which can't do that); the handshakes then use RSA key exchange, which needs no curve at all.
            Provider first = Security.getProviders()[0];
            if (!first.getName().equals("SUN")) Security.removeProvider(first.getName());
            try {
                ssl.createSSLEngine();
            } finally {
                if (Security.getProvider(first.getName()) == null) Security.insertProviderAt(first, 1);
            }
            InetAddress a = InetAddress.getByName("api.service.example");
            HttpsServer s = HttpsServer.create(new InetSocketAddress(a, 443), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl) {
                @Override
                public void configure(HttpsParameters p) {
                    SSLParameters sp = ssl.getDefaultSSLParameters();
                    sp.setProtocols(new String[]{"TLSv1.2"});
                    sp.setCipherSuites(new String[]{"TLS_RSA_WITH_AES_128_GCM_SHA256"});
                    p.setSSLParameters(sp);
                }
            });
            https = s;
            http = HttpServer.create(new InetSocketAddress(a, 80), 0);
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("backend stand-in can't start (-Djdk.net.hosts.file set? root for ports 80/443?)", e);
        }
        for (HttpServer h : new HttpServer[]{http, https}) {
            h.createContext("/", BackendServer::serve);
            h.start();
        }
    }

    public static synchronized void stop() {
        for (HttpServer h : new HttpServer[]{http, https}) if (h != null) h.stop(0);
        http = https = null;
    }

    public static State state() {
        return state;
    }

    /** Fresh state from stubs/backend/seed.json. */
    public static synchronized void reset() {
        try {
            State s = new State(new String(Files.readAllBytes(Paths.get(DIR + "seed.json")), StandardCharsets.UTF_8));
            // each area's own seed file (seed-<area>.json) adds its keys; lists under the same key are joined
            File[] more = new File(DIR).listFiles((d, n) -> n.startsWith("seed-") && n.endsWith(".json"));
            Arrays.sort(more);
            for (File f : more) s.merge(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            state = s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void serve(HttpExchange x) throws IOException {
        // a tail the app puts on an image URL without a '?' ("f1.png&maxSize=800", PerHomePageManager) is a query: the file is the same
        String path = x.getRequestURI().getPath().replaceFirst("&.*", ""), name = path.substring(path.lastIndexOf('/') + 1);
        String type = "application/json;charset=UTF-8";
        int code = 200;
        byte[] out;
        try {
            State s = state;
            Req r = new Req(s, x.getRequestURI().getRawQuery(), x.getRequestHeaders().getFirst("Content-Type"), read(x.getRequestBody()));
            synchronized (s) {
                if (name.endsWith(".action")) {
                    if (!(x instanceof HttpsExchange)) s.cleartext.add(name);
                    Endpoint e = ENDPOINTS.get(name);
                    try {
                        if (e == null) throw new Refused(code = 404, "没有这个接口: " + name);
                        Object data = e.handle(r);
                        if (data == null) throw new IllegalStateException(name + " answered null data");
                        if (data instanceof byte[]) type = "image/png";
                        out = data instanceof byte[] ? (byte[]) data : envelope(0, "", data);
                    } catch (Refused f) {
                        out = envelope(f.errCode, f.getMessage(), null);
                    }
                } else if ((out = s.files.get(name)) != null) {
                    String t = URLConnection.guessContentTypeFromName(name);
                    type = t == null ? "application/octet-stream" : t;
                } else if ((out = FileEndpoints.make(s, path, name)) != null) {
                    type = name.endsWith(".zip") ? "application/zip" : "image/png";
                } else {
                    code = 404;
                    out = envelope(404, "not found: " + path, null);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            type = "application/json;charset=UTF-8";
            out = envelope(500, String.valueOf(e), null);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    private static byte[] envelope(int errCode, String errMsg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("succeed", errCode == 0);
        m.put("errCode", errCode);
        m.put("errMsg", errMsg);
        m.put("data", data);
        return JSON.toJSONString(m, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect)
                .getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }
}
