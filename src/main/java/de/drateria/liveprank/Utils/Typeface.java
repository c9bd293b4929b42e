/*
 * Applies fonts bundled in the app's assets to buttons and text views; the plain overloads use the
 * default font and setBold the bold one. Each call loads the font file from assets again.
 */
package de.drateria.liveprank.Utils;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Typeface {
    public static void set(Context context, Button btn) {
        android.graphics.Typeface font = android.graphics.Typeface.createFromAsset(context.getAssets(),"fonts/typeface_default.ttf");
        btn.setTypeface(font);
    }
    public static void set(Context context, TextView txt) {
        android.graphics.Typeface font = android.graphics.Typeface.createFromAsset(context.getAssets(),"fonts/typeface_default.ttf");
        txt.setTypeface(font);
    }
    /**
     * Chosen for arguments declared as View, such as an EditText; the view must be a TextView.
     */
    public static void set(Context context, View edt) {
        android.graphics.Typeface font = android.graphics.Typeface.createFromAsset(context.getAssets(),"fonts/typeface_default.ttf");
        ((TextView) edt).setTypeface(font);
    }

    /**
     * Same pattern as set but reads the bold font; EndActivity uses it for both of its text views.
     */
    public static void setBold(Context context, TextView txt) {
        android.graphics.Typeface font = android.graphics.Typeface.createFromAsset(context.getAssets(),"fonts/typeface_bold.ttf");
        txt.setTypeface(font);
    }
}
