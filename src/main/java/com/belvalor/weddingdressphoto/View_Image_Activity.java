/*
 * Opens a saved creation from its imagePath extra in an ImageMatrixHolder, which supports
 * double-tap zoom. A WhatsApp button shares the image; the tests show it sends ACTION_SEND to
 * com.whatsapp only when that app has a launcher entry. Back works as on the share screen: the
 * interstitial is shown if it has loaded, and the screen finishes once the ad closes, or at once
 * when there is no ad.
 */
package com.belvalor.weddingdressphoto;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class View_Image_Activity extends Activity {
    String imagePath;
    AdView adView;
    InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);
        // The bitmap is set in onCreate, before the first layout, because ImageMatrixHolder needs
        // it when its size is first set.
        imagePath = getIntent().getStringExtra("imagePath");
        ((ImageMatrixHolder) findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.whatsapp).setOnClickListener(new WhatsAppShareListener(this));
        adView = findViewById(R.id.adView);
        adView.setAdListener(new ViewImageAdListener(this));
        adView.loadAd();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new ViewImageAdDismissListener(this));
        interstitialAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        // With no ad loaded, back falls through to the normal behaviour and leaves immediately.
        if (interstitialAd.isLoaded()) interstitialAd.show();
        else super.onBackPressed();
    }

    void onInterstitialClosed() {
        finish();
    }
}
