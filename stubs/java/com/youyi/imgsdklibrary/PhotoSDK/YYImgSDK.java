// Stand-in for the maker's image picker com.youyi.imgsdklibrary: a dialog over the image files
// (jpg, jpeg, png, webp, bmp) under the shared Pictures and DCIM folders, up to max of them.
package com.youyi.imgsdklibrary.PhotoSDK;

import android.content.Context;
import android.os.Environment;

import com.youyi.imgsdklibrary.data.ImageBean;

import java.util.ArrayList;
import java.util.List;

public class YYImgSDK {

    public interface OnPicListener {
        void result(boolean isSuccess, String message, List<ImageBean> imageBeans);
    }

    private final Context mContext;

    private YYImgSDK(Context context) {
        mContext = context;
    }

    /**
     * The context is the screen the picker dialog opens on.
     */
    public static YYImgSDK getInstance(Context context) {
        return new YYImgSDK(context);
    }

    /**
     * @param title  dialog title, or null for the default
     * @param camera not used: this stand-in offers no camera (the callers pass false)
     */
    public void chosePic(String title, boolean camera, int max, final OnPicListener onPicListener) {
        FilePickDialog.show(mContext, title != null ? title : "选择图片",
                new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM},
                new String[]{"jpg", "jpeg", "png", "webp", "bmp"}, max,
                new FilePickDialog.OnPicked() {
                    @Override
                    public void result(boolean isOk, String message, List<String> paths) {
                        List<ImageBean> beans = new ArrayList<>();
                        for (String path : paths) {
                            beans.add(new ImageBean(path));
                        }
                        onPicListener.result(isOk, message, beans);
                    }
                });
    }
}
