package com.pelletro.hoverscanning.AD.TouTiao;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.ad.AdNetwork;
import com.pelletro.hoverscanning.AD.ADSDK;
import com.pelletro.hoverscanning.databinding.AdRewardTtBinding;

/**
 * Reward video screen: asks the ad network for one of the five stored reward ads (taken in turn
 * by the stored TT reward number 1..5), tells ADSDK's listener how it went and closes.
 */
public class TTRewardVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AdRewardTtBinding.inflate(getLayoutInflater()).getRoot());
        int num = ADSDK.getTTRewardNum(this);
        ADSDK.setTTRewardNum(this, num % 5 + 1);
        String adId;
        switch (num) {
            case 2:
                adId = ADSDK.getT_REWARD_VIDEO_ID2(this);
                break;
            case 3:
                adId = ADSDK.getT_REWARD_VIDEO_ID3(this);
                break;
            case 4:
                adId = ADSDK.getT_REWARD_VIDEO_ID4(this);
                break;
            case 5:
                adId = ADSDK.getT_REWARD_VIDEO_ID5(this);
                break;
            default:
                adId = ADSDK.getT_REWARD_VIDEO_ID1(this);
                break;
        }
        AdNetwork.loadAd(adId, new AdNetwork.AdCallback() {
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
