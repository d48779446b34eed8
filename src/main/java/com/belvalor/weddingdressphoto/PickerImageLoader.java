package com.belvalor.weddingdressphoto;

import android.net.Uri;
import android.widget.ImageView;

import com.belvalor.weddingdressphoto.gridgallery.GridGallery;

import c.a.a.d_2;
import c.a.a.i_2;

class PickerImageLoader implements GridGallery.ImageLoader {
    final PickerImageActivity activity;

    PickerImageLoader(PickerImageActivity picker_image_activity) {
        activity = picker_image_activity;
    }

    @Override
    public void loadImage(ImageView imageview, Uri uri, int i) {
        // Makes one request per call for this uri; i and j are called on it before the image view
        // is passed last.
        d_2 request = i_2.a(activity).a(uri);
        request.i();
        request.j();
        request.a(imageview);
    }
}
