/*
 * Turns a scanned e-mail code into a send-to intent for a mail app.
 */
package com.pelletro.hoverscanning.Utils.Action;

import android.content.Intent;
import android.net.Uri;

import com.huawei.hms.ml.scan.HmsScan;

public class EmailAction {

    /**
     * 发邮件：a mailto: intent to the scanned address(es) with its subject and body.
     */
    public static Intent getEmailInfo(HmsScan.EmailContent emailContent) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + emailContent.getAddressInfo()));
        // The address text may hold several addresses joined by commas; two addresses separated by
        // one comma give a two-item array.
        intent.putExtra(Intent.EXTRA_EMAIL, emailContent.getAddressInfo().split(","));
        intent.putExtra(Intent.EXTRA_SUBJECT, emailContent.getSubjectInfo());
        intent.putExtra(Intent.EXTRA_TEXT, emailContent.getBodyInfo());
        return intent;
    }
}
