// Plain stand-in for the maker's screen-capture library com.youyi.yyscreencutlibrary (a device): the captured
// frame is the image file screen.png in the app's external files dir. No file (or no image in it) is a
// failed capture.
package com.youyi.yyscreencutlibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.File;

public class YYScreenCutSDK {

    public interface OnCutListener {
        void result(boolean isSuccess, Bitmap bitmap);
    }

    private static final YYScreenCutSDK INSTANCE = new YYScreenCutSDK();

    public static YYScreenCutSDK getInstance() {
        return INSTANCE;
    }

    /**
     * @param rect not used: the whole frame is returned (the caller passes null)
     */
    public void cutRect(Context context, Rect rect, OnCutListener onCutListener) {
        File frame = new File(context.getExternalFilesDir(null), "screen.png");
        Bitmap bitmap = BitmapFactory.decodeFile(frame.getAbsolutePath());
        if (bitmap != null) {
            onCutListener.result(true, bitmap);
        } else {
            onCutListener.result(false, null);
        }
    }
}
