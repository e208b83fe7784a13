// Plain stand-in for Huawei's Scan Kit camera screen: the camera is a device, so the frame it
// "sees" is the picture file camera.png in the app's external files dir
// (getExternalFilesDir(null)). It decodes that frame as ScanUtil.decodeWithBitmap does and
// answers RESULT_OK with the HmsScan in the "SCAN_RESULT" extra, or RESULT_CANCELED when the
// frame is missing or holds no code.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.huawei.hms.ml.scan.HmsScan;

import java.io.File;

public class ScanKitActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File frame = new File(getExternalFilesDir(null), "camera.png");
        HmsScan[] scans = ScanUtil.decodeWithBitmap(this, BitmapFactory.decodeFile(frame.getPath()), null);
        if (scans.length > 0) {
            setResult(RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, scans[0]));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
