// Adapter for the obfuscated image-loading library's request; hands on to Picasso's RequestCreator.
package c.a.a;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

public class d_2 {
    private final RequestCreator request;

    d_2(RequestCreator request) {
        this.request = request;
    }

    public d_2 i() {
        request.fit();
        return this;
    }

    public d_2 j() {
        request.centerCrop();
        return this;
    }

    public void a(ImageView imageView) {
        request.into(imageView);
    }
}
