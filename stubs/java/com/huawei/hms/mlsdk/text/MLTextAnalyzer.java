// Stand-in for Huawei's ML Kit text analyzer (com.huawei.hms.mlsdk.text.MLTextAnalyzer): real OCR
// handed on to Debian's tesseract command (packages tesseract-ocr, tesseract-ocr-chi-sim and
// tesseract-ocr-eng), run on the picture saved as a temporary PNG.
package com.huawei.hms.mlsdk.text;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

public class MLTextAnalyzer {

    public Task<MLText> asyncAnalyseFrame(final MLFrame frame) {
        return Task.callInBackground(new Callable<MLText>() {
            @Override
            public MLText call() throws Exception {
                return new MLText(recognise(frame.getPreviewBitmap()));
            }
        });
    }

    private static String recognise(Bitmap bitmap) throws IOException, InterruptedException {
        File png = File.createTempFile("ocr", ".png");
        File log = new File(png.getPath() + ".log");
        try {
            FileOutputStream out = new FileOutputStream(png);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            // Unlike ML Kit, which reads text on the device itself, this stub needs the tesseract
            // command on the PATH; without it, start() throws an IOException and the task fails.
            Process process = new ProcessBuilder("tesseract", png.getPath(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(log)
                    .start();
            String text = read(process.getInputStream());
            if (process.waitFor() != 0) {
                throw new IOException("tesseract failed: " + read(new FileInputStream(log)).trim());
            }
            return text.trim();
        } finally {
            png.delete();
            log.delete();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return new String(bytes.toByteArray(), "UTF-8");
    }
}
