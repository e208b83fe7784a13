/*
 * Covers the History tab against records seeded before each test. setUp writes small solid-colour
 * images, inserts one Data row per record kind plus one Imgdatas page tied to the PDF-conversion
 * row, then opens the History tab. Tests reach rows by adapter position and switch sub-tabs by
 * clicking their ids. They wait with Flow.settle, or with later when delayed main-looper posts
 * must run.
 */
package com.pelletro.hoverscanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.hoverscanning.AD.ADSDK;
import com.pelletro.hoverscanning.Enity.Data;
import com.pelletro.hoverscanning.Enity.Imgdatas;
import com.pelletro.hoverscanning.Page.Function.OCRDisplay;
import com.pelletro.hoverscanning.Page.Look.LookPng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Holds every file in creation order: 0 ocr.png, 1 crop.png, 2 crop2.png, 3 ps.png, 4 ps2.png,
     * 5 saved.png, 6 doc.pdf, 7 doc-1.png; tabsAndDelete indexes into this order.
     */
    private final List<File> files = new ArrayList<>();
    private HoverScanApplication app;
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private long ocr, png;

    /**
     * Each file holds a 40 by 40 bitmap of one colour saved as PNG, doc.pdf included.
     */
    private String file(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = Flow.save(bitmap, new File(Flow.app().getExternalFilesDir(null), name));
        files.add(file);
        return file.getPath();
    }

    /**
     * Returns the new row id; data02 carries a second file path for the crop and ps kinds.
     */
    private long row(String path, String type, String data02) {
        return app.insertData(new Data(null, path, "2024-05-01 10:00:00", type, "text", data02));
    }

    /** A record of every kind, then the History tab. */
    @Before
    public void history() throws Exception {
        ADSDK.mIsGDT = false;
        app = HoverScanApplication.getInstance();
        ocr = row(file("ocr.png", Color.RED), "文字识别", null);
        row(file("crop.png", Color.GREEN), "裁剪", file("crop2.png", Color.GREEN));
        row(file("ps.png", Color.BLUE), "简单ps", file("ps2.png", Color.BLUE));
        row(file("saved.png", Color.BLACK), "图片保存", null);
        png = row(file("doc.pdf", Color.WHITE), "转png", null);
        // The page row points at the PDF row through png, which lets deleting that record remove
        // its pages too.
        app.insertData(new Imgdatas(null, file("doc-1.png", Color.GRAY), "2024-05-01 10:00:00", png));
        controller = Flow.controller(MainActivity.class, new Intent(Flow.app(), MainActivity.class));
        main = controller.get();
        main.findViewById(R.id.id_menu_history).performClick();
        Flow.settle();
    }

    private RecyclerView list() {
        return main.findViewById(R.id.history_custom);
    }

    private View item(int position) {
        // findViewHolderForAdapterPosition is null for rows not laid out, so only laid-out
        // positions can be tapped.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private void tab(int id) {
        main.findViewById(id).performClick();
        Flow.settle();
    }

    /**
     * Settles, then moves the main looper clock ahead by ms so posts delayed by up to that long
     * run.
     */
    private static void later(int ms) {
        Flow.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps open each kind; long press selects; select all shares and saves to the gallery; back leaves selection. */
    @Test
    public void openSelectShareSave() throws Exception {
        item(0).performClick();
        Intent open = Flow.started();
        assertEquals(OCRDisplay.class.getName(), open.getComponent().getClassName());
        assertEquals(ocr, open.getLongExtra("ocrid", 0));
        tab(R.id.history_topng);
        item(0).performClick();
        Intent look = Flow.started();
        assertEquals(LookPng.class.getName(), look.getComponent().getClassName());
        assertEquals(png, look.getLongExtra("pngid", 0));
        // pdfname is the file name taken from the record's path.
        assertEquals("doc.pdf", look.getStringExtra("pdfname"));
        tab(R.id.history_pic);
        item(1).performClick();
        assertTrue(Flow.dialog().isShowing());
        Flow.dialog().dismiss();

        // The selection bar history_lin01 shows only after delayed work, hence later rather than
        // settle.
        item(0).performLongClick();
        later(300);
        assertEquals(View.VISIBLE, main.findViewById(R.id.history_lin01).getVisibility());
        main.findViewById(R.id.history_all).performClick();
        main.findViewById(R.id.history_share).performClick();
        Flow.settle();
        Intent share = Flow.started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // The picture tab holds the crop and ps records, so select all yields two streams in one
        // multi-send.
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        main.findViewById(R.id.history_local).performClick();
        AlertDialog ask = (AlertDialog) Flow.dialog();
        assertEquals("多个保存相册操作需要观看一次广告！", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Flow.settle();
        // After declining the ad nothing is saved; with "svip01" set, the same save runs without
        // the ad prompt.
        app.setBooleanData("svip01", true);
        main.findViewById(R.id.history_local).performClick();
        later(300);
        assertEquals("通知成功！", Flow.toast());
        // Counts only inserts under the MediaStore authority, one per selected image.
        assertEquals(2, shadowOf(main.getContentResolver()).getInsertStatements().stream()
                .filter(s -> s.getUri().toString().contains(MediaStore.AUTHORITY)).count());

        // Back first leaves selection mode, hiding the bar instead of closing the screen.
        main.onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.history_lin01).getVisibility());
    }

    /** Rule: each tab lists only its kinds and reloads on return; delete removes the chosen rows, their files and page rows. */
    @Test
    public void tabsAndDelete() throws Exception {
        assertEquals(1, list().getAdapter().getItemCount());
        row(file("ocr2.png", Color.RED), "文字识别", null);
        // Pause then resume reloads the list, so the row added above appears.
        controller.pause().resume();
        assertEquals(2, list().getAdapter().getItemCount());
        tab(R.id.history_pic);
        assertEquals(2, list().getAdapter().getItemCount());
        item(0).performLongClick();
        later(300);
        item(0).performClick();
        main.findViewById(R.id.history_delete).performClick();
        ((AlertDialog) Flow.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        later(300);
        assertEquals("删除成功", Flow.toast());
        assertEquals(1, list().getAdapter().getItemCount());
        // Only the crop record goes: its file and its data02 file are deleted, while the ps
        // record's two files stay.
        assertFalse(files.get(1).exists() || files.get(2).exists());
        assertTrue(files.get(3).exists() && files.get(4).exists());

        tab(R.id.history_topng);
        assertEquals(1, list().getAdapter().getItemCount());
        item(0).performLongClick();
        later(300);
        main.findViewById(R.id.history_all).performClick();
        main.findViewById(R.id.history_delete).performClick();
        ((AlertDialog) Flow.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        later(300);
        assertEquals(0, list().getAdapter().getItemCount());
        assertFalse(files.get(6).exists() || files.get(7).exists());
        // Deleting the PDF record also removes its page image and its Imgdatas row; the four other
        // Data rows remain.
        assertTrue(app.queryAll(Imgdatas.class).isEmpty());
        assertEquals(4, app.queryAll(Data.class).size());
    }
}
