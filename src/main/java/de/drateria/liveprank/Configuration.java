package de.drateria.liveprank;

/**
 * Values are static and read by the activities in onCreate, so changes to non-final fields apply
 * to the next screen created. INTERSTITIALS_PROBABILITY must be at least 1, because Random.nextInt
 * throws on zero or a negative bound. With 3, each screen has a 1 in 3 chance of loading an
 * interstitial.
 */
public class Configuration {

    /* ---------------------------------------------*/
    /* Centralized configuration: */

    // Duration of the app's start screen:
    public static final int SPLASH_DURATION = 1700;

    // Banner Ads:
    public static boolean SHOW_BANNERADS      = true; //show banner ads?

    // Interstitial Ads:
    public static boolean SHOW_INTERSTITIALS  = true; //show interstitial ads?

    //This configuration value defines the probability of showing an Interstitial.
    //E.g. if INTERSTITIALS_PROBABILITY is set to 2, the interstitial will be shown by
    //a 50% probability (1/2) each time a screen is created.
    public static int INTERSTITIALS_PROBABILITY 			= 3;

    /* -------------------------------------------------------------*/
    /* Rate dialog configuration: */

    public static final String RATE_TITLE                   = "Rate *****"; //EDIT ME!
    public static final String RATE_MSG                     = "Like this app?\nRate us 5* now!";  //EDIT ME!
    public static final String RATE_ANSWER_YES			         = "Yes";
    public static final String RATE_ANSWER_NO	        		 = "No";
    public static final String RATE_ANSWER_LATER       		 = "Remind me later";
    public static final int RATE_POPUP_AFTER_X_TIMES_LAUNCHED  = 3;

    /* ---------------------------------------------*/
    /* Customize Text & Titles*/
    public static String RESULTS_TITLE      = "~person1 + ~person2"; 		//title of results activity. variables: ~person1, ~person2
    								   //~person1 & ~person2 will be replaced by the typed name
    public static String RESULTS_MAINTXT    = "~percentage%"; 				//text of results activity. variable: ~percentage
    								   //~percentage will be replaced by the generated percentage value
    public static String SHARE_MSG			= "Love Compatibility Rate:\n~person1 + ~person2\n~percentage%";                   //text that is shared to other apps
    								   //supports the variables ~person1, ~person2, ~percentage -> will be replaced

    public static String SHARE_TITLE		= "Share"; 						  //title of the "share dialog"

}
