/*
 * Ad listener that passes an interstitial's close to onInterstitialClosed on the
 * PickerImageActivity it was built with.
 */
package com.belvalor.weddingdressphoto;

import com.google.android.gms.ads.AdListener;

class PickerAdListener extends AdListener {
    final PickerImageActivity activity;

    PickerAdListener(PickerImageActivity picker_image_activity) {
        activity = picker_image_activity;
    }

    @Override
    public void onAdClosed() {
        activity.onInterstitialClosed();
    }
}
