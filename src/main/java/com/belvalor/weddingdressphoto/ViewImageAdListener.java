/*
 * Banner listener for View_Image_Activity that makes the activity's adView visible once an ad has
 * loaded. A failed load only runs the base handler, so the view keeps its visibility.
 */
package com.belvalor.weddingdressphoto;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class ViewImageAdListener extends AdListener {
    final View_Image_Activity activity;

    ViewImageAdListener(View_Image_Activity view_image_activity) {
        activity = view_image_activity;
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
