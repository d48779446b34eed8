/*
 * Click handler that forwards the tapped view to the ShareActivity's Instagram method, where the
 * sharing work happens.
 */
package com.belvalor.weddingdressphoto;

import android.view.View;

class ShareInstagramListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareInstagramListener(ShareActivity share_activity) {
        activity = share_activity;
    }

    @Override
    public void onClick(View v) {
        activity.Instagram(v);
    }
}
