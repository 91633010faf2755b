/*
 * Holds fixed ad-network identifiers: app credentials, ad-type keys such as banner or
 * reward_video, and placement IDs for banner, native, full-screen, interstitial, reward and splash
 * ads. Static getters hand out the private full, interstitial and reward placement IDs.
 */
package com.valrera.android.sdk.mediation.topon;

import java.util.HashMap;

public class ATAdID {


    public static final String APPID = "YOUR_TOPON_APP_ID";
    public static final String APP_SECRET = "YOUR_TOPON_APP_SECRET";
    public static final String BANNER_AD = "banner";
    private static final String BANNER_PLACEMENTID = "b6221b271eda6d";
    private static final String FULL_PLACEMENTID = "b1f9k76en7fcts";
    public static final String FULL_VIDEO = "full_video";
    public static final String INTERSTITIAL = "interstitial";
    private static final String INTERSTITIAL_PLACEMENTID = "b1f9k76en7fqc1";
    public static final String NATIVE_AD = "native";
    private static final String NATIVE_PLACEMENTID = "b6221b270ef682";
    private static final String REWARD_PLACEMENTID = "b1f9k76en7g9kg";
    private static final String REWARD_PLACEMENTID2 = "b1f9k76en7ev4d";
    public static final String REWARD_VIDEO = "reward_video";
    public static final String SPLASH_PLACEMENTID = "b1f9k76en7g5in";
    /**
     * Static and public, so one map per process is shared by every caller that reads or writes it.
     */
    public static HashMap<String, String> hashMapFull = new HashMap<>();
    public static HashMap<String, String> hashMapReward = new HashMap<>();


    /**
     * The body is empty, so calling it changes no state and the IDs are usable without it.
     */
    public static void init() {
    }


    public static String getFullAdId() {
        return FULL_PLACEMENTID;
    }

    public static String getInterAdId() {
        return INTERSTITIAL_PLACEMENTID;
    }

    /**
     * Returns the second reward placement, which differs from the one getRewardAdId returns.
     */
    public static String getReward2AdId() {
        return REWARD_PLACEMENTID2;
    }

    public static String getRewardAdId() {
        return REWARD_PLACEMENTID;
    }

}
