/*
 * Puts a fresh banner into the BannerAd layout and keeps one interstitial loading. A subclass can
 * show it once it has loaded, and the next one is requested right after each show.
 */
package com.galsaZa.photoeditor;

import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import ads.standin.AdBanner;
import ads.standin.Interstitial;
import id.selfieCamera.new2017.photoFrame.free.terbaru.R;

public class BaseEditorActivity extends AppCompatActivity {

    private Interstitial interstitial;

    public void loadBannerAd() {
        LinearLayout bannerLayout = (LinearLayout) findViewById(R.id.BannerAd);
        // Clearing first stops repeated calls from stacking several banners in the layout.
        bannerLayout.removeAllViews();
        bannerLayout.addView(new AdBanner(this));
    }

    public void loadInterstitialAd() {
        interstitial = new Interstitial(this);
        interstitial.load();
    }

    public void showInterstitialAd() {
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
            loadInterstitialAd();
        }
    }
}
