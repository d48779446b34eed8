/*
 * Click handler that turns on a fixed aspect ratio for the static
 * Crop_Photo_Activity.cropImageView and sets that ratio to 5:4.
 */
package com.belvalor.weddingdressphoto;

import android.view.View;

class CropRatio5x4Listener implements View.OnClickListener {
    final Crop_Photo_Activity activity;

    CropRatio5x4Listener(Crop_Photo_Activity crop_photo_activity) {
        activity = crop_photo_activity;
    }

    @Override
    public void onClick(View v) {
        Crop_Photo_Activity.cropImageView.setFixedAspectRatio(true);
        Crop_Photo_Activity.cropImageView.setAspectRatio(5, 4);
    }
}
