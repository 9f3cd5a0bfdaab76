/*
 * Stand-in for the IP-geolocation service, which can't be reached here. It answers from this
 * machine: the country of the default locale and the region of the default time zone, later on
 * the main thread.
 */
package com.nitesh.ipinfo.lib;

import android.os.Handler;
import android.os.Looper;

import java.net.InetAddress;
import java.util.Locale;
import java.util.TimeZone;

import geo.GeoResult;
import kotlin.jvm.functions.Function2;

public class GeoServices {
    public static final Companion Companion = new Companion();
    private static final GeoServices instance = new GeoServices();

    public static class Companion {
        public GeoServices getInstance() {
            return instance;
        }
    }

    /**
     * Looks up this machine and hands the answer and its address to the callback.
     */
    public void fetchGeoInfo(Function2<GeoInfo, String, GeoResult> callback) {
        String timeZone = TimeZone.getDefault().getID();
        String region = timeZone.substring(timeZone.indexOf('/') + 1).replace('_', ' ');
        GeoInfo info = new GeoInfo(Locale.getDefault().getDisplayCountry(Locale.ENGLISH), region);
        String ip = InetAddress.getLoopbackAddress().getHostAddress();
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(info, ip));
    }
}
