/*
 * Builds the contacts app's insert intent from one scanned contact card, copying each field into
 * the matching ContactsContract insert extra.
 */
package com.pelletro.hoverscanning.Utils.Action;

import android.content.Intent;
import android.provider.ContactsContract;

import com.huawei.hms.ml.scan.HmsScan;

import java.util.List;

public class ContactInfoAction {
    /**
     * Slots for the first, second and third phone numbers; the loop stops at this length, so any
     * fourth number onward is dropped.
     */
    private static final String[] PHONE_KEYS = {ContactsContract.Intents.Insert.PHONE,
            ContactsContract.Intents.Insert.SECONDARY_PHONE, ContactsContract.Intents.Insert.TERTIARY_PHONE};
    private static final String[] EMAIL_KEYS = {ContactsContract.Intents.Insert.EMAIL,
            ContactsContract.Intents.Insert.SECONDARY_EMAIL, ContactsContract.Intents.Insert.TERTIARY_EMAIL};

    /**
     * 添加联系人：the contacts app's new-contact screen filled with the scanned name, company, job
     * title and up to three phone numbers and e-mail addresses.
     */
    public static Intent getContactInfoIntent(HmsScan.ContactDetail contactDetail) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        // The name is only added when present, since getFullName would otherwise be called on
        // null.
        if (contactDetail.getPeopleName() != null) {
            intent.putExtra(ContactsContract.Intents.Insert.NAME, contactDetail.getPeopleName().getFullName());
        }
        intent.putExtra(ContactsContract.Intents.Insert.COMPANY, contactDetail.getCompany());
        intent.putExtra(ContactsContract.Intents.Insert.JOB_TITLE, contactDetail.getTitle());
        List<HmsScan.TelPhoneNumber> phones = contactDetail.getTelPhoneNumbers();
        // Bounded by both sizes: with 5 scanned numbers and 3 keys, i runs 0..2.
        for (int i = 0; i < phones.size() && i < PHONE_KEYS.length; i++) {
            intent.putExtra(PHONE_KEYS[i], phones.get(i).getTelPhoneNumber());
        }
        // Same as the phones: at most three addresses, in scanned order.
        List<HmsScan.EmailContent> emails = contactDetail.getEmailContents();
        for (int i = 0; i < emails.size() && i < EMAIL_KEYS.length; i++) {
            intent.putExtra(EMAIL_KEYS[i], emails.get(i).getAddressInfo());
        }
        return intent;
    }
}
