/*
 * Ad listener that reacts to an interstitial closing by calling the static
 * My_Photo_Creation_Activity.onInterstitialClosed rather than a method on the stored instance.
 */
package com.belvalor.weddingdressphoto;

import com.google.android.gms.ads.AdListener;

class PhotoCreationAdDismissListener extends AdListener {
    final My_Photo_Creation_Activity activity;

    PhotoCreationAdDismissListener(My_Photo_Creation_Activity my_photo_creation_activity) {
        activity = my_photo_creation_activity;
    }

    @Override
    public void onAdClosed() {
        My_Photo_Creation_Activity.onInterstitialClosed();
    }
}
