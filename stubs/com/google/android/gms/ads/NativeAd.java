/*
 * Stand-in for the Google Mobile Ads SDK, which is not served here. Ad loads never fill, so
 * listeners hear a failure. Only the members this app calls.
 */
package com.google.android.gms.ads;

public abstract class NativeAd {
    public abstract String getHeadline();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
