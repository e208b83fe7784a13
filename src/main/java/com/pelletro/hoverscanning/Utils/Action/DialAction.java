package com.pelletro.hoverscanning.Utils.Action;

import android.content.Intent;
import android.net.Uri;

import com.huawei.hms.ml.scan.HmsScan;

public class DialAction {

    /**
     * 拨号：the dialer with the scanned number. It carries FLAG_ACTIVITY_NEW_TASK because it is
     * also started from the application context (scan results handled from the float ball).
     */
    public static Intent getDialIntent(HmsScan.TelPhoneNumber telPhoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telPhoneNumber.getTelPhoneNumber()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
