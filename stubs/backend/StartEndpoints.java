// Stand-in for the app's backend (a server that can't be had): app start endpoints (SplashActivity, ChatRoomHttpClient).
package backend;

import java.util.Collections;
import java.util.Map;

final class StartEndpoints {
    static void register(Map<String, Endpoint> m) {
        // SplashActivity offers an update when its versionCode < data.versioncode, then downloads data.url.
        m.put("VersionUpdate.action", r -> r.state.map("version"));
        m.put("statisticsActivateAmount.action", r -> {
            Map<String, Object> a = r.state.map("activations");
            String v = r.get("versionId", "");
            int n = a.get(v) == null ? 1 : ((Number) a.get(v)).intValue() + 1;
            a.put(v, n);
            return n;
        });
        m.put("liveFlag.action", r -> Collections.singletonMap("liveFlag", String.valueOf(r.state.data.get("liveFlag"))));
        // AppGift fields: id, name, price, type (0 banner only, 1 scale, 2 vertical, 3 horizontal), dynamicURL (zip, FileEndpoints.giftZip).
        m.put("getGift.action", r -> {
            r.user();
            return r.state.list("gifts");
        });
    }
}
