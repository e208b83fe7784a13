/*
 * Manages ad settings and decides whether to show a splash or rewarded-video ad on one shared
 * singleton. showAD and freshAD fetch this app's config from YYHttpSDK and copy its ad type, app
 * IDs and slot IDs into the "DataUtil_1" SharedPreferences through the paired static setters. They
 * also join the per-store update tags into mUploadVersion. showAD then either reports no ad, or
 * goes through admethod (debug and install-age checks) to adNow and adMethod, which read the
 * stored ad type and launch a TT ad activity. The static flags mIsGDT and mUploadVersion set by
 * one call steer later calls to init and admethod.
 */
package com.pelletro.hoverscanning.AD;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import com.pelletro.hoverscanning.AD.TouTiao.TTAdManagerHolder;
import com.pelletro.hoverscanning.AD.TouTiao.TTRewardVideoActivity;
import com.pelletro.hoverscanning.AD.TouTiao.TTSplashActivity;
import com.pelletro.hoverscanning.HoverScanApplication;
import com.pelletro.hoverscanning.Utils.DataUtil;
import com.pelletro.hoverscanning.Utils.DebugUtli;
import com.pelletro.hoverscanning.Utils.LogUtil;
import com.youyi.yyhttplibrary.Bean.AppInfoBean;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ADSDK {
    private static final String TAG = "ADSDK00";
    public static String HOST = "https://www.adhost.example/download";
    public static String appFlag = "hoverscanning";
    /**
     * Evaluated when the class loads, so HoverScanApplication.getContext() must already return a
     * context by then. Holds the CHANNEL meta-data value, or "BG" when it is absent; showAD and
     * admethod compare it against the fetched tags.
     */
    public static String nowCheckVersion = getMetaDataValue(HoverScanApplication.getContext(), "CHANNEL");
    //默认头条AD
    public static String T_APPID = "YOUR_TT_APP_ID";
    public static String T_SPLASH_ID = "YOUR_TT_SPLASH_ID";
    public static String T_REWARD_VIDEO_ID1 = "YOUR_TT_REWARD_VIDEO_ID1";
    public static String T_REWARD_VIDEO_ID2 = "YOUR_TT_REWARD_VIDEO_ID2";
    public static String T_REWARD_VIDEO_ID3 = "YOUR_TT_REWARD_VIDEO_ID3";
    public static String T_REWARD_VIDEO_ID4 = "YOUR_TT_REWARD_VIDEO_ID4";
    public static String T_REWARD_VIDEO_ID5 = "YOUR_TT_REWARD_VIDEO_ID5";
    //默认广点通AD
    public static String G_APPID = "YOUR_GDT_APP_ID";
    public static String G_SPLASH_ID = "YOUR_GDT_SPLASH_ID";
    public static String G_REWARD_VIDEO_ID1 = "YOUR_GDT_REWARD_VIDEO_ID";
    public static String G_REWARD_VIDEO_ID2 = "YOUR_GDT_REWARD_VIDEO_ID";
    public static String G_REWARD_VIDEO_ID3 = "YOUR_GDT_REWARD_VIDEO_ID";
    public static String G_REWARD_VIDEO_ID4 = "YOUR_GDT_REWARD_VIDEO_ID";
    public static String G_REWARD_VIDEO_ID5 = "YOUR_GDT_REWARD_VIDEO_ID";
    //默认头条AD
    private static final int ADTYPE_TT = 1;
    //广点通AD
    private static final int ADTYPE_GDT = 0;
    //头条和广点通交替
    private static final int ADTYPE_TTAndGDT = 2;
    /**
     * Callback to the code that asked for an ad; false means no ad was started, true means adNow
     * ran its inner callback.
     */
    public interface OnADFinishListener {
        void result(boolean isShow);
    }
    /**
     * Set by showAD on each successful decision; when true, init skips TT setup entirely.
     */
    public static boolean mIsGDT = false;
    /**
     * Concatenation of the fetched update tags, kept so admethod can look for "nodelay" after the
     * HTTP callback has returned.
     */
    public static String mUploadVersion = "";
    /**
     * Reused across calls on the singleton rather than cleared, so it keeps whichever intent
     * adMethod built most recently.
     */
    private Intent mIntent;

    /**
     * Reads a string from the application's manifest meta-data. It falls back to "BG" when the key
     * is missing, empty or not a string, or when the lookup throws; the exception is printed, not
     * rethrown.
     */
    public static String getMetaDataValue(Context context, String metaKey){
        String value = "BG";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if(appInfo!=null&&appInfo.metaData!=null){
                String v = appInfo.metaData.getString(metaKey);
                if(!TextUtils.isEmpty(v)){
                    value = v;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
    /**
     * Eager singleton; every instance field below, including mHasInitAD and mIntent, is shared by
     * all callers of getInstance().
     */
    private static final ADSDK ourInstance = new ADSDK();
    public static ADSDK getInstance() {
        return ourInstance;
    }
    private ADSDK() {
    }
    /**
     * Guards init so the TT manager is set up at most once per process, however many times showAD
     * or adMethod call init.
     */
    private boolean mHasInitAD = false;
    /**
     * Does nothing while mIsGDT is true. Otherwise it initialises TTAdManagerHolder with the
     * stored T app ID the first time only. A failure there is printed and swallowed, but
     * mHasInitAD stays true, so it is not retried.
     */
    public void init(Context _context) {
        //初始化AD
        if (!mIsGDT) {
            if (mHasInitAD) return;
            mHasInitAD = true;
            //初始化
            try {
                // Uses the stored app ID, so it reflects whatever the last showAD or freshAD
                // wrote, or T_APPID if nothing was written yet.
                TTAdManagerHolder.init(_context, getT_APPID(HoverScanApplication.getContext()));
            } catch (Exception _e) {
                _e.printStackTrace();
            }
            try {
                Map<String, Boolean> _initParams = new HashMap<>();
                _initParams.put("hieib", false);
                Map<String, Boolean> _info = new HashMap<>();
                _info.put("mac_address", false);
                _info.put("android_id", false);
                _info.put("device_id", false);
            } catch (Exception _e) {
                _e.printStackTrace();
            }
        }
    }
    /**
     * @param isSplashAD true-打开开屏，false-打开激励视频
     */
    public void showAD(final Context context, final boolean isSplashAD, final OnADFinishListener onADFinishListener) {
        // With no active network the config is not fetched: init still runs and the listener gets
        // false at once, without reaching admethod.
        if (isNetworkConnected(HoverScanApplication.getContext()))
        {
            Log.d("测试", "测试在此"+HoverScanApplication.getContext().getPackageName());
            // The listener body runs when YYHttpSDK delivers the result; whichever branch it takes
            // ends in exactly one onADFinishListener call, or none if the listener is null.
            YYHttpSDK.getInstance().getAPPInfo(HoverScanApplication.getContext().getPackageName(), new YYHttpSDK.OnAppInfoBeanListener() {
                @Override
                public void result(boolean success, String msg, final AppInfoBean nowNoicBean) {
                    if(success) {
                        if (nowNoicBean!=null)
                        {
                            // Each setter commits to SharedPreferences; per the Android Editor
                            // contract, a null value from the bean removes the key, so the
                            // matching getter falls back to its static default.
                            DataUtil.nowNoicBean = nowNoicBean;
                            setADType(HoverScanApplication.getContext(),nowNoicBean.getAdtype());
                            setT_APPID(HoverScanApplication.getContext(),nowNoicBean.getT_app_id());
                            setT_SPLASH_ID(HoverScanApplication.getContext(),nowNoicBean.getT_splash_id());
                            setT_REWARD_VIDEO_ID1(HoverScanApplication.getContext(),nowNoicBean.getT_reward_id01());
                            setT_REWARD_VIDEO_ID2(HoverScanApplication.getContext(),nowNoicBean.getT_reward_id02());
                            setT_REWARD_VIDEO_ID3(HoverScanApplication.getContext(),nowNoicBean.getT_reward_id03());
                            setT_REWARD_VIDEO_ID4(HoverScanApplication.getContext(),nowNoicBean.getT_reward_id04());
                            setT_REWARD_VIDEO_ID5(HoverScanApplication.getContext(),nowNoicBean.getT_reward_id05());
                            setG_APPID(HoverScanApplication.getContext(),nowNoicBean.getG_app_id());
                            setG_SPLASH_ID(HoverScanApplication.getContext(),nowNoicBean.getG_splash_id());
                            setG_REWARD_VIDEO_ID1(HoverScanApplication.getContext(),nowNoicBean.getG_reward_id01());
                            setG_REWARD_VIDEO_ID2(HoverScanApplication.getContext(),nowNoicBean.getG_reward_id02());
                            setG_REWARD_VIDEO_ID3(HoverScanApplication.getContext(),nowNoicBean.getG_reward_id03());
                            setG_REWARD_VIDEO_ID4(HoverScanApplication.getContext(),nowNoicBean.getG_reward_id04());
                            setG_REWARD_VIDEO_ID5(HoverScanApplication.getContext(),nowNoicBean.getG_reward_id05());
                            // String concatenation turns a null tag into "null". For example, tags
                            // "HW", "", "", "", "" give "HW", and all-empty tags give "", which
                            // takes the first branch below.
                            final String uploadVersion = nowNoicBean.getUpdate_tag_hw() + nowNoicBean.getUpdate_tag_mi() + nowNoicBean.getUpdate_tag_vv() + nowNoicBean.getUpdate_tag_op() + nowNoicBean.getUpdate_tag_tt();
                            LogUtil.d(TAG,"AD版本："+uploadVersion);
                            Log.d("测试", "测试在此"+uploadVersion);
                            mUploadVersion = uploadVersion;
                            try {
                                // No tags at all: TT mode is chosen, and the SDK is initialised
                                // only for splash requests before going on to admethod.
                                if (TextUtils.isEmpty(uploadVersion)) {
                                    mIsGDT = false;
                                    if (isSplashAD) {
                                        ADSDK.getInstance().init(HoverScanApplication.getContext());
                                    }
                                    admethod(context, isSplashAD, onADFinishListener);
                                } else {
                                    // Plain substring test. With channel "MI" and tags "HWMI" it
                                    // matches, so no ad is shown and mIsGDT becomes true. With
                                    // channel "MI_A" it does not match and the TT path runs.
                                    if (uploadVersion.contains(nowCheckVersion)) {//广点通
                                        mIsGDT = true;
                                        if (null != onADFinishListener)
                                            onADFinishListener.result(false);
                                    } else {
                                        mIsGDT = false;
                                        if (isSplashAD) {
                                            ADSDK.getInstance().init(HoverScanApplication.getContext());
                                        }
                                        admethod(context, isSplashAD, onADFinishListener);
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception in this decision, including one thrown from
                                // admethod, reports false to the caller.
                                e.printStackTrace();
                                if (null != onADFinishListener) onADFinishListener.result(false);
                            }
                        }else{
                            // Success with a null bean falls back to TT mode using whatever IDs
                            // are already stored.
                            LogUtil.d(TAG,"应用查找错误："+msg);
                            mIsGDT = false;
                            if (isSplashAD) {
                                ADSDK.getInstance().init(HoverScanApplication.getContext());
                            }
                            admethod(context, isSplashAD, onADFinishListener);
                        }
                    }else{
                        // A failed request also falls back to TT with the stored IDs rather than
                        // reporting false, so ads can still appear from an older config.
                        LogUtil.d(TAG,"应用查找错误："+msg);
                        mIsGDT = false;
                        if (isSplashAD) {
                            ADSDK.getInstance().init(HoverScanApplication.getContext());
                        }
                        admethod(context, isSplashAD, onADFinishListener);
                    }
                }
            });
        }else {
            Log.d("测试", "测试在此"+"uploadVersion");
            ADSDK.getInstance().init(HoverScanApplication.getContext());
            if (null != onADFinishListener) {
                onADFinishListener.result(false);
            }
        }
    }


    //获取应用安装了多少小时
    public int getInstallHour(Context act) {
        // Hours since first install, truncated by integer division; for example, 5,400,000 ms (1.5
        // h) gives 1. It returns 0 if the package lookup fails, and a negative value if the clock
        // is set before the install time.
        int hoursDifference = 0;
        try {
            PackageManager pm = act.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(act.getPackageName(), 0);

            // 获取应用安装时间
            long installTime = packageInfo.firstInstallTime;
            // 获取当前系统时间
            long currentTime = System.currentTimeMillis();

            // 计算安装到现在经过的毫秒数
            long timeDifference = currentTime - installTime;

            Date date = new Date(installTime);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

            String formattedTime = sdf.format(date);

            // 将毫秒转换为小时
            hoursDifference = (int) (timeDifference / 60 / 60 / 1000);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return hoursDifference;
    }
    /**
     * Refreshes the stored config exactly as showAD does but never shows an ad. The listener gets
     * true only when a non-null bean was stored, and false for no network, a failed request or a
     * null bean. Unlike showAD, it does not touch mIsGDT.
     */
    public void freshAD(final Context context, final ADSDK.OnADFinishListener onADFinishListener) {
        if (isNetworkConnected(HoverScanApplication.getContext()))
        {
            YYHttpSDK.getInstance().getAPPInfo(HoverScanApplication.getContext().getPackageName(), new YYHttpSDK.OnAppInfoBeanListener() {
                @Override
                public void result(boolean success, String msg, final AppInfoBean nowNoicBean) {
                    if(success) {
                        if (nowNoicBean!=null)
                        {
                            DataUtil.nowNoicBean = nowNoicBean;
                            setADType(HoverScanApplication.getContext(),nowNoicBean.getAdtype());
                            setT_APPID(HoverScanApplication.getContext(),nowNoicBean.getT_app_id());
                            setT_SPLASH_ID(HoverScanApplication.getContext(),nowNoicBean.getT_splash_id());
                            setT_REWARD_VIDEO_ID1(HoverScanApplication.getContext(),nowNoicBean.getT_reward_id01());
                            setT_REWARD_VIDEO_ID2(HoverScanApplication.getContext(),nowNoicBean.getT_reward_id02());
                            setT_REWARD_VIDEO_ID3(HoverScanApplication.getContext(),nowNoicBean.getT_reward_id03());
                            setT_REWARD_VIDEO_ID4(HoverScanApplication.getContext(),nowNoicBean.getT_reward_id04());
                            setT_REWARD_VIDEO_ID5(HoverScanApplication.getContext(),nowNoicBean.getT_reward_id05());
                            setG_APPID(HoverScanApplication.getContext(),nowNoicBean.getG_app_id());
                            setG_SPLASH_ID(HoverScanApplication.getContext(),nowNoicBean.getG_splash_id());
                            setG_REWARD_VIDEO_ID1(HoverScanApplication.getContext(),nowNoicBean.getG_reward_id01());
                            setG_REWARD_VIDEO_ID2(HoverScanApplication.getContext(),nowNoicBean.getG_reward_id02());
                            setG_REWARD_VIDEO_ID3(HoverScanApplication.getContext(),nowNoicBean.getG_reward_id03());
                            setG_REWARD_VIDEO_ID4(HoverScanApplication.getContext(),nowNoicBean.getG_reward_id04());
                            setG_REWARD_VIDEO_ID5(HoverScanApplication.getContext(),nowNoicBean.getG_reward_id05());
                            final String uploadVersion = nowNoicBean.getUpdate_tag_hw() + nowNoicBean.getUpdate_tag_mi() + nowNoicBean.getUpdate_tag_vv() + nowNoicBean.getUpdate_tag_op() + nowNoicBean.getUpdate_tag_tt();
                            LogUtil.d(TAG,"AD版本："+uploadVersion);
                            mUploadVersion = uploadVersion;
                            if (onADFinishListener != null) onADFinishListener.result(true);
                        }else{
                            if (onADFinishListener != null) onADFinishListener.result(false);
                        }
                    }else{
                        if (onADFinishListener != null) onADFinishListener.result(false);
                    }
                }
            });
        }else {
            if (null != onADFinishListener) {
                onADFinishListener.result(false);
            }
        }
    }

    //当前网络是否可用
    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network; otherwise it
        // reports NetworkInfo.isAvailable().
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
    /**
     * Filter in front of adNow. A debug build never shows ads and reports false. Reward requests
     * always proceed, and splash requests may be held back by channel and install age.
     */
    private void admethod(final Context context, final boolean isSplashAD, final OnADFinishListener onADFinishListener)
    {
        if (DebugUtli.isDebugVersion(HoverScanApplication.getContext()))
        {
            LogUtil.d(TAG,"测试结果：调试版本，不展示广告");
            if (null != onADFinishListener) onADFinishListener.result(false);
        }else{
            LogUtil.d(TAG,"开始展示广告："+isSplashAD+"："+ADSDK.getT_APPID(HoverScanApplication.getContext()));
            if (isSplashAD) {
                // A "nodelay" substring anywhere in the joined tags lifts the install-age wait for
                // every channel.
                if (mUploadVersion.contains("nodelay")) {
                    adNow(context,isSplashAD,onADFinishListener);
                } else {
                    // Only channels starting with "OP", "HW" or "VV" wait; any other value,
                    // including the "BG" fallback, shows the splash at once.
                    if (nowCheckVersion.startsWith("OP") ||
                            nowCheckVersion.startsWith("HW") ||
                            nowCheckVersion.startsWith("VV")) {
                        // Needs at least one full hour since first install, so at 59 minutes
                        // getInstallHour returns 0 and the caller gets false.
                        if (ADSDK.getInstance().getInstallHour(context) >= 1) {
                            adNow(context,isSplashAD,onADFinishListener);
                        }else{
                            LogUtil.d(TAG,"测试结果：时间没到达，不展示广告="+nowCheckVersion);
                            if (null != onADFinishListener) {onADFinishListener.result(false);}
                        }
                    } else {
                        adNow(context,isSplashAD,onADFinishListener);
                    }
                }
            }else{
                adNow(context,isSplashAD,onADFinishListener);
            }
        }
    }
    private void adNow(final Context context, final boolean isSplashAD, final OnADFinishListener onADFinishListener)
    {
        // Adapts the two-argument result to the caller's one-argument listener.
        adMethod(context, isSplashAD, new OnADResultListener() {
            @Override
            public void result(boolean success, String msg) {
                LogUtil.d(TAG,"测试结果："+success+"："+msg);
                // The caller receives true whatever success value adMethod reported, including the
                // no-intent case.
                if (null != onADFinishListener) {
                    onADFinishListener.result(true);
                }
            }
        });
    }
    /**
     * Chooses the ad activity from the stored ad type, which defaults to 1 (TT), and starts it as
     * a new task. Type 0 builds nothing here. Type 2 alternates TT and the other network using
     * stored booleans, one each for splash and reward.
     */
    private void adMethod(Context _context, boolean isSplashAD, OnADResultListener onADResultListener) {
        //初始化AD
        ADSDK.getInstance().init(HoverScanApplication.getContext());
        // Kept in a public static field so the launched ad activity can report back after this
        // method has returned.
        mOnADResultListener = onADResultListener;
        LogUtil.d(TAG,"AD类型ADSDK.adShowType:" + getADType(HoverScanApplication.getContext()));
        // Read from preferences, so the value is whatever adtype the last showAD or freshAD
        // stored, or 1 before any fetch; unknown values match no case.
        switch (getADType(HoverScanApplication.getContext())) {
            case ADTYPE_TT:
                if (isSplashAD) {
                    LogUtil.d(TAG,"AD类型：TT开屏");
                    mIntent = new Intent(_context, TTSplashActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    mIntent = new Intent(_context, TTRewardVideoActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                break;
            case ADTYPE_GDT:
                break;
            case ADTYPE_TTAndGDT:
                if (isSplashAD) {
                    // The flag defaults to true, so the first splash is TT and flips it to false.
                    // The next splash takes the else branch and flips it back, giving TT, other,
                    // TT and so on across launches.
                    if (getShowGDT(HoverScanApplication.getContext())) {
                        setShowGDT(HoverScanApplication.getContext(),false);
                        LogUtil.d(TAG,"AD类型：TT开屏");
                        mIntent = new Intent(_context, TTSplashActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        setShowGDT(HoverScanApplication.getContext(),true);
                        LogUtil.d(TAG,"AD类型：GDT开屏");
                    }
                } else {
                    // Same alternation as the splash case but with its own key, so splash and
                    // reward sequences advance independently.
                    if (getShowGDTReword(HoverScanApplication.getContext())) {
                        setShowGDTReword(HoverScanApplication.getContext(),false);
                        LogUtil.d(TAG,"AD类型：TT激励视频");
                        mIntent = new Intent(_context, TTRewardVideoActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        setShowGDTReword(HoverScanApplication.getContext(),true);
                        LogUtil.d(TAG,"AD类型：GDT激励视频");
                    }
                }
                break;
        }
        // The GDT branches make no intent of their own; with none made yet there is no ad to start.
        if (mIntent == null) {
            onADResultListener.result(false, "没有可展示的广告");
            return;
        }
        _context.startActivity(mIntent);
    }

    /**
     * Overwritten on every adMethod call, so only the most recent request's listener is reachable
     * here.
     */
    public static OnADResultListener mOnADResultListener = null;
    /**
     * Result callback for an ad launch; adMethod calls it directly only when it has no intent to
     * start.
     */
    public interface OnADResultListener {
        void result(boolean isShow, String msg);
    }

    /**
     * Counters kept in the same "DataUtil_1" file as the IDs; both read as 1 until first written.
     */
    public static void setGDTRewardNum(Context _context,int _gdtRewardNum) {
        _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setGDTRewardNum", _gdtRewardNum).commit();}
    public static int getGDTRewardNum(Context _context) {
        return _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setGDTRewardNum", 1);}


    public static void setTTRewardNum(Context _context,int _ttRewardNum) {
        _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTTRewardNum", _ttRewardNum).commit();}

    public static int getTTRewardNum(Context _context) {
        return _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTTRewardNum", 1);}
    /**
     * Alternation flags for ad type 2. Both default to true so the TT branch is taken first, and
     * commit() writes synchronously, so the next call sees the flipped value.
     */
    public static void setShowGDT(Context _context,boolean isShowGDT) {
        _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowGDT", isShowGDT).commit();}
    public static boolean getShowGDT(Context _context) {
        return _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowGDT", true);}
    public static void setShowGDTReword(Context _context,boolean isShowGDT) {
        _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowGDTReword", isShowGDT).commit();}
    public static boolean getShowGDTReword(Context _context) {
        return _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowGDTReword", true);}


    /**
     * Every ID pair below follows one pattern: the setter commits under a "set..." key, and the
     * getter returns the stored value or the matching static field when the key is absent.
     */
    public static void setT_APPID(Context _context,String _t_appid) {
        _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setT_APPID", _t_appid).commit();}
    public static String getT_APPID(Context _context) {
        return _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setT_APPID", T_APPID);}

    public static void setT_SPLASH_ID(Context _context,String _t_splash_id) {
        _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setT_SPLASH_ID", _t_splash_id).commit();}
    public static String getT_SPLASH_ID(Context _context) {
        return _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setT_SPLASH_ID", T_SPLASH_ID);}

    public static void setT_REWARD_VIDEO_ID1(Context _context,String _t_reward_video_id) {
        _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setT_REWARD_VIDEO_ID1", _t_reward_video_id).commit();}
    public static String getT_REWARD_VIDEO_ID1(Context _context) {
        return _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setT_REWARD_VIDEO_ID1", T_REWARD_VIDEO_ID1);}

    public static void setT_REWARD_VIDEO_ID2(Context _context,String _t_reward_video_id) {
        _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setT_REWARD_VIDEO_ID2", _t_reward_video_id).commit();}
    public static String getT_REWARD_VIDEO_ID2(Context _context) {
        return _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setT_REWARD_VIDEO_ID2", T_REWARD_VIDEO_ID2);}

    public static void setT_REWARD_VIDEO_ID3(Context _context,String _t_reward_video_id) {
        _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setT_REWARD_VIDEO_ID3", _t_reward_video_id).commit();}
    public static String getT_REWARD_VIDEO_ID3(Context _context) {
        return _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setT_REWARD_VIDEO_ID3", T_REWARD_VIDEO_ID3);}

    public static void setT_REWARD_VIDEO_ID4(Context _context,String _t_reward_video_id) {
        _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setT_REWARD_VIDEO_ID4", _t_reward_video_id).commit();}
    public static String getT_REWARD_VIDEO_ID4(Context _context) {
        return _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setT_REWARD_VIDEO_ID4", T_REWARD_VIDEO_ID4);}

    public static void setT_REWARD_VIDEO_ID5(Context _context,String _t_reward_video_id) {
        _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setT_REWARD_VIDEO_ID5", _t_reward_video_id).commit();}
    public static String getT_REWARD_VIDEO_ID5(Context _context) {
        return _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setT_REWARD_VIDEO_ID5", T_REWARD_VIDEO_ID5);}

    public static void setG_APPID(Context _context,String _g_appid) {
        _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setG_APPID", _g_appid).commit();}
    public static String getG_APPID(Context _context) {
        return _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setG_APPID", G_APPID);}

    public static void setG_SPLASH_ID(Context _context,String _g_splash_id) {
        _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setG_SPLASH_ID", _g_splash_id).commit();}
    public static String getG_SPLASH_ID(Context _context) {
        return _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setG_SPLASH_ID", G_SPLASH_ID);}

    public static void setG_REWARD_VIDEO_ID1(Context _context,String _g_reward_video_id) {
        _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setG_REWARD_VIDEO_ID1", _g_reward_video_id).commit();}
    public static String getG_REWARD_VIDEO_ID1(Context _context) {
        return _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setG_REWARD_VIDEO_ID1", G_REWARD_VIDEO_ID1);}

    public static void setG_REWARD_VIDEO_ID2(Context _context,String _g_reward_video_id) {
        _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setG_REWARD_VIDEO_ID2", _g_reward_video_id).commit();}
    public static String getG_REWARD_VIDEO_ID2(Context _context) {
        return _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setG_REWARD_VIDEO_ID2", G_REWARD_VIDEO_ID2);}

    public static void setG_REWARD_VIDEO_ID3(Context _context,String _g_reward_video_id) {
        _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setG_REWARD_VIDEO_ID3", _g_reward_video_id).commit();}
    public static String getG_REWARD_VIDEO_ID3(Context _context) {
        return _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setG_REWARD_VIDEO_ID3", G_REWARD_VIDEO_ID3);}

    public static void setG_REWARD_VIDEO_ID4(Context _context,String _g_reward_video_id) {
        _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setG_REWARD_VIDEO_ID4", _g_reward_video_id).commit();}
    public static String getG_REWARD_VIDEO_ID4(Context _context) {
        return _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setG_REWARD_VIDEO_ID4", G_REWARD_VIDEO_ID4);}

    public static void setG_REWARD_VIDEO_ID5(Context _context,String _g_reward_video_id) {
        _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setG_REWARD_VIDEO_ID5", _g_reward_video_id).commit();}
    public static String getG_REWARD_VIDEO_ID5(Context _context) {
        return _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setG_REWARD_VIDEO_ID5", G_REWARD_VIDEO_ID5);}

    /**
     * The ad type written here selects the switch case in adMethod: 1 is TT, 0 has no launch, 2
     * alternates.
     */
    public static void setADType(Context _context,int _adType) {
        _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setADType", _adType).commit();}
    /**
     * Defaults to 1, so before any successful fetch adMethod takes the TT branch.
     */
    public static int getADType(Context _context) {
        return _context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setADType", 1);}










    /**
     * Returns null when the file does not exist. Otherwise it returns the lines joined with no
     * separators, so a file holding "a", newline, "b" yields "ab". An empty file yields "".
     */
    public static String readFileToString(File fin) {
        String result= null;
        if (fin.exists()) {
            result = "";
            InputStream instream = null;
            BufferedReader br = null;
            try {
                instream = new FileInputStream(fin);
                br = new BufferedReader(new InputStreamReader(instream));
                String line;
                while ((line = br.readLine()) != null) {
                    // Repeated concatenation copies the whole result each line, so cost grows with
                    // the square of the file size; if a read fails partway, the lines read so far
                    // are returned.
                    result += line;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    br.close();
                    instream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
