// Stands in for SocialSDK's BusProvider (not on Maven Central): one Otto bus for the app.
package com.elbbbird.android.socialsdk.otto;

import com.squareup.otto.Bus;

public class BusProvider {
    private static final Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }
}
