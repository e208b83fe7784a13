/*
 * Robolectric tests of what happens to a decoded code through HandleData.valueFillIn, and of the
 * CustDisplay result screen. Each code is drawn as a bitmap, by Flow.qr or by code() for other
 * ZXing formats, then decoded with HMS ScanUtil.decodeWithBitmap, so every HmsScan comes from a
 * real decode. valueFillIn runs with MainActivity launched, and its dialogs and started intents
 * are read back through Flow. CustDisplay is launched with the scan in its SCAN_RESULT extra, and
 * its labels, icon and action button are checked. The Wi-Fi paths are checked end to end by
 * reading the networks configured on WifiManager.
 */
package com.pelletro.hoverscanning;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.pelletro.hoverscanning.Handle.HandleData;
import com.pelletro.hoverscanning.Page.Function.CustDisplay;
import com.youyi.urlschemeibrary.Core.Zxing.ZxingEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** What a scanned code does (HandleData.valueFillIn) and the scan result screen (CustDisplay). */
@RunWith(RobolectricTestRunner.class)
public class ScanResultTest {
    /**
     * A Wi-Fi payload. assertJoined expects its network name and password back, each wrapped in
     * double quotes.
     */
    private static final String WIFI = "WIFI:S:MyNet;T:WPA;P:secret12;;";
    private Application app;

    @Before
    public void setUp() {
        app = Flow.app();
    }

    /** A Wi-Fi code asks to connect; yes copies the password, adds the network and opens Wi-Fi settings. */
    @Test
    public void wifiCodeConnects() throws Exception {
        // MainActivity must be running, since the permission request made by valueFillIn is read
        // from this activity's shadow.
        MainActivity main = Flow.launch(MainActivity.class);
        HandleData.valueFillIn(scan(Flow.qr(WIFI)));
        press(BUTTON_POSITIVE);
        // Yes first puts the password on the clipboard, then requests the two Wi-Fi permissions,
        // then adds the network.
        assertEquals("secret12", clip());
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        assertJoined();
        // The Wi-Fi settings intent arrives nested as EXTRA_INTENT of the started intent.
        Intent settings = Flow.started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, settings.getAction());
    }

    /** SMS opens a chooser over an SMSTO intent, a phone number dials, a declined Wi-Fi code is dropped. */
    @Test
    public void smsPhoneAndDeclinedWifi() throws Exception {
        Flow.launch(MainActivity.class);
        // An SMSTO:number:body code becomes a chooser over SENDTO smsto:number, with the body in
        // the sms_body extra.
        HandleData.valueFillIn(scan(Flow.qr("SMSTO:10086:hello")));
        Intent chooser = Flow.started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sms = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:10086", sms.getDataString());
        assertEquals("hello", sms.getStringExtra("sms_body"));
        HandleData.valueFillIn(scan(Flow.qr("tel:10086")));
        Intent dial = Flow.started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        // Declining leaves the static HandleData.wiFiConnectionInfo null and starts no activity.
        HandleData.valueFillIn(scan(Flow.qr(WIFI)));
        press(BUTTON_NEGATIVE);
        assertNull(HandleData.wiFiConnectionInfo);
        assertNull(Flow.started());
    }

    /** Other codes open the matching app's scanner by URL scheme, or toast that the app is missing. */
    @Test
    public void prefixOpensMatchingApp() throws Exception {
        // Each row holds the code text, the ZxingEnum whose scheme must be the started data, and
        // the app name used in the not-installed toast. The last row shows that plain text falls
        // to Z_WX.
        Object[][] table = {
                {"https://www.feishu.cn/x", ZxingEnum.Z_FS, "飞书"},
                {"alipays://platformapi/startapp?a=1", ZxingEnum.Z_ZFB, "支付宝"},
                {"sslocal://polaris/proxy?a=1", ZxingEnum.Z_DY, "抖音"},
                {"https://item.m.jd.com/1.html", ZxingEnum.Z_JD, "京东"},
                {"https://m.tb.cn/h.1", ZxingEnum.Z_TB, "淘宝"},
                {"https://b23.tv/x", ZxingEnum.Z_BILI, "哔哩哔哩"},
                {"https://www.95516.com/x", ZxingEnum.Z_YSF, "云闪付"},
                {"https://qr.dingtalk.com/x", ZxingEnum.Z_DD, "钉钉"},
                {"http://weibo.cn/x", ZxingEnum.Z_WB, "微博"},
                {"http://s.zhihu.com/x", ZxingEnum.Z_ZH, "知乎"},
                {"https://wappass.baidu.com/x", ZxingEnum.Z_BD, "百度"},
                {"hello world", ZxingEnum.Z_WX, "微信"}};
        // Scans are decoded once and kept, so the second pass feeds the same HmsScan objects.
        HmsScan[] scans = new HmsScan[table.length];
        for (int i = 0; i < table.length; i++) {
            scans[i] = scan(Flow.qr((String) table[i][0]));
            HandleData.valueFillIn(scans[i]);
            assertEquals(((ZxingEnum) table[i][1]).getScheme(), Flow.started().getDataString());
        }
        // With checkActivities(true), an intent that nothing resolves makes startActivity throw
        // ActivityNotFoundException. valueFillIn answers that with the not-installed toast for
        // each app.
        shadowOf(app).checkActivities(true);
        for (int i = 0; i < table.length; i++) {
            HandleData.valueFillIn(scans[i]);
            Flow.settle();
            assertEquals("没有安装" + table[i][2] + "应用", Flow.toast());
        }
        // This prefix is tried only with activity checks on. Its toast has a different form from
        // the others, and no activity is recorded.
        HandleData.valueFillIn(scan(Flow.qr("https://mobile.yangkeduo.com/x")));
        Flow.settle();
        assertEquals("拼多多应用", Flow.toast());
        assertNull(Flow.started());
    }

    /** A Wi-Fi result shows its labels; connect asks for Wi-Fi permissions, then joins and opens Wi-Fi settings. */
    @Test
    public void displayWifiConnects() throws Exception {
        CustDisplay display = display(scan(Flow.qr(WIFI)));
        assertLabels(display, "QR code", "Wi-Fi", R.drawable.wifi, "连接到网络");
        display.findViewById(R.id.button_operate).performClick();
        // Robolectric only records the request, so the test grants both permissions and calls
        // onRequestPermissionsResult with the recorded request code.
        ShadowActivity.PermissionsRequest request = shadowOf(display).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE},
                request.requestedPermissions);
        shadowOf(app).grantPermissions(request.requestedPermissions);
        display.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertJoined();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, Flow.started().getAction());
        // After joining and opening Wi-Fi settings, the result screen finishes.
        assertTrue(display.isFinishing());
    }

    /** Each content form gets its labels, icon and action button (copy or the matching intent). */
    @Test
    public void displayFormDispatch() throws Exception {
        // Each row holds the text, the format, the type label, the form label, the icon, the
        // button text, and the expected action, or null where the button copies. The two EAN-13
        // rows differ only in content: the one starting with 978 is labelled ISBN, the other
        // Product.
        Object[][] rows = {
                {"hello world", BarcodeFormat.QR_CODE, "QR code", "Text", com.pelletro.mylibrary.R.drawable.chu_text, "复制", null},
                {"BEGIN:VEVENT\nSUMMARY:Meet\nDTSTART:20240101T100000Z\nEND:VEVENT", BarcodeFormat.QR_CODE, "QR code", "Event", R.drawable.event, "添加到日历", Intent.ACTION_INSERT},
                {"MECARD:N:Li Lei;TEL:123456;;", BarcodeFormat.QR_CODE, "QR code", "Contact", R.drawable.contact, "添加联系人", ContactsContract.Intents.Insert.ACTION},
                {"MATMSG:TO:a@b.cn;SUB:Hi;BODY:Yo;;", BarcodeFormat.QR_CODE, "QR code", "Email", R.drawable.email, "发邮件", Intent.ACTION_CHOOSER},
                {"geo:39.9,116.4", BarcodeFormat.QR_CODE, "QR code", "Location", R.drawable.location, "复制", null},
                {"tel:10086", BarcodeFormat.QR_CODE, "QR code", "Tel", R.drawable.tel, "拨号", Intent.ACTION_DIAL},
                {"SMSTO:10086:hi", BarcodeFormat.QR_CODE, "QR code", "SMS", R.drawable.sms, "发简讯", Intent.ACTION_SENDTO},
                {"9787111213826", BarcodeFormat.EAN_13, "EAN13 code", "ISBN", R.drawable.isbn, "复制", null},
                {"6901234567892", BarcodeFormat.EAN_13, "EAN13 code", "Product", R.drawable.product, "复制", null}};
        for (Object[] row : rows) {
            check(row);
        }
        // The website and navigate buttons depend on an app resolving ACTION_VIEW. For the
        // location, a viewer is registered for geo:0,0 rather than the scanned coordinates, yet
        // the button changes, so the screen probes that fixed address.
        install("https://example.com");
        check(new Object[]{"https://example.com", BarcodeFormat.QR_CODE, "QR code", "WebSite", R.drawable.website, "在浏览器中打开", Intent.ACTION_VIEW});
        install("geo:0,0");
        check(new Object[]{"geo:39.9,116.4", BarcodeFormat.QR_CODE, "QR code", "Location", R.drawable.location, "导航", Intent.ACTION_VIEW});
    }

    /**
     * Decodes the row's code, checks its labels and presses the action. A null action means the
     * text must be on the clipboard with the copied toast. Otherwise the started action must
     * match, with the text as the failure message.
     */
    private void check(Object[] row) throws Exception {
        String text = (String) row[0];
        CustDisplay display = display(scan(code(text, (BarcodeFormat) row[1])));
        assertLabels(display, (String) row[2], (String) row[3], (Integer) row[4], (String) row[5]);
        display.findViewById(R.id.button_operate).performClick();
        if (row[6] == null) {
            assertEquals(text, clip());
            assertEquals("内容已被复制", Flow.toast());
        } else {
            assertEquals(text, row[6], Flow.started().getAction());
        }
    }

    private void assertLabels(CustDisplay display, String type, String form, int icon, String button) {
        assertEquals(type, text(display, R.id.barcode_type_t));
        assertEquals(form, text(display, R.id.barcode_type_mon));
        // The drawable shadow gives the resource id the icon was created from, and the form label
        // serves as the failure message.
        assertEquals(form, icon, shadowOf(((ImageView) display.findViewById(R.id.diplay_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(button, text(display, R.id.button_operate));
    }

    private void assertJoined() {
        // Reads the first configured network. WifiConfiguration keeps the SSID and pre-shared key
        // in double quotes.
        List<WifiConfiguration> nets = ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).getConfiguredNetworks();
        assertEquals("\"MyNet\"", nets.get(0).SSID);
        assertEquals("\"secret12\"", nets.get(0).preSharedKey);
    }

    /** Makes an app resolve ACTION_VIEW of that address (a browser or a map). */
    private void install(String uri) {
        // Only packageName and name are filled in, which is enough for the package manager to
        // report a resolving activity.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "viewer.View";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    private static HmsScan scan(Bitmap bitmap) {
        // Decodes with null options and takes the first result of the single code in the bitmap.
        return ScanUtil.decodeWithBitmap(Flow.app(), bitmap, null)[0];
    }

    private static CustDisplay display(HmsScan scan) {
        // The HmsScan travels as the parcelable SCAN_RESULT extra that CustDisplay reads.
        return Flow.launch(CustDisplay.class, new Intent(Flow.app(), CustDisplay.class).putExtra("SCAN_RESULT", scan));
    }

    private static Bitmap code(String text, BarcodeFormat format) throws Exception {
        if (format == BarcodeFormat.QR_CODE) return Flow.qr(text);
        // Non-QR formats are encoded into a 400x150 BitMatrix, then copied into a bitmap one pixel
        // per cell, black for set cells and white otherwise.
        BitMatrix m = new MultiFormatWriter().encode(text, format, 400, 150);
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    private String clip() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String text(CustDisplay display, int id) {
        return ((TextView) display.findViewById(id)).getText().toString();
    }

    private static void press(int button) {
        ((AlertDialog) Flow.dialog()).getButton(button).performClick();
        Flow.settle();
    }
}
