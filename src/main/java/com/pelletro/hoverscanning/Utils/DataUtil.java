package com.pelletro.hoverscanning.Utils;

import com.youyi.yyhttplibrary.Bean.AppInfoBean;

/**
 * Holds the app info last fetched from the ad-config server.
 */
public class DataUtil {
    public static AppInfoBean nowNoicBean;
}
