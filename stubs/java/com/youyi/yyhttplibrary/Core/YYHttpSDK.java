// Plain stand-in for the maker's ad-config server client com.youyi.yyhttplibrary (an ad service): there is no
// such server here, so every app-info request answers failure with its reason and no bean.
package com.youyi.yyhttplibrary.Core;

import com.youyi.yyhttplibrary.Bean.AppInfoBean;

public class YYHttpSDK {

    public interface OnAppInfoBeanListener {
        void result(boolean success, String msg, AppInfoBean appInfoBean);
    }

    private static final YYHttpSDK INSTANCE = new YYHttpSDK();

    public static YYHttpSDK getInstance() {
        return INSTANCE;
    }

    public void getAPPInfo(String packageName, OnAppInfoBeanListener onAppInfoBeanListener) {
        onAppInfoBeanListener.result(false, "没有广告配置服务，无法获取 " + packageName + " 的应用信息", null);
    }
}
