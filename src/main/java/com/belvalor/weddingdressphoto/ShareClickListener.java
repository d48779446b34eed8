/*
 * Click handler that passes the clicked view to ShareActivity.shareImage. TargetApi only silences
 * lint for KitKat APIs and adds no runtime version check.
 */
package com.belvalor.weddingdressphoto;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareClickListener(ShareActivity share_activity) {
        activity = share_activity;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onClick(View v) {
        activity.shareImage(v);
    }
}
