package com.pelletro.hoverscanning.Tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.WindowManager;

/**
 * Small pop-up dialogs.
 */
public class Pop_tools {

    /**
     * A confirm dialog with 取消 / 确定. Either button closes the dialog and calls result with
     * false, "取消" or true, "确定". Shown from a context that is not an Activity (the float ball
     * uses the application context), it opens as an overlay window.
     */
    public static void showTips(Context context, String title, String msg, final Onpoptener02 onpoptener02) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onpoptener02.result(false, "取消", (Dialog) d);
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onpoptener02.result(true, "确定", (Dialog) d);
                    }
                })
                .create();
        if (!(context instanceof Activity)) {
            dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE);
        }
        dialog.show();
    }

    public interface Onpoptener02 {
        void result(boolean ok, String msg, Dialog dialog);
    }
}
