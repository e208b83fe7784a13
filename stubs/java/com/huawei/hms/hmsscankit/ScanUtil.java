// Stand-in for Huawei's Scan Kit (com.huawei.hms.hmsscankit.ScanUtil). Decoding is real, handed on
// to ZXing (com.google.zxing:core). The camera is a device: startScan opens the plain stand-in
// scan screen ScanKitActivity, which reads its frame from a picture file (see there).
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.Binarizer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

public class ScanUtil {
    /** The Intent extra that carries the HmsScan of the scan screen. */
    public static final String RESULT = "SCAN_RESULT";

    /** The codes found in the bitmap (at most one), or an empty array when there is none. */
    public static HmsScan[] decodeWithBitmap(Context context, Bitmap bitmap, HmsScanAnalyzerOptions options) {
        if (bitmap == null) {
            return new HmsScan[0];
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(HmsScan.FORMATS));
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        Result result = decode(reader, new HybridBinarizer(source));
        if (result == null) {
            result = decode(reader, new GlobalHistogramBinarizer(source));
        }
        if (result == null) {
            // Last try for a picture that holds just the code: ZXing's finder misses a few clean
            // codes (a QR code of "tel:10086", for one) that this mode reads.
            hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            reader.setHints(hints);
            result = decode(reader, new HybridBinarizer(source));
        }
        if (result == null) {
            return new HmsScan[0];
        }
        return new HmsScan[]{new HmsScan(result.getText(), result.getBarcodeFormat())};
    }

    private static Result decode(MultiFormatReader reader, Binarizer binarizer) {
        try {
            return reader.decodeWithState(new BinaryBitmap(binarizer));
        } catch (NotFoundException e) {
            return null;
        }
    }

    /** Opens the scan screen; its answer comes back to the activity's onActivityResult. */
    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        activity.startActivityForResult(new Intent(activity, ScanKitActivity.class), requestCode);
    }
}
