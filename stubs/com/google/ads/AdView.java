// Stand-in for the AdMob SDK (com.google.ads), which no registry serves: a blank banner
// that reaches no network and keeps the request it is loaded with.
package com.google.ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    public AdRequest request;

    /**
     * Size and ad unit id are ignored here, unlike in the SDK.
     */
    public AdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
    }

    public void loadAd(AdRequest request) {
        this.request = request;
    }
}
