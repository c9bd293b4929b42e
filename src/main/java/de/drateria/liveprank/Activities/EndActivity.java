/*
 * Shows the result screen: a title built from the two names in the static fields, and a random
 * percentage from 1 to 100 that the share text reuses. onCreate fills the views, loads a banner if
 * enabled and, by chance, an interstitial that shows itself once loaded. getCenterTxt runs in
 * onCreate before share can be tapped, so getShareTxt reads the value the screen shows.
 */
package de.drateria.liveprank.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import de.drateria.liveprank.Configuration;
import de.drateria.liveprank.R;
import de.drateria.liveprank.Utils.IntentUtils;
import de.drateria.liveprank.Utils.ScreenOrientation;
import de.drateria.liveprank.Utils.Typeface;

import java.util.Random;

public class EndActivity extends Activity {
    /**
     * MainActivity.go assigns both names just before starting this activity.
     */
    public static String person1 = "Nobody";  //first name (typed by the user)
    public static String person2 = "Nobody";  //second name (typed by the user)

    /**
     * Written by getCenterTxt and read by getShareTxt, so the shared text matches the screen.
     */
    private static int percentage = 25;

    private AdView mAdView;
    InterstitialAd mInterstitialAd;   //Interstitial Ad

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end);

        /* Adapt to screen orientation */
        ScreenOrientation.adapt(this, this);

        /* Fill in the Textviews */
        ( (TextView) findViewById(R.id.end_toptxt) )        .setText(getTitleTxt());

        ( (TextView) findViewById(R.id.end_centertxt) )     .setText(getCenterTxt());

        /* Set Typeface */
        Typeface.setBold(this, findViewById(R.id.end_toptxt));
        Typeface.setBold(this, findViewById(R.id.end_centertxt));

        /*__________ ADVERTISEMENT __________*/
        //Banner Ad
        if(Configuration.SHOW_BANNERADS == true) {
            /* Load adds */
            this.mAdView = findViewById(R.id.adView2);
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

            // The listener shows the ad as soon as it finishes loading, with no user action
            // needed.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });
        }

    }

    private static String getCenterTxt() {
        String txt= Configuration.RESULTS_MAINTXT;

        // get a number (= percentage):
        Random random = new Random();
        // nextInt(100) yields 0 to 99, so the value lies in 1 to 100; e.g. 41 becomes 42, turning
        // "~percentage%" into "42%".
        percentage = random.nextInt(100) + 1;

        txt = txt.replaceAll("~percentage",""+percentage);

        return txt;
    }

    private static String getTitleTxt() {
        String txt= Configuration.RESULTS_TITLE;

        // replace substitutes literally, so typed characters go in as they are; an empty name
        // leaves e.g. " + Bob".
        txt = txt.replace("~person1",person1);
        txt = txt.replace("~person2",person2);

        return txt;
    }

    public void share(View view) {
        /*Share via default share dialog*/
        IntentUtils.share(this,getShareTxt());
    }

    private static String getShareTxt() {
        String txt=Configuration.SHARE_MSG;
        txt = txt.replace("~person1",person1);
        txt = txt.replace("~person2",person2);

        txt = txt.replaceAll("~percentage",""+percentage);

        return txt;
    }


    public void home(View view) {
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.appear, R.anim.disappear);
    }


    /*__________ ADVERTISEMENT __________*/

    private void showInterstitial() {
        // Only reached from onAdLoaded, so mInterstitialAd is already assigned here.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    private boolean shouldShowAd() {
        if (Configuration.SHOW_INTERSTITIALS == false) return false;

        Random random = new Random();
        // nextInt returns 0 up to one less than the setting, so with 3 only one value in three
        // shows the ad; the setting must be positive or nextInt throws.
        int rand = random.nextInt(Configuration.INTERSTITIALS_PROBABILITY);

        if (rand == 0) return true;
        else return false;
    }

}
