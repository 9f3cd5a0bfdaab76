/*
 * Stand-in for the app's ad helper, whose code is not part of this project: it starts the ad
 * stand-in for a screen.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

public class AdHelper {
    public static void init(Activity activity) {
        MobileAds.initialize(activity, status -> { });
    }
}
