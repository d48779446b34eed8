/*
 * Click handler that turns on a fixed aspect ratio for the static
 * Crop_Photo_Activity.cropImageView and sets that ratio to 4:5.
 */
package com.belvalor.weddingdressphoto;

import android.view.View;

class CropRatio4x5Listener implements View.OnClickListener {
    final Crop_Photo_Activity activity;

    CropRatio4x5Listener(Crop_Photo_Activity crop_photo_activity) {
        activity = crop_photo_activity;
    }

    @Override
    public void onClick(View v) {
        Crop_Photo_Activity.cropImageView.setFixedAspectRatio(true);
        Crop_Photo_Activity.cropImageView.setAspectRatio(4, 5);
    }
}
