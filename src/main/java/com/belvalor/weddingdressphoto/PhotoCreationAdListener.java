/*
 * Banner listener for My_Photo_Creation_Activity that shows the activity's adView once an ad has
 * loaded. A failed load only runs the base handler and leaves the view's visibility as it was.
 */
package com.belvalor.weddingdressphoto;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class PhotoCreationAdListener extends AdListener {
    final My_Photo_Creation_Activity activity;

    PhotoCreationAdListener(My_Photo_Creation_Activity my_photo_creation_activity) {
        activity = my_photo_creation_activity;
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
