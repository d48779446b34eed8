package com.belvalor.weddingdressphoto;

import android.net.Uri;
import android.widget.ImageView;

import com.belvalor.weddingdressphoto.gridgallery.GridGallery;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

class PickerImageLoader implements GridGallery.ImageLoader {
    final PickerImageActivity activity;

    PickerImageLoader(PickerImageActivity picker_image_activity) {
        activity = picker_image_activity;
    }

    @Override
    public void loadImage(ImageView imageview, Uri uri, int i) {
        // Makes one request per call for this uri; it is fitted and center-cropped before the image
        // view is passed last.
        RequestCreator request = Picasso.with(activity).load(uri);
        request.fit();
        request.centerCrop();
        request.into(imageview);
    }
}
