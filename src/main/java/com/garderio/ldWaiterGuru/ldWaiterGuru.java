/*
 * Loads the native "game" library, starts interstitial ads with the banner set to the bottom, and
 * turns integer status codes from callBackPlayerStatus into Handler messages. Only status 4
 * (request an interstitial, then finish) and status 5 (share) lead to action. Every other code
 * maps to a message that the handler ignores.
 */
package com.garderio.ldWaiterGuru;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class ldWaiterGuru extends gameAttAct
{
	// Load the .so
	static {
		System.loadLibrary("game");
	}

    private static final int HANDLER_GOTO_ADMOB = 1;
    private static final int HANDLER_GOTO_OTHER = 2;
    private static final int HANDLER_GOTO_MAIN = 10;
    private static final int HANDLER_GOTO_LD_APPWALL = 11;
    private static final int HANDLER_GOTO_LD_INTERSTITIAL = 12;
    private static final int HANDLER_FINISH = 200;
    private static final int HANDLER_SHARE = 1000;

    /**
     * Static so that the static callBackPlayerStatus can reach it. It stays null until
     * createHandler runs.
     */
    private static Handler gameHandler;
    private void createHandler()
    {
        // Created on the thread that calls onCreate, so messages are handled on the UI thread.
        gameHandler = new Handler()
        {
            public void handleMessage(Message msg)
            {
                switch(msg.what)
                {
                    case HANDLER_FINISH:
                        mShowInterstitialAd = 1;
                        // Starts a new interstitial load, which the listener shows on arrival
                        // because mShowInterstitialAd was just set to 1.
                        createAdmobInterstitialAd();
                        ldWaiterGuru.this.finish();
                        break;
                    case HANDLER_SHARE:
                        mShowInterstitialAd = 1;
                        shareOther();
                        break;

                    default:
                        break;
                }
            }
        };
    }
    private void shareOther()
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "One of my favorite Android App:" + getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "This is one of my favorite app download recently, " +
                "I highly recommend it to you." + "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, getTitle()));
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mShowInterstitialAd = 1;
        mAdsBannerTop =0;
        initInterstitialAds();
        // A status callback before this line would find gameHandler null.
        createHandler();
	}

	private static void callBackPlayerStatus(int status){
        System.out.println("---------");
        System.out.println("----->"+status);
        System.out.println("---------");
        Message msg = new Message();
        // For example, 5 becomes HANDLER_SHARE, while 2, 3, 6 and any unknown code become
        // HANDLER_GOTO_OTHER.
        if(status == 1){
            msg.what = HANDLER_GOTO_MAIN;
        }
        else if(status == 2){
            msg.what = HANDLER_GOTO_OTHER;
        }
        else if(status == 3){
            msg.what = HANDLER_GOTO_OTHER;
        }
        else if(status == 4){
            msg.what = HANDLER_FINISH;
        }
        else if(status == 5){
            msg.what = HANDLER_SHARE;
        }
        else if(status == 6){
            msg.what = HANDLER_GOTO_OTHER;
        }
        else {
            msg.what = HANDLER_GOTO_OTHER;
        }
        gameHandler.sendMessage(msg);
    }
}
