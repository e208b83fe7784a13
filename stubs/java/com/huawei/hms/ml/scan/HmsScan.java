// Stand-in for Huawei's Scan Kit result (com.huawei.hms.ml.scan.HmsScan): a decoded code, its type
// and the structured parts of its text, read with ZXing's result parsers (com.google.zxing:core).
// It travels in an Intent as its text and ZXing format and is parsed again on arrival.
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a scan from the decoded text and ZXing format alone: scanType is 1 shifted by the
 * format's index in FORMATS, so EAN_13 at index 7 gives 1 << 7 = 128, which is EAN13_SCAN_TYPE,
 * and a format missing from FORMATS leaves it 0. ZXing's parsed type picks scanTypeForm and fills
 * only its matching content object, leaving the others null, and any type without a case falls to
 * PURE_TEXT_FORM. The parcel holds only the text and the format name, so changes made to the
 * public fields after construction are lost when the scan passes through an Intent.
 */
public class HmsScan implements Parcelable {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int AZTEC_SCAN_TYPE = 2;
    public static final int DATAMATRIX_SCAN_TYPE = 4;
    public static final int PDF417_SCAN_TYPE = 8;
    public static final int CODE39_SCAN_TYPE = 16;
    public static final int CODE93_SCAN_TYPE = 32;
    public static final int CODE128_SCAN_TYPE = 64;
    public static final int EAN13_SCAN_TYPE = 128;
    public static final int EAN8_SCAN_TYPE = 256;
    public static final int ITF14_SCAN_TYPE = 512;
    public static final int UPCCODE_A_SCAN_TYPE = 1024;
    public static final int UPCCODE_E_SCAN_TYPE = 2048;
    public static final int CODABAR_SCAN_TYPE = 4096;

    public static final int ARTICLE_NUMBER_FORM = 1001;
    public static final int EMAIL_CONTENT_FORM = 1002;
    public static final int TEL_PHONE_NUMBER_FORM = 1003;
    public static final int PURE_TEXT_FORM = 1004;
    public static final int SMS_FORM = 1005;
    public static final int URL_FORM = 1006;
    public static final int WIFI_CONNECT_INFO_FORM = 1007;
    public static final int EVENT_INFO_FORM = 1008;
    public static final int CONTACT_DETAIL_FORM = 1009;
    // Driving-licence data (AAMVA) has no ZXing parser, so no scan gets this form here.
    public static final int DRIVER_INFO_FORM = 1010;
    public static final int LOCATION_COORDINATE_FORM = 1011;
    public static final int ISBN_NUMBER_FORM = 1012;

    /** The code types that ScanUtil looks for, in the order of the constants above. */
    public static final BarcodeFormat[] FORMATS = {BarcodeFormat.QR_CODE, BarcodeFormat.AZTEC,
            BarcodeFormat.DATA_MATRIX, BarcodeFormat.PDF_417, BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.ITF, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.CODABAR};

    public String originalValue;
    public int scanType;
    public int scanTypeForm;
    public WiFiConnectionInfo wifiConnectionInfo;
    public EmailContent emailContent;
    public SmsContent smsContent;
    public TelPhoneNumber telPhoneNumber;
    public LocationCoordinate locationCoordinate;
    public EventInfo eventInfo;
    public ContactDetail contactDetail;
    private final BarcodeFormat format;

    /** The scan of a code of that format (one of FORMATS) holding that text. */
    public HmsScan(String originalValue, BarcodeFormat format) {
        this.originalValue = originalValue;
        this.format = format;
        for (int i = 0; i < FORMATS.length; i++) {
            if (FORMATS[i] == format) {
                scanType = 1 << i;
            }
        }
        ParsedResult parsed = ResultParser.parseResult(new Result(originalValue, null, null, format));
        switch (parsed.getType()) {
            case WIFI:
                WifiParsedResult wifi = (WifiParsedResult) parsed;
                scanTypeForm = WIFI_CONNECT_INFO_FORM;
                wifiConnectionInfo = new WiFiConnectionInfo(wifi.getSsid(), wifi.getPassword(), WiFiConnectionInfo.mode(wifi.getNetworkEncryption()));
                break;
            case EMAIL_ADDRESS:
                scanTypeForm = EMAIL_CONTENT_FORM;
                emailContent = EmailContent.of((EmailAddressParsedResult) parsed);
                break;
            case SMS:
                SMSParsedResult sms = (SMSParsedResult) parsed;
                scanTypeForm = SMS_FORM;
                smsContent = new SmsContent(join(sms.getNumbers()), sms.getBody());
                break;
            case TEL:
                scanTypeForm = TEL_PHONE_NUMBER_FORM;
                telPhoneNumber = new TelPhoneNumber(((TelParsedResult) parsed).getNumber());
                break;
            case GEO:
                GeoParsedResult geo = (GeoParsedResult) parsed;
                scanTypeForm = LOCATION_COORDINATE_FORM;
                locationCoordinate = new LocationCoordinate(geo.getLatitude(), geo.getLongitude());
                break;
            case CALENDAR:
                CalendarParsedResult event = (CalendarParsedResult) parsed;
                scanTypeForm = EVENT_INFO_FORM;
                eventInfo = new EventInfo(event.getSummary(), event.getStartTimestamp(), event.getEndTimestamp(), event.getLocation(), event.getDescription());
                break;
            case ADDRESSBOOK:
                scanTypeForm = CONTACT_DETAIL_FORM;
                contactDetail = ContactDetail.of((AddressBookParsedResult) parsed);
                break;
            case ISBN:
                scanTypeForm = ISBN_NUMBER_FORM;
                break;
            case PRODUCT:
                scanTypeForm = ARTICLE_NUMBER_FORM;
                break;
            case URI:
                scanTypeForm = URL_FORM;
                break;
            default:
                scanTypeForm = PURE_TEXT_FORM;
                break;
        }
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanType() {
        return scanType;
    }

    public int getScanTypeForm() {
        return scanTypeForm;
    }

    public EmailContent getEmailContent() {
        return emailContent;
    }

    public SmsContent getSmsContent() {
        return smsContent;
    }

    public TelPhoneNumber getTelPhoneNumber() {
        return telPhoneNumber;
    }

    public LocationCoordinate getLocationCoordinate() {
        return locationCoordinate;
    }

    public EventInfo getEventInfo() {
        return eventInfo;
    }

    public ContactDetail getContactDetail() {
        return contactDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalValue);
        dest.writeString(format.name());
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) {
            return new HmsScan(in.readString(), BarcodeFormat.valueOf(in.readString()));
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };

    /** The values joined with ",", or "" for none. */
    private static String join(String[] values) {
        StringBuilder builder = new StringBuilder();
        if (values != null) {
            for (String value : values) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(value);
            }
        }
        return builder.toString();
    }

    public static class WiFiConnectionInfo {
        public static final int NO_PASSWORD_MODE_TYPE = 0;
        public static final int WEP_MODE_TYPE = 1;
        public static final int WPA_MODE_TYPE = 2;

        public String ssidNumber;
        public String password;
        public int cipherMode;

        WiFiConnectionInfo(String ssidNumber, String password, int cipherMode) {
            this.ssidNumber = ssidNumber;
            this.password = password;
            this.cipherMode = cipherMode;
        }

        /** ZXing's encryption name (WEP, WPA, SAE, nopass, ...) as a cipher mode. */
        static int mode(String encryption) {
            if (encryption == null || encryption.isEmpty() || "nopass".equalsIgnoreCase(encryption)) {
                return NO_PASSWORD_MODE_TYPE;
            }
            return "WEP".equalsIgnoreCase(encryption) ? WEP_MODE_TYPE : WPA_MODE_TYPE;
        }

        public String getSsidNumber() {
            return ssidNumber;
        }

        public String getPassword() {
            return password;
        }

        public int getCipherMode() {
            return cipherMode;
        }
    }

    public static class EmailContent {
        public String addressInfo;
        public String subjectInfo;
        public String bodyInfo;

        EmailContent(String addressInfo, String subjectInfo, String bodyInfo) {
            this.addressInfo = addressInfo;
            this.subjectInfo = subjectInfo;
            this.bodyInfo = bodyInfo;
        }

        static EmailContent of(EmailAddressParsedResult email) {
            return new EmailContent(join(email.getTos()), email.getSubject(), email.getBody());
        }

        /** The addresses, joined with "," when there are several. */
        public String getAddressInfo() {
            return addressInfo;
        }

        public String getSubjectInfo() {
            return subjectInfo;
        }

        public String getBodyInfo() {
            return bodyInfo;
        }
    }

    public static class SmsContent {
        public String destPhoneNumber;
        public String msgContent;

        SmsContent(String destPhoneNumber, String msgContent) {
            this.destPhoneNumber = destPhoneNumber;
            this.msgContent = msgContent;
        }

        /** The numbers, joined with "," when there are several. */
        public String getDestPhoneNumber() {
            return destPhoneNumber;
        }

        public String getMsgContent() {
            return msgContent;
        }
    }

    public static class TelPhoneNumber {
        public String telPhoneNumber;

        TelPhoneNumber(String telPhoneNumber) {
            this.telPhoneNumber = telPhoneNumber;
        }

        public String getTelPhoneNumber() {
            return telPhoneNumber;
        }
    }

    public static class LocationCoordinate {
        public double latitude;
        public double longitude;

        LocationCoordinate(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    public static class EventInfo {
        public String summary;
        public long beginTime;
        public long endTime;
        public String place;
        public String description;

        EventInfo(String summary, long beginTime, long endTime, String place, String description) {
            this.summary = summary;
            this.beginTime = beginTime;
            this.endTime = endTime;
            this.place = place;
            this.description = description;
        }

        public String getSummary() {
            return summary;
        }

        /** Start in milliseconds since 1970 (UTC). */
        public long getBeginTime() {
            return beginTime;
        }

        /** End in milliseconds since 1970 (UTC), or -1 when the event gives none. */
        public long getEndTime() {
            return endTime;
        }

        public String getPlace() {
            return place;
        }

        public String getDescription() {
            return description;
        }
    }

    public static class ContactDetail {
        public PeopleName peopleName;
        public String company;
        public String title;
        public List<TelPhoneNumber> telPhoneNumbers = new ArrayList<>();
        public List<EmailContent> emailContents = new ArrayList<>();

        static ContactDetail of(AddressBookParsedResult card) {
            ContactDetail detail = new ContactDetail();
            detail.peopleName = new PeopleName(card.getNames() != null && card.getNames().length > 0 ? card.getNames()[0] : null);
            detail.company = card.getOrg();
            detail.title = card.getTitle();
            if (card.getPhoneNumbers() != null) {
                for (String number : card.getPhoneNumbers()) {
                    detail.telPhoneNumbers.add(new TelPhoneNumber(number));
                }
            }
            if (card.getEmails() != null) {
                for (String email : card.getEmails()) {
                    detail.emailContents.add(new EmailContent(email, null, null));
                }
            }
            return detail;
        }

        public PeopleName getPeopleName() {
            return peopleName;
        }

        public String getCompany() {
            return company;
        }

        public String getTitle() {
            return title;
        }

        public List<TelPhoneNumber> getTelPhoneNumbers() {
            return telPhoneNumbers;
        }

        public List<EmailContent> getEmailContents() {
            return emailContents;
        }
    }

    public static class PeopleName {
        public String fullName;

        PeopleName(String fullName) {
            this.fullName = fullName;
        }

        public String getFullName() {
            return fullName;
        }
    }
}
