/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. Ad loads never fill, so
 * listeners hear a failure. Only the members this app calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
