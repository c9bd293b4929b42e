/*
 * Stand-in for the Google Mobile Ads library, which can't be had here: only the members this app
 * calls. No ad network answers, so the banner stays empty.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty, unlike the library's, which fetches a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
