// Stand-in for the maker's URL-scheme library com.youyi.urlschemeibrary: opens another app's scanner through
// its URL scheme and answers whether some installed app took it.
package com.youyi.urlschemeibrary.SDK;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.youyi.urlschemeibrary.Core.Zxing.ZxingEnum;

public class YYUrlSchemeSDK {

    private static final YYUrlSchemeSDK INSTANCE = new YYUrlSchemeSDK();

    public static YYUrlSchemeSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the scheme's ACTION_VIEW intent; false when no app handles it. (Trying the start,
     * rather than asking resolveActivity, needs no package-visibility queries in the manifest.)
     */
    public boolean zxing(Context context, ZxingEnum app) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getScheme()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
