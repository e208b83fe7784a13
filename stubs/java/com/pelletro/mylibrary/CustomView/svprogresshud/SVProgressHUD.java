// Stand-in for the maker's widget library com.pelletro.mylibrary: a modal progress box (spinner
// and status text), one at a time.
package com.pelletro.mylibrary.CustomView.svprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Both mask types block touches behind the box until dismiss(); Black also dims the screen.
 * Showing a new status closes the one before.
 */
public class SVProgressHUD {
    private static Dialog dialog;
    private static Context owner;

    public enum SVProgressHUDMaskType {
        Black, Clear
    }

    public static void showWithStatus(Context context, String status) {
        showWithStatus(context, status, SVProgressHUDMaskType.Clear);
    }

    public static void showWithStatus(Context context, String status, SVProgressHUDMaskType maskType) {
        dismiss();
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (20 * density);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(status);
        box.addView(text);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (maskType == SVProgressHUDMaskType.Black) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        owner = context;
        dialog.show();
    }

    /**
     * True while a box shown for this context is on screen.
     */
    public static boolean isShowing(Context context) {
        return dialog != null && owner == context && dialog.isShowing();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
            owner = null;
        }
    }
}
