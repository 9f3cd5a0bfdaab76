package utils;

/**
 * Store address, the floating service's state and the user agents sent with page requests.
 */
public final class StoreLinks {
    /**
     * True while the floating bubble service is meant to run.
     */
    public static boolean serviceRunning = false;

    public static final String[] userAgents = {
            "Mozilla/5.0 (Linux; Android 13; Pixel 7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Mobile Safari/537.36",
            "Mozilla/5.0 (Linux; Android 12; SM-G991B) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/119.0 Mobile Safari/537.36",
            "Mozilla/5.0 (iPhone; CPU iPhone OS 17_0 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/17.0 Mobile/15E148 Safari/604.1"
    };

    private StoreLinks() {
    }

    /**
     * The store's web page for an app; the package name goes at the end.
     */
    public static String getBaseUrl() {
        return "https://play.google.com/store/apps/details?id=";
    }
}
