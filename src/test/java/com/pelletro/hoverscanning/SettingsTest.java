/*
 * Robolectric tests of the float-ball settings screen SetMain, which is reached from MainActivity
 * after the ball is switched on. open() brings up the screen. Three more helpers read the live
 * ball from the windows Robolectric's window manager holds, give its width in dp, and return the
 * stored "setdata" JSON. One test changes size, colour and two mode choices, checks each one on
 * the ball, saves from the title bar and reads the saved fields back, then checks that the ball's
 * menu uses the saved action. The other test changes size and image without saving, and checks
 * that back puts the ball and the stored JSON back as they were.
 */
package com.pelletro.hoverscanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelletro.hoverscanning.Enity.SetData;
import com.pelletro.hoverscanning.Page.SetPage.SetMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The float ball switched on from the home page, then SetMain opened from its title bar menu. */
    private SetMain open() throws Exception {
        // Grants the overlay permission through Robolectric before the switch is clicked, so the
        // ball can be added as a window that ball() later finds.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = Flow.launch(MainActivity.class);
        main.findViewById(R.id.polymerizate_switch).performClick();
        ((ViewGroup) main.findViewById(R.id.polymerizate_titlebar)).getChildAt(2).performClick();
        return (SetMain) Flow.next();
    }

    private static ImageView ball() {
        WindowManager wm = (WindowManager) Flow.app().getSystemService(Context.WINDOW_SERVICE);
        // Returns the first ImageView among the added windows and skips the others, such as the
        // LinearLayout menu.
        for (View view : ((ShadowWindowManagerImpl) shadowOf(wm)).getViews()) {
            if (view instanceof ImageView) return (ImageView) view;
        }
        throw new AssertionError("no float ball");
    }

    private static int ballDp() {
        // Width in px divided by density, then rounded: 130 px at density 2.0 gives 65.
        return Math.round(ball().getLayoutParams().width / Flow.app().getResources().getDisplayMetrics().density);
    }

    private static String saved() {
        // Raw JSON string, so a test can compare it unchanged or parse it into SetData.
        return HoverScanApplication.getInstance().getStringData("setdata");
    }

    /** Size, colour, scan mode and screenshot action apply to the live ball; the menu saves them and the ball uses them. */
    @Test
    public void changeAndSave() throws Exception {
        SetMain set = open();
        assertEquals(50, ballDp());
        set.findViewById(R.id.hset_big).performClick();
        assertEquals(65, ballDp());
        // Keeps the drawable object itself, so the check after cancelling compares by identity,
        // not by colour.
        Object icon = ball().getDrawable();
        set.findViewById(R.id.hset_color).performClick();
        ((AlertDialog) Flow.dialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue("a cancelled colour leaves the ball as it was", icon == ball().getDrawable());
        set.findViewById(R.id.hset_origin).performClick();
        set.findViewById(R.id.hset_color).performClick();
        ArrayList<View> swatch = new ArrayList<>();
        // Swatches are found by content description, so this depends on the dialog giving each
        // swatch its hex string as description; get(0) throws if none matches.
        Flow.dialog().getWindow().getDecorView().findViewsWithText(swatch, "#2196F3", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        swatch.get(0).performClick();
        assertEquals(Color.parseColor("#2196F3"), ((ColorDrawable) ball().getDrawable()).getColor());
        set.findViewById(R.id.hset_custom_sys).performClick();
        RecyclerView grid = set.findViewById(R.id.hset_custom);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        ((ViewGroup) set.findViewById(R.id.hset_titlebar)).getChildAt(2).performClick();
        Flow.settle();
        assertEquals("保存成功", Flow.toast());
        assertTrue(set.isFinishing());
        SetData data = new Gson().fromJson(saved(), SetData.class);
        // Size 2 and size_value 65 follow the big-size click above, and the hex string is the
        // swatch that was picked.
        assertEquals(2, data.getSize());
        assertEquals(65, data.getSize_value());
        assertEquals(1, data.getStyle());
        assertEquals("#2196F3", data.getStyle_value());
        assertEquals(0, data.getScan());
        assertEquals(1, data.getCut());

        // the ball's 截图扫码 now takes the saved action: it shares the screenshot
        Flow.save(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888), new File(Flow.app().getExternalFilesDir(null), "screen.png"));
        ball().performClick();
        WindowManager wm = (WindowManager) Flow.app().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) shadowOf(wm)).getViews()) {
            // Child 1 of the ball's menu window is the screenshot entry; with the saved action it
            // ends in a chooser intent.
            if (view instanceof LinearLayout) ((LinearLayout) view).getChildAt(1).performClick();
        }
        Flow.settle();
        assertEquals(Intent.ACTION_CHOOSER, Flow.started().getAction());
    }

    /** Rule: back drops unsaved edits and puts the saved size and style back on the ball. */
    @Test
    public void backRestoresSaved() throws Exception {
        // This solid red 64×64 picture is the only image the test writes, so the red centre pixel
        // (32, 32) checked later shows that the picked file reached the ball.
        Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        Flow.save(red, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "ball.png"));
        SetMain set = open();
        // JSON stored before any edit; it is compared at the end to show that back wrote nothing.
        String before = saved();
        // Granted before the image button is clicked, so the picker step runs with storage read
        // access.
        shadowOf(Flow.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        set.findViewById(R.id.hset_small).performClick();
        set.findViewById(R.id.hset_bimg).performClick();
        AlertDialog picker = (AlertDialog) Flow.dialog();
        picker.getListView().performItemClick(null, 0, 0);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.settle();
        // Small size gives 35 dp, against the default of 50.
        assertEquals(35, ballDp());
        assertEquals(Color.RED, ((BitmapDrawable) ball().getDrawable()).getBitmap().getPixel(32, 32));
        set.onBackPressed();
        // After back the width is the saved 50 dp again, and pixel (24, 24) matches the bundled
        // hoverball drawable instead of red.
        assertEquals(50, ballDp());
        Bitmap shown = ((BitmapDrawable) ball().getDrawable()).getBitmap();
        Bitmap original = BitmapFactory.decodeResource(set.getResources(), R.drawable.hoverball);
        assertEquals(original.getPixel(24, 24), shown.getPixel(24, 24));
        assertEquals(before, saved());
        assertTrue(set.isFinishing());
    }
}
