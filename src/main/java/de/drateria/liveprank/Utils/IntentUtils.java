/*
 * Static helpers that send the user out of the app: share wraps an ACTION_SEND plain-text intent
 * in a system chooser, and exit starts the home screen and then finishes the calling activity.
 */
package de.drateria.liveprank.Utils;

import android.app.Activity;
import android.content.Intent;

import de.drateria.liveprank.Configuration;

public class IntentUtils {

    /**
     * Hands the text to the system's share chooser, titled Configuration.SHARE_TITLE.
     */
    public static void share(Activity act, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        act.startActivity(Intent.createChooser(intent, Configuration.SHARE_TITLE));
    }

    /**
     * Goes to the home screen and finishes the activity. A plain finish would show the screens
     * stacked below it again.
     */
    public static void exit(Activity act) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        act.startActivity(intent);
        // finish comes after startActivity, so the home screen has already been requested when
        // this activity closes.
        act.finish();
    }
}
