/*
 * Turns a live-wallpaper keep-alive on or off with one switch. Turning it on, when this package's
 * wallpaper is not already active, asks for confirmation, requests storage permissions and then
 * opens the system screen that offers LiveWallpaperService as the live wallpaper. Turning it off
 * clears the wallpaper through WallpaperManager. onResume reads the actual wallpaper state again,
 * so the switch matches the system after the user comes back from that screen.
 */
package com.pelletro.hoverscanning.Page.SetPage;

import android.Manifest;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.pelletro.hoverscanning.HoverScanApplication;
import com.pelletro.hoverscanning.R;
import com.pelletro.hoverscanning.Tools.LiveWallpaperService;
import com.pelletro.hoverscanning.Utils.BaseActivity;
import com.pelletro.mylibrary.CustomView.MySwitchView;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.io.IOException;

public class SetMain2 extends BaseActivity implements TitleBarView.onItemClickListener {


    /**
     * Tags the permission request so onRequestPermissionsResult can pick out its own result.
     */
    final int requestCode = 0x3300;
    private TitleBarView mSetMainTitlebar;
    private MySwitchView mSw1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_main2);
        init();
    }


    public void init() {
        mSetMainTitlebar = findViewById(R.id.set_main_titlebar);

        mSetMainTitlebar.setOnItemClickListener(this);

        mSw1 = findViewById(R.id.sw1);
        mSw1.setOnItemClickListener(new MySwitchView.onItemClickListener() {
            @Override
            public void onItemClick(View v) {
            }

            //获取当前开关设置
            @Override
            public void onChecked(boolean isCheck) {
                // clear() resets the wallpaper to the system default; an IOException is only
                // printed.
                if (isCheck) {
                    Dialog();
                } else {
                    try {
                        WallpaperManager.getInstance(HoverScanApplication.getContext()).clear();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void Dialog() {
        //判断动态壁纸是否开启
        if (!isLiveWallpaperRunning(HoverScanApplication.getContext(), getPackageName())) {
            YYSDK.getInstance().showSure(SetMain2.this, "是否开启壁纸守护？", "壁纸守护：可以保证你在后台使用时，\n减少悬浮框突然关闭的可能。",
                    "取消", "确定", false, true,
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                            ActivityCompat.requestPermissions(SetMain2.this, permissions, requestCode);
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            // Cancelling turns the switch back off, so it does not show a
                            // keep-alive that was never started.
                            mSw1.setChecked(false);
                        }
                    }
            );
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The wallpaper screen opens for any result with this code, whatever grantResults holds.
        // The intent only names the component; the user still has to confirm on the system screen.
        if (requestCode == this.requestCode) {
            //开启壁纸
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            // 指定你的实时壁纸组件
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(HoverScanApplication.getContext(), LiveWallpaperService.class));
            startActivity(intent);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first show and after the user returns from the wallpaper screen, so a user who
        // backed out without setting it sees the switch off again. The toast appears on every
        // resume while the wallpaper is active.
        if (isLiveWallpaperRunning(HoverScanApplication.getContext(), getPackageName())) {//开启状态
            mSw1.setChecked(true);
            ToastUtil.success("壁纸守护已开启!");
        } else mSw1.setChecked(false);//关闭状态
    }

    /**
     * 判断自己的动态壁纸是否开启
     *
     * @param packageName 应用的包名
     */
    public static boolean isLiveWallpaperRunning(Context context, String packageName) {
        // getWallpaperInfo returns null when a static image is the wallpaper, so only an active
        // live wallpaper from the given package counts.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        WallpaperInfo wallpaperInfo = wallpaperManager.getWallpaperInfo();
        return (wallpaperInfo != null && wallpaperInfo.getPackageName().equals(packageName));
    }

    @Override
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onMenuClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }
}
