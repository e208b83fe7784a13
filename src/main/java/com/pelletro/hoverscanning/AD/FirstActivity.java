/*
 * Gates app startup on a one-time consent to the service agreement and privacy policy, kept as the
 * boolean "data" in the "DataUtil_1" preferences. onCreate makes the window fullscreen without a
 * title and calls showTip. If the flag is already true, showTip runs application init and first00
 * straight away. Otherwise it shows a consent dialog: agreeing with the box ticked stores the flag
 * and then takes the same path, while declining finishes the activity. first00 shows an ad, and
 * its callback always goes on to MainActivity, whatever status it reports.
 */
package com.pelletro.hoverscanning.AD;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pelletro.hoverscanning.Handle.HandleFunction01;
import com.pelletro.hoverscanning.HoverScanApplication;
import com.pelletro.hoverscanning.MainActivity;
import com.pelletro.hoverscanning.R;
import com.pelletro.mylibrary.CustomView.MyTexttview01;
import com.pelletro.mylibrary.Utils01.LayoutDialogUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class FirstActivity extends Activity {
    private static final String TAG = "SplashActivity00";
    private Dialog mDialog;
    /**
     * Set on the first accepted submit tap, so repeated taps cannot run init and the ad flow twice
     * in one activity instance.
     */
    private boolean symbol;
    /**
     * Set when a highlighted agreement link is tapped, so that a view click arriving after it is
     * consumed instead of toggling the checkbox.
     */
    private boolean idclik;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        showTip();
    }

    private void showTip() {
        // The stored flag defaults to false, so a fresh install or cleared app data always shows
        // the dialog.
        if (getFirstVersionData(this)) {
            // 如果是同意后的成功，执行初始化
            HoverScanApplication.getInstance().startInit();
            first00();
        } else {
            // 每次第一次打开才需要去除上一次弹框
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = LayoutDialogUtil.createDialog(this, R.layout.dialog_xy_agreement);
            // With cancel disabled, back presses and outside taps cannot close the dialog, so only
            // the cancel and submit buttons leave it.
            mDialog.setCancelable(false);
            TextView mTvContent = mDialog.findViewById(R.id.id_content);
            MyTexttview01 mTvMsg = mDialog.findViewById(R.id.msg);
            TextView mTvCancel = mDialog.findViewById(R.id.tv_cancel);
            TextView mTvSubmit = mDialog.findViewById(R.id.tv_sure);
            CheckBox checkBox = mDialog.findViewById(R.id.start_dialog01_check01);
            mTvMsg.setT_start(14, 20);
            mTvMsg.setT_color(Color.GREEN);
            mTvContent.setText("感谢您使用本软件，应国家工信部要求，同时为了更好地保护您的合法权益。请您务必在使用本软件前，认真阅读《服务协议》和《隐私政策》里面的全部条款，建议您在理解条款并接受的情况下才点击同意，一旦您点击了同意，即表示您已经阅读并接受条款的全部内容，该条款内容将构成对您具有法律约束力的法律文件。");
            mTvMsg.setNewclick(new MyTexttview01.OnclickColorTextListner() {
                @Override
                public void newTextClick(String text) {
                    idclik = true;
                    // Any link text without "服务协议" opens the privacy page; both URLs are built as
                    // HOST + "/" + appFlag + "/<page>.html".
                    if (text.contains("服务协议")) {
                        HandleFunction01.Jump_web(FirstActivity.this, "《服务协议》", ADSDK.HOST + "/" + ADSDK.appFlag + "/server.html");
                    } else {
                        HandleFunction01.Jump_web(FirstActivity.this, "《隐私政策》", ADSDK.HOST + "/" + ADSDK.appFlag + "/private.html");
                    }
                }

                @Override
                public void newTextClick02(String text) {

                }
            });


            mTvMsg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (idclik) {
                        idclik = false;
                    } else {
                        // A plain tap on the message text, not on a link, flips the checkbox.
                        checkBox.setChecked(!checkBox.isChecked());
                    }
                }
            });
            mTvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                    // Declining writes no flag, so the dialog shows again on the next launch.
                    finish();
                }
            });
            mTvSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The box must be ticked; otherwise only a warning toast appears and nothing
                    // is stored.
                    if (checkBox.isChecked()) {
                        // 禁止二次点击
                        if (symbol) {
                            return;
                        }
                        symbol = true;
                        BackgroundExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        // The flag is written before init and the ad, so the next launch skips the
                        // dialog even if this flow is interrupted.
                        setFirstVersionData(FirstActivity.this, true);
                        // 先初始化在弹广告,同意后才进入
                        HoverScanApplication.getInstance().startInit();
                        mDialog.dismiss();
                        first00();
                    } else {
                        ToastUtil.warning("请先同意隐私政策！");
                    }
                }
            });
        }
    }


    private void first00() {
        // The callback ignores its status, so the main screen opens whether or not the ad
        // succeeded.
        ADSDK.getInstance().showAD(this, true, new ADSDK.OnADFinishListener() {
            @Override
            public void result(boolean status) {
                jumMain();
            }
        });
    }

    private void jumMain() {
        startActivity(new Intent(FirstActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key events delivered here are consumed, so back cannot leave the splash
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setFirstVersionData(Context context, boolean flag) {
        // commit() writes synchronously, so the flag is on disk before init starts.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("data", flag).commit();
    }

    private boolean getFirstVersionData(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("data", false);
    }
}
