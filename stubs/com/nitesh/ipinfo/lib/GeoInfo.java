/*
 * Stand-in for the IP-geolocation library's answer, which is not served here. Member names are
 * those the app calls: ʻ() is the country, ʼ() the region.
 */
package com.nitesh.ipinfo.lib;

public class GeoInfo {
    private final String country;
    private final String region;

    public GeoInfo(String country, String region) {
        this.country = country;
        this.region = region;
    }

    public String ʻ() {
        return country;
    }

    public String ʼ() {
        return region;
    }
}
