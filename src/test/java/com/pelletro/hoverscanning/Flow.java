package com.pelletro.hoverscanning;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/** Test helper: drives the app the way the host would (activities, background work, inputs). */
public final class Flow {
    private Flow() {
    }

    static {
        // Robolectric's native runtime fills its JNI class cache on the first file-descriptor
        // decode; when two of Glide's threads make that first call at once, the JVM can abort
        // ("Class not found: java/nio/..."). One decode on the test thread first keeps them apart.
        try {
            File empty = File.createTempFile("decode", ".png");
            try (FileInputStream in = new FileInputStream(empty)) {
                BitmapFactory.decodeFileDescriptor(in.getFD());
            }
            empty.delete();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (background work posts back to it). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for BackgroundExecutor's work and the main looper to be idle. */
    public static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) BackgroundExecutor.EXECUTOR;
        until(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty()
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(app(), cls));
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return controller(cls, intent).get();
    }

    /** Starts the activity and keeps its controller, to pause and resume it as the host would. */
    public static <T extends Activity> ActivityController<T> controller(Class<T> cls, Intent intent) {
        try {
            // androidx FileProvider caches its roots in a static map, but each test has new app folders.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** The activity the app started last (removed from the started list), or null. */
    public static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Builds the next activity the app started, as the host would. */
    public static Activity next() throws ClassNotFoundException {
        Intent intent = started();
        if (intent == null) throw new AssertionError("no activity was started");
        return launch(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static File save(Bitmap bitmap, File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A QR code of the text, written with ZXing's writer. */
    public static Bitmap qr(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /** Black printed text on white, for OCR. */
    public static Bitmap text(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(48);
        paint.setColor(Color.BLACK);
        Bitmap bitmap = Bitmap.createBitmap((int) paint.measureText(text) + 80, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawText(text, 40, 75, paint);
        return bitmap;
    }
}
