/*
 * Lets the user erase parts of the cropped image with a finger, then saves the result as a JPEG
 * and opens the share screen. onCreate works on a mutable ARGB_8888 copy of BitmapHolder.bitmap,
 * so BitmapHolder.bitmap must already be set. Each touch point is mapped from view space into
 * bitmap pixels through the inverse of the ImageView's matrix, and a CLEAR stroke is drawn from
 * the previous point. save() flattens the copy over white, writes it into the app's folder and
 * passes the file path to ShareActivity.
 */
package com.belvalor.weddingdressphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Erase_Background_Activity extends Activity {
    Bitmap bitmap;
    private final Paint eraser = new Paint();
    private float lastX, lastY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase_background);
        // The copy must be mutable so a Canvas can draw into it, and ARGB_8888 so erased pixels
        // can hold zero alpha.
        bitmap = BitmapHolder.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageBitmap(bitmap);
        // CLEAR sets every covered pixel to fully transparent instead of painting a colour.
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The width is in bitmap pixels, because the canvas draws on the bitmap itself; the round
        // cap reaches 20 pixels around each end point.
        eraser.setStrokeWidth(40);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        Canvas canvas = new Canvas(bitmap);
        imageView.setOnTouchListener((v, event) -> {
            // The ImageView scales and offsets the bitmap, so a view coordinate has to be mapped
            // back. For example, at scale 2 with an x offset of 10, a touch at (110, 50) maps to
            // bitmap pixel (50, 25).
            Matrix inverse = new Matrix();
            imageView.getImageMatrix().invert(inverse);
            float[] p = {event.getX(), event.getY()};
            inverse.mapPoints(p);
            // ACTION_DOWN only records the start point, so a new stroke never joins the end of the
            // previous one; every other action draws a segment.
            if (event.getAction() != MotionEvent.ACTION_DOWN) canvas.drawLine(lastX, lastY, p[0], p[1], eraser);
            lastX = p[0];
            lastY = p[1];
            // The ImageView does not see changes made inside its bitmap, so it is told to redraw.
            imageView.invalidate();
            // Returning true after ACTION_DOWN makes the view keep receiving the rest of the
            // gesture.
            return true;
        });
        findViewById(R.id.save).setOnClickListener(v -> save());
    }

    private void save() {
        File dir = new File(getExternalFilesDir(null), AppConstants.appName);
        dir.mkdirs();
        // The file name is the current time in milliseconds.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        // JPEG has no alpha, so the copy is drawn over an opaque white bitmap first; erased pixels
        // come out white.
        Bitmap picture = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            // Returning here means ShareActivity is never opened for a file that failed to write.
            return;
        }
        startActivity(new Intent(this, ShareActivity.class).putExtra("imagePath", file.getPath()));
    }
}
