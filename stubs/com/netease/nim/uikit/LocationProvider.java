// Stands in for NIM UIKit's LocationProvider (a source module, never published): the place-picker callback the code uses.
package com.netease.nim.uikit;

public interface LocationProvider {
    interface DetailCallback {
        void onSuccess(double longitude, double latitude, String address, String province, String city, String district);
    }
}
