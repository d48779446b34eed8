/*
 * Banner listener for Crop_Photo_Activity that makes the activity's adView visible once an ad
 * loads. A failed load only runs the base handler, so the view keeps the visibility it had.
 */
package com.belvalor.weddingdressphoto;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class CropAdListener extends AdListener {
    final Crop_Photo_Activity activity;

    CropAdListener(Crop_Photo_Activity crop_photo_activity) {
        activity = crop_photo_activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.adView.setVisibility(View.VISIBLE);
    }
}
