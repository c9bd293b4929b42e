/*
 * Locks the given activity to portrait; a tablet check picks the branch, but both branches request
 * the same orientation.
 */
package de.drateria.liveprank.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

public class ScreenOrientation {

    public static void adapt(Activity act, Context context) {
        if(deviceIsTablet(context)) {
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); }
        else {
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //only portrait mode on smartphones
        }
    }


    private static boolean deviceIsTablet(Context c) {
        // Masks out the size bits of screenLayout, so large and xlarge screens count as tablets.
        return (c.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

}
