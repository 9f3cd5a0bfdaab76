/*
 * Stand-in for the IP-geolocation library's answer, which is not served here.
 */
package com.nitesh.ipinfo.lib;

public class GeoInfo {
    private final String country;
    private final String region;

    public GeoInfo(String country, String region) {
        this.country = country;
        this.region = region;
    }

    public String getCountry() {
        return country;
    }

    public String getRegion() {
        return region;
    }
}
