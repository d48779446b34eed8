/*
 * Hosts the GridGallery start screen. Its image loader and selection callback are built with this
 * activity. Request code 1 is the camera capture, which writes to a fixed file; request code 2 is
 * the picker, whose result Intent carries the chosen URI. Both results go to showSelectedImage,
 * which opens Crop_Photo_Activity with the URI and then shows the interstitial if one has loaded.
 */
package com.belvalor.weddingdressphoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.belvalor.weddingdressphoto.gridgallery.GridGallery;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class PickerImageActivity extends Activity {
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker_image);
        GridGallery gallery = findViewById(R.id.gridGallery);
        gallery.setImageLoader(new PickerImageLoader(this));
        gallery.setOnItemSelectedListener(new PickerSelectionCallback(this));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new PickerAdListener(this));
        interstitialAd.loadAd();
    }

    private Uri cameraUri() {
        // Every call returns a content URI for the same file, so each capture overwrites the last
        // one. The authority must match the one the tests and ShareActivity use.
        return FileProvider.getUriForFile(this, "com.belvalor.weddingdressphoto.provider", new File(getExternalFilesDir(null), "camera.jpg"));
    }

    void openCamera() {
        // EXTRA_OUTPUT tells the camera app to write into that file, so the result's own Intent is
        // not needed.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri()), 1);
    }

    Intent createPickIntent() {
        // Accepts any image MIME type.
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    void showSelectedImage(Uri uri) {
        startActivity(new Intent(this, Crop_Photo_Activity.class).setData(uri));
        // The crop screen is started before the ad, so the ad appears over it.
        if (interstitialAd.isLoaded()) interstitialAd.show();
    }

    void onOtherItemSelected() {
        startActivity(new Intent(this, My_Photo_Creation_Activity.class));
    }

    void onInterstitialClosed() {
        interstitialAd.loadAd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result, from the camera or the picker, does nothing.
        if (resultCode != RESULT_OK) return;
        // The photo is read back from the fixed camera file; the picker branch instead reads the
        // URI from the returned Intent, which must not be null.
        if (requestCode == 1) showSelectedImage(cameraUri());
        else if (requestCode == 2) showSelectedImage(data.getData());
    }
}
