/*
 * Holds one bitmap in a static field; the crop screen's next step stores the cropped image here,
 * and the erase screen copies it when it opens.
 */
package com.belvalor.weddingdressphoto;

import android.graphics.Bitmap;

public class BitmapHolder {
    public static Bitmap bitmap;
}
