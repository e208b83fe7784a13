/*
 * Robolectric tests of the 我的 tab of MainActivity and the SetMain2 screen it opens, plus one plain
 * check of HandleFunction01.getTimeFormat. mine() launches MainActivity and switches to the tab,
 * and row(position) clicks one entry of the set_items list. row reads the main field that mine()
 * sets, so each test calls mine() first. mineRows walks rows 0 to 6 in order and checks the dialog
 * or intent each row produces, then presses set_b1 with System.exit turned into an exception.
 * wallpaperGuard drives the sw1 switch through its dialog, the permission result, the wallpaper
 * service and a resume.
 */
package com.pelletro.hoverscanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.hoverscanning.AD.ADSDK;
import com.pelletro.hoverscanning.Handle.HandleFunction01;
import com.pelletro.hoverscanning.Page.SetPage.SetMain2;
import com.pelletro.hoverscanning.Tools.LiveWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Set only by mine() and read by row(), so row must not run before mine in a test.
     */
    private MainActivity main;

    private void mine() {
        // ADSDK.mIsGDT is a static field that keeps its value between tests in the same JVM, so it
        // is set to false before each launch to give every test the same starting value.
        ADSDK.mIsGDT = false;
        main = Flow.launch(MainActivity.class);
        main.findViewById(R.id.id_menu_mine).performClick();
        Flow.settle();
    }

    private void row(int position) {
        RecyclerView rows = main.findViewById(R.id.set_items);
        // RecyclerView binds holders only for rows that are laid out. Without the scroll,
        // findViewHolderForAdapterPosition returns null for a row off screen, and the click below
        // would throw a NullPointerException.
        rows.scrollToPosition(position);
        Flow.settle();
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        Flow.settle();
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    /** Each row of the 我的 tab opens what it names; set_b1 finishes the screens and exits. */
    @Test
    public void mineRows() throws Exception {
        mine();
        row(0);
        // Row 0 shows a dialog that names the support address. Its positive button both starts an
        // ACTION_SENDTO mailto intent and copies the address to the clipboard, and the test checks
        // both.
        AlertDialog dialog = (AlertDialog) Flow.dialog();
        assertTrue(message(dialog).contains("support@mail.example"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.settle();
        Intent mail = Flow.started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mail.example", mail.getDataString());
        ClipboardManager clip = (ClipboardManager) Flow.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("support@mail.example", clip.getPrimaryClip().getItemAt(0).getText());

        // Rows 1 to 3 each start an intent. Row 1 opens a market details link for the app's own
        // package id. Rows 2 and 3 open WebViewActivity with a title and a url extra, each for a
        // different page.
        row(1);
        assertEquals("market://details?id=com.pelletro.hoverscanning", Flow.started().getDataString());
        row(2);
        Intent web = Flow.started();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("《隐私政策》", web.getStringExtra("title"));
        assertEquals("https://www.adhost.example/download/hoverscanning/private.html", web.getStringExtra("url"));
        row(3);
        assertEquals("https://www.adhost.example/download/hoverscanning/server.html", Flow.started().getStringExtra("url"));

        // Rows 4 and 5 show dialogs instead of starting activities. The first lists the camera
        // permission. The second lists the HMS scan kit activity and must not mention OCRDisplay.
        row(4);
        assertTrue(message((AlertDialog) Flow.dialog()).contains(Manifest.permission.CAMERA));
        row(5);
        String outside = message((AlertDialog) Flow.dialog());
        assertTrue(outside.contains("com.huawei.hms.hmsscankit.ScanKitActivity"));
        assertFalse(outside.contains("OCRDisplay"));
        row(6);
        assertEquals(SetMain2.class.getName(), Flow.started().getComponent().getClassName());

        // A System.exit reached from the click would end the whole test JVM. This manager throws
        // from checkExit instead, and its empty checkPermission lets every other operation
        // through, including putting the old manager back.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.findViewById(R.id.set_b1).performClick();
        } finally {
            // Restored in finally so that a failing click cannot leave the exit-blocking manager
            // in place for later tests in the same JVM.
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
    }

    /**
     * Host gap, not app code: Robolectric's wallpaper service ignores clear(); a device puts the
     * default image wallpaper back, done here through the shadow's own image path.
     */
    @Implements(WallpaperManager.class)
    public static class ClearingWallpaperManager extends ShadowWallpaperManager {
        /**
         * Replaces the hidden clearWallpaper(which, userId). It stores a 1x1 ARGB_8888 bitmap for
         * the same which flag through setBitmap, with no crop hint and no backup. wallpaperGuard
         * then expects getWallpaperInfo to return null.
         */
        @Implementation
        protected void clearWallpaper(int which, int userId) {
            setBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), null, false, which);
        }
    }

    /** The sw1 switch on asks, requests storage, opens the live-wallpaper chooser; resume shows the state; off clears it. */
    @Test
    @Config(shadows = ClearingWallpaperManager.class)
    public void wallpaperGuard() throws Exception {
        mine();
        row(6);
        // SetMain2 is built from the intent that row 6 started, so it sees the same extras as in
        // the app. setup() takes it through create, start and resume.
        ActivityController<SetMain2> controller = Robolectric.buildActivity(SetMain2.class, Flow.started()).setup();
        SetMain2 set = controller.get();
        Switch sw1 = set.findViewById(R.id.sw1);
        assertFalse(sw1.isChecked());
        sw1.performClick();
        AlertDialog dialog = (AlertDialog) Flow.dialog();
        assertEquals("壁纸守护：可以保证你在后台使用时，\n减少悬浮框突然关闭的可能。", message(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.settle();
        // Robolectric records a permission request but never answers it. The test therefore grants
        // the asked permissions on the app, then calls onRequestPermissionsResult itself with the
        // recorded request code.
        String[] asked = shadowOf(set).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
        shadowOf(Flow.app()).grantPermissions(asked);
        set.onRequestPermissionsResult(shadowOf(set).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent chooser = Flow.started();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        ComponentName service = chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(LiveWallpaperService.class.getName(), service.getClassName());

        // Does what the user would do in the chooser. Setting the component directly needs
        // SET_WALLPAPER_COMPONENT granted first.
        WallpaperManager wallpapers = WallpaperManager.getInstance(Flow.app());
        shadowOf(Flow.app()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        wallpapers.setWallpaperComponent(service);
        // The pause and resume make SetMain2 check the live wallpaper again. With the service set,
        // the screen toasts that the guard is on and the switch shows checked.
        controller.pause().resume();
        Flow.settle();
        assertEquals("壁纸守护已开启!", Flow.toast());
        assertTrue(sw1.isChecked());

        // Switching off goes through ClearingWallpaperManager, so no live wallpaper info remains,
        // and the next resume unchecks the switch.
        sw1.performClick();
        assertNull(wallpapers.getWallpaperInfo());
        controller.pause().resume();
        assertFalse(sw1.isChecked());
    }

    /** Rule: HandleFunction01.getTimeFormat pads each part below 10 and lets hours grow past 99. */
    @Test
    public void timeFormat() {
        // 3725430 ms splits into 3725 s and 430 ms. 3725 s is 1 h 2 min 5 s, giving 01:02:05. The
        // second part is hundredths of a second: 430 / 10 = 43.
        StringBuilder[] small = HandleFunction01.getTimeFormat(3725430);
        assertEquals("01:02:05", small[0].toString());
        assertEquals("43", small[1].toString());
        // (100 * 60 + 59) * 60 + 10 = 363550 s, so the value is 363550070 ms. The hours print as
        // 100 without a cap. The 70 ms leftover is 7 hundredths, padded to 07.
        StringBuilder[] big = HandleFunction01.getTimeFormat(((100 * 60 + 59) * 60 + 10) * 1000L + 70);
        assertEquals("100:59:10", big[0].toString());
        assertEquals("07", big[1].toString());
    }
}
