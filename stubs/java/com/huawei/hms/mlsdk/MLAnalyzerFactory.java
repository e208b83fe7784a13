// Stand-in for Huawei's ML Kit (com.huawei.hms.mlsdk): hands out the face analyzer (a plain
// stand-in, see MLFaceAnalyzer) and the text analyzer (real OCR through Debian's tesseract).
package com.huawei.hms.mlsdk;

import com.huawei.hms.mlsdk.face.MLFaceAnalyzer;
import com.huawei.hms.mlsdk.text.MLTextAnalyzer;

public class MLAnalyzerFactory {
    private static final MLAnalyzerFactory INSTANCE = new MLAnalyzerFactory();

    public static MLAnalyzerFactory getInstance() {
        return INSTANCE;
    }

    public MLFaceAnalyzer getFaceAnalyzer() {
        return new MLFaceAnalyzer();
    }

    public MLTextAnalyzer getLocalTextAnalyzer() {
        return new MLTextAnalyzer();
    }
}
