// Stand-in for the maker's widget library com.pelletro.mylibrary: opens a dialog made from a
// layout.
package com.pelletro.mylibrary.Utils01;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

public class LayoutDialogUtil {

    /**
     * Shows a title-less dialog whose content is the layout and returns it, so the caller can find
     * its views.
     */
    public static Dialog createDialog(Activity activity, int layout) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.show();
        return dialog;
    }
}
