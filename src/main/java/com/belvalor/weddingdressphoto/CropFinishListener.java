/*
 * Click handler that closes the crop screen by calling finish on its Crop_Photo_Activity.
 */
package com.belvalor.weddingdressphoto;

import android.view.View;

class CropFinishListener implements View.OnClickListener {
    final Crop_Photo_Activity activity;

    CropFinishListener(Crop_Photo_Activity crop_photo_activity) {
        activity = crop_photo_activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
