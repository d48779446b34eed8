/*
 * Ad listener that passes an interstitial's close to onInterstitialClosed on the
 * View_Image_Activity it was built with.
 */
package com.belvalor.weddingdressphoto;

import com.google.android.gms.ads.AdListener;

class ViewImageAdDismissListener extends AdListener {
    final View_Image_Activity activity;

    ViewImageAdDismissListener(View_Image_Activity view_image_activity) {
        activity = view_image_activity;
    }

    @Override
    public void onAdClosed() {
        activity.onInterstitialClosed();
    }
}
