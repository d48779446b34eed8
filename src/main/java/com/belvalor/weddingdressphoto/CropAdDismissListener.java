/*
 * Ad listener that passes an interstitial's close to onInterstitialClosed on the
 * Crop_Photo_Activity it was built with, so that activity decides what happens next.
 */
package com.belvalor.weddingdressphoto;

import com.google.android.gms.ads.AdListener;

class CropAdDismissListener extends AdListener {
    final Crop_Photo_Activity activity;

    CropAdDismissListener(Crop_Photo_Activity crop_photo_activity) {
        activity = crop_photo_activity;
    }

    @Override
    public void onAdClosed() {
        activity.onInterstitialClosed();
    }
}
