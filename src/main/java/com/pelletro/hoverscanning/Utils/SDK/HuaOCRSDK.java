package com.pelletro.hoverscanning.Utils.SDK;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.text.MLText;

/**
 * Text recognition of a picture through the ML kit's text analyzer. The answer comes on the main
 * thread, like every ML kit task.
 */
public class HuaOCRSDK {

    public interface OCRCallback {
        void result(boolean ok, String text);
    }

    /**
     * Calls back result(true, text) with the text found, or result(false, reason) when there is
     * no text or recognition fails.
     */
    public static void OCRBitmap(Bitmap bitmap, final OCRCallback callback) {
        MLAnalyzerFactory.getInstance().getLocalTextAnalyzer()
                .asyncAnalyseFrame(MLFrame.fromBitmap(bitmap))
                .addOnSuccessListener(new OnSuccessListener<MLText>() {
                    @Override
                    public void onSuccess(MLText mlText) {
                        if (TextUtils.isEmpty(mlText.getStringValue())) {
                            callback.result(false, "没有识别到文字");
                        } else {
                            callback.result(true, mlText.getStringValue());
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        callback.result(false, e.getMessage());
                    }
                });
    }
}
