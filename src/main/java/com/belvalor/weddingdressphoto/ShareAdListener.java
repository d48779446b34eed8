/*
 * Banner listener for ShareActivity that makes the activity's adView visible once an ad loads. A
 * failed load only runs the base handler, so visibility is unchanged.
 */
package com.belvalor.weddingdressphoto;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class ShareAdListener extends AdListener {
    final ShareActivity activity;

    ShareAdListener(ShareActivity share_activity) {
        activity = share_activity;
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
