/*
 * Adds AdMob banner and interstitial ads to a Cocos2d-x activity through the older com.google.ads
 * API. setupAdmobAds places a banner at the top or bottom depending on mAdsBannerTop. mAdsRunnable
 * then hides and shows that banner on a timer through mAdsHandler. addAdmobInterstitialAd creates
 * the interstitial and starts a load, and createAdmobInterstitialAd reloads that same object.
 * MyAdmobAdListener shows the interstitial once it has loaded if mShowInterstitialAd is 1.
 * Subclasses choose which init method to call.
 */
package com.garderio.ldWaiterGuru;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;

public class gameAttAct extends Cocos2dxActivity {
    protected AdView adView;
    protected int mAdsType = 1;
    protected int mAdsBannerTop = 1;
    public InterstitialAd interstitialAd;
    private String myAdmobBannerid = "ADMOB_PUBLISHER_ID";
    private String myAdmobInterstitialid = "ADMOB_PUBLISHER_ID";
    /**
     * When 1, every ad request built here adds the emulator as a test device.
     */
    public int mAdmobTest = 1;
    /**
     * MyAdmobAdListener shows an interstitial on load only while this is 1.
     */
    public int mShowInterstitialAd = 1;

    protected void addAdmobInterstitialAd() {
        interstitialAd = new InterstitialAd(this, myAdmobInterstitialid);
        AdRequest adRequest = new AdRequest();
        if(mAdmobTest ==1)
            adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
        interstitialAd.setAdListener(new MyAdmobAdListener());
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Reuses the interstitialAd built by addAdmobInterstitialAd, so that method must have run
     * first or this throws NullPointerException. Each call attaches a fresh listener and requests
     * a new ad.
     */
    protected void createAdmobInterstitialAd() {
        AdRequest adRequest = new AdRequest();
        if(mAdmobTest ==1)
            adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
        interstitialAd.setAdListener(new MyAdmobAdListener());
        interstitialAd.loadAd(adRequest);
    }

    protected void setupAdmobAds() {
        RelativeLayout layout = new RelativeLayout(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // A value of 1 pins the wrapper layout to the top; any other value pins it to the bottom.
        if (mAdsBannerTop == 1) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.addRule(RelativeLayout.ALIGN_TOP);
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.addRule(RelativeLayout.ALIGN_BOTTOM);
        }

        // The same params place the wrapper in the activity's content and the banner inside the
        // wrapper.
        addContentView(layout, lp);

        adView = new AdView(this, AdSize.BANNER, myAdmobBannerid);
        adView.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addView(adView, lp);

        AdRequest adRequest = new AdRequest();
        if(mAdmobTest ==1)
            adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
        adView.loadAd(adRequest);
    }

    private void randomStartSmartWallAdAdmob(){
        // Math.random() is below 1, so j runs from 0 to 14. Only 0 and 1 pass, so an interstitial
        // load, and then a show, happens about 2 times in 15.
        int j = (int)(Math.random()*15);
        if(j<2)
            createAdmobInterstitialAd();
    }

    protected void randomStartSmartWallAd(){
        randomStartSmartWallAdAdmob();
    }

    protected void initBannerAds() {
        setupAdmobAds();
        // setupAdmobAds must come first because the runnable dereferences adView. The runnable's
        // first run comes 2 s later.
        mAdsHandler.postDelayed(mAdsRunnable, 2000);
    }

    protected void initInterstitialAds() {
        addAdmobInterstitialAd();
    }

    protected void initAds() {
        setupAdmobAds();
        mAdsHandler.postDelayed(mAdsRunnable, 2000);
        addAdmobInterstitialAd();
    }

    protected class MyAdmobAdListener implements AdListener {
        @Override
        public void onReceiveAd(Ad ad) {
            // Only the interstitial triggers a show, since no listener is set on the banner here.
            if(ad == interstitialAd && mShowInterstitialAd == 1) {
                interstitialAd.show();
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
        }

        @Override
        public void onPresentScreen(Ad ad) {
        }

        @Override
        public void onDismissScreen(Ad ad) {
        }

        @Override
        public void onLeaveApplication(Ad ad) {
        }
    }

    Handler mAdsHandler = new Handler();
    int m_banner_show = 1;
    // Toggles the banner's visibility every 45 seconds
    Runnable mAdsRunnable = new Runnable() {
        @Override
        public void run() {
            // m_banner_show starts at 1, so the first run, 2 s after init, hides the banner. After
            // that it flips between hidden and shown every 45 s.
            if(m_banner_show == 1){
                adView.setVisibility(View.INVISIBLE);
                m_banner_show = 0;
            }
            else {
                adView.setVisibility(View.VISIBLE);
                m_banner_show = 1;
            }
            // Posting itself again keeps the cycle going for as long as the handler runs it.
            mAdsHandler.postDelayed(this, 45000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
