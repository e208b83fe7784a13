/*
 * Robolectric tests for the batch screens: OCR, cropping, PDF to PNG and viewing the saved PNG
 * pages. Each test puts real image or PDF files in shared storage or the cache, taps the main grid
 * or launches a screen directly, and follows the dialogs, reward ad and started intents through
 * the Flow helpers. The tests then check the Data and Imgdatas rows saved through
 * HoverScanApplication and the files those rows point to. A rebind of each list is also checked:
 * it must not redo work already done.
 */
package com.pelletro.hoverscanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelletro.hoverscanning.AD.TouTiao.TTRewardVideoActivity;
import com.pelletro.hoverscanning.Enity.Data;
import com.pelletro.hoverscanning.Enity.Imgdatas;
import com.pelletro.hoverscanning.Page.Function.BatchCut;
import com.pelletro.hoverscanning.Page.Function.BatchTopng;
import com.pelletro.hoverscanning.Page.Function.BathOCR;
import com.pelletro.hoverscanning.Page.Function.OCRDisplay;
import com.pelletro.hoverscanning.Page.Look.LookPng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Every test starts from empty storage and an empty database, so row counts such as 4, 10 or 20
 * come only from the steps inside that test.
 */
@RunWith(RobolectricTestRunner.class)
public class BatchJobsTest {

    /** 批量识别 asks for storage, picks 4 images behind a reward ad, saves one 文字识别 record and image each, opens OCRDisplay. */
    @Test
    public void batchOcr() throws Exception {
        // Four distinct words, so each recognised text can be matched to exactly one image.
        String[] words = {"APPLE", "HOUSE", "GARDEN", "WINDOW"};
        for (int i = 0; i < words.length; i++) {
            // Modification times rise with i (APPLE at 1,000,000 ms up to WINDOW at 4,000,000 ms),
            // so WINDOW is the newest file; the check at the end expects it on tile 0.
            Flow.save(Flow.text(words[i]), new File(dir(Environment.DIRECTORY_PICTURES), words[i] + ".png"))
                    .setLastModified(1000000L * (i + 1));
        }
        // Storage permission is not granted in this test, so the tap shows the explanation dialog
        // first.
        tapGrid(0);
        AlertDialog ask = (AlertDialog) Flow.dialog();
        assertTrue(shadowOf(ask).getMessage().toString().contains("批量识别功能，我们需要获取存储权限"));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.settle();
        pick(4, 4);
        // The reward ad must finish before BathOCR opens, and it has to receive all 4 picked
        // paths.
        Activity ocr = afterAd(BathOCR.class, 4);
        // The test waits until four records exist, since the recognition finishes later than the
        // screen opens.
        Flow.until(() -> rows("文字识别").size() == 4);
        Flow.settle();
        List<String> texts = new ArrayList<>();
        Set<String> images = new HashSet<>();
        for (Data d : rows("文字识别")) {
            texts.add(d.getData01().trim());
            assertTrue(new File(d.getPath()).isFile());
            images.add(d.getPath());
        }
        // Four distinct paths mean each record has its own saved image, not a shared one.
        assertEquals(4, images.size());
        // The order in which records are saved is not fixed, so the texts are sorted before they
        // are compared.
        texts.sort(null);
        assertEquals(Arrays.asList("APPLE", "GARDEN", "HOUSE", "WINDOW"), texts);
        // a rebind shows the saved rows and recognises nothing again
        ((RecyclerView) ocr.findViewById(R.id.batch_custom)).getAdapter().notifyDataSetChanged();
        Flow.settle();
        // The count stays at 4, which shows the rebind saved no new records.
        assertEquals(4, HoverScanApplication.getInstance().queryAll(Data.class).size());

        tile(ocr, R.id.batch_custom, 0).performClick();
        Intent open = Flow.started();
        assertEquals(OCRDisplay.class.getName(), open.getComponent().getClassName());
        // The Data id travels in the ocrid extra; 0 is read if the extra is missing, and no record
        // has that id.
        long id = open.getLongExtra("ocrid", 0);
        assertEquals("WINDOW", rows("文字识别").stream().filter(d -> d.getId() == id).findFirst().get().getData01().trim());
    }

    /** 批量裁剪 (2 images, no ad) crops both to an oval, saves 裁剪 records, warns while running, shows a crop big. */
    @Test
    public void batchCrop() throws Exception {
        // 240 by 160, red for x below 120 and blue from 120 on.
        Bitmap picture = halves(240, 160);
        // One file in DCIM and one in Pictures: the picker has to list both folders, since pick
        // expects 2 entries.
        Flow.save(picture, new File(dir(Environment.DIRECTORY_DCIM), "a.png"));
        Flow.save(picture, new File(dir(Environment.DIRECTORY_PICTURES), "b.png"));
        // With the permission granted, the explanation dialog of batchOcr is skipped.
        shadowOf(Flow.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tapGrid(2);
        pick(2, 2);
        // Cropping has no reward ad: BatchCut is the first thing started.
        Intent started = Flow.started();
        assertEquals(BatchCut.class.getName(), started.getComponent().getClassName());
        Activity cut = Flow.launch(BatchCut.class, started);
        cut.findViewById(R.id.cut_oval).performClick();
        cut.findViewById(R.id.cut_handle).performClick();
        // The second tap comes while the first run is still going, and it must only show 还在处理...
        // rather than start a second run.
        cut.findViewById(R.id.cut_handle).performClick();
        assertEquals("还在处理...", Flow.toast());
        Flow.until(() -> "处理完毕！".equals(Flow.toast()));
        Flow.settle();
        List<Data> rows = rows("裁剪");
        assertEquals(2, rows.size());
        assertNotEquals(rows.get(0).getPath(), rows.get(1).getPath());
        // data02 holds the path of the cropped file, and path keeps the source image.
        assertNotEquals(rows.get(0).getData02(), rows.get(1).getData02());
        for (Data d : rows) {
            Bitmap crop = BitmapFactory.decodeFile(d.getData02());
            // The side of the result equals the source's shorter side: min(240, 160) = 160.
            assertEquals(160, crop.getWidth());
            assertEquals(160, crop.getHeight());
            // The corners fall outside the oval and must be fully transparent.
            assertEquals(0, Color.alpha(crop.getPixel(2, 2)));
            assertEquals(0, Color.alpha(crop.getPixel(157, 157)));
            // Red at crop x 80 means the source column under it is below 120. A centred square
            // would put source x 120 there, which is blue.
            assertEquals(Color.RED, crop.getPixel(80, 80));
            assertEquals(240, BitmapFactory.decodeFile(d.getPath()).getWidth());
        }
        tile(cut, R.id.cut_custom, 1).performClick();
        // The enlarged crop is shown as the first child of the dialog's content view.
        ImageView big = (ImageView) ((ViewGroup) Flow.dialog().findViewById(android.R.id.content)).getChildAt(0);
        Bitmap shown = ((BitmapDrawable) big.getDrawable()).getBitmap();
        assertEquals(160, shown.getWidth());
        assertEquals(0, Color.alpha(shown.getPixel(2, 2)));
    }

    /** The chosen shape decides the crop (rounded square keeps the frame, heart cuts it out). */
    @Test
    public void cropShapes() throws Exception {
        File file = Flow.save(halves(240, 160), new File(Flow.app().getCacheDir(), "p.png"));
        // The paths extra is passed straight in, skipping the grid and the picker.
        Activity cut = Flow.launch(BatchCut.class, new Intent(Flow.app(), BatchCut.class)
                .putExtra("paths", new String[]{file.getPath()}));
        // The rounded square keeps the full 240 width: only the rounded corner (0,0) is clear,
        // while the middle of the top edge (120,2) and of the lower part (120,150) stay opaque.
        Bitmap square = crop(cut, R.id.cut_osquare);
        assertEquals(240, square.getWidth());
        assertEquals(0, Color.alpha(square.getPixel(0, 0)));
        assertEquals(255, Color.alpha(square.getPixel(120, 150)));
        assertEquals(255, Color.alpha(square.getPixel(120, 2)));
        // The heart also keeps the 240 width, but the notch at the top centre (120,2) and the
        // point (120,150) are clear, while (150,60) inside a lobe stays opaque.
        Bitmap heart = crop(cut, R.id.cut_head);
        assertEquals(240, heart.getWidth());
        assertEquals(0, Color.alpha(heart.getPixel(120, 150)));
        assertEquals(0, Color.alpha(heart.getPixel(120, 2)));
        assertEquals(255, Color.alpha(heart.getPixel(150, 60)));

        // the heart keeps a tall picture where it was: red above, blue below
        Matrix turn = new Matrix();
        // Turning 90 degrees makes a 160 by 240 picture. Source x becomes the new y, so red (x
        // below 120) ends up as the top half and blue as the bottom.
        turn.postRotate(90);
        File tall = Flow.save(Bitmap.createBitmap(halves(240, 160), 0, 0, 240, 160, turn, false), new File(Flow.app().getCacheDir(), "t.png"));
        Bitmap tallHeart = crop(Flow.launch(BatchCut.class, new Intent(Flow.app(), BatchCut.class)
                .putExtra("paths", new String[]{tall.getPath()})), R.id.cut_head);
        // y 110 is above the border at 120 and y 130 below it, so red over blue shows the heart
        // took the picture without moving it up or down.
        assertEquals(Color.RED, tallHeart.getPixel(90, 110));
        assertEquals(Color.BLUE, tallHeart.getPixel(90, 130));
    }

    /** Each tile of a list longer than the screen is cropped; a rebind crops nothing again; back and an at-once restart wait for the run still saving. */
    @Test
    public void cropRuns() throws Exception {
        // Ten files make a list longer than the screen, so tiles that are bound only later by
        // scrolling must also be cropped.
        String[] paths = new String[10];
        for (int i = 0; i < paths.length; i++) {
            // Small 60 by 40 files keep the ten crops fast.
            paths[i] = Flow.save(halves(60, 40), new File(Flow.app().getCacheDir(), i + ".png")).getPath();
        }
        Activity cut = Flow.launch(BatchCut.class, new Intent(Flow.app(), BatchCut.class).putExtra("paths", paths));
        cut.findViewById(R.id.cut_handle).performClick();
        Flow.until(() -> "处理完毕！".equals(Flow.toast()));
        Flow.settle();
        assertEquals(10, rows("裁剪").size());
        ((RecyclerView) cut.findViewById(R.id.cut_custom)).getAdapter().notifyDataSetChanged();
        Flow.settle();
        // Still 10 after the rebind, so binding the tiles again starts no new crops.
        assertEquals(10, rows("裁剪").size());

        // The test clears the earlier 处理完毕！ toast, so the wait below ends only when this run
        // finishes.
        ShadowToast.reset();
        cut.findViewById(R.id.cut_handle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back is pressed while the run is still saving, and the run is started again at once.
        cut.onBackPressed();
        cut.findViewById(R.id.cut_handle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Flow.until(() -> "处理完毕！".equals(Flow.toast()));
        Flow.settle();
        // 10 + 10 = 20: the interrupted run and the restart together add exactly one more crop per
        // file, with none lost and none saved twice.
        assertEquals(20, rows("裁剪").size());
    }

    /** 批量PDF转PNG picks 4 PDFs from Download behind a reward ad; BatchTopng lists them and a failed one toasts 已经转换失败了. */
    @Test
    public void batchPdf() throws Exception {
        String[] names = {"a.pdf", "b.pdf", "c.pdf", "d.pdf"};
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(dir(Environment.DIRECTORY_DOWNLOADS), name))) {
                // Only a PDF header and end marker are written; the files are never rendered,
                // since they are removed before BatchTopng opens.
                out.write("%PDF-1.4\n%%EOF\n".getBytes());
            }
        }
        // The PNG in Download must not be listed: pick(4, 4) asserts exactly four entries, which
        // shows only PDFs appear.
        Flow.save(halves(20, 20), new File(dir(Environment.DIRECTORY_DOWNLOADS), "not-a-pdf.png"));
        shadowOf(Flow.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tapGrid(3);
        pick(4, 4);
        // android.graphics.pdf.PdfRenderer does not run under Robolectric 4.18.1 (NoSuchMethodError in
        // ParcelFileDescriptor.detachFd, which the app's catch does not take: the tile would spin forever
        // and the host's animation loop never end). So the picked files are removed before the screen
        // opens and every one takes the app's failure path; LookPng is followed over saved rows below.
        for (String name : names) {
            new File(dir(Environment.DIRECTORY_DOWNLOADS), name).delete();
        }
        Activity topng = afterAd(BatchTopng.class, 4);
        Flow.settle();
        List<String> shown = new ArrayList<>();
        // Each tile's name label is read; the labels are sorted below because the tile order is
        // not fixed.
        for (int i = 0; i < 4; i++) {
            shown.add(((TextView) tile(topng, R.id.topng_custom, i).findViewById(R.id.imgs_txt)).getText().toString());
        }
        shown.sort(null);
        assertEquals(Arrays.asList(names), shown);
        // All four files are missing, so the conversion fails and shows this toast.
        assertEquals("转换失败！", Flow.toast());
        // a rebind shows the rows as their run left them and converts nothing again
        ShadowToast.reset();
        ((RecyclerView) topng.findViewById(R.id.topng_custom)).getAdapter().notifyDataSetChanged();
        Flow.settle();
        // No toast after the rebind, which shows no conversion started again.
        assertEquals(null, Flow.toast());
        tile(topng, R.id.topng_custom, 0).performClick();
        // Tapping a failed tile only shows this toast and opens nothing.
        assertEquals("已经转换失败了", Flow.toast());
        assertTrue(Flow.started() == null);
        // A failed conversion saves no Data record.
        assertTrue(HoverScanApplication.getInstance().queryAll(Data.class).isEmpty());
    }

    /** LookPng shows the pages saved for one 转png record (共有N张) and shares the page shown. */
    @Test
    public void lookPng() throws Exception {
        Data data = new Data();
        data.setType("转png");
        data.setPath("/sdcard/Download/report.pdf");
        // The returned id is the new DATA row id, which the pages below refer to through datasid.
        long id = HoverScanApplication.getInstance().insertData(data);
        int[] colours = {Color.RED, Color.BLUE, Color.GREEN};
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Bitmap page = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
            page.eraseColor(colours[i]);
            String path = Flow.save(page, new File(Flow.app().getFilesDir(), "topng02/p" + i + ".png")).getPath();
            pages.add(path);
            Imgdatas img = new Imgdatas();
            img.setPath(path);
            // The first two pages belong to this record and the third to id + 1, so only 2 pages
            // may be shown (共有2张).
            img.setDatasid(i < 2 ? id : id + 1);
            HoverScanApplication.getInstance().insertData(img);
        }
        Activity look = Flow.launch(LookPng.class, new Intent(Flow.app(), LookPng.class)
                .putExtra("pdfname", "report.pdf").putExtra("pngid", id));
        ViewGroup bar = look.findViewById(R.id.lookpng_titlebar);
        assertEquals("report.pdf", ((TextView) bar.getChildAt(1)).getText().toString());
        // The count text begins with the number of pages that belong to this record.
        assertTrue(((TextView) look.findViewById(R.id.lookpng_text)).getText().toString().startsWith("共有2张"));
        ViewPager pager = look.findViewById(R.id.view_pager);
        // The pager count matches the two pages of this record; the third page, tied to id + 1, is
        // left out.
        assertEquals(2, pager.getAdapter().getCount());
        ImageView first = (ImageView) pager.getChildAt(0);
        // The first page shown is the red one, p0.
        assertEquals(Color.RED, ((BitmapDrawable) first.getDrawable()).getBitmap().getPixel(5, 5));

        // Child 2 of the title bar is the share button; it shares the page currently shown.
        bar.getChildAt(2).performClick();
        Intent chooser = Flow.started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().endsWith("/topng02/p0.png"));
        // After moving to the second page, the text ends with 当前：第2张, and sharing now sends p1.
        pager.setCurrentItem(1);
        assertTrue(((TextView) look.findViewById(R.id.lookpng_text)).getText().toString().endsWith("当前：第2张"));
        bar.getChildAt(2).performClick();
        chooser = Flow.started();
        stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString().endsWith("/topng02/p1.png"));

        // Without pngid there is no record to show, so the screen closes at once.
        Activity none = Flow.launch(LookPng.class, new Intent(Flow.app(), LookPng.class).putExtra("pdfname", "x.pdf"));
        assertTrue(none.isFinishing());
    }

    private static File dir(String type) {
        File dir = Environment.getExternalStoragePublicDirectory(type);
        // Robolectric's shared storage folders may not exist yet, so the folder is made before
        // files are saved into it.
        dir.mkdirs();
        return dir;
    }

    private static List<Data> rows(String type) {
        List<Data> rows = new ArrayList<>();
        for (Data d : HoverScanApplication.getInstance().queryAll(Data.class)) {
            // type.equals is called on the given non-null type, so a record with a null type is
            // simply skipped.
            if (type.equals(d.getType())) rows.add(d);
        }
        return rows;
    }

    /** A picture red on the left half, blue on the right. */
    private static Bitmap halves(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < w; x++) {
            // The split is at w / 2: for w = 240, columns 0 to 119 are red and 120 to 239 are
            // blue.
            for (int y = 0; y < h; y++) bitmap.setPixel(x, y, x < w / 2 ? Color.RED : Color.BLUE);
        }
        return bitmap;
    }

    private static void tapGrid(int position) {
        // A new MainActivity is launched on each call, so the grid always starts freshly bound.
        MainActivity main = Flow.launch(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.polymerizate_custom);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Flow.settle();
    }

    private static View tile(Activity activity, int list, int position) {
        RecyclerView grid = activity.findViewById(list);
        // The tap target is imgs_rela01 inside the item, not the item view itself.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgs_rela01);
    }

    /** Ticks the first count files in the picker dialog (which must list listed files) and presses OK. */
    private static void pick(int listed, int count) {
        AlertDialog picker = (AlertDialog) Flow.dialog();
        ListView list = picker.getListView();
        // Checks that the picker lists exactly listed files before any are ticked, so wrong files
        // in the folders fail the test.
        assertEquals(listed, list.getCount());
        for (int i = 0; i < count; i++) {
            // Each click ticks one entry; the view comes from the adapter, because the dialog is
            // never laid out and has no row views of its own.
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.settle();
    }

    /** The reward ad starts first; once it ends the screen opens with the picked paths. */
    private static Activity afterAd(Class<? extends Activity> screen, int paths) throws Exception {
        Intent ad = Flow.started();
        // The reward ad has to be the first thing started; the batch screen comes only after it.
        assertEquals(TTRewardVideoActivity.class.getName(), ad.getComponent().getClassName());
        // Launching the ad screen lets it finish, and that starts the batch screen checked next.
        Flow.launch(TTRewardVideoActivity.class, ad);
        Intent started = Flow.started();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The number of paths handed on must equal the number of files picked.
        assertEquals(paths, started.getStringArrayExtra("paths").length);
        return Flow.launch(screen, started);
    }

    /** Chooses a shape, runs the crop and returns the newest crop. */
    private static Bitmap crop(Activity cut, int shape) {
        // An earlier 处理完毕！ toast would otherwise end the wait below at once.
        ShadowToast.reset();
        cut.findViewById(shape).performClick();
        cut.findViewById(R.id.cut_handle).performClick();
        Flow.until(() -> "处理完毕！".equals(Flow.toast()));
        Flow.settle();
        List<Data> rows = rows("裁剪");
        // The last record in queryAll order is taken as the crop of this run, and data02 gives its
        // file.
        return BitmapFactory.decodeFile(rows.get(rows.size() - 1).getData02());
    }
}
