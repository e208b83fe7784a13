/*
 * Hosts three tabs behind a bottom navigation bar and handles results from scanning and from the
 * Wi-Fi permission request. onCreate registers with EventBus, where the string "销毁" finishes the
 * activity. It then builds the three fragments and selects the first tab. onResume reloads the
 * scan-mode settings from JSON, and onActivityResult uses them to send a scan result either to
 * CustDisplay or to HandleData. Leaving the app takes two back presses within EXIT_TIMEOUT, and on
 * the history tab the first press may step back inside that fragment instead.
 */
package com.pelletro.hoverscanning;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pelletro.hoverscanning.Enity.SetData;
import com.pelletro.hoverscanning.Handle.HandleData;
import com.pelletro.hoverscanning.Page.Function.CustDisplay;
import com.pelletro.hoverscanning.Page.History;
import com.pelletro.hoverscanning.Page.Polymerization;
import com.pelletro.hoverscanning.Page.Set;
import com.pelletro.hoverscanning.Utils.Action.WifiAdmin;
import com.pelletro.hoverscanning.Utils.BaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.huawei.hms.ml.scan.HmsScan;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    private FrameLayout mIdMainFramelayout;
    private BottomNavigationView mNavigation;

    /*默认页面0推荐 1历史 2我的*/
    private int page;
    /*两次时间差*/
    private long backPressedTime;
    /**
     * A second back press within 888 ms of the recorded one exits; a later press restarts the
     * window.
     */
    private static final int EXIT_TIMEOUT = 888; // 超时时间单位ms
    /*权限请求码*/
    private static final int REQUEST_WIFI_PERMISSIONS = 13056;
    /*扫码*/
    private static final int REQUEST_CODE_SCAN_ONE = 1;
    /*扫码方式*/
    private SetData setData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        setMenu();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onGetMessage(String message) {
        // Only "销毁" acts; any other string is ignored.
        switch (message) {
            case "销毁":
                finish();
                break;
            default:
                break;
        }
    }

    /*下面菜单栏切换*/
    private void setMenu() {
        // Each fragment is created once and reused, so switching tabs re-attaches the same
        // instance instead of building a new one.
        polymerization = new Polymerization();
        set = new Set();
        history=new History();
        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.id_menu_polumerizate:
                        page=0;
                        // commitAllowingStateLoss allows the swap even after state has been saved,
                        // at the risk of this change not surviving a restore.
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, polymerization).commitAllowingStateLoss();
                        break;
                    case R.id.id_menu_history:
                        page=1;
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, history).commitAllowingStateLoss();
                        break;
                    case R.id.id_menu_mine:
                        page=2;
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, set).commitAllowingStateLoss();
                        break;
                }
                return true;
            }
        });
        // Selecting the item in code fires the listener above, which loads the first tab at
        // startup.
        mNavigation.setSelectedItemId(R.id.id_menu_polumerizate);
    }

    private Polymerization polymerization;
    private Set set;
    private History history;

    @Override
    public void onResume() {
        super.onResume();
        /*扫码方式*/
        String setData00 = HoverScanApplication.getInstance().getStringData("setdata");
        // Reading on each resume makes a scan-mode change made on the settings tab apply to the
        // next scan result.
        setData = new Gson().fromJson(setData00, SetData.class);
    }

    public void init() {
        mIdMainFramelayout = findViewById(R.id.id_main_framelayout);
        mNavigation = findViewById(R.id.navigation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_SCAN_ONE) {
            // Mode 0 expects an HmsScan extra and hands it to CustDisplay; other modes read
            // "SCAN_RESULT_CODE" and act only when it is 0, which is also the value when the extra
            // is absent.
            if (setData.getScan() == 0) {
                // 华为的自带扫描
                HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
                if (obj != null) {
                    Intent intent1 = new Intent(this, CustDisplay.class);
                    intent1.putExtra("SCAN_RESULT", obj);
                    startActivity(intent1);
                }
            } else {
                // 第三方扫码
                int resultCode01 = data.getIntExtra("SCAN_RESULT_CODE", 0);
                if (resultCode01 == 0) {
                    Parcelable obj = data.getParcelableExtra("SCAN_RESULT");
                    if (obj != null) {
                        Log.d("测试", "测试在此" + obj.toString());
                        HandleData.valueFillIn((HmsScan) obj);
                    }
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_WIFI_PERMISSIONS && grantResults.length > 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，连接WIFI
                if (HandleData.wiFiConnectionInfo != null) {
                    WifiAdmin wc = new WifiAdmin(this);
                    wc.Connect(HandleData.wiFiConnectionInfo.getSsidNumber(), HandleData.wiFiConnectionInfo.getPassword(), HandleData.wiFiConnectionInfo.getCipherMode());
                    Intent in = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                    startActivity(in);
                    // Cleared after one use, so a later permission grant does not reconnect.
                    HandleData.wiFiConnectionInfo = null;
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /*再按一次返回键退出*/
    @Override
    public void onBackPressed() {
        // Example: a press at t=1000 stores 1000 and shows the toast; a press at t=1500 (500 ≤
        // 888) exits through super; a press at t=2000 instead (1000 > 888) stores 2000 and starts
        // a new window.
        if (System.currentTimeMillis() - backPressedTime > EXIT_TIMEOUT) {
            backPressedTime = System.currentTimeMillis();
            if (page==1){
                // When mHistoryLin01 is visible, the first press calls history.back() instead of
                // toasting; the timestamp is still stored, so a quick second press exits.
                if (history.mHistoryLin01.getVisibility()==View.VISIBLE){
                    history.back();
                }else {
                    ToastUtil.info("再按一次即可退出应用");
                }
            }else {
                ToastUtil.info("再按一次即可退出应用");
            }
        } else {
            super.onBackPressed();
        }
    }
}
