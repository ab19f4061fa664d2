// Stand-in for the app's backend (a server that can't be had): sign-up, log-in and third-party binding endpoints; the SMS itself is not sent.
package backend;

import java.security.SecureRandom;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

final class AccountEndpoints {
    private static final SecureRandom RND = new SecureRandom();
    private static final String[] PROFILE = {"nickname", "headimg", "sex", "birth", "province", "city", "district", "lat", "lon", "POIId"};

    static void register(Map<String, Endpoint> m) {
        m.put("sendVerifyCode.action", r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) throw new Refused(400, "手机号格式不正确");
            r.state.sendCode(phone, String.format("%04d", RND.nextInt(10000)));
            return true;
        });
        // phone + verifycode (the code's name in checkVerifyCode/Register); answers the user as UserInfo reads it, with a fresh token.
        m.put("Login.action", r -> {
            Map<String, Object> u = r.state.find("users", "phone", code(r));
            if (u == null) throw new Refused(404, "该手机号还未注册");
            return loggedIn(u);
        });
        // true: the phone is free (RegisterActivity reads false as taken)
        m.put("checkPhone.action", r -> r.state.find("users", "phone", r.need("phone")) == null);
        m.put("checkNickName.action", r -> r.state.find("users", "nickname", r.need("nickName")) == null);
        m.put("checkVerifyCode.action", r -> code(r) != null);
        m.put("Register.action", r -> {
            String phone = code(r);
            if (r.state.find("users", "phone", phone) != null) throw new Refused(302, "该手机号已经被注册");
            return loggedIn(newUser(r, phone));
        });
        // true: a new phone, free to take the account; false: its user has an account of this type; 302: registered, offer to bind
        m.put("checkThirdBind.action", r -> {
            Map<String, Object> u = r.state.find("users", "phone", code(r));
            if (u == null) return true;
            if (u.get("uid" + r.need("type")) != null) return false;
            throw new Refused(302, "该手机号已经被注册");
        });
        // binds uid/type to the phone's user, registering the phone first when it is new
        m.put("LoginBindThird.action", r -> {
            String phone = code(r), key = "uid" + r.need("type");
            Map<String, Object> u = r.state.find("users", "phone", phone);
            if (u == null) u = newUser(r, phone);
            else if (u.get(key) != null && !u.get(key).equals(r.need("uid"))) throw new Refused(409, "此手机号码已经绑定另一账号");
            u.put(key, r.need("uid"));
            return loggedIn(u);
        });
        m.put("thirdlogin.action", r -> {
            Map<String, Object> u = r.state.find("users", "uid" + r.need("type"), r.need("uid"));
            return u == null ? Collections.singletonMap("registerUser", false) : loggedIn(u);
        });
        m.put("RegDevice.action", r -> {
            r.user().put("uuid", r.need("uuid"));
            return true;
        });
        m.put("statisticsAmount.action", r -> {
            Map<String, Object> a = r.state.map("registrations");
            String v = r.get("versionId", "");
            a.put(v, a.get(v) == null ? 1 : ((Number) a.get(v)).intValue() + 1);
            return a.get(v);
        });
    }

    /** The phone, when verifycode is the code last sent to it; else 401. */
    private static String code(Req r) throws Refused {
        String phone = r.need("phone");
        if (!r.state.codeMatches(phone, r.get("verifycode"))) throw new Refused(401, "验证码错误");
        return phone;
    }

    private static Map<String, Object> newUser(Req r, String phone) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("userid", r.state.nextId());
        u.put("phone", phone);
        for (String k : PROFILE) u.put(k, r.get(k, ""));
        u.put("level", 1);
        u.put("balance", 0.0); // no money yet; the 50 gift coupons the app welcomes a new user with (HomeFragment)
        u.put("gold", 50);
        u.put("yxparameter", State.newToken().substring(0, 8));
        r.state.list("users").add(u);
        return u;
    }

    private static Map<String, Object> loggedIn(Map<String, Object> u) {
        u.put("tokens", State.newToken());
        Map<String, Object> s = State.shown(u);
        s.put("registerUser", true);
        return s;
    }
}
