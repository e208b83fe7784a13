/*
 * Static helpers used across the app. They open other screens and apps through intents (feedback
 * e-mail, in-app web page, app-store page, any activity class, external browser), render a View
 * into an ARGB_8888 bitmap, decode an image file, and split a millisecond count into a clock
 * string and a two-digit centisecond string. The methods share no state except screen size and
 * context read from HoverScanApplication. Each method can be called on its own.
 */
package com.pelletro.hoverscanning.Handle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.pelletro.hoverscanning.HoverScanApplication;
import com.pelletro.hoverscanning.R;
import com.pelletro.hoverscanning.Utils.PhoneUtil;
import com.pelletro.hoverscanning.WebViewActivity;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

public class HandleFunction01 {


    /**
     * Shows a two-button dialog that includes the support address. Only the confirm button reaches
     * sendMail; cancel just closes the dialog.
     */
    public static void feedback(final Context context) {

        YYSDK.getInstance().showSure(context, "联系我们",
                "我们的邮箱：" + "support@mail.example", "取消", "现在去发邮件", true, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                sendMail(context);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        });
    }

    private static void sendMail(final Context context) {
        // The address is copied to the clipboard and the toast is shown before the mail intent
        // starts. If startActivity throws (for example, no app handles mailto), the catch still
        // leaves the user with the address and shows a warning toast.
        try {
            HoverScanApplication.getInstance().CopyToClipboard("support@mail.example");
            ToastUtil.success("邮箱地址复制成功！");
            Intent data = new Intent(Intent.ACTION_SENDTO);
            // The body has the model on the first line and "Android" plus the system version on
            // the second. The text of string resource qsn follows on its own line.
            String body =
                    "【手机品牌】" + PhoneUtil.getModel()
                            +
                            "\n" + "【手机版本】: " + "Android" + PhoneUtil.getSystemVersion() + "\n" + (HoverScanApplication.getContext().getString(R.string.qsn));

            data.setData(Uri.parse("mailto:" + "support@mail.example"));
            // The subject is the app name wrapped in 《》 by getString, directly followed by the
            // brand with no separator.
            data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + PhoneUtil.getBrand());
            data.putExtra(Intent.EXTRA_TEXT, body);
            // NEW_TASK is needed because the context passed in may not be an Activity.
            data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(data);
        } catch (Exception e) {
            ToastUtil.warning("出错了");
            e.printStackTrace();
        }
    }

    private static String getString(int res) {
        return "《" + HoverScanApplication.getContext().getString(res) + "》";
    }


    public static void Jump_web(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    /**
     * When YYPerUtils.isXiaoMi() is true, the store is searched by the app's display name.
     * Otherwise the store opens the details page for this package id. Either branch reports a
     * failed launch with the same error toast.
     */
    public static void go_new(final Context context) {

        if (YYPerUtils.isXiaoMi()) {
            try {
                Uri uri = Uri.parse("market://search?q=" + context.getString(R.string.app_name));
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(goToMarket);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }
        } else {
            try {
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(goToMarket);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.err("搜索失败");
            }

        }
    }


    /**
     * NEW_TASK is added only for non-Activity contexts, since Android requires it when an activity
     * is started from outside an activity task.
     */
    public static <T> void Jump_Common(Context context, Class<T> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Measures and lays the view out first through layoutView, so it works on views that were
     * never attached. The bitmap takes the measured size; a width or height of 0 makes
     * createBitmap throw.
     */
    public static Bitmap loadBitmapFromView(View v) {
        layoutView(v);
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.TRANSPARENT);
        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    /**
     * The first layout fixes the view to the application's stored screen size. The view is then
     * measured at exactly that width and at most 10000 px high, and laid out again to its measured
     * size, so the final height follows the content.
     */
    private static void layoutView(View v) {
        int mWidth = HoverScanApplication.mWidth;
        int mHeight = HoverScanApplication.mHeight;
        // 整个View的大小
        // 指定整个View的大小  参数是左上角 和右下角的坐标
        v.layout(0, 0, mWidth, mHeight);

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(mWidth, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);

        /** 当然，measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去
         进行布局。按示例调用layout函数后，View的大小将会变成你想要设置成的大小。 */
        v.measure(widthMeasureSpec, heightMeasureSpec);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    public static Bitmap convertBitmapTo(String path)

    {
        return BitmapFactory.decodeFile(path);
    }


    /**
     * No measure or layout happens here, so the view must already have a non-zero size, or
     * createBitmap throws.
     */
    public static Bitmap convertImageViewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 使用浏览器打开网址
     *
     * @param url 网址
     */
    public static void openUrlInBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no installed app can handle the URI, nothing is launched and the method returns
        // silently.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Returns two builders: [0] as hh:mm:ss with each part padded to two digits, and [1] as
     * centiseconds padded to two digits. For example, 3723456 ms gives ss=3, mm=2, hh=1, mi=45, so
     * the result is "01:02:03" and "45". Hours are not wrapped, so 100 hours or more prints three
     * digits.
     */
    public static StringBuilder[] getTimeFormat(long time) {
        int ss = (int) (time / 1000 % 60);
        int mm = (int) (time / 1000 / 60) % 60;
        int hh = (int) (time / 1000 / 60 / 60);
        int mi = (int) (time / 10 % 100);
        StringBuilder[] all = new StringBuilder[]{new StringBuilder(), new StringBuilder()};
        if (hh < 10) {
            all[0].append('0');
            all[0].append(hh);
        } else {
            all[0].append(hh);
        }
        all[0].append(':');
        if (mm < 10) {
            all[0].append('0');
            all[0].append(mm);

        } else {
            all[0].append(mm);
        }
        all[0].append(':');
        if (ss < 10) {
            all[0].append('0');
            all[0].append(ss);
        } else {
            all[0].append(ss);
        }


        if (mi < 10) {
            all[1].append('0');
            all[1].append(mi);
        } else {
            all[1].append(mi);
        }


        return all;

    }

}
