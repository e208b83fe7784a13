package com.pelletro.hoverscanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelletro.hoverscanning.AD.ADSDK;
import com.pelletro.hoverscanning.AD.TouTiao.TTRewardVideoActivity;
import com.pelletro.hoverscanning.AD.TouTiao.TTSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private final List<Boolean> answers = new ArrayList<>();

    private void show(Context context, boolean splash) {
        ADSDK.getInstance().showAD(context, splash, answers::add);
    }

    private static String startedClass() {
        Intent intent = Flow.started();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The server stand-in fails, the reward screen starts from the application context (as the float ball calls it), answers "no ad" through ADSDK's listener, and only then the caller continues. */
    @Test
    public void rewardAdFlow() throws Exception {
        Context caller = Flow.app();
        show(caller, false);
        assertTrue(answers.isEmpty());
        Activity ad = Flow.next();
        assertTrue(ad instanceof TTRewardVideoActivity);
        assertTrue(ad.isFinishing());
        assertEquals(List.of(true), answers);
        assertEquals(2, ADSDK.getTTRewardNum(caller));
    }

    /** CHANNEL from the manifest, debuggable builds and no network show nothing, ad type 2 alternates TT and the other branch. */
    @Test
    public void adRules() throws Exception {
        Context app = Flow.app();
        assertEquals("TT", ADSDK.getMetaDataValue(app, "CHANNEL"));
        assertEquals("BG", ADSDK.getMetaDataValue(app, "NO_SUCH_KEY"));
        assertEquals("TT", ADSDK.nowCheckVersion);

        ApplicationInfo info = app.getApplicationInfo();
        info.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        show(app, true);
        info.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        assertEquals(List.of(false), answers);
        assertNull(startedClass());

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        show(app, false);
        assertEquals(List.of(false, false), answers);
        assertNull(startedClass());

        shadowOf(cm).setActiveNetworkInfo(network);
        ADSDK.setADType(app, 2);
        show(app, true);
        assertEquals(TTSplashActivity.class.getName(), startedClass());
        assertFalse(ADSDK.getShowGDT(app));
        show(app, true);
        // the other branch makes no intent of its own: the last ad intent is started again
        assertEquals(TTSplashActivity.class.getName(), startedClass());
        assertTrue(ADSDK.getShowGDT(app));
        show(app, false);
        assertEquals(TTRewardVideoActivity.class.getName(), startedClass());
        assertFalse(ADSDK.getShowGDTReword(app));
        assertTrue(ADSDK.getShowGDT(app));

        // ad type 0 before this process made any ad intent: nothing starts and the caller goes on
        Field made = ADSDK.class.getDeclaredField("mIntent");
        made.setAccessible(true);
        made.set(ADSDK.getInstance(), null);
        ADSDK.setADType(app, 0);
        show(app, false);
        assertNull(startedClass());
        assertEquals(List.of(false, false, true), answers);
    }
}
