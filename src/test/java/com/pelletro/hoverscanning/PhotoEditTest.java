/*
 * Robolectric tests of SamplePS, the 简单修图 screen, reached either from MainActivity's feature grid
 * or launched directly with a paths extra. Each image is the solid 60x40 ORANGE bitmap from
 * picture(), so the single pixel at (5, 5) that shown() reads tells which colour an ImageView
 * shows. drag() moves a SeekBar with real touch events and asserts the value it lands on, and
 * touch() sends one event to a view. photoEdit checks each slider, the compare button and saving.
 * backAsksToSave checks back with and without an edit.
 */
package com.pelletro.hoverscanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.hoverscanning.Enity.Data;
import com.pelletro.hoverscanning.Page.Function.SamplePS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditTest {
    /**
     * Its red, green and blue differ, so a grey result, where all three are equal, can be told
     * apart from it.
     */
    private static final int ORANGE = Color.rgb(220, 120, 40);

    /** 简单修图 picks one image; the sliders recolour it (centre 127 restores it), face effects find no face, 对比 shows the original, the menu saves a 简单ps record. */
    @Test
    public void photoEdit() throws Exception {
        // The image is saved in the public Pictures folder and storage read is granted, so the
        // picker dialog has a picture to offer.
        Flow.save(picture(), new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png"));
        shadowOf(Flow.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView grid = Flow.launch(MainActivity.class).findViewById(R.id.polymerizate_custom);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Flow.settle();
        AlertDialog picker = (AlertDialog) Flow.dialog();
        ListView list = picker.getListView();
        // performItemClick needs a row view, so one is built from the list adapter for item 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.settle();
        Intent started = Flow.started();
        assertEquals(SamplePS.class.getName(), started.getComponent().getClassName());
        // The started intent is launched into a new SamplePS so that the screen gets the same
        // extras as in the app.
        Activity ps = Flow.launch(SamplePS.class, started);
        assertEquals(ORANGE, shown(ps, R.id.ps_old));

        // 127 is the neutral hue. At 254 the colour changes, and dragging back to 127 returns
        // exactly ORANGE.
        drag(ps, R.id.ps_hue, 254);
        assertNotEquals(ORANGE, shown(ps, R.id.ps_old));
        drag(ps, R.id.ps_hue, 127);
        assertEquals(ORANGE, shown(ps, R.id.ps_old));
        // Saturation 0 must give equal red, green and blue. Lightness 254 then raises red by more
        // than 50 over that grey.
        drag(ps, R.id.ps_saturation, 0);
        int grey = shown(ps, R.id.ps_old);
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
        drag(ps, R.id.ps_light, 254);
        int edited = shown(ps, R.id.ps_old);
        assertTrue(Color.red(edited) > Color.red(grey) + 50);
        // A flat orange picture holds no eyes or face. Both effects only toast, and the image
        // stays as it was after the lightness change.
        drag(ps, R.id.ps_big_eyes, 200);
        assertEquals("没有检测出眼睛", Flow.toast());
        drag(ps, R.id.ps_thine_face, 200);
        assertEquals("没有检测出人脸", Flow.toast());
        assertEquals(edited, shown(ps, R.id.ps_old));

        View compare = ps.findViewById(R.id.ps_compare);
        // While compare is held, ps_origin shows the untouched picture in place of ps_old. Lifting
        // the finger swaps them back.
        touch(compare, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, ps.findViewById(R.id.ps_origin).getVisibility());
        assertEquals(View.GONE, ps.findViewById(R.id.ps_old).getVisibility());
        assertEquals(ORANGE, shown(ps, R.id.ps_origin));
        touch(compare, MotionEvent.ACTION_UP);
        assertEquals(View.GONE, ps.findViewById(R.id.ps_origin).getVisibility());
        assertEquals(View.VISIBLE, ps.findViewById(R.id.ps_old).getVisibility());

        ((ViewGroup) ps.findViewById(R.id.ps_titlebar)).getChildAt(2).performClick();
        // The title bar's third child, clicked above, saves exactly one 简单ps row. Its path holds
        // the original picture and its data02 holds the edited one, each checked at pixel (5, 5).
        Flow.settle();
        assertEquals("保存成功", Flow.toast());
        assertTrue(ps.isFinishing());
        List<Data> rows = HoverScanApplication.getInstance().queryAll(Data.class);
        assertEquals(1, rows.size());
        assertEquals("简单ps", rows.get(0).getType());
        assertEquals(ORANGE, BitmapFactory.decodeFile(rows.get(0).getPath()).getPixel(5, 5));
        assertEquals(edited, BitmapFactory.decodeFile(rows.get(0).getData02()).getPixel(5, 5));
    }

    /** Back leaves at once without edits; after an edit it asks 是否保存此次编辑？ and cancel leaves without a record. */
    @Test
    public void backAsksToSave() throws Exception {
        File file = Flow.save(picture(), new File(Flow.app().getCacheDir(), "p.png"));
        Intent intent = new Intent(Flow.app(), SamplePS.class).putExtra("paths", new String[]{file.getPath()});
        // With no slider moved, back finishes at once and no dialog is shown.
        Activity plain = Flow.launch(SamplePS.class, intent);
        plain.onBackPressed();
        assertTrue(plain.isFinishing());
        assertNull(Flow.dialog());

        Activity edited = Flow.launch(SamplePS.class, intent);
        // Moving ps_light to 0 counts as an edit. After it, back keeps the screen open behind a
        // dialog.
        drag(edited, R.id.ps_light, 0);
        edited.onBackPressed();
        assertFalse(edited.isFinishing());
        AlertDialog ask = (AlertDialog) Flow.dialog();
        assertEquals("是否保存此次编辑？", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Flow.settle();
        assertTrue(edited.isFinishing());
        // Cancel finishes the screen without inserting any record.
        assertTrue(HoverScanApplication.getInstance().queryAll(Data.class).isEmpty());
    }

    private static Bitmap picture() {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(ORANGE);
        return bitmap;
    }

    private static int shown(Activity ps, int id) {
        // Pixel (5, 5) lies inside the 60x40 picture. The drawable must be a BitmapDrawable, or
        // the cast throws.
        return ((BitmapDrawable) ((ImageView) ps.findViewById(id)).getDrawable()).getBitmap().getPixel(5, 5);
    }

    /** Drags the slider's thumb to the given value and lets go, as a finger does. */
    private static void drag(Activity ps, int id, int progress) {
        SeekBar seek = ps.findViewById(id);
        // A value maps to x as left padding plus track width times value over max. For example,
        // with a 500 px track and a max of 254, value 127 sits 250 px past the padding. from is
        // the thumb's current place, so the DOWN lands on the thumb.
        float width = seek.getWidth() - seek.getPaddingLeft() - seek.getPaddingRight();
        float from = seek.getPaddingLeft() + width * seek.getProgress() / seek.getMax();
        float to = seek.getPaddingLeft() + width * progress / seek.getMax();
        float y = seek.getHeight() / 2f;
        // All three events share the down time t, and their event times step by 20 ms.
        long t = SystemClock.uptimeMillis();
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, to, y, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, to, y, 0));
        // Fails if the integer pixel maths makes the bar land on a neighbouring value.
        assertEquals(progress, seek.getProgress());
        Flow.settle();
    }

    private static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        // Each call sends a single event at (5, 5). Only the action differs between calls.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
    }
}
