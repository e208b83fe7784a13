// Stand-in for the maker's permission library com.youyi.yypermissionlibrary: permission checks, the camera
// request (through Acp) and the overlay ("draw over other apps") permission.
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.youyi.yypermissionlibrary.core.Acp;
import com.youyi.yypermissionlibrary.core.AcpListener;
import com.youyi.yypermissionlibrary.core.AcpOptions;

import java.util.List;

public class YYPerUtils {

    private static Context sContext;

    /**
     * Called from Application.onCreate; also starts Acp's watch of the screen in front.
     */
    public static void initContext(Context context) {
        sContext = context.getApplicationContext();
        Acp.getInstance(context);
    }

    public static boolean checkHasPermission(String permission) {
        return ContextCompat.checkSelfPermission(sContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasCamera() {
        return checkHasPermission(Manifest.permission.CAMERA);
    }

    public static void camera(final OnPerListener onPerListener) {
        Acp.getInstance(sContext).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                onPerListener.result(true, "已获得相机权限");
            }

            @Override
            public void onDenied(List<String> permissions) {
                onPerListener.result(false, "没有相机权限");
            }
        });
    }

    /**
     * Whether the app may draw over other apps.
     */
    public static boolean hasOp() {
        return Settings.canDrawOverlays(sContext);
    }

    /**
     * Opens the system screen where the user grants the overlay permission to this app.
     */
    public static void openOp() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + sContext.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sContext.startActivity(intent);
    }

    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
