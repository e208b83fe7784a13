// Stand-in for Huawei's ML Kit (com.huawei.hms.mlsdk.text.MLText): the text found in a picture.
package com.huawei.hms.mlsdk.text;

public class MLText {
    private final String stringValue;

    MLText(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringValue() {
        return stringValue;
    }
}
