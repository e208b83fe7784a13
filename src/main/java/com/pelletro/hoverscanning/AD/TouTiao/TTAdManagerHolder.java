package com.pelletro.hoverscanning.AD.TouTiao;

import android.content.Context;

import com.bytedance.ad.AdNetwork;

/**
 * Starts the ad network with the app id.
 */
public class TTAdManagerHolder {

    public static void init(Context context, String appId) {
        AdNetwork.init(context, appId);
    }
}
