/*
 * Drives a full app start under Robolectric and saves a PNG of every screen it reaches. It builds
 * the launcher activity, accepts the agreement dialog if one is showing, then keeps launching each
 * activity the previous step started. It stops when no screen starts another. Screens are numbered
 * in the order they were reached.
 */
package com.pelletro.hoverscanning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import org.robolectric.RuntimeEnvironment;

import com.pelletro.hoverscanning.AD.FirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: launches the app as Android would (HoverScanApplication, then the launcher
 * AD.FirstActivity), accepts the agreement on a first run, follows every started activity to
 * MainActivity and writes a screenshot of each screen to target/screens/.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private final File dir = new File("target/screens");
    /**
     * A running counter that gives the screenshot files the prefixes 1-, 2-, 3- and so on, in the
     * order the screens were reached.
     */
    private int count;

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Runs the tasks posted to the main thread, so a dialog or a started activity shows up
        // before it is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The agreement dialog may not appear, in which case this branch is skipped.
        if (dialog != null && dialog.isShowing()) {
            shot("FirstActivity-agreement", dialog.getWindow().getDecorView());
            ((CheckBox) dialog.findViewById(R.id.start_dialog01_check01)).setChecked(true);
            dialog.findViewById(R.id.tv_sure).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next;
        // Each started intent is taken off the queue, launched with its own extras and
        // photographed; the loop ends once a screen starts nothing new, and activity then holds
        // the last screen.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // asSubclass throws if the started component is not an Activity.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            shot(cls.getSimpleName(), activity.getWindow().getDecorView());
        }
        System.out.println("The app reached " + activity.getClass().getName() + "; screenshots in " + dir.getAbsolutePath());
    }

    private void shot(String name, View view) throws Exception {
        // A view that was never laid out has width or height 0, and createBitmap rejects a zero
        // size, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        File file = new File(dir, (++count) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getPath());
    }
}
