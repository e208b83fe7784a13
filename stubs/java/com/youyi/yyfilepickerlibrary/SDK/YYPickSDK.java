// Stand-in for the maker's file picker com.youyi.yyfilepickerlibrary: a dialog over the files with the given
// extension under the shared Download and Documents folders, up to max of them (the image picker's dialog).
package com.youyi.yyfilepickerlibrary.SDK;

import android.content.Context;
import android.os.Environment;

import com.youyi.imgsdklibrary.PhotoSDK.FilePickDialog;

import java.util.List;
import java.util.Locale;

public class YYPickSDK {

    public interface OnPickListener {
        void result(boolean isOk, String message, List<String> paths);
    }

    private final Context mContext;

    private YYPickSDK(Context context) {
        mContext = context;
    }

    /**
     * The context is the screen the picker dialog opens on.
     */
    public static YYPickSDK getInstance(Context context) {
        return new YYPickSDK(context);
    }

    /**
     * @param multi     not used: the dialog always ticks up to max (the caller passes true)
     * @param extension file extension without the dot, e.g. "pdf"
     */
    public void choseFileList(int max, boolean multi, final OnPickListener onPickListener, String extension) {
        FilePickDialog.show(mContext, "选择文件",
                new String[]{Environment.DIRECTORY_DOWNLOADS, Environment.DIRECTORY_DOCUMENTS},
                new String[]{extension.toLowerCase(Locale.ROOT)}, max,
                new FilePickDialog.OnPicked() {
                    @Override
                    public void result(boolean isOk, String message, List<String> paths) {
                        onPickListener.result(isOk, message, paths);
                    }
                });
    }
}
