/*
 * Loads the image whose URI arrives as the launching Intent's data into the crop view, then wires
 * ten aspect-ratio buttons plus finish and next buttons to their listeners. The tests show that a
 * ratio button fixes the frame's proportions, that next stores the crop in BitmapHolder and opens
 * Erase_Background_Activity, and that finish closes the screen. A banner ad loads in onCreate. An
 * interstitial also loads there; onNextScreenOpened shows it only when it is ready, and
 * onInterstitialClosed loads the next one.
 */
package com.belvalor.weddingdressphoto;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

import crop.CropImageView;

public class Crop_Photo_Activity extends Activity {
    /**
     * Static so the tests can read the crop view through the class; each onCreate replaces it with
     * the newest instance.
     */
    static CropImageView cropImageView;
    AdView adView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_photo);
        cropImageView = findViewById(R.id.cropImageView);
        // Try-with-resources closes the stream even if decoding throws; an IOException is only
        // printed, so the screen still opens, with the crop view left without an image.
        try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
            cropImageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        findViewById(R.id.ratio16x9).setOnClickListener(new CropRatio16x9Listener(this));
        findViewById(R.id.ratio3x5).setOnClickListener(new CropRatio3x5Listener(this));
        findViewById(R.id.ratio4x3).setOnClickListener(new CropRatio4x3Listener(this));
        findViewById(R.id.ratio4x5).setOnClickListener(new CropRatio4x5Listener(this));
        findViewById(R.id.ratio4x7).setOnClickListener(new CropRatio4x7Listener(this));
        findViewById(R.id.ratio5x3).setOnClickListener(new CropRatio5x3Listener(this));
        findViewById(R.id.ratio5x4).setOnClickListener(new CropRatio5x4Listener(this));
        findViewById(R.id.ratio5x6).setOnClickListener(new CropRatio5x6Listener(this));
        findViewById(R.id.ratio5x7).setOnClickListener(new CropRatio5x7Listener(this));
        findViewById(R.id.ratio9x16).setOnClickListener(new CropRatio9x16Listener(this));
        findViewById(R.id.finish).setOnClickListener(new CropFinishListener(this));
        findViewById(R.id.next).setOnClickListener(new CropNextListener(this));
        adView = findViewById(R.id.adView);
        adView.setAdListener(new CropAdListener(this));
        adView.loadAd();
        // The interstitial is created after the listeners are set, so the dismiss listener exists
        // before the first ad can load.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new CropAdDismissListener(this));
        interstitialAd.loadAd();
    }

    void onNextScreenOpened() {
        // When no ad has loaded yet, nothing is shown and navigation goes ahead without one.
        if (interstitialAd.isLoaded()) interstitialAd.show();
    }

    void onInterstitialClosed() {
        // Starts loading a fresh ad, since a shown interstitial is spent.
        interstitialAd.loadAd();
    }
}
