/*
 * Runnable that animates an ImageMatrixHolder's zoom from currentScale to targetScale around
 * pivotX and pivotY. Each step scales the matrix by scaleFactor and reposts the holder's
 * updateImageScaleTask after 15 ms. When the remaining ratio is within 5% of 1, or a step would
 * pass the target, it applies the exact remaining ratio and sets currentScale to targetScale. It
 * then cancels pending posts and calls onScaleAnimationEnd.
 */
package com.belvalor.weddingdressphoto;

class ImageScaleUpdater implements Runnable {
    final ImageMatrixHolder imageMatrixHolder;

    ImageScaleUpdater(ImageMatrixHolder image_matrix_holder) {
        imageMatrixHolder = image_matrix_holder;
    }

    @Override
    public void run() {
        // A ratio above 1 means zooming in and below 1 means zooming out; offset is its distance
        // from 1.
        float ratio = imageMatrixHolder.targetScale / imageMatrixHolder.currentScale;
        float offset = ratio - 1.0F;
        if (Math.abs(offset) > 0.05D) {
            // step the scale towards the target
            imageMatrixHolder.isAnimating = true;
            if (imageMatrixHolder.targetScale > imageMatrixHolder.currentScale) {
                // Growing covers 20% of the gap: current 1 and target 2 give an offset of 1 and a
                // factor of 1.2, so currentScale becomes 1.2.
                imageMatrixHolder.scaleFactor = 1.0F + 0.2F * offset;
                imageMatrixHolder.currentScale = imageMatrixHolder.currentScale * imageMatrixHolder.scaleFactor;
                // A step that would pass the target is undone, and scaleFactor is set to 1.
                if (imageMatrixHolder.currentScale > imageMatrixHolder.targetScale) {
                    imageMatrixHolder.currentScale = imageMatrixHolder.currentScale / imageMatrixHolder.scaleFactor;
                    imageMatrixHolder.scaleFactor = 1.0F;
                }
            } else {
                // Shrinking uses (1 + ratio) / 2: current 2 and target 1 give 0.75, which reaches
                // 1.5.
                imageMatrixHolder.scaleFactor = 1.0F - 0.5F * (1.0F - ratio);
                imageMatrixHolder.currentScale = imageMatrixHolder.currentScale * imageMatrixHolder.scaleFactor;
                if (imageMatrixHolder.currentScale < imageMatrixHolder.targetScale) {
                    imageMatrixHolder.currentScale = imageMatrixHolder.currentScale / imageMatrixHolder.scaleFactor;
                    imageMatrixHolder.scaleFactor = 1.0F;
                }
            }
            // A factor of 1 marks an undone step, so control falls through to the exact snap below
            // instead of posting another step.
            if (imageMatrixHolder.scaleFactor != 1.0F) {
                imageMatrixHolder.matrix.postScale(imageMatrixHolder.scaleFactor, imageMatrixHolder.scaleFactor, imageMatrixHolder.pivotX, imageMatrixHolder.pivotY);
                imageMatrixHolder.handler.postDelayed(imageMatrixHolder.updateImageScaleTask, 15L);
                imageMatrixHolder.invalidate();
                System.out.println("Entered mUpdateImageScale");
                return;
            }
        }
        // close enough: snap to the target scale and stop
        imageMatrixHolder.isAnimating = false;
        imageMatrixHolder.scaleFactor = 1.0F;
        // This is the exact factor still needed, for example current 1.96 and target 2 give about
        // 1.0204, so the matrix lands on the target scale.
        float remaining = imageMatrixHolder.targetScale / imageMatrixHolder.currentScale;
        imageMatrixHolder.matrix.postScale(remaining, remaining, imageMatrixHolder.pivotX, imageMatrixHolder.pivotY);
        imageMatrixHolder.currentScale = imageMatrixHolder.targetScale;
        imageMatrixHolder.handler.removeCallbacks(imageMatrixHolder.updateImageScaleTask);
        imageMatrixHolder.invalidate();
        imageMatrixHolder.onScaleAnimationEnd();
        System.out.println("Entered mUpdateImageScale");
    }
}
