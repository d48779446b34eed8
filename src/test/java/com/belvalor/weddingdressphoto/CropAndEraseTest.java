/*
 * Robolectric tests for the crop and erase screens. crop writes a 400x300 PNG that is blue except
 * for its top 50 rows, which are transparent, and opens Crop_Photo_Activity on it. Reading the
 * pixel at (0, 0) of a crop then shows whether the frame starts at the top. drag sends one DOWN
 * and one MOVE, which is enough for the eraser to draw a single segment.
 */
package com.belvalor.weddingdressphoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CropAndEraseTest {
    static void drag(View view, float... path) {
        // Only the first four values are used: the start point and one move target.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, path[0], path[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, path[2], path[3], 0));
    }

    private Crop_Photo_Activity crop() throws Exception {
        Bitmap image = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        // The all-zero array makes the top 50 rows fully transparent. PNG keeps them exactly as
        // they are.
        image.setPixels(new int[400 * 50], 0, 400, 0, 0, 400, 50);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Robolectric.buildActivity(Crop_Photo_Activity.class, new Intent().setData(Uri.fromFile(file))).setup().get();
    }

    private Bitmap cropAt(Crop_Photo_Activity activity, int ratioButton) {
        activity.findViewById(ratioButton).performClick();
        // The crop view is read through the activity's static field.
        return Crop_Photo_Activity.cropImageView.getCroppedImage();
    }

    @Test
    public void ratioButtonsFixTheFrameWhichDragsInsideTheImage() throws Exception {
        Crop_Photo_Activity activity = crop();
        Bitmap tall = cropAt(activity, R.id.ratio9x16);
        assertEquals(300, tall.getHeight());
        // In a 400x300 image a 9:16 frame is limited by height, 300 high by about 169 wide, so
        // only the ratio is checked, within 0.01.
        assertEquals(9 / 16f, tall.getWidth() / 300f, 0.01);
        Bitmap wide = cropAt(activity, R.id.ratio16x9);
        // A 16:9 frame is limited by width: 400 by 225, starting at the top, so its first pixel is
        // the transparent 0.
        assertEquals(400 + "x" + 225 + " " + 0, wide.getWidth() + "x" + wide.getHeight() + " " + wide.getPixel(0, 0));
        // Dragging 4900 pixels down must stop at the bottom edge. The frame then starts at row 75,
        // which is blue, and stays 225 high.
        drag(Crop_Photo_Activity.cropImageView, 100, 100, 100, 5000);
        Bitmap moved = Crop_Photo_Activity.cropImageView.getCroppedImage();
        assertEquals(225 + " " + Color.BLUE, moved.getHeight() + " " + moved.getPixel(0, 0));
    }

    @Test
    public void nextStoresTheCropAndOpensTheEraserAndFinishCloses() throws Exception {
        Crop_Photo_Activity activity = crop();
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        Bitmap cropped = cropAt(activity, R.id.ratio4x3);
        activity.findViewById(R.id.next).performClick();
        assertEquals(cropped.getWidth(), BitmapHolder.bitmap.getWidth());
        assertEquals(Erase_Background_Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.finish).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dragErasesUnderTheFingerAndSaveWritesAJpegOverWhite() {
        // A 200x100 all-red source, put straight into BitmapHolder so the erase screen opens
        // without the crop step.
        BitmapHolder.bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        BitmapHolder.bitmap.eraseColor(Color.RED);
        Erase_Background_Activity activity = Robolectric.buildActivity(Erase_Background_Activity.class).setup().get();
        ImageView view = activity.findViewById(R.id.image);
        float[] path = {50, 50, 150, 50};
        // The drag path is given in bitmap pixels and mapped forward through the ImageView's
        // matrix, the reverse of what the activity does with touch points.
        view.getImageMatrix().mapPoints(path);
        drag(view, path);
        // The midpoint of the stroke from (50, 50) to (150, 50) must be cleared.
        assertEquals(Color.TRANSPARENT, activity.bitmap.getPixel(100, 50));
        // These points lie 45 pixels from the stroke, well beyond its 20-pixel half-width and
        // round cap, so they stay red.
        assertEquals(Color.RED, activity.bitmap.getPixel(100, 5));
        assertEquals(Color.RED, activity.bitmap.getPixel(5, 50));
        activity.findViewById(R.id.save).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File file = new File(share.getStringExtra("imagePath"));
        assertEquals(new File(activity.getExternalFilesDir(null), AppConstants.appName), file.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(200 + "x" + 100, saved.getWidth() + "x" + saved.getHeight());
        // JPEG is lossy; OR-ing in 7 per channel accepts a near-white pixel as white.
        assertEquals(Color.WHITE, saved.getPixel(100, 50) | 0x070707);
        // A pixel that was red keeps a blue channel within 8 of zero after compression.
        assertEquals(0, Color.blue(saved.getPixel(100, 5)), 8);
    }
}
