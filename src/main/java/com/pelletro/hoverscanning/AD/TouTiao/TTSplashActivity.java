package com.pelletro.hoverscanning.AD.TouTiao;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.ad.AdNetwork;
import com.pelletro.hoverscanning.AD.ADSDK;
import com.pelletro.hoverscanning.databinding.AdSplashTtBinding;

/**
 * Splash ad screen: asks the ad network for the stored splash ad, tells ADSDK's listener how it
 * went and closes.
 */
public class TTSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AdSplashTtBinding.inflate(getLayoutInflater()).getRoot());
        AdNetwork.loadAd(ADSDK.getT_SPLASH_ID(this), new AdNetwork.AdCallback() {
            @Override
            public void result(boolean ok, int code, String msg) {
                if (ADSDK.mOnADResultListener != null) {
                    ADSDK.mOnADResultListener.result(ok, code + ":" + msg);
                }
                finish();
            }
        });
    }
}
