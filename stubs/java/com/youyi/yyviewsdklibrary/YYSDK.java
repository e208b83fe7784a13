// Stand-in for the maker's view library com.youyi.yyviewsdklibrary: confirm dialog, big-image viewer,
// colour chooser and the two lists (permissions, outside components) read from the app's manifest.
package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class YYSDK {

    public interface OnColorListener {
        void result(boolean isSuccess, String color);
    }

    private static final String[] COLORS = {
            "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
            "#2196F3", "#00BCD4", "#009688", "#4CAF50",
            "#CDDC39", "#FFEB3B", "#FF9800", "#795548",
            "#9E9E9E", "#607D8B", "#000000", "#FFFFFF"};

    private static final YYSDK INSTANCE = new YYSDK();

    public static YYSDK getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        ToastUtil.init(application);
    }

    /**
     * A confirm dialog. Back or a tap outside (when cancelable) counts as cancel.
     */
    public void showSure(Context context, String title, String msg, String cancel, String ok,
                         boolean showCancel, boolean cancelable,
                         final OnConfirmListener onConfirmListener, final OnCancelListener onCancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(cancelable)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirmListener.onConfirm();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        onCancelListener.onCancel();
                    }
                });
        if (showCancel) {
            builder.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    onCancelListener.onCancel();
                }
            });
        }
        builder.show();
    }

    /**
     * Shows the image file at path full screen in the given ImageView; a tap closes it.
     * The last flag is not used by this stand-in (the callers pass false).
     */
    public void showBigImg(Activity activity, ImageView imageView, String path, boolean flag) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int screen = Math.max(dm.widthPixels, dm.heightPixels);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2 * screen) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        imageView.setImageBitmap(BitmapFactory.decodeFile(path, options));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
    }

    /**
     * A dialog of colour swatches (colors, or a default palette when null). Tapping one answers
     * result(true, "#RRGGBB"); 取消 answers result(false, null).
     */
    public void choseColor(Activity activity, String title, String[] colors, final OnColorListener onColorListener) {
        String[] palette = colors != null ? colors : COLORS;
        float density = activity.getResources().getDisplayMetrics().density;
        int size = (int) (48 * density);
        int margin = (int) (6 * density);
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(4);
        grid.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(grid)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onColorListener.result(false, null);
                    }
                })
                .create();
        for (final String color : palette) {
            View swatch = new View(activity);
            swatch.setBackgroundColor(Color.parseColor(color));
            swatch.setContentDescription(color);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    onColorListener.result(true, color);
                }
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = size;
            lp.height = size;
            lp.setMargins(margin, margin, margin, margin);
            grid.addView(swatch, lp);
        }
        dialog.show();
    }

    /**
     * The personal-information list: the permissions the app's manifest asks for.
     */
    public void jumpShareList(Activity activity) {
        List<String> lines = new ArrayList<>();
        PackageInfo info = packageInfo(activity);
        if (info != null && info.requestedPermissions != null) {
            lines.addAll(Arrays.asList(info.requestedPermissions));
        }
        showList(activity, "个人信息收集清单", lines);
    }

    /**
     * The third-party list: the activities, services and providers in the app's manifest that
     * belong to outside code (not under the app's own package).
     */
    public void jumpShareSDK(Activity activity) {
        List<String> lines = new ArrayList<>();
        PackageInfo info = packageInfo(activity);
        if (info != null) {
            String own = activity.getPackageName() + ".";
            addOutside(lines, "Activity", info.activities, own);
            addOutside(lines, "Service", info.services, own);
            addOutside(lines, "Provider", info.providers, own);
        }
        showList(activity, "第三方信息共享清单", lines);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS | PackageManager.GET_ACTIVITIES
                            | PackageManager.GET_SERVICES | PackageManager.GET_PROVIDERS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void addOutside(List<String> lines, String kind, ComponentInfo[] components, String own) {
        if (components == null) {
            return;
        }
        for (ComponentInfo component : components) {
            if (!component.name.startsWith(own)) {
                lines.add(kind + "：" + component.name);
            }
        }
    }

    private static void showList(Activity activity, String title, List<String> lines) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(lines.isEmpty() ? "无" : TextUtils.join("\n", lines))
                .setPositiveButton("知道了", null)
                .show();
    }
}
