/*
 * Robolectric tests that drive MainActivity and EndActivity as a user would: helpers type names,
 * click buttons by their label and follow the intent an activity asked for into the next activity.
 * Each test begins from setUp's Configuration values, with banners on and interstitials off. The
 * rate tests rely on the launch count in shared preferences growing across several startMain calls
 * within one test.
 */
package de.drateria.liveprank.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import de.drateria.liveprank.Configuration;
import de.drateria.liveprank.R;
import de.drateria.liveprank.Utils.Typeface;

import java.util.ArrayList;

/** The app's jobs, started from MainActivity as a user starts them. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    @Before
    public void setUp() {
        // Configuration fields are static and some tests change them, so they are reset before
        // every test; noInterstitialWhenSwitchedOff depends on the false set here.
        Configuration.SHOW_BANNERADS = true;
        Configuration.SHOW_INTERSTITIALS = false;
        Configuration.INTERSTITIALS_PROBABILITY = 3;
    }

    private static MainActivity startMain() {
        // setup() takes the activity through create, start and resume, so anything done at start,
        // such as the rate dialog, has already run.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void type(Activity act, String name1, String name2) {
        ((EditText) act.findViewById(R.id.et1)).setText(name1);
        ((EditText) act.findViewById(R.id.et2)).setText(name2);
    }

    /** Clicks the layout's button whose label is the given string. */
    private static void click(Activity act, int label) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose text contains the label, ignoring case, and clicks the first; get(0)
        // throws if no view matches.
        act.getWindow().getDecorView().findViewsWithText(found, act.getString(label), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Starts the EndActivity that the given activity asked for. */
    private static EndActivity startEnd(Activity from) {
        // Takes the intent off the recorded queue, so a second call returns the next started
        // activity, or null if there is none.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(EndActivity.class.getName(), next.getComponent().getClassName());
        // Building from the recorded intent hands EndActivity whatever MainActivity put into it,
        // such as the two names.
        return Robolectric.buildActivity(EndActivity.class, next).setup().get();
    }

    private static void assertAnimated(Activity act) {
        // These are the animations that the activity requested through overridePendingTransition
        // when it moved to the other screen.
        assertEquals(R.anim.appear, shadowOf(act).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.disappear, shadowOf(act).getPendingTransitionExitAnimationResourceId());
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void startScreenShowsLayoutFontsAndPortrait() {
        MainActivity main = startMain();
        assertEquals(main.getString(R.string.app_name), text(main, R.id.main_title));
        assertNotNull(((TextView) main.findViewById(R.id.main_title)).getTypeface());
        assertNotNull(((TextView) main.findViewById(R.id.et1)).getTypeface());
        View label = main.findViewById(R.id.main_title);
        android.graphics.Typeface bold = ((TextView) label).getTypeface();
        // Typeface.set must replace the face already on the title, so the object before and after
        // the call must differ.
        Typeface.set(main, label);
        assertNotSame(bold, ((TextView) label).getTypeface());
        assertNotNull(main.findViewById(R.id.adView));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
    }

    @Test
    public void goButtonShowsResultWithBothNames() {
        MainActivity main = startMain();
        type(main, "Anna", "Ben");
        click(main, R.string.go);
        assertAnimated(main);

        EndActivity end = startEnd(main);
        assertEquals("Anna + Ben", text(end, R.id.end_toptxt));
        String center = text(end, R.id.end_centertxt);
        // The centre text must be digits followed by a percent sign, e.g. "57%", and the next
        // lines bound that number to 1..100.
        assertTrue(center, center.matches("\\d+%"));
        int percentage = Integer.parseInt(center.replace("%", ""));
        assertTrue(center, percentage >= 1 && percentage <= 100);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, end.getRequestedOrientation());
    }

    @Test
    public void emptyNamesDropTheirPlaceholders() {
        MainActivity main = startMain();
        type(main, "", "Ben");
        click(main, R.string.go);
        // An empty first name still keeps the separator: "" and "Ben" give " + Ben".
        assertEquals(" + Ben", text(startEnd(main), R.id.end_toptxt));
    }

    @Test
    public void doneKeyGoesOnFromSecondFieldOnly() {
        MainActivity main = startMain();
        type(main, "Anna", "Ben");
        ((EditText) main.findViewById(R.id.et1)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Done on the first field must start nothing, so no activity is recorded.
        assertNull(shadowOf(main).getNextStartedActivity());

        ((EditText) main.findViewById(R.id.et2)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Anna + Ben", text(startEnd(main), R.id.end_toptxt));
    }

    @Test
    public void shareHandsResultToChooser() {
        MainActivity main = startMain();
        type(main, "Anna", "Ben");
        click(main, R.string.go);
        EndActivity end = startEnd(main);
        click(end, R.string.share);

        Intent chooser = shadowOf(end).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser title comes from Configuration.SHARE_TITLE by way of IntentUtils.share.
        assertEquals("Share", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is a fixed heading, the name line and the percentage, each on its own
        // line.
        assertEquals("Love Compatibility Rate:\nAnna + Ben\n" + text(end, R.id.end_centertxt),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void homeGoesBackToStartScreen() {
        MainActivity main = startMain();
        // The names are left empty; only the navigation back to MainActivity is checked.
        click(main, R.string.go);
        EndActivity end = startEnd(main);
        click(end, R.string.home);

        Intent next = shadowOf(end).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertAnimated(end);
    }

    @Test
    public void backOnStartScreenLeavesApp() {
        MainActivity main = startMain();
        main.onBackPressed();

        // Back on the start screen must behave like IntentUtils.exit: a home intent, then
        // finishing.
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(main.isFinishing());
    }

    /** Starts MainActivity and returns the rate dialog it showed, or null. */
    private static AlertDialog rateDialogOnStart() {
        // Clears earlier dialogs so that getLatestAlertDialog returns only one shown during this
        // start, or null.
        ShadowAlertDialog.reset();
        startMain();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // AlertDialog delivers a button's listener call as a message on the main looper, so idling
        // runs onClick and its prefs writes before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateDialogFromThirdLaunchAndYesOpensStore() {
        // Launches 1 and 2 stay below the threshold; the third start shows the dialog.
        assertNull(rateDialogOnStart());
        assertNull(rateDialogOnStart());
        AlertDialog dialog = rateDialogOnStart();
        assertNotNull(dialog);
        assertEquals("Rate *****", shadowOf(dialog).getTitle().toString());
        assertEquals("Like this app?\nRate us 5* now!", shadowOf(dialog).getMessage().toString());
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Remind me later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());

        answer(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=de.drateria.liveprank", store.getDataString());
        // Yes sets the never-ask flag, so the next start shows nothing.
        assertNull(rateDialogOnStart());
    }

    @Test
    public void rateNoStopsAskingAndLaterCountsAnew() {
        rateDialogOnStart();
        rateDialogOnStart();
        // Later resets the count to 0, so the next two starts count 1 and 2 without a dialog and
        // the third asks again; No then stops all asking.
        answer(rateDialogOnStart(), DialogInterface.BUTTON_NEUTRAL);
        assertNull(rateDialogOnStart());
        assertNull(rateDialogOnStart());
        answer(rateDialogOnStart(), DialogInterface.BUTTON_NEGATIVE);
        assertNull(rateDialogOnStart());
    }

    @Test
    public void interstitialsShowOnBothScreensWhenLoaded() {
        Configuration.SHOW_INTERSTITIALS = true;
        // With interstitials on and INTERSTITIALS_PROBABILITY at 1, both screens are expected to
        // create an ad.
        Configuration.INTERSTITIALS_PROBABILITY = 1;
        MainActivity main = startMain();
        assertNotNull(main.mInterstitialAd);
        click(main, R.string.go);
        assertNotNull(startEnd(main).mInterstitialAd);
        // InterstitialAd.loadAd posts its completion to the main looper, so idling runs both
        // loads; each show() logs once under the InterstitialAd tag, which makes two entries.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void noInterstitialWhenSwitchedOff() {
        MainActivity main = startMain();
        // With setUp's SHOW_INTERSTITIALS false, no ad object is created at all.
        assertNull(main.mInterstitialAd);
        click(main, R.string.go);
        assertNull(startEnd(main).mInterstitialAd);
    }
}
