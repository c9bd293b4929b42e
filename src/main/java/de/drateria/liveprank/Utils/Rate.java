/*
 * Decides on each start whether to show a rating dialog, keeping a launch counter and a never-ask
 * flag in the given SharedPreferences. Yes and No both set the flag, so onStart returns at once on
 * every later start; Yes also opens the store page for this app's package. Later resets the
 * counter to zero, so the dialog waits for the full number of launches again.
 */
package de.drateria.liveprank.Utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import de.drateria.liveprank.Configuration;

public class Rate {
    private static final String LAUNCHES = "rate_launches";
    private static final String DONT_ASK = "rate_dont_ask";

    /**
     * Counts this launch in prefs and, from the RATE_POPUP_AFTER_X_TIMES_LAUNCHED-th launch on,
     * asks for a rating until the user answers yes or no. Later starts the count anew.
     */
    public static void onStart(final Context context, final SharedPreferences prefs, String title, String msg,
                               String yes, String no, String later) {
        if (prefs.getBoolean(DONT_ASK, false)) return;

        // With a threshold of 3, counts 1 and 2 return without a dialog and 3 shows it; while
        // unanswered the count keeps rising, so every later start shows it too.
        int launches = prefs.getInt(LAUNCHES, 0) + 1;
        // Saved before the threshold check, so every launch counts even when no dialog appears.
        prefs.edit().putInt(LAUNCHES, launches).apply();
        if (launches < Configuration.RATE_POPUP_AFTER_X_TIMES_LAUNCHED) return;

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(DONT_ASK, true).apply();
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + context.getPackageName())));
                    }
                })
                .setNegativeButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean(DONT_ASK, true).apply();
                    }
                })
                .setNeutralButton(later, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putInt(LAUNCHES, 0).apply();
                    }
                })
                .show();
    }
}
