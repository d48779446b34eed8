// Stand-in for the crop library's view: a bitmap with a crop frame that can be fixed to a ratio and dragged.
package crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private final RectF frame = new RectF();
    private final Paint paint = new Paint();
    private Bitmap bitmap;
    private boolean fixed;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.YELLOW);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        frame.set(0, 0, bm.getWidth(), bm.getHeight());
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        fixed = fixedAspectRatio;
    }

    public void setAspectRatio(int w, int h) {
        if (!fixed) return;
        float width = bitmap.getWidth(), height = bitmap.getHeight(), s = Math.min(width / w, height / h);
        frame.set((width - w * s) / 2, (height - h * s) / 2, (width + w * s) / 2, (height + h * s) / 2);
        invalidate();
    }

    public Bitmap getCroppedImage() {
        return Bitmap.createBitmap(bitmap, (int) frame.left, (int) frame.top, (int) frame.width(), (int) frame.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF shown = new RectF();
        getImageMatrix().mapRect(shown, frame);
        canvas.drawRect(shown, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Dragging only moves the frame, clamped inside the bitmap, so the frame's size never
            // changes here, unlike a real crop view whose frame edges can be dragged.
            frame.offset(Math.max(-frame.left, Math.min(p[0] - lastX, bitmap.getWidth() - frame.right)),
                    Math.max(-frame.top, Math.min(p[1] - lastY, bitmap.getHeight() - frame.bottom)));
            invalidate();
        }
        lastX = p[0];
        lastY = p[1];
        return true;
    }
}
