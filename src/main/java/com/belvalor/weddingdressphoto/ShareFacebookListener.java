/*
 * Click handler that forwards the tapped view to the ShareActivity's Facebook method, where the
 * sharing work happens.
 */
package com.belvalor.weddingdressphoto;

import android.view.View;

class ShareFacebookListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareFacebookListener(ShareActivity share_activity) {
        activity = share_activity;
    }

    @Override
    public void onClick(View v) {
        activity.Facebook(v);
    }
}
