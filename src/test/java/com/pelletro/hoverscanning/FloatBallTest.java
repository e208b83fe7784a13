/*
 * Drives the floating ball end to end under Robolectric: setUp builds MainActivity, tests turn the
 * ball on with the home switch, then tap the ball and a menu entry by index. The ball and its menu
 * are not part of the activity's layout, so both are found among the views held by the shadow
 * WindowManager. The helpers share the app instance and the activity controller. After every tap,
 * Flow.settle waits for background work and the main looper, so toasts, dialogs and started
 * intents can be read. Pause then resume on the controller stands in for leaving for a system
 * screen and coming back.
 */
package com.pelletro.hoverscanning;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.huawei.hms.hmsscankit.ScanKitActivity;
import com.huawei.hms.ml.scan.HmsScan;
import com.pelletro.hoverscanning.AD.FirstActivity;
import com.pelletro.hoverscanning.AD.TouTiao.TTRewardVideoActivity;
import com.pelletro.hoverscanning.Enity.Data;
import com.pelletro.hoverscanning.Page.Function.CustDisplay;
import com.pelletro.hoverscanning.Page.Function.OCRDisplay;
import com.pelletro.hoverscanning.Utils.FinalData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.InputStream;
import java.util.List;

/** The float ball switch and the ball's menu, tapped as a user does. */
@RunWith(RobolectricTestRunner.class)
public class FloatBallTest {
    /**
     * Same application object the activity writes its flags into, such as "hoverball" and
     * "ggadsdk"; tests read it back to check stored state.
     */
    private HoverScanApplication app;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        app = HoverScanApplication.getInstance();
        // setup() runs create, start and resume, so the screen is live before any click; settle
        // drains work queued during start-up.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Flow.settle();
    }

    /** Without the overlay permission the dialog leads to its settings screen; with it the ball shows, off hides it. */
    @Test
    public void switchShowsAndHidesBall() {
        // The overlay permission is not yet granted, so the first click raises the permission
        // dialog instead of the ball.
        View sw = main.get().findViewById(R.id.polymerizate_switch);
        sw.performClick();
        AlertDialog ask = (AlertDialog) Flow.dialog();
        assertEquals("为了正常使用悬浮扫码功能，我们需要悬浮球权限。", message(ask));
        // The positive answer only opens the system screen; the permission is granted by hand
        // below, as the user would do there.
        press(BUTTON_POSITIVE);
        Intent settings = Flow.started();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // A package: URI opens the settings screen on this app's own entry.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        ShadowSettings.setCanDrawOverlays(true);
        // The ball appears only after this resume, so the permission is checked on return, not on
        // the earlier click.
        main.pause().resume();
        assertNotNull(ball());
        assertTrue(app.getBooleanData("hoverball"));
        // A second click turns the ball off and clears the stored flag; a third shows it again
        // with no dialog because the permission is now held.
        sw.performClick();
        assertNull(ball());
        assertFalse(app.getBooleanData("hoverball"));
        sw.performClick();
        assertNotNull(ball());
        assertTrue(app.getBooleanData("hoverball"));
    }

    /** Cancelling, or coming back without the permission, leaves switch, flag and ball off. */
    @Test
    public void noOverlayPermissionKeepsBallOff() {
        android.widget.Switch sw = main.get().findViewById(R.id.polymerizate_switch);
        sw.performClick();
        press(BUTTON_NEGATIVE);
        // The click toggled the switch, yet cancelling must leave it unchecked.
        assertFalse(sw.isChecked());
        sw.performClick();
        press(BUTTON_POSITIVE);
        // The return happens without ShadowSettings granting the overlay, so switch, flag and ball
        // stay off.
        main.pause().resume();
        assertFalse(sw.isChecked());
        assertFalse(app.getBooleanData("hoverball"));
        assertNull(ball());
    }

    /** 扫一扫 asks for camera and storage, scans camera.png; mode 0 opens CustDisplay, mode 1 acts on the code. */
    @Test
    public void scanFromBall() throws Exception {
        ballOn();
        // The QR image is placed where the scan path reads it; mode 1 later overwrites the same
        // file with a phone code.
        Flow.save(Flow.qr("https://example.com/a"), new File(app.getExternalFilesDir(null), "camera.png"));
        // Menu item 0 is the scan entry; scanMode stores the mode before this tap.
        scanMode(0);
        menu(0);
        AlertDialog tips = (AlertDialog) Flow.dialog();
        assertEquals("为了正常使用扫一扫功能，请授予相机权限和存储权限", message(tips));
        // Refusing the explanation dialog ends in a toast and no permission request.
        press(BUTTON_NEGATIVE);
        assertEquals("无法正常使用该功能", Flow.toast());
        menu(0);
        press(BUTTON_POSITIVE);
        // grant checks each request in turn, so the app must ask for camera before storage.
        grant(Manifest.permission.CAMERA);
        grant(Manifest.permission.READ_EXTERNAL_STORAGE);
        scan();
        Intent shown = Flow.started();
        assertEquals(CustDisplay.class.getName(), shown.getComponent().getClassName());
        // In mode 0 the scan result is passed on whole as the SCAN_RESULT extra.
        assertEquals("https://example.com/a", ((HmsScan) shown.getParcelableExtra("SCAN_RESULT")).getOriginalValue());

        scanMode(1);
        Flow.save(Flow.qr("tel:10086"), new File(app.getExternalFilesDir(null), "camera.png"));
        // Both permissions are already held, so this tap goes straight to the scan screen with no
        // dialog.
        menu(0);
        scan();
        Intent dial = Flow.started();
        // In mode 1 a tel: code becomes a dial intent carrying the same URI.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
    }

    /** 截图扫码 decodes the captured screen; a Wi-Fi code asks to connect, showing name and password. */
    @Test
    public void cutDecodesWifiCode() throws Exception {
        ballOn();
        screen(Flow.qr("WIFI:S:MyNet;T:WPA;P:secret12;;"));
        // setCut changes the shared settings object in memory only; scanMode also stores it and
        // resumes.
        FinalData.setData.setCut(0);
        // Menu item 1 is the cut entry, which reads screen.png as the captured screen.
        menu(1);
        AlertDialog wifi = (AlertDialog) Flow.dialog();
        assertTrue(wifi.isShowing());
        // Name and password come from the S and P fields of the WIFI: payload, joined by a
        // newline.
        assertEquals("wifi名称：MyNet\n密码：secret12", message(wifi));
    }

    /** Each saved cut mode does its own thing with the screenshot (1 shares, 2 saves, 3/4 OCR, 5-8 translate), and no capture toasts. */
    @Test
    public void cutModes() throws Exception {
        ballOn();
        screen(Flow.text("Hello World"));
        // A fresh bitmap with the same text and size has the same width, so width identifies the
        // screenshot in shared and saved output.
        int width = Flow.text("Hello World").getWidth();
        // Plain text holds no code, so mode 0 reports it cannot recognise the picture.
        cut(0);
        assertEquals("图片识别不了！", Flow.toast());
        cut(1);
        // Sharing goes through a chooser, so the send intent sits in EXTRA_INTENT and the image
        // URI in its EXTRA_STREAM.
        Uri shared = ((Intent) Flow.started().getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = app.getContentResolver().openInputStream(shared)) {
            assertEquals(width, BitmapFactory.decodeStream(in).getWidth());
        }
        cut(2);
        // Modes 2 and 3 each add one Data row, so indexes 0 and 1 hold on only while they run in
        // this order.
        Data saved = app.queryAll(Data.class).get(0);
        assertEquals("图片保存", saved.getType());
        assertEquals(width, BitmapFactory.decodeFile(saved.getPath()).getWidth());
        cut(3);
        Data ocr = app.queryAll(Data.class).get(1);
        assertEquals("文字识别", ocr.getType());
        assertTrue(ocr.getData01(), ocr.getData01().contains("Hello World"));
        Intent display = Flow.started();
        assertEquals(OCRDisplay.class.getName(), display.getComponent().getClassName());
        // The default of -1 makes a missing "ocrid" extra fail.
        assertEquals(ocr.getId().longValue(), display.getLongExtra("ocrid", -1));
        cut(4);
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("Hello World"));
        // Clearing here lets the final check show that modes 5 to 8 wrote nothing to the
        // clipboard.
        clip.clearPrimaryClip();
        for (int mode = 5; mode <= 8; mode++) {
            cut(mode);
            assertEquals("没有可用的翻译服务，翻译失败", Flow.toast());
        }
        assertFalse(clip.hasPrimaryClip());
        // Without screen.png the capture fails, so even mode 0 gives the capture-failed toast.
        new File(app.getExternalFilesDir(null), "screen.png").delete();
        cut(0);
        assertEquals("截图失败", Flow.toast());
    }

    /** The reward ad comes only once the "ggadsdk" count passes 3..18, then the count restarts. */
    @Test
    public void cutShowsAdAfterCount() throws Exception {
        ballOn();
        // Starting at 2, the tap only raises the count to 3 and starts nothing.
        app.setIntegerData("ggadsdk", 2);
        menu(1);
        assertNull(Flow.started());
        assertEquals(3, app.getIntegerData("ggadsdk").intValue());
        app.setIntegerData("ggadsdk", 18);
        menu(1);
        // Flow.next builds the started screen so its reward flow runs.
        Activity ad = Flow.next();
        assertTrue(ad instanceof TTRewardVideoActivity);
        Flow.settle();
        assertTrue(ShadowToast.showedToast("感谢支持！"));
        assertEquals(0, app.getIntegerData("ggadsdk").intValue());
        // After the reward the count is back at 0, and the cut proceeds with no screen.png saved,
        // hence the capture-failed toast.
        assertEquals("截图失败", Flow.toast());
    }

    /** Go home toasts inside the app; outside it closes the screens and starts FirstActivity. */
    @Test
    public void goHome() {
        ballOn();
        menu(2);
        // While MainActivity is in the foreground, go-home only toasts.
        assertEquals("已经在应用内了", Flow.toast());
        assertNull(Flow.started());
        // Pause and stop stand in for the app being in the background.
        main.pause().stop();
        menu(2);
        assertTrue(main.get().isFinishing());
        assertEquals(FirstActivity.class.getName(), Flow.started().getComponent().getClassName());
    }

    private void ballOn() {
        // The overlay is granted first, so the switch click shows the ball at once with no
        // permission dialog.
        ShadowSettings.setCanDrawOverlays(true);
        main.get().findViewById(R.id.polymerizate_switch).performClick();
        assertNotNull(ball());
    }

    private List<View> overlays() {
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        return ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
    }

    /**
     * The first ImageView overlay is the ball; null when none is attached, which is how tests
     * check it is hidden.
     */
    private View ball() {
        for (View v : overlays()) {
            if (v instanceof ImageView) return v;
        }
        return null;
    }

    /** Taps the ball, then the menu item. */
    private void menu(int item) {
        // Tapping the ball adds the menu as a LinearLayout overlay; the item index is a child
        // position there, so reordering entries changes which test hits which.
        ball().performClick();
        for (View v : overlays()) {
            if (v instanceof LinearLayout) ((LinearLayout) v).getChildAt(item).performClick();
        }
        Flow.settle();
    }

    private void cut(int mode) {
        FinalData.setData.setCut(mode);
        // The count is zeroed before each cut so no reward screen interrupts the mode under test.
        app.setIntegerData("ggadsdk", 0);
        menu(1);
    }

    private void screen(android.graphics.Bitmap bitmap) throws Exception {
        Flow.save(bitmap, new File(app.getExternalFilesDir(null), "screen.png"));
    }

    private void scanMode(int mode) {
        FinalData.setData.setScan(mode);
        // The settings go into "setdata" as JSON; the resume lets MainActivity read them back.
        app.setStringData("setdata", new Gson().toJson(FinalData.setData));
        main.pause().resume();
    }

    /** The user answers the system permission dialog, which pauses the screen. */
    private void grant(String permission) {
        // Fails if the latest request is for another permission, which pins the order the app asks
        // in.
        assertEquals(permission, shadowOf(main.get()).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(permission);
        // The system permission dialog pauses the screen, so pause then resume lets the app
        // continue after the grant.
        main.pause().resume();
        Flow.settle();
    }

    /** Runs the scan screen MainActivity started and hands its answer back. */
    private void scan() {
        Intent request = Flow.started();
        // The scan screen is built from the request intent itself, and its result code and data go
        // to MainActivity as an activity result.
        ShadowActivity scanner = shadowOf(Robolectric.buildActivity(ScanKitActivity.class, request).setup().get());
        shadowOf(main.get()).receiveResult(request, scanner.getResultCode(), scanner.getResultIntent());
        Flow.settle();
    }

    private static void press(int button) {
        ((AlertDialog) Flow.dialog()).getButton(button).performClick();
        Flow.settle();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
