/*
 * Runnable that slides an ImageMatrixHolder's image towards targetX and targetY. Each run reads
 * the scale and translation out of the shared matrix, moves the matrix 30% of the remaining gap
 * and reposts itself through the holder's handler after 25 ms. Once both gaps are under 5 it moves
 * the rest of the way in one step, clears isAnimating and cancels any pending
 * holder.updateImagePositionTask. Every run ends with invalidate so the new position is drawn.
 */
package com.belvalor.weddingdressphoto;

import android.graphics.Matrix;

class ImagePositionUpdater implements Runnable {
    final ImageMatrixHolder imageMatrixHolder;

    ImagePositionUpdater(ImageMatrixHolder image_matrix_holder) {
        imageMatrixHolder = image_matrix_holder;
    }

    @Override
    public void run() {
        // The test uses currentX and currentY as last stored; they are only refreshed from the
        // matrix after this check.
        if (Math.abs(imageMatrixHolder.targetX - imageMatrixHolder.currentX) >= 5.0F || Math.abs(imageMatrixHolder.targetY - imageMatrixHolder.currentY) >= 5.0F) {
            // move 30% of the remaining distance and schedule the next step
            imageMatrixHolder.isAnimating = true;
            float[] values = new float[9];
            imageMatrixHolder.matrix.getValues(values);
            imageMatrixHolder.currentScale = values[Matrix.MSCALE_X];
            imageMatrixHolder.currentX = values[Matrix.MTRANS_X];
            imageMatrixHolder.currentY = values[Matrix.MTRANS_Y];
            // With target 100 and current 0 the first step moves 30, the next 21 (30% of 70), so
            // the gap shrinks to 0.7 of itself each run.
            imageMatrixHolder.matrix.postTranslate((imageMatrixHolder.targetX - imageMatrixHolder.currentX) * 0.3F, (imageMatrixHolder.targetY - imageMatrixHolder.currentY) * 0.3F);
            imageMatrixHolder.handler.postDelayed(this, 25L);
        } else {
            // close enough: snap to the target position and stop
            imageMatrixHolder.isAnimating = false;
            imageMatrixHolder.handler.removeCallbacks(imageMatrixHolder.updateImagePositionTask);
            float[] values = new float[9];
            imageMatrixHolder.matrix.getValues(values);
            imageMatrixHolder.currentScale = values[Matrix.MSCALE_X];
            imageMatrixHolder.currentX = values[Matrix.MTRANS_X];
            imageMatrixHolder.currentY = values[Matrix.MTRANS_Y];
            // Translating by the full remaining gap puts the matrix exactly on the target.
            imageMatrixHolder.matrix.postTranslate(imageMatrixHolder.targetX - imageMatrixHolder.currentX, imageMatrixHolder.targetY - imageMatrixHolder.currentY);
        }
        imageMatrixHolder.invalidate();
        System.out.println("Entered mUpdateImagePositionTask");
    }
}
