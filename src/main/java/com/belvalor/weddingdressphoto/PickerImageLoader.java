/*
 * Image loader for the picker's GridGallery. Picasso loads each URI, and fit() waits until the
 * cell's ImageView has been measured. The image is then resized to that size and center-cropped to
 * fill it.
 */
package com.belvalor.weddingdressphoto;

import android.net.Uri;
import android.widget.ImageView;

import com.belvalor.weddingdressphoto.gridgallery.GridGallery;
import com.squareup.picasso.Picasso;

class PickerImageLoader implements GridGallery.ImageLoader {
    final PickerImageActivity activity;

    PickerImageLoader(PickerImageActivity picker_image_activity) {
        activity = picker_image_activity;
    }

    @Override
    public void loadImage(ImageView imageView, Uri uri, int position) {
        Picasso.with(activity).load(uri).fit().centerCrop().into(imageView);
    }
}
