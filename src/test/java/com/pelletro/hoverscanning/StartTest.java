/*
 * Robolectric tests of app start-up: the consent dialog of FirstActivity, its links and buttons,
 * the splash and main screens that follow consent, and the settings the application writes and
 * reads when it is created. prefs() opens the "DataUtil_1" store, where the tests read the consent
 * flag under "data" and the settings JSON under "setdata". tapLink clicks a clause link inside the
 * dialog text. showBall shows the float ball afresh, opens its menu and returns its width, so each
 * run's settings can be checked on it. An @After hook removes the process-wide crash handler after
 * every test.
 */
package com.pelletro.hoverscanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huxq17.floatball.libarary.FloatBallManager;
import com.pelletro.hoverscanning.AD.ADSDK;
import com.pelletro.hoverscanning.AD.FirstActivity;
import com.pelletro.hoverscanning.AD.TouTiao.TTSplashActivity;
import com.pelletro.hoverscanning.Utils.FinalData;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Bugly (started by the consent) installs a crash handler that ends the process; later tests run in this JVM. */
    @After
    public void dropCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    private static SharedPreferences prefs() {
        return Flow.app().getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
    }

    /**
     * Clicks every ClickableSpan whose covered text equals the title exactly, brackets included. A
     * title that matches no span clicks nothing, so the Flow.started() check that follows is what
     * catches a missing link.
     */
    private static void tapLink(TextView msg, String title) {
        Spanned text = (Spanned) msg.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(title)) {
                span.onClick(msg);
            }
        }
    }

    /** Agreement dialog, its links, consent stored, splash ad, MainActivity; a later launch skips the dialog. */
    @Test
    public void firstLaunchAgreement() throws Exception {
        FirstActivity first = Flow.launch(FirstActivity.class);
        Dialog dialog = Flow.dialog();
        assertTrue(dialog.isShowing());

        // Confirming before the checkbox is ticked must only show a toast and keep the dialog
        // open.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("请先同意隐私政策！", Flow.toast());
        assertTrue(dialog.isShowing());

        TextView msg = dialog.findViewById(R.id.msg);
        tapLink(msg, "《服务协议》");
        Intent web = Flow.started();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ADSDK.HOST + "/hoverscanning/server.html", web.getStringExtra("url"));
        tapLink(msg, "《隐私政策》");
        assertEquals(ADSDK.HOST + "/hoverscanning/private.html", Flow.started().getStringExtra("url"));

        // Ticking the checkbox is what lets the same confirm button through.
        dialog.findViewById(R.id.start_dialog01_check01).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(prefs().getBoolean("data", false));
        assertTrue(UMConfigure.getInitStatus());
        // Consent leads first to the splash ad screen and then to MainActivity, and the launcher
        // finishes.
        assertTrue(Flow.next() instanceof TTSplashActivity);
        assertTrue(Flow.next() instanceof MainActivity);
        assertTrue(first.isFinishing());

        // On a second launch the stored flag skips the agreement: the latest dialog is still the
        // first one, and the launcher goes straight to the splash screen.
        Flow.launch(FirstActivity.class);
        assertSame(dialog, Flow.dialog());
        assertEquals(TTSplashActivity.class.getName(), Flow.started().getComponent().getClassName());
    }

    /** 取消 closes the launcher without storing consent. */
    @Test
    public void cancelFinishes() {
        FirstActivity first = Flow.launch(FirstActivity.class);
        Flow.dialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(first.isFinishing());
        assertFalse(prefs().getBoolean("data", false));
        // Cancel must start no activity.
        assertNull(Flow.started());
    }

    /** Shows the ball, opens its menu (three items) and answers the ball's width. */
    private static int showBall(HoverScanApplication app) {
        // Hiding first makes show() add a new ball built from the current settings. The last
        // window added is the ball, and after the ball is clicked the last window is its menu.
        // Hiding again at the end leaves no ball behind for the next call.
        FloatBallManager.hide();
        FloatBallManager.show(app);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        View ball = views.get(views.size() - 1);
        ball.performClick();
        views = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        ViewGroup menu = (ViewGroup) views.get(views.size() - 1);
        assertEquals(3, menu.getChildCount());
        FloatBallManager.hide();
        // Width in px, read from the ball's layout params.
        return ball.getLayoutParams().width;
    }

    /** First run opens the database and writes the default settings; a later run reads the saved ones and clears the PDF page cache; the ball gets three menu items and the saved size. */
    @Test
    public void startupDefaultsThenSaved() throws Exception {
        // The application was already created for this test, so its first-run work (the database
        // file and the default JSON) is checked directly.
        HoverScanApplication app = (HoverScanApplication) Flow.app();
        assertTrue(app.getDatabasePath("aserbao3.db").exists());
        JSONObject set = new JSONObject(prefs().getString("setdata", "{}"));
        assertEquals(1, set.getInt("scan"));
        assertEquals(1, set.getInt("size"));
        assertEquals(2, set.getInt("style"));
        assertEquals(0, set.getInt("cut"));
        assertEquals(50, set.getInt("size_value"));
        // Rounded dp to px: at density 1.5, 50 × 1.5 + 0.5 = 75.5, which the cast turns into 75.
        int px50 = (int) (50 * app.getResources().getDisplayMetrics().density + 0.5f);
        assertEquals(px50, showBall(app));

        // These saved settings differ from the defaults in every checked field; commit() writes
        // them synchronously, before onCreate runs again.
        String saved = "{\"scan\":0,\"size\":2,\"style\":2,\"cut\":3,\"size_value\":65}";
        prefs().edit().putString("setdata", saved).commit();
        // A page file under pdftopng01 that the second onCreate must delete.
        File page = Flow.save(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), new File(app.getFilesDir(), "pdftopng01/p.png"));
        app.onCreate();
        Flow.settle();
        assertFalse(page.exists());
        // The saved JSON must be read and not replaced by defaults: the stored string stays
        // exactly as written, and FinalData.setData holds its values.
        assertEquals(saved, prefs().getString("setdata", ""));
        assertEquals(3, FinalData.setData.getCut());
        assertEquals(0, FinalData.setData.getScan());
        // At density 1.5: 65 × 1.5 + 0.5 = 98.0, so 98 px.
        int px65 = (int) (65 * app.getResources().getDisplayMetrics().density + 0.5f);
        assertEquals(px65, showBall(app));
    }
}
