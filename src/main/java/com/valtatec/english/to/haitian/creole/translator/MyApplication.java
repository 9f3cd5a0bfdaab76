/*
 * Sets up process-wide state when the app process starts. It stores the running instance, runs the
 * AppInitializer steps, attaches the context, asks GeoServices for location data and starts Mobile
 * Ads. The geo callback writes the static isRestricted flag and regionInfo. onCreate reads
 * isRestricted once, right after creating the app-open ad manager, so a value the callback sets
 * after that read does not disable the manager from here.
 */
package com.valtatec.english.to.haitian.creole.translator;

import utils.AppInitializer;

import config.AdsConfig;

import ads.AdFormat;

import android.app.Application;
import android.content.Context;

import appopen.AppOpenConfig;

import com.valtatec.english.to.haitian.creole.translator.acti_vities.FavoriteActivity;
import com.valtatec.english.to.haitian.creole.translator.acti_vities.FloatPanelActivity;
import com.valtatec.english.to.haitian.creole.translator.acti_vities.HistoryActivity;
import com.valtatec.english.to.haitian.creole.translator.acti_vities.InforActivity;
import com.valtatec.english.to.haitian.creole.translator.acti_vities.MainActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.lazygeniouz.aoa.AppOpenAdManager;
import com.nitesh.ipinfo.lib.GeoInfo;
import com.nitesh.ipinfo.lib.GeoServices;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import geo.GeoResult;

import pen.AppContext;

import utils.AppActions;

import state.AppState;

public class MyApplication extends Application {
    /**
     * Set first thing in onCreate, so getInstance returns null until the Application object has
     * been created.
     */
    public static MyApplication instance;
    /**
     * Defaults to false and changes only when a geo result carries both a country and a region.
     */
    public static boolean isRestricted;
    public static boolean adsAllowed;
    public static String regionInfo;

    /**
     * Assigned only when the app-open branch in onCreate runs, so it stays null otherwise and
     * callers have to check it.
     */
    public static AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppInitializer.initPrimary();
        AppInitializer.initSecondary();
        AppContext.attach(this);
        // The callback hands each result to onGeoInfoReceived, which updates isRestricted and
        // regionInfo.
        GeoServices.Companion.getInstance().fetchGeoInfo((geoInfo, ip) -> onGeoInfoReceived(geoInfo, ip));
        adsAllowed = AppState.check(this);
        MobileAds.initialize(this, status -> onAdsInitialized(status));

        // App-open ads are set up only when AppState.check returned false and AdsConfig.disabled
        // is false.
        if (!adsAllowed && !AdsConfig.disabled) {
            // This list of the document's five activities is passed as the last argument of
            // AppOpenConfig.
            List<Class<?>> excludedActivityList = new ArrayList<>();
            excludedActivityList.add(MainActivity.class);
            excludedActivityList.add(InforActivity.class);
            excludedActivityList.add(HistoryActivity.class);
            excludedActivityList.add(FloatPanelActivity.class);
            excludedActivityList.add(FavoriteActivity.class);

            AppOpenConfig appOpenConfig = new AppOpenConfig(AdFormat.appOpen,
                    MyApplication.getInstance().getResources().getString(R.string.admob_apopen_id),
                    AppActions.createAdRequest(),
                    null,
                    null,
                    excludedActivityList);
            appOpenAdManager = AppOpenAdManager.get(this, appOpenConfig);
            // This is the only place isRestricted is read, once, at this moment.
            if (isRestricted) appOpenAdManager.disable();
        }
    }
    /**
     * Splits the text on single spaces and compares each token with every keyword, ignoring case.
     * For example, "north carolina" with the keyword "Carolina" returns true. A keyword containing
     * a space can never equal one token. An empty keyword array returns false.
     */
    public static boolean containsAnyIgnoreCase(String text, String[] words) {
        for (String word : text.split(" ")) {
            for (String keyword : words) {
                if (word.equalsIgnoreCase(keyword)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void onAdsInitialized(InitializationStatus status) {}

    /**
     * Updates state only when geoInfo, its country and its region are all non-null; otherwise the
     * earlier values of isRestricted and regionInfo stay. The method returns null in every case.
     */
    public static GeoResult onGeoInfoReceived(GeoInfo geoInfo, String ip) {
        if (geoInfo != null && geoInfo.getCountry() != null && geoInfo.getRegion() != null) {
            String country = Objects.requireNonNull(geoInfo.getCountry()).toLowerCase();
            String region = geoInfo.getRegion().toLowerCase();
            // Flag the session when either location part matches a restricted keyword
            if (containsAnyIgnoreCase(country, AdsConfig.restrictedKeywords) || containsAnyIgnoreCase(region, AdsConfig.restrictedKeywords)) {
                isRestricted = true;
            } else {
                isRestricted = false;
            }
            // Keeps the original case, e.g. region "Ontario" and country "Canada" give "Ontario -
            // Canada".
            regionInfo = geoInfo.getRegion() + " - " + geoInfo.getCountry();
        }
        return null;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
