package de.drateria.liveprank.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import de.drateria.liveprank.Configuration;
import de.drateria.liveprank.R;
import de.drateria.liveprank.Utils.IntentUtils;
import de.drateria.liveprank.Utils.Rate;
import de.drateria.liveprank.Utils.ScreenOrientation;
import de.drateria.liveprank.Utils.Typeface;

import java.util.Random;

/**
 * Start screen. Two name fields are passed to EndActivity through its static fields before it
 * starts.
 */
public class MainActivity extends Activity {

    private AdView mAdView;
    InterstitialAd mInterstitialAd;   //Interstitial Ad


    @Override
    /* This method is called on creation of this Activity.
    *  The initialization takes place here.*/
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below, which would return null without this layout.
        setContentView(R.layout.activity_main);

        /* Adapt to screen orientation */
        ScreenOrientation.adapt(this, this);


        /*__________ RATE DIALOG __________*/
        Rate.onStart(this, getApplicationContext().getSharedPreferences(getPackageName(), Context.MODE_PRIVATE),
                Configuration.RATE_TITLE,
                Configuration.RATE_MSG,
                Configuration.RATE_ANSWER_YES,
                Configuration.RATE_ANSWER_NO,
                Configuration.RATE_ANSWER_LATER);

        //Hides the on-screen keyboard when the done button
        //is pressed while the first EditText view is focused
        ((EditText) findViewById(R.id.et1))
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Returning true consumes the done action. Other actions return false and
                        // keep their default handling.
                        boolean handled = false;

                        /* Hide the keyboard on done button press on the on-screen keyboard*/
                        if(actionId == EditorInfo.IME_ACTION_DONE) {
                            InputMethodManager in = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

                            EditText et2= findViewById(R.id.et2);
                            in.hideSoftInputFromWindow(et2.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                            handled = true;
                        }
                        return handled;
                    }
        });

        //Activates the behaviour of the second EditText view to switch
        //to the next view after the done button on the keyboard is pressed
        ((EditText) findViewById(R.id.et2))
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        boolean handled = false;

                        //Switch to next view on done button press on the on-screen keyboard
                        if(actionId == EditorInfo.IME_ACTION_DONE) {
                            InputMethodManager in = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

                            EditText et2= findViewById(R.id.et2);
                            in.hideSoftInputFromWindow(et2.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                            // go ignores its View parameter, so null is accepted here.
                            go(null);        //Switch to the next screen

                            handled = true;
                        }
                        return handled;
                    }
                });

        /*__________ ADVERTISEMENT __________*/
        //Banner Ad

        if(Configuration.SHOW_BANNERADS == true) {
            /* Load adds */
            this.mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();

            /* Start loading the adds in the background. */
            mAdView.loadAd(adRequest);
        }

        //Interstitial Ad
        if(shouldShowAd()) {
            //load and play ad on load:
            this.mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);

            // The ad is shown as soon as it finishes loading, over whatever screen is in front at
            // that moment.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });
        }



        /* Set Typeface */
        Typeface.setBold(this, findViewById(R.id.main_title));
        // The View overload casts to TextView, which EditText extends.
        Typeface.set(this, (View) findViewById(R.id.et1));
        Typeface.set(this, (View) findViewById(R.id.et2));
    }


    /**
     * Empty fields are passed as empty strings. EndActivity then drops the placeholders instead of
     * showing "Nobody".
     */
    public void go(View view) {
        /* static (!!!) Variables person1&2 in EndActivity are set to the typed name */
        EndActivity.person1 = ( (EditText) findViewById(R.id.et1) ).getText().toString();
        // Both fields must be set before startActivity, because EndActivity reads them in its
        // onCreate.
        EndActivity.person2 = ( (EditText) findViewById(R.id.et2) ).getText().toString();

        /* Start next activity */
        startActivity(new Intent(this, EndActivity.class));

        /* Animation:*/
        overridePendingTransition(R.anim.appear, R.anim.disappear);
    }


    /*__________ ADVERTISEMENT __________*/

    private void showInterstitial() {
        // Reached only from onAdLoaded, where mInterstitialAd has already been assigned.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private boolean shouldShowAd() {
        if (Configuration.SHOW_INTERSTITIALS == false) return false;

        Random random = new Random();
        // The bound must be at least 1 or nextInt throws.
        int rand = random.nextInt(Configuration.INTERSTITIALS_PROBABILITY);

        if (rand == 0) return true;
        else return false;
    }


    @Override
    public void onBackPressed() {
        // Back is routed to IntentUtils.exit instead of the default finish of this activity.
        IntentUtils.exit(this);
    }

}
