// Stand-in for the AdMob SDK (com.google.ads), which no registry serves: reaches no network;
// a blank ad is received as soon as it is loaded, and each show() is counted.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {
    public AdListener listener;
    public AdRequest request;
    public int shown;

    /**
     * Both arguments are ignored.
     */
    public InterstitialAd(Activity activity, String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        this.request = request;
        listener.onReceiveAd(this);
    }

    public void show() {
        shown++;
    }
}
