/*
 * Stand-in for the Google Mobile Ads library, which can't be had here: only the members this app
 * calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
