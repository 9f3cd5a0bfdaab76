/*
 * Stand-in for the app's interstitial ad plumbing, whose code is not part of this project. No
 * interstitial ever loads, so showAdThen runs its action at once.
 */
package ads;

import android.app.Activity;

public class ActivityConfigurator {
    private static ActivityConfigurator instance;
    private Activity activity;

    public static synchronized ActivityConfigurator getInstance() {
        if (instance == null) {
            instance = new ActivityConfigurator();
        }
        return instance;
    }

    /**
     * Remembers the screen an interstitial would be shown over.
     */
    public void configure(Activity activity) {
        this.activity = activity;
    }

    public void showAdThen(Runnable action) {
        action.run();
    }
}
