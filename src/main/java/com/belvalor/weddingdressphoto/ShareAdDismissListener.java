/*
 * Ad listener that passes an interstitial's close to onInterstitialClosed on the ShareActivity it
 * was built with.
 */
package com.belvalor.weddingdressphoto;

import com.google.android.gms.ads.AdListener;

class ShareAdDismissListener extends AdListener {
    final ShareActivity activity;

    ShareAdDismissListener(ShareActivity share_activity) {
        activity = share_activity;
    }

    @Override
    public void onAdClosed() {
        activity.onInterstitialClosed();
    }
}
