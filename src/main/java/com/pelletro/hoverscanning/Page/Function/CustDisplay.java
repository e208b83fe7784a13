/*
 * Shows one scan result that arrives in the launching intent under "SCAN_RESULT" as an HmsScan
 * parcel. init binds the views, reads the parcel, vibrates briefly and wires the title bar.
 * valueFillIn then picks a type name, icon, label and one action button from the code type and,
 * for QR and some retail codes, the content form. Most buttons either copy the displayed raw text
 * to the clipboard, or start an activity built by an Action helper and then finish this one. Wi-Fi
 * takes two steps: valueFillIn stores the connection info in a field, the button asks for
 * permissions, and onRequestPermissionsResult connects once both are granted.
 */
package com.pelletro.hoverscanning.Page.Function;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.pelletro.hoverscanning.R;
import com.pelletro.hoverscanning.Utils.Action.CalendarEventAction;
import com.pelletro.hoverscanning.Utils.Action.ContactInfoAction;
import com.pelletro.hoverscanning.Utils.Action.DialAction;
import com.pelletro.hoverscanning.Utils.Action.EmailAction;
import com.pelletro.hoverscanning.Utils.Action.LocationAction;
import com.pelletro.hoverscanning.Utils.Action.SMSAction;
import com.pelletro.hoverscanning.Utils.Action.WifiAdmin;
import com.pelletro.hoverscanning.Utils.BaseActivity;
import com.huawei.hms.ml.scan.HmsScan;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * Result screen for a single scan; all of its state is the bound views plus the pending Wi-Fi
 * info, and all of it is set up from onCreate.
 */
public class CustDisplay extends BaseActivity {
    private ImageView mDiplayIcon;
    private TextView mDiplayText;
    private TextView mBarcodeType;
    /**
     * mBarcodeTypeMon and mBarcodeTypeMonT form the content-form row; valueFillIn shows or hides
     * the pair together depending on the code type and form.
     */
    private TextView mBarcodeTypeMon;
    private TextView mBarcodeTypeMonT;
    /**
     * Receives the human-readable code type name from the first if-chain in valueFillIn.
     */
    private TextView mBarcodeTypeT;
    /**
     * Holds the raw scanned text; every copy handler reads this view at click time rather than the
     * HmsScan object.
     */
    private TextView mBarcodeRawValue;
    private TextView mResultT;
    private ScrollView mScroll;
    private Button mButtonOperate;
    private TitleBarView mDisplayTitlebar;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the Wi-Fi permission
     * request.
     */
    final int REQUEST_WIFI_PERMISSIONS = 0x3300;
    /**
     * Set only in the QR Wi-Fi branch of valueFillIn and read later in onRequestPermissionsResult;
     * for any other result it stays null, so a permission callback then does nothing.
     */
    private HmsScan.WiFiConnectionInfo wiFiConnectionInfo_;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before init, because init looks up every view by id and
        // would get nulls otherwise.
        setContentView(R.layout.function_cust_display);
        init();
    }

    /**
     * Binds views first, because valueFillIn writes into them, then fills them from the intent,
     * vibrates, and attaches title bar handling.
     */
    public void init() {
        mDisplayTitlebar = findViewById(R.id.display_titlebar);
        mDiplayIcon = findViewById(R.id.diplay_icon);
        mDiplayText = findViewById(R.id.diplay_text);
        mBarcodeTypeT = findViewById(R.id.barcode_type_t);
        mBarcodeType = findViewById(R.id.barcode_type);
        mBarcodeTypeMonT = findViewById(R.id.barcode_type_mon_t);
        mBarcodeTypeMon = findViewById(R.id.barcode_type_mon);
        mResultT = findViewById(R.id.result_t);
        mBarcodeRawValue = findViewById(R.id.barcode_rawValue);
        mScroll = findViewById(R.id.scroll);
        mButtonOperate = findViewById(R.id.button_operate);

        // The scan is only read on API 19 and above; on older devices the views keep their layout
        // defaults. Any exception from valueFillIn is caught and dropped, so a missing
        // "SCAN_RESULT" extra (a null hmsScan throws on getOriginalValue) leaves the screen with
        // its layout defaults and no button handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            final HmsScan hmsScan = getIntent().getParcelableExtra("SCAN_RESULT");
            try {
                this.valueFillIn(hmsScan);

            } catch (Exception e) {

            }
        }
        // Vibrates for 300 ms every time init runs, whether or not the scan could be shown.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(300);
        // Only the back arrow has behaviour and it just closes this screen; menu and title clicks
        // are ignored.
        mDisplayTitlebar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {

            }

            @Override
            public void onTitleClick(View v) {

            }
        });
    }

    /**
     * Works in two passes over the same HmsScan. The first chain only names the code type. The
     * second chooses icon, label, form row and button action. The raw value is written first so
     * that every copy handler finds it in mBarcodeRawValue. Because hmsScan is final, the click
     * listeners capture it and read its parsed fields only when clicked.
     */
    private void valueFillIn(final HmsScan hmsScan) {
        mBarcodeRawValue.setText(hmsScan.getOriginalValue());
        // A scan type not listed in this chain leaves mBarcodeTypeT with its layout text.
        if (hmsScan.getScanType() == HmsScan.QRCODE_SCAN_TYPE) {
            mBarcodeTypeT.setText("QR code");
        } else if (hmsScan.getScanType() == HmsScan.AZTEC_SCAN_TYPE) {
            mBarcodeTypeT.setText("AZTEC code");
        } else if (hmsScan.getScanType() == HmsScan.DATAMATRIX_SCAN_TYPE) {
            mBarcodeTypeT.setText("DATAMATRIX code");
        } else if (hmsScan.getScanType() == HmsScan.PDF417_SCAN_TYPE) {
            mBarcodeTypeT.setText("PDF417 code");
        } else if (hmsScan.getScanType() == HmsScan.CODE93_SCAN_TYPE) {
            mBarcodeTypeT.setText("CODE93");
        } else if (hmsScan.getScanType() == HmsScan.CODE39_SCAN_TYPE) {
            mBarcodeTypeT.setText("CODE39");
        } else if (hmsScan.getScanType() == HmsScan.CODE128_SCAN_TYPE) {
            mBarcodeTypeT.setText("CODE128");
        } else if (hmsScan.getScanType() == HmsScan.EAN13_SCAN_TYPE) {
            mBarcodeTypeT.setText("EAN13 code");
        } else if (hmsScan.getScanType() == HmsScan.EAN8_SCAN_TYPE) {
            mBarcodeTypeT.setText("EAN8 code");
        } else if (hmsScan.getScanType() == HmsScan.ITF14_SCAN_TYPE) {
            mBarcodeTypeT.setText("ITF14 code");
        } else if (hmsScan.getScanType() == HmsScan.UPCCODE_A_SCAN_TYPE) {
            mBarcodeTypeT.setText("UPCCODE_A");
        } else if (hmsScan.getScanType() == HmsScan.UPCCODE_E_SCAN_TYPE) {
            mBarcodeTypeT.setText("UPCCODE_E");
        } else if (hmsScan.getScanType() == HmsScan.CODABAR_SCAN_TYPE) {
            mBarcodeTypeT.setText("CODABAR");
        }
        // Second pass: a QR code always shows the form row and then branches on getScanTypeForm to
        // pick the action.
        if (hmsScan.getScanType() == HmsScan.QRCODE_SCAN_TYPE) {
            mBarcodeTypeMon.setVisibility(View.VISIBLE);
            mBarcodeTypeMonT.setVisibility(View.VISIBLE);
            if (hmsScan.getScanTypeForm() == HmsScan.PURE_TEXT_FORM) {
                // The plain-text icon comes from the library module's resources, not this app's R.
                mDiplayIcon.setImageResource(com.pelletro.mylibrary.R.drawable.chu_text);
                mDiplayText.setText("Text");
                mBarcodeTypeMon.setText("Text");
                mButtonOperate.setText("复制");
                mButtonOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copies whatever the raw-value view currently shows. An empty view does
                        // nothing and shows no toast; otherwise the text goes to the clipboard as
                        // plain text and a short toast confirms it.
                        if (mBarcodeRawValue != null && !TextUtils.isEmpty(mBarcodeRawValue.getText())) {
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Label", mBarcodeRawValue.getText());
                            cm.setPrimaryClip(clip);
                            Toast.makeText(CustDisplay.this, "内容已被复制", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else if (hmsScan.getScanTypeForm() == HmsScan.EVENT_INFO_FORM) {
                mDiplayIcon.setImageResource(R.drawable.event);
                mDiplayText.setText("Event");
                mBarcodeTypeMon.setText("Event");
                mButtonOperate.setText("添加到日历");
                mButtonOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds a calendar insert intent from the parsed event info. Finishing
                        // right after starting it means going back from the calendar does not
                        // return to this screen; the contact, email and SMS branches do the same.
                        CustDisplay.this.startActivity(CalendarEventAction.getCalendarEventIntent(hmsScan.getEventInfo()));
                        CustDisplay.this.finish();
                    }
                });
            } else if (hmsScan.getScanTypeForm() == HmsScan.CONTACT_DETAIL_FORM) {
                mDiplayIcon.setImageResource(R.drawable.contact);
                mDiplayText.setText("Contact");
                mBarcodeTypeMon.setText("Contact");
                mButtonOperate.setText("添加联系人");
                mButtonOperate.setOnClickListener(new View.OnClickListener() {
                    //Making contact information
                    @Override
                    public void onClick(View view) {
                        // Hands the parsed contact detail to ContactInfoAction; unlike dial and
                        // navigation, a failure to start the intent is not caught here.
                        CustDisplay.this.startActivity(ContactInfoAction.getContactInfoIntent(hmsScan.getContactDetail()));
                        CustDisplay.this.finish();
                    }
                });
            } else if (hmsScan.getScanTypeForm() == HmsScan.DRIVER_INFO_FORM) {
                // A driver-licence form is treated like text: text icon and a copy button, but the
                // form row reads "License".
                mDiplayIcon.setImageResource(com.pelletro.mylibrary.R.drawable.chu_text);
                mDiplayText.setText("Text");
                mBarcodeTypeMon.setText("License");
                mButtonOperate.setText("复制");
                mButtonOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mBarcodeRawValue != null && !TextUtils.isEmpty(mBarcodeRawValue.getText())) {
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Label", mBarcodeRawValue.getText());
                            cm.setPrimaryClip(clip);
                            Toast.makeText(CustDisplay.this, "内容已被复制", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            } else if (hmsScan.getScanTypeForm() == HmsScan.EMAIL_CONTENT_FORM) {
                mDiplayIcon.setImageResource(R.drawable.email);
                mDiplayText.setText("Email");
                mBarcodeTypeMon.setText("Email");
                mButtonOperate.setText("发邮件");
                mButtonOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Wraps the email intent in a chooser so the user picks the mail app
                        // instead of a default being used silently.
                        CustDisplay.this.startActivity(
                                Intent.createChooser(EmailAction.getEmailInfo(hmsScan.getEmailContent()), "Select email application."));
                        CustDisplay.this.finish();
                    }
                });
            } else if (hmsScan.getScanTypeForm() == HmsScan.LOCATION_COORDINATE_FORM) {
                mDiplayIcon.setImageResource(R.drawable.location);
                mDiplayText.setText("Location");
                mBarcodeTypeMon.setText("Location");
                // Navigation is offered only when LocationAction reports an installed map app;
                // otherwise the button falls back to copying the raw text.
                if (LocationAction.checkMapAppExist(getApplicationContext())) {
                    mButtonOperate.setText("导航");
                    mButtonOperate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // If starting navigation throws, the trace is printed and finish is
                            // skipped, so the user stays on this screen.
                            try {
                                CustDisplay.this.startActivity(LocationAction.getLoactionInfo(hmsScan.getLocationCoordinate()));
                                CustDisplay.this.finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    mButtonOperate.setText("复制");
                    mButtonOperate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mBarcodeRawValue != null && !TextUtils.isEmpty(mBarcodeRawValue.getText())) {
                                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("Label", mBarcodeRawValue.getText());
                                cm.setPrimaryClip(clip);
                                Toast.makeText(CustDisplay.this, "内容已被复制", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                }
            } else if (hmsScan.getScanTypeForm() == HmsScan.TEL_PHONE_NUMBER_FORM) {
                mDiplayIcon.setImageResource(R.drawable.tel);
                mDiplayText.setText("Tel");
                mBarcodeTypeMon.setText("Tel");
                mButtonOperate.setText("拨号");
                mButtonOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Same pattern as navigation: the dial intent is built from the parsed
                            // phone number, and a failed start keeps the activity open.
                            CustDisplay.this.startActivity(DialAction.getDialIntent(hmsScan.getTelPhoneNumber()));
                            CustDisplay.this.finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if (hmsScan.getScanTypeForm() == HmsScan.SMS_FORM) {
                mDiplayIcon.setImageResource(R.drawable.sms);
                mDiplayText.setText("SMS");
                mBarcodeTypeMon.setText("SMS");
                mButtonOperate.setText("发简讯");
                mButtonOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Builds the SMS intent from the parsed SMS content and closes this screen
                        // after starting it.
                        CustDisplay.this.startActivity(SMSAction.getSMSInfo(hmsScan.getSmsContent()));
                        CustDisplay.this.finish();
                    }
                });
            } else if (hmsScan.getScanTypeForm() == HmsScan.WIFI_CONNECT_INFO_FORM) {
                mDiplayIcon.setImageResource(R.drawable.wifi);
                mDiplayText.setText("Wi-Fi");
                mBarcodeTypeMon.setText("Wi-Fi");
                mButtonOperate.setText("连接到网络");
                // The connection info is kept in a field because the actual connect happens later,
                // in the permission callback, not in this click handler.
                wiFiConnectionInfo_ = hmsScan.wifiConnectionInfo;
                mButtonOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both Wi-Fi permissions are requested together; the result handler reads
                        // them as index 0 and 1 in this order.
                        String[] permissions = {Manifest.permission.ACCESS_WIFI_STATE,
                                Manifest.permission.CHANGE_WIFI_STATE};
                        ActivityCompat.requestPermissions(CustDisplay.this, permissions, REQUEST_WIFI_PERMISSIONS);
                    }
                });
            } else if (hmsScan.getScanTypeForm() == HmsScan.URL_FORM) {
                mDiplayIcon.setImageResource(R.drawable.website);
                mDiplayText.setText("WebSite");
                mBarcodeTypeMon.setText("WebSite");
                mButtonOperate.setText("在浏览器中打开");
                mButtonOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The URL is taken from the raw original value, not a parsed field.
                        // resolveActivity guards against no app handling the URI, in which case
                        // the click does nothing. Unlike the other actions this screen is not
                        // finished.
                        Uri uri = Uri.parse(hmsScan.getOriginalValue());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivity(intent);
                        }
                    }
                });
                mBarcodeTypeMon.setText("WebSite");
            } else {
                // Any other QR form falls back to the plain-text presentation with a copy button.
                mDiplayIcon.setImageResource(com.pelletro.mylibrary.R.drawable.chu_text);
                mDiplayText.setText("Text");
                mBarcodeTypeMon.setText("Text");
                mButtonOperate.setText("复制");
                mButtonOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mBarcodeRawValue != null && !TextUtils.isEmpty(mBarcodeRawValue.getText())) {
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText("Label", mBarcodeRawValue.getText());
                            cm.setPrimaryClip(clip);
                            Toast.makeText(CustDisplay.this, "内容已被复制", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        } else if (hmsScan.getScanType() == HmsScan.EAN13_SCAN_TYPE) {
            if (hmsScan.getScanTypeForm() == HmsScan.ISBN_NUMBER_FORM) {
                mDiplayIcon.setImageResource(R.drawable.isbn);
                mDiplayText.setText("ISBN");
                mBarcodeTypeMon.setVisibility(View.VISIBLE);
                mBarcodeTypeMonT.setVisibility(View.VISIBLE);
                mBarcodeTypeMon.setText("ISBN");
            } else if (hmsScan.getScanTypeForm() == HmsScan.ARTICLE_NUMBER_FORM) {
                mDiplayIcon.setImageResource(R.drawable.product);
                mDiplayText.setText("Product");
                mBarcodeTypeMon.setVisibility(View.VISIBLE);
                mBarcodeTypeMonT.setVisibility(View.VISIBLE);
                mBarcodeTypeMon.setText("Product");
            } else {
                mDiplayIcon.setImageResource(com.pelletro.mylibrary.R.drawable.chu_text);
                mDiplayText.setText("Text");
                mBarcodeTypeMon.setVisibility(View.GONE);
                mBarcodeTypeMonT.setVisibility(View.GONE);
            }
            mButtonOperate.setText("复制");
            mButtonOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mBarcodeRawValue != null && !TextUtils.isEmpty(mBarcodeRawValue.getText())) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", mBarcodeRawValue.getText());
                        cm.setPrimaryClip(clip);
                        Toast.makeText(CustDisplay.this, "内容已被复制", Toast.LENGTH_SHORT).show();
                    }


                }
            });
        } else if (hmsScan.getScanType() == HmsScan.EAN8_SCAN_TYPE || hmsScan.getScanType() == HmsScan.UPCCODE_A_SCAN_TYPE || hmsScan.getScanType() == HmsScan.UPCCODE_E_SCAN_TYPE) {
            if (hmsScan.getScanTypeForm() == HmsScan.ARTICLE_NUMBER_FORM) {
                mDiplayIcon.setImageResource(R.drawable.product);
                mDiplayText.setText("Product");
                mBarcodeTypeMon.setVisibility(View.VISIBLE);
                mBarcodeTypeMonT.setVisibility(View.VISIBLE);
                mBarcodeTypeMon.setText("Product");
            } else {
                mDiplayIcon.setImageResource(com.pelletro.mylibrary.R.drawable.chu_text);
                mDiplayText.setText("Text");
                mBarcodeTypeMon.setVisibility(View.GONE);
                mBarcodeTypeMonT.setVisibility(View.GONE);
            }
            mButtonOperate.setText("复制");
            mButtonOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mBarcodeRawValue != null && !TextUtils.isEmpty(mBarcodeRawValue.getText())) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", mBarcodeRawValue.getText());
                        cm.setPrimaryClip(clip);
                        Toast.makeText(CustDisplay.this, "内容已被复制", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        } else {
            // All remaining code types get the plain-text presentation and a copy button, and the
            // form row is hidden.
            mDiplayIcon.setImageResource(com.pelletro.mylibrary.R.drawable.chu_text);
            mDiplayText.setText("Text");
            mButtonOperate.setText("复制");
            mButtonOperate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mBarcodeRawValue != null && !TextUtils.isEmpty(mBarcodeRawValue.getText())) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Label", mBarcodeRawValue.getText());
                        cm.setPrimaryClip(clip);
                        Toast.makeText(CustDisplay.this, "内容已被复制", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            mBarcodeTypeMon.setVisibility(View.GONE);
            mBarcodeTypeMonT.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when the code matches REQUEST_WIFI_PERMISSIONS, at least two results came back and
     * both are granted. For example, granting ACCESS_WIFI_STATE but denying CHANGE_WIFI_STATE
     * gives grantResults[1] == PERMISSION_DENIED, so nothing is connected and the screen stays
     * open. super is called in every case.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_WIFI_PERMISSIONS && grantResults.length > 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // The stored info is null unless the scan was a QR Wi-Fi code, so a grant for any
            // other result does nothing.
            if (wiFiConnectionInfo_ != null) {
                WifiAdmin wifiAdmin = new WifiAdmin(this);
                // Passes SSID, password and cipher mode from the scan to WifiAdmin. The system
                // Wi-Fi settings screen is then opened, and this activity is finished.
                wifiAdmin.Connect(wiFiConnectionInfo_.getSsidNumber(), wiFiConnectionInfo_.getPassword(), wiFiConnectionInfo_.getCipherMode());
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                CustDisplay.this.finish();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Looks up the platform "status_bar_height" dimension by name and returns it in pixels. It
     * returns 0 when resources are unavailable or the identifier lookup finds nothing, because
     * getIdentifier returns 0 for a missing name.
     */
    protected int getStatusBarHeight() {
        int statusHeight = 0;
        Resources localResources = getResources();
        if (localResources != null) {
            int resourceId = localResources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusHeight = localResources.getDimensionPixelSize(resourceId);
            }
        }
        return statusHeight;
    }
}
