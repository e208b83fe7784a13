/*
 * Robolectric tests of OCRDisplay, the screen that shows one saved 文字识别 record. open() saves a
 * bitmap to a file, inserts a Data row that points to it with an old time and old text, and opens
 * that row from MainActivity's history list. It also fills the id and image fields that each test
 * reads afterwards. stored(id) reads the row back from the database so that saves can be checked,
 * and clip() reads the clipboard text. The tests cover copy, re-recognition, share, saving from
 * the title bar, the back-with-edits dialog, and a launch with no record.
 */
package com.pelletro.hoverscanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelletro.hoverscanning.Enity.Data;
import com.pelletro.hoverscanning.Page.Function.OCRDisplay;
import com.pelletro.hoverscanning.greenDao.DataDao;
import com.pelletro.mylibrary.CustomView.svprogresshud.SVProgressHUD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class OcrRecordTest {
    /**
     * The fixed time stored with the record, so a save can be detected by the time moving away
     * from it.
     */
    private static final String OLD_TIME = "2020-01-01 08:00:00";
    private long id;
    private Bitmap image;

    /** A 文字识别 record opened from the History tab as the user does. */
    private OCRDisplay open() throws Exception {
        // The bitmap is kept in image so the shown picture can later be compared with it pixel for
        // pixel.
        image = Flow.text("HELLO WORLD");
        File file = Flow.save(image, new File(Flow.app().getExternalFilesDir(null), "ocr.png"));
        // The Data row gets a null first argument, and the value that insertData returns is kept
        // as the record id. The fifth argument is the text the screen first shows.
        id = HoverScanApplication.getInstance().insertData(new Data(null, file.getPath(), OLD_TIME, "文字识别", "old text", null));
        MainActivity main = Flow.launch(MainActivity.class);
        main.findViewById(R.id.id_menu_history).performClick();
        Flow.settle();
        ((RecyclerView) main.findViewById(R.id.history_custom)).findViewHolderForAdapterPosition(0).itemView.performClick();
        return (OCRDisplay) Flow.next();
    }

    private static Data stored(long id) {
        return HoverScanApplication.getInstance().queryById(Data.class, DataDao.Properties.Id.eq(id));
    }

    private static String clip() {
        ClipboardManager cm = (ClipboardManager) Flow.app().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Text and image shown; copy; re-recognize with tesseract; share; menu saves the edit with a new time. */
    @Test
    public void showRecognizeShareSave() throws Exception {
        OCRDisplay ocr = open();
        EditText content = ocr.findViewById(R.id.ocr_content);
        assertEquals("old text", content.getText().toString());
        Bitmap shown = ((BitmapDrawable) ((ImageView) ocr.findViewById(R.id.ocr_img)).getDrawable()).getBitmap();
        // sameAs compares size, configuration and every pixel. The picture must therefore come
        // back from the PNG file exactly as it was saved.
        assertTrue(shown.sameAs(image));

        ocr.findViewById(R.id.ocr_copy).performClick();
        assertEquals("old text", clip());
        assertEquals("复制成功！", Flow.toast());

        ocr.findViewById(R.id.ocr_renew).performClick();
        // The result is awaited with Flow.until on the success toast, rather than with a single
        // settle. The recognized text must then contain the word that was drawn.
        Flow.until(() -> "识别成功！".equals(Flow.toast()));
        assertTrue(content.getText().toString(), content.getText().toString().contains("HELLO"));

        content.setText("edited");
        // Share copies the current edited text rather than the stored text. It starts a chooser
        // whose inner ACTION_SEND intent streams the record's image file.
        ocr.findViewById(R.id.ocr_share).performClick();
        assertEquals("edited", clip());
        Intent share = Flow.started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString(), stream.toString().endsWith("ocr.png"));

        ((ViewGroup) ocr.findViewById(R.id.ocr_titlebar)).getChildAt(2).performClick();
        // The title bar's third child, clicked above, saves the edit. The screen finishes, and the
        // row now holds the edited text and a time other than OLD_TIME.
        Flow.settle();
        assertEquals("保存成功！", Flow.toast());
        assertTrue(ocr.isFinishing());
        assertEquals("edited", stored(id).getData01());
        assertNotEquals(OLD_TIME, stored(id).getTime());
    }

    /** A failed re-recognition closes the overlay and says so; back after an edit asks to save and cancel closes unsaved; a missing id toasts 出错了！ and closes. */
    @Test
    public void backAndMissingId() throws Exception {
        OCRDisplay ocr = open();
        // The record's image file is overwritten with a plain white 200x100 bitmap. This leaves
        // nothing to recognize, so the renew click below fails.
        Bitmap blank = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        Flow.save(blank, new File(stored(id).getPath()));
        ocr.findViewById(R.id.ocr_renew).performClick();
        Flow.until(() -> "识别失败".equals(Flow.toast()));
        // On failure the progress overlay is closed and the text keeps its old value.
        assertFalse(SVProgressHUD.isShowing(ocr));
        assertEquals("old text", ((EditText) ocr.findViewById(R.id.ocr_content)).getText().toString());
        ((EditText) ocr.findViewById(R.id.ocr_content)).setText("changed");
        // The edit makes back ask to save. The negative button closes the screen without writing,
        // so the row still holds the old text.
        ocr.onBackPressed();
        AlertDialog ask = (AlertDialog) Flow.dialog();
        assertEquals("保存此次更改？", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Flow.settle();
        assertTrue(ocr.isFinishing());
        assertEquals("old text", stored(id).getData01());

        // Launched with no record id to load, the screen toasts 出错了！ and finishes at once.
        OCRDisplay missing = Flow.launch(OCRDisplay.class);
        assertEquals("出错了！", Flow.toast());
        assertTrue(missing.isFinishing());
    }
}
