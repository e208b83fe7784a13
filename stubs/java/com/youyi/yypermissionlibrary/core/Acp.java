// Stand-in for the maker's permission library com.youyi.yypermissionlibrary: asks for runtime permissions.
// Granted ones answer at once. Otherwise the request goes to the app's screen in front
// (ActivityCompat.requestPermissions) and the outcome is read with checkSelfPermission when that screen
// comes back to the front (the system dialog pauses it) or is destroyed. With no screen in front the
// answer is onDenied.
package com.youyi.yypermissionlibrary.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Acp {

    private static Acp sInstance;

    private final Context mContext;
    private Activity mResumed;
    private Activity mWaiting;
    private String[] mAsked;
    private AcpListener mListener;

    public static synchronized Acp getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new Acp(context.getApplicationContext());
        }
        return sInstance;
    }

    private Acp(Context context) {
        mContext = context;
        ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mResumed = activity;
                if (activity == mWaiting) {
                    answer();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (mResumed == activity) {
                    mResumed = null;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity == mWaiting) {
                    answer();
                }
            }
        });
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = missing(options.getPermissions());
        if (missing.isEmpty()) {
            listener.onGranted();
        } else if (mResumed == null) {
            listener.onDenied(missing);
        } else {
            mWaiting = mResumed;
            mAsked = options.getPermissions();
            mListener = listener;
            ActivityCompat.requestPermissions(mWaiting, missing.toArray(new String[0]), 1);
        }
    }

    private void answer() {
        AcpListener listener = mListener;
        List<String> missing = missing(mAsked);
        mWaiting = null;
        mAsked = null;
        mListener = null;
        if (missing.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(missing);
        }
    }

    private List<String> missing(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
