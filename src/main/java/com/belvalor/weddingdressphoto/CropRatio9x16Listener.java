/*
 * Click handler that turns on a fixed aspect ratio for the static
 * Crop_Photo_Activity.cropImageView and sets that ratio to 9:16, the 16:9 shape turned upright.
 */
package com.belvalor.weddingdressphoto;

import android.view.View;

class CropRatio9x16Listener implements View.OnClickListener {
    final Crop_Photo_Activity activity;

    CropRatio9x16Listener(Crop_Photo_Activity crop_photo_activity) {
        activity = crop_photo_activity;
    }

    @Override
    public void onClick(View v) {
        Crop_Photo_Activity.cropImageView.setFixedAspectRatio(true);
        Crop_Photo_Activity.cropImageView.setAspectRatio(9, 16);
    }
}
