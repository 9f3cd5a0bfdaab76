/*
 * Stand-in for the app-open ad library's settings, which are not served here.
 */
package appopen;

import com.google.android.gms.ads.AdRequest;

import java.util.List;

import ads.AdFormat;

public class AppOpenConfig {
    public final AdFormat format;
    public final String adUnitId;
    public final AdRequest adRequest;
    public final List<Class<?>> excludedActivities;

    public AppOpenConfig(AdFormat format, String adUnitId, AdRequest adRequest, Object showListener,
                         Object loadListener, List<Class<?>> excludedActivities) {
        this.format = format;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.excludedActivities = excludedActivities;
    }
}
