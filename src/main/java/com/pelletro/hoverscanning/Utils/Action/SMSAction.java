package com.pelletro.hoverscanning.Utils.Action;

import android.content.Intent;
import android.net.Uri;

import com.huawei.hms.ml.scan.HmsScan;

public class SMSAction {

    /**
     * 发简讯：an smsto: intent to the scanned number(s) with the message text.
     */
    public static Intent getSMSInfo(HmsScan.SmsContent smsContent) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + smsContent.getDestPhoneNumber()));
        intent.putExtra("sms_body", smsContent.getMsgContent());
        return intent;
    }
}
