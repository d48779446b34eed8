/*
 * Click handler that makes an on-screen back button act like the system Back key by calling the
 * ShareActivity's onBackPressed.
 */
package com.belvalor.weddingdressphoto;

import android.view.View;

class ShareBackClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareBackClickListener(ShareActivity share_activity) {
        activity = share_activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
