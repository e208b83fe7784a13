/*
 * Intents for showing a scanned location in a map app, plus a check that some installed app can
 * handle them.
 */
package com.pelletro.hoverscanning.Utils.Action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.huawei.hms.ml.scan.HmsScan;

public class LocationAction {

    /**
     * Whether some installed app opens geo: locations.
     */
    public static boolean checkMapAppExist(Context context) {
        // 0,0 is only a probe; any valid geo: URI shows whether a handler exists.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * 导航：a geo:latitude,longitude intent for a map app.
     */
    public static Intent getLoactionInfo(HmsScan.LocationCoordinate locationCoordinate) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + locationCoordinate.getLatitude() + "," + locationCoordinate.getLongitude()));
    }
}
