/*
 * Device model, Android release and brand as read from android.os.Build; these are fixed build
 * constants, so each call returns the same value.
 */
package com.pelletro.hoverscanning.Utils;

import android.os.Build;

public class PhoneUtil {

    /** 手机型号 */
    public static String getModel() {
        return Build.MODEL;
    }

    /** 系统版本 */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** 手机品牌 */
    public static String getBrand() {
        return Build.BRAND;
    }
}
