/*
 * Static helpers that reach the Android context through the HoverScanApplication singleton, so
 * that application must exist before any call. They keep a persistent counter, convert dp and sp
 * to pixels, and split bracketed list strings. They also act on an HMS scan result: a Wi-Fi
 * confirmation dialog, an SMS chooser, a dialer, or routing by URL prefix through YYUrlSchemeSDK.
 * A second scan method only logs how a result is classified, and a PDF helper renders each page to
 * a saved image file. Wi-Fi details pass from the scan to the dialog callback through a shared
 * static field.
 */
package com.pelletro.hoverscanning.Handle;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.pelletro.hoverscanning.HoverScanApplication;
import com.pelletro.hoverscanning.Tools.Pop_tools;
import com.pelletro.hoverscanning.Utils.Action.DialAction;
import com.pelletro.hoverscanning.Utils.Action.SMSAction;
import com.pelletro.hoverscanning.Utils.Action.WifiAdmin;
import com.pelletro.hoverscanning.Utils.IdGenerate;
import com.huawei.hms.ml.scan.HmsScan;
import com.youyi.urlschemeibrary.Core.Zxing.ZxingEnum;
import com.youyi.urlschemeibrary.SDK.YYUrlSchemeSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HandleData {

    /**
     * Shared between valueFillIn and its dialog callback. It is cleared at the start of each
     * valueFillIn call and again when the user declines.
     */
    public static HmsScan.WiFiConnectionInfo wiFiConnectionInfo;

    /**
     * 对既定的数据进行计数
     */
    public static int count(String str) {
        // Adds one to the stored value, so a stored 4 gives 5. If saving throws, the key is reset
        // to 0 and 0 is returned; a throw from that second save is not caught.
        int input = HoverScanApplication.getInstance().getIntegerData(str) + 1;
        try {
            HoverScanApplication.getInstance().setIntegerData(str, input);
        } catch (Exception e) {
            e.printStackTrace();
            input = 0;
            HoverScanApplication.getInstance().setIntegerData(str, input);
        }
        return input;
    }

    /**
     * dp转px
     */
    public static int dp(float dp) {
        // The cast truncates toward zero. For example, 1.5 dp at density 2.75 is 4.125, which
        // returns 4.
        return (int) (dp * HoverScanApplication.getContext().getResources().getDisplayMetrics().density);
    }
    /**
     * 字符串转List
     */
    public static List<String> StringToList(String c_key_value) {
        // Drops the first and last characters, then splits on commas. Spaces stay, so "[a, b]"
        // gives "a" and " b". "[]" gives one empty string, a one-character input throws, and null
        // throws.
        String[] a_key_value = c_key_value.substring(1,
                c_key_value.length() - 1).split(",");
        List<String> stringList = new ArrayList<String>();
        for (String aKey_value : a_key_value) {
            stringList.add(aKey_value);
        }
        return stringList;
    }

    /**
     * sp转px
     */
    public static float Sp(float sp) {
        // Scales by scaledDensity, so the result follows the system font size.
        return sp * HoverScanApplication.getContext().getResources().getDisplayMetrics().scaledDensity;
    }


    /**
     * 填充数据
     */
    public static void valueFillIn(HmsScan mHmsScan) {
        // Clears any Wi-Fi info from an earlier scan so a non-Wi-Fi result leaves nothing behind.
        wiFiConnectionInfo = null;
        if (mHmsScan.getScanTypeForm() == HmsScan.WIFI_CONNECT_INFO_FORM) {//Wi-Fi
            Log.d("测试", "测试在此Wi-Fi" + mHmsScan.wifiConnectionInfo);
            wiFiConnectionInfo = mHmsScan.wifiConnectionInfo;
            // The dialog answers later, so the callback reads the static field rather than this
            // scan. A newer valueFillIn call before the user answers changes or clears what the
            // callback sees.
            Pop_tools.showTips(HoverScanApplication.getContext(),"请确认是否连接该Wi-Fi", "wifi名称："+wiFiConnectionInfo.getSsidNumber()+"\n密码："+wiFiConnectionInfo.getPassword(), new Pop_tools.Onpoptener02() {
                @Override
                public void result(boolean aBoolean, String s,Dialog dialog) {
                    if(aBoolean){
                        // Copies the password to the clipboard before the connect attempt so the
                        // user can paste it in system settings.
                        HoverScanApplication.getInstance().CopyToClipboard(wiFiConnectionInfo.password);
                        String[] permissions = {Manifest.permission.ACCESS_WIFI_STATE,
                                Manifest.permission.CHANGE_WIFI_STATE};
                        // The user's answer to the permission request comes back later through the
                        // main activity's permission callback.
                        ActivityCompat.requestPermissions(HoverScanApplication.mainActivity, permissions, 13056);
                        // Re-checked because the shared field may have been cleared by another
                        // scan while the dialog was open.
                        if(wiFiConnectionInfo!=null){
                            WifiAdmin wifiAdmin = new WifiAdmin(HoverScanApplication.mainActivity);
                            wifiAdmin.Connect(wiFiConnectionInfo.getSsidNumber(), wiFiConnectionInfo.getPassword(), wiFiConnectionInfo.getCipherMode());
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            // NEW_TASK is needed because the activity is started from the
                            // application context, not from an activity.
                            HoverScanApplication.getContext().startActivity(Intent.createChooser(intent, "分享到").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        }
                    }else {
                        wiFiConnectionInfo = null;
                    }
                }
            });
        } else if (mHmsScan.getScanTypeForm() == HmsScan.SMS_FORM) {//短信
            Log.d("测试", "测试在此SMS");
            // Builds the SMS intent from the scanned content and shows it in a chooser, again with
            // NEW_TASK for the application context.
            HoverScanApplication.getContext().startActivity(Intent.createChooser(SMSAction.getSMSInfo(mHmsScan.getSmsContent()), "Select email application.").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (mHmsScan.getScanTypeForm() == HmsScan.TEL_PHONE_NUMBER_FORM) {//拨打电话
            Log.d("测试", "测试在此Tel" + mHmsScan.getTelPhoneNumber());
            // If no activity can handle the dial intent, the exception is only logged.
            try {
                HoverScanApplication.getContext().startActivity(DialAction.getDialIntent(mHmsScan.getTelPhoneNumber()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {//通用内容[Scheme]
            String data = mHmsScan.getOriginalValue();
            if (data.startsWith("https://www.feishu.cn")) {//飞书数据
               if(!YYUrlSchemeSDK.getInstance().zxing(HoverScanApplication.getContext(), ZxingEnum.Z_FS)){
                   ToastUtil.err("没有安装飞书应用");
               }
            } else if (data.startsWith("alipays://")) {//支付宝数据
                if(!YYUrlSchemeSDK.getInstance().zxing(HoverScanApplication.getContext(), ZxingEnum.Z_ZFB)){
                    ToastUtil.err("没有安装支付宝应用");
                }
            } else if (data.startsWith("https://mobile.yangkeduo.com/")) {//拼多多数据
                ToastUtil.err("拼多多应用");

            } else if (data.startsWith("sslocal://polaris/proxy")) {//抖音数据
                if(!YYUrlSchemeSDK.getInstance().zxing(HoverScanApplication.getContext(), ZxingEnum.Z_DY)){
                    ToastUtil.err("没有安装抖音应用");
                }
            } else if (data.startsWith("https://item.m.jd.com/")) {//京东数据
                if(!YYUrlSchemeSDK.getInstance().zxing(HoverScanApplication.getContext(), ZxingEnum.Z_JD)){
                    ToastUtil.err("没有安装京东应用");
                }
            } else if (data.startsWith("https://m.tb.cn/")) {//淘宝数据
                if(!YYUrlSchemeSDK.getInstance().zxing(HoverScanApplication.getContext(), ZxingEnum.Z_TB)){
                    ToastUtil.err("没有安装淘宝应用");
                }
            } else if (data.startsWith("https://b23.tv/")) {//哔哩哔哩数据
                if(!YYUrlSchemeSDK.getInstance().zxing(HoverScanApplication.getContext(), ZxingEnum.Z_BILI)){
                    ToastUtil.err("没有安装哔哩哔哩应用");
                }
            } else if (data.startsWith("https://www.95516.com")) {//云闪付数据
                if(!YYUrlSchemeSDK.getInstance().zxing(HoverScanApplication.getContext(), ZxingEnum.Z_YSF)){
                    ToastUtil.err("没有安装云闪付应用");
                }
            } else if (data.startsWith("https://qr.dingtalk.com/")) {//钉钉数据
                if(!YYUrlSchemeSDK.getInstance().zxing(HoverScanApplication.getContext(), ZxingEnum.Z_DD)){
                    ToastUtil.err("没有安装钉钉应用");
                }
            } else if (data.startsWith("http://weibo.cn/")) {//微博数据
                if(!YYUrlSchemeSDK.getInstance().zxing(HoverScanApplication.getContext(), ZxingEnum.Z_WB)){
                    ToastUtil.err("没有安装微博应用");
                }
            } else if (data.startsWith("http://s.zhihu.com")) {//知乎数据
                if(!YYUrlSchemeSDK.getInstance().zxing(HoverScanApplication.getContext(), ZxingEnum.Z_ZH)){
                    ToastUtil.err("没有安装知乎应用");
                }
            } else if (data.startsWith("https://wappass.baidu.com/")) {//百度数据
                if(!YYUrlSchemeSDK.getInstance().zxing(HoverScanApplication.getContext(), ZxingEnum.Z_BD)){
                    ToastUtil.err("没有安装百度应用");
                }
            } else {//微信数据
                if(!YYUrlSchemeSDK.getInstance().zxing(HoverScanApplication.getContext(), ZxingEnum.Z_WX)){
                    ToastUtil.err("没有安装微信应用");
                }
            }
        }
    }

    /**
     * 自动分析数据02
     */
    public static void valueFillIn02(HmsScan mHmsScan) {
        // Only writes log lines and changes no state. The first chain logs the barcode type, then
        // the second logs the content form for that type.
        if (mHmsScan.getScanType() == HmsScan.QRCODE_SCAN_TYPE) {//QR Code
            Log.d("测试", "测试在此QR code");
        } else if (mHmsScan.getScanType() == HmsScan.AZTEC_SCAN_TYPE) {//AZTEC code
            Log.d("测试", "测试在此AZTEC code");
        } else if (mHmsScan.getScanType() == HmsScan.DATAMATRIX_SCAN_TYPE) {//DATAMATRIX Code
            Log.d("测试", "测试在此DATAMATRIX code");
        } else if (mHmsScan.getScanType() == HmsScan.PDF417_SCAN_TYPE) {//PDF417 Code
            Log.d("测试", "测试在此PDF417 code");
        } else if (mHmsScan.getScanType() == HmsScan.CODE93_SCAN_TYPE) {//CODE93 Code
            Log.d("测试", "测试在此CODE93");
        } else if (mHmsScan.getScanType() == HmsScan.CODE39_SCAN_TYPE) {//CODE39 Code
            Log.d("测试", "测试在此CODE39");
        } else if (mHmsScan.getScanType() == HmsScan.CODE128_SCAN_TYPE) {//CODE128 Code
            Log.d("测试", "测试在此CODE128");
        } else if (mHmsScan.getScanType() == HmsScan.EAN13_SCAN_TYPE) {//EAN13 Code
            Log.d("测试", "测试在此EAN13 code");
        } else if (mHmsScan.getScanType() == HmsScan.EAN8_SCAN_TYPE) {//EAN8 Code
            Log.d("测试", "测试在此EAN8 code");
        } else if (mHmsScan.getScanType() == HmsScan.ITF14_SCAN_TYPE) {//ITF14 Code
            Log.d("测试", "测试在此ITF14 code");
        } else if (mHmsScan.getScanType() == HmsScan.UPCCODE_A_SCAN_TYPE) {//UPCCODE_A Code
            Log.d("测试", "测试在此UPCCODE_A");
        } else if (mHmsScan.getScanType() == HmsScan.UPCCODE_E_SCAN_TYPE) {//UPCCODE_E Code
            Log.d("测试", "测试在此UPCCODE_E");
        } else if (mHmsScan.getScanType() == HmsScan.CODABAR_SCAN_TYPE) {//CODABAR Code
            Log.d("测试", "测试在此CODABAR");
        }
        Log.d("测试", "测试在此解决" + mHmsScan.getOriginalValue());
        if (mHmsScan.getScanType() == HmsScan.QRCODE_SCAN_TYPE) {
            if (mHmsScan.getScanTypeForm() == HmsScan.PURE_TEXT_FORM) {//Text
                Log.d("测试", "测试在此Text");
            } else if (mHmsScan.getScanTypeForm() == HmsScan.EVENT_INFO_FORM) {//Event
                Log.d("测试", "测试在此Event" + mHmsScan.getEventInfo());
            } else if (mHmsScan.getScanTypeForm() == HmsScan.CONTACT_DETAIL_FORM) {//Contact
                Log.d("测试", "测试在此Contact" + mHmsScan.getContactDetail());
            } else if (mHmsScan.getScanTypeForm() == HmsScan.DRIVER_INFO_FORM) {//Text-License
                Log.d("测试", "测试在此Text-License" + mHmsScan.getContactDetail());
            } else if (mHmsScan.getScanTypeForm() == HmsScan.EMAIL_CONTENT_FORM) {//Email
                Log.d("测试", "测试在此Email" + mHmsScan.getEmailContent());
            } else if (mHmsScan.getScanTypeForm() == HmsScan.LOCATION_COORDINATE_FORM) {//Location
                Log.d("测试", "测试在此Location" + mHmsScan.getLocationCoordinate());
                Log.d("测试", "测试在此Location-other" + mHmsScan.getLocationCoordinate());
            } else if (mHmsScan.getScanTypeForm() == HmsScan.TEL_PHONE_NUMBER_FORM) {//Tel
                Log.d("测试", "测试在此Tel" + mHmsScan.getTelPhoneNumber());
            } else if (mHmsScan.getScanTypeForm() == HmsScan.SMS_FORM) {//SMS
                Log.d("测试", "测试在此SMS" + mHmsScan.getSmsContent());
            } else if (mHmsScan.getScanTypeForm() == HmsScan.WIFI_CONNECT_INFO_FORM) {//Wi-Fi
                Log.d("测试", "测试在此Wi-Fi" + mHmsScan.wifiConnectionInfo);
            } else if (mHmsScan.getScanTypeForm() == HmsScan.URL_FORM) {//url
                Log.d("测试", "测试在此WebSite" + mHmsScan.getOriginalValue());
            } else {//other
                Log.d("测试", "测试在此Text");
            }
        } else if (mHmsScan.getScanType() == HmsScan.EAN13_SCAN_TYPE) {//EAN13特有
            if (mHmsScan.getScanTypeForm() == HmsScan.ISBN_NUMBER_FORM) {//ISBN特有
                Log.d("测试", "测试在此ISBN");
            } else if (mHmsScan.getScanTypeForm() == HmsScan.ARTICLE_NUMBER_FORM) {//EAN13/EAN8/UPC-A 特有
                Log.d("测试", "测试在此Product");
            } else {
                Log.d("测试", "测试在此Text");
            }
            Log.d("测试", "测试在此Textall");
        } else if (mHmsScan.getScanType() == HmsScan.EAN8_SCAN_TYPE || mHmsScan.getScanType() == HmsScan.UPCCODE_A_SCAN_TYPE || mHmsScan.getScanType() == HmsScan.UPCCODE_E_SCAN_TYPE) {//EAN8/UPC-A 特有
            if (mHmsScan.getScanTypeForm() == HmsScan.ARTICLE_NUMBER_FORM) {//EAN13/EAN8/UPC-A 特有
                Log.d("测试", "测试在此Product");
            } else {
                Log.d("测试", "测试在此Text");
            }
            Log.d("测试", "测试在此Textall02");
        } else {//其他
            Log.d("测试", "测试在此Text");
        }

    }

    /**
     * PDF文件页面生成Bitmap
     */
    public static ArrayList<String> pdfToBitmap(Context context, File pdfFile) {
        // Collects one saved-file string per rendered page. It is returned empty when pages exceed
        // 200 or the API level is below 21.
        ArrayList<String> chartArrayList = new ArrayList<>();
        try {
            Bitmap bitmapPages = null;
            // PdfRenderer exists from API 21. Below that nothing is rendered, the list stays empty
            // and the "无法转换" warning follows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                PdfRenderer pdfRenderer = new PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY));
                int pageCount = pdfRenderer.getPageCount();
                Log.e("test_sign", "图片de 张数： " + pageCount);
                // All bounds are strict. 16–29, 51–99 and 101–199 pages get a wait warning, while
                // 30–50, 100 and 200 pages run with no toast. 201 or more returns the empty list
                // before rendering.
                if (pageCount > 15 && pageCount < 30) {
                    ToastUtil.warning("请稍等...");
                } else if (pageCount > 50 && pageCount < 100) {
                    ToastUtil.warning("图片超过50张，可能需要等待5分钟才能转换成功！");
                } else if (pageCount > 100 && pageCount < 200) {
                    ToastUtil.warning("文件太大了，可能需要等待10分钟！");
                } else if (pageCount > 200) {
                    ToastUtil.warning("暂时不支持超过200张的pdf转图片！");
                    pdfRenderer.close();
                    return chartArrayList;
                }
                for (int i = 0; i < pageCount; i++) {
                    PdfRenderer.Page page = pdfRenderer.openPage(i);
                    // Integer division runs first, so the scale is a whole number. At 440 dpi,
                    // 440/72 is 6, and a 612-point-wide page becomes 3672 px. Below 72 dpi the
                    // scale is 0, createBitmap throws, and the catch block reports failure.
                    int w = context.getResources().getDisplayMetrics().densityDpi / 72 * page.getWidth();
                    int h = context.getResources().getDisplayMetrics().densityDpi / 72 * page.getHeight();
                    bitmapPages = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmapPages);
                    // Fills the page with white first, so transparent areas of the PDF page come
                    // out white once render draws on top.
                    canvas.drawColor(Color.WHITE);
                    canvas.drawBitmap(bitmapPages, 0, 0, null);
                    page.render(bitmapPages, new Rect(0, 0, w, h), null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    // A fresh unique id per page keeps each saved image from overwriting another.
                    String fileName = IdGenerate.generateUniqueID();
                    // Stores the string returned by the save call, one entry per page in page
                    // order.
                    chartArrayList.add(HoverScanApplication.getInstance().saveBitmpToAPPFile(bitmapPages, "pdftopng01", fileName));//Bitmap保存路径
                    // PdfRenderer allows only one open page at a time, so this close must come
                    // before the next openPage. The saved page's pixels are freed at once.
                    page.close();
                    bitmapPages.recycle();
                }
                // Closing the renderer also releases the file descriptor it was given.
                pdfRenderer.close();
            }
        } catch (Exception e) {
            // Any exception stops rendering. The caller gets the pages already saved, so the list
            // may be partial.
            e.printStackTrace();
            ToastUtil.err("转换失败！");
            return chartArrayList;
        }
        // An empty result here covers a zero-page file and devices below API 21.
        if(chartArrayList.size() == 0 ) {ToastUtil.warning("无法转换！");}
        return chartArrayList;
    }
}
