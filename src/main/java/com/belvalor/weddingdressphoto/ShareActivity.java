/*
 * Shows the saved image named by the imagePath extra and shares it as image/jpeg, either through
 * the system chooser or directly to a named app package. Every share goes through shareIntent,
 * which exposes the file as a FileProvider content URI and adds the share text together with the
 * store URL. A direct share first checks that the package has a launch intent, and shows a "not
 * installed" toast if it does not. Back shows the interstitial if one has loaded and finishes when
 * it closes; otherwise it leaves at once.
 */
package com.belvalor.weddingdressphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class ShareActivity extends Activity {
    AdView adView;
    InterstitialAd interstitialAd;
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // The extra is a file path, as written by Erase_Background_Activity.
        imagePath = getIntent().getStringExtra("imagePath");
        ((ImageView) findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeFile(imagePath));
        findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
        findViewById(R.id.facebook).setOnClickListener(new ShareFacebookListener(this));
        findViewById(R.id.instagram).setOnClickListener(new ShareInstagramListener(this));
        findViewById(R.id.back).setOnClickListener(new ShareBackClickListener(this));
        adView = findViewById(R.id.adView);
        adView.setAdListener(new ShareAdListener(this));
        adView.loadAd();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdListener(new ShareAdDismissListener(this));
        interstitialAd.loadAd();
    }

    private Intent shareIntent() {
        // A content URI is used because receivers cannot read a plain path inside this app's
        // storage. The text is the share text, a single space, then the store URL.
        return new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.belvalor.weddingdressphoto.provider", new File(imagePath)))
                .putExtra(Intent.EXTRA_TEXT, AppConstants.shareText + " " + AppConstants.appStoreUrl);
    }

    private void shareTo(String packageName, String appName) {
        // A null launch intent means the package has no launcher activity, and that is treated as
        // "not installed".
        if (getPackageManager().getLaunchIntentForPackage(packageName) != null) {
            // setPackage limits delivery to that app, so no chooser is shown.
            startActivity(shareIntent().setPackage(packageName));
        } else {
            Toast.makeText(this, appName + " not installed", Toast.LENGTH_SHORT).show();
        }
    }

    public void shareImage(View view) {
        // The chooser wraps the send intent in EXTRA_INTENT, which is where the tests read it
        // from.
        startActivity(Intent.createChooser(shareIntent(), "Share"));
    }

    public void Facebook(View view) {
        shareTo("com.facebook.katana", "Facebook");
    }

    public void Instagram(View view) {
        shareTo("com.instagram.android", "Instagram");
    }

    @Override
    public void onBackPressed() {
        // While the ad is showing, leaving is deferred to onInterstitialClosed.
        if (interstitialAd.isLoaded()) interstitialAd.show();
        else super.onBackPressed();
    }

    void onInterstitialClosed() {
        // Finishes after the ad closes, so back ends on the screen the user came from rather than
        // returning here.
        finish();
    }
}
