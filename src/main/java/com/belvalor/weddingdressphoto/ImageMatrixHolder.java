/*
 * Draws a bitmap through a Matrix that starts out fitting the whole image, centred, inside the
 * view. A double tap animates a zoom around the tap point: it goes from the fit scale to twice the
 * fit scale, or back to the fit scale if the image is already enlarged. The tap handler only sets
 * pivotX, pivotY and targetScale and then posts updateImageScaleTask on the main looper. The two
 * updater tasks are built with this view and work on matrix and the animation fields. When the
 * scale returns to fit, onScaleAnimationEnd posts updateImagePositionTask to restore the centred
 * fit offsets.
 */
package com.belvalor.weddingdressphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class ImageMatrixHolder extends View {
    final Matrix matrix = new Matrix();
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable updateImageScaleTask = new ImageScaleUpdater(this);
    final Runnable updateImagePositionTask = new ImagePositionUpdater(this);
    /**
     * Animation state; the double-tap handler writes pivotX, pivotY and targetScale here before
     * posting the scale task.
     */
    float currentScale, targetScale, scaleFactor, pivotX, pivotY, currentX, currentY, targetX, targetY;
    boolean isAnimating;
    private Bitmap bitmap;
    private float fitScale, fitX, fitY;
    private final GestureDetector gestureDetector;

    public ImageMatrixHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // While isAnimating is set, a double tap is consumed without changing any target.
                if (isAnimating) return true;
                pivotX = e.getX();
                pivotY = e.getY();
                // A toggle. With fitScale 0.5, the first double tap aims for 1.0 and the next one,
                // starting above 0.5, aims back at 0.5.
                targetScale = currentScale > fitScale ? fitScale : 2 * fitScale;
                handler.post(updateImageScaleTask);
                return true;
            }
        });
    }

    void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        // onSizeChanged reads this bitmap, so it has to be set before the view's first layout.
        requestLayout();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The smaller of the two ratios keeps the whole image visible. In a 1080x1920 view, a
        // 40x30 bitmap gets min(27, 64) = 27, so it is drawn 1080x810 with fitX 0 and fitY (1920 -
        // 810) / 2 = 555.
        fitScale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        fitX = (w - bitmap.getWidth() * fitScale) / 2;
        fitY = (h - bitmap.getHeight() * fitScale) / 2;
        matrix.setScale(fitScale, fitScale);
        matrix.postTranslate(fitX, fitY);
        // Both scales are reset, so the next double tap always zooms in.
        currentScale = targetScale = fitScale;
    }

    void onScaleAnimationEnd() {
        // The fitted scale is restored only when the scale has landed exactly on fitScale; after a
        // zoom in, the pan stays where the pivot left it.
        if (currentScale == fitScale) {
            targetX = fitX;
            targetY = fitY;
            handler.post(updateImagePositionTask);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Returning true for every event keeps the whole tap sequence coming, which the
        // GestureDetector needs to recognise a double tap.
        return true;
    }
}
