package com.pelletro.hoverscanning.Utils.Action;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * Joins a Wi-Fi network through WifiManager.
 */
public class WifiAdmin {
    private WifiManager wifiManager;

    public WifiAdmin(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Turns Wi-Fi on, adds the network (cipherMode is one of HmsScan.WiFiConnectionInfo's
     * NO_PASSWORD / WEP / WPA mode types) and connects to it. Returns whether the system took it.
     */
    public boolean Connect(String ssid, String password, int cipherMode) {
        wifiManager.setWifiEnabled(true);
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (cipherMode == HmsScan.WiFiConnectionInfo.WEP_MODE_TYPE) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else if (cipherMode == HmsScan.WiFiConnectionInfo.WPA_MODE_TYPE) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        int id = wifiManager.addNetwork(config);
        return id != -1 && wifiManager.enableNetwork(id, true);
    }
}
