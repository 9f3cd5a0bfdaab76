package config;

/**
 * Ad switches read by the application and the screens.
 */
public final class AdsConfig {
    /**
     * Banners load on the screens that have an ad row.
     */
    public static boolean adsEnabled = true;
    /**
     * True turns the app-open ads off.
     */
    public static boolean disabled = false;
    /**
     * Every third Go press takes the ad step.
     */
    public static final int CLICK_THRESHOLD = 3;
    /**
     * Whole words of a country or region where no ad step runs.
     */
    public static final String[] restrictedKeywords = {"states"};

    private AdsConfig() {
    }
}
