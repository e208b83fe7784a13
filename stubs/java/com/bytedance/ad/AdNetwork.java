// Plain stand-in for the ad network behind AD/TouTiao (an ad service, which can't be had here):
// init records the app id; every ad request is answered with "no ad".
package com.bytedance.ad;

import android.content.Context;

public class AdNetwork {
    private static String appId;

    public interface AdCallback {
        void result(boolean ok, int code, String msg);
    }

    public static void init(Context context, String id) {
        appId = id;
    }

    public static void loadAd(String adId, AdCallback callback) {
        if (appId == null) {
            callback.result(false, 4000, "ad network not initialised");
        } else {
            callback.result(false, 20001, "no ad for " + adId + " (app " + appId + ")");
        }
    }
}
