/*
 * Stand-in for the app's ad click tracker, whose code is not part of this project. It keeps the
 * settings and screens it is handed and tracks nothing, since no ad is ever shown.
 */
package tracking;

import android.app.Activity;

public class AdTracker {
    private static Config config;
    private static Activity activity;

    public static void setConfig(Config config) {
        AdTracker.config = config;
    }

    public static void register(Activity activity) {
        AdTracker.activity = activity;
    }

    public static void attach(Activity activity) {
        AdTracker.activity = activity;
    }

    public static class Config {
        public final int maxClicks;
        public final int minutes;

        public Config(int maxClicks, int minutes) {
            this.maxClicks = maxClicks;
            this.minutes = minutes;
        }
    }
}
