// Stand-in for the app's backend (a server that can't be had): log-in endpoints (job J03); the SMS itself is not sent.
package backend;

import java.security.SecureRandom;
import java.util.Map;

final class AccountEndpoints {
    private static final SecureRandom RND = new SecureRandom();

    static void register(Map<String, Endpoint> m) {
        m.put("sendVerifyCode.action", r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) throw new Refused(400, "手机号格式不正确");
            r.state.sendCode(phone, String.format("%04d", RND.nextInt(10000)));
            return true;
        });
        // phone + verifycode (the code's name in checkVerifyCode/Register); answers the user as UserInfo reads it, with a fresh token.
        m.put("Login.action", r -> {
            String phone = r.need("phone");
            if (!r.state.codeMatches(phone, r.get("verifycode"))) throw new Refused(401, "验证码错误");
            Map<String, Object> u = r.state.find("users", "phone", phone);
            if (u == null) throw new Refused(404, "该手机号还未注册");
            u.put("tokens", State.newToken());
            return State.shown(u);
        });
    }
}
