/*
 * Next-button handler that saves the current crop to BitmapHolder.bitmap and then starts
 * Erase_Background_Activity.
 */
package com.belvalor.weddingdressphoto;

import android.content.Intent;
import android.view.View;

class CropNextListener implements View.OnClickListener {
    final Crop_Photo_Activity activity;

    CropNextListener(Crop_Photo_Activity crop_photo_activity) {
        activity = crop_photo_activity;
    }

    @Override
    public void onClick(View v) {
        // The crop is stored before the start, so it is already in place even if starting the
        // screen throws.
        BitmapHolder.bitmap = Crop_Photo_Activity.cropImageView.getCroppedImage();
        try {
            activity.startActivity(new Intent(activity, Erase_Background_Activity.class));
            // Runs only if startActivity did not throw; any exception is printed and the click
            // ends.
            activity.onNextScreenOpened();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
