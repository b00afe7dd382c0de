/*
 * Stand-in for the support library's drawer arrow drawable (not served here): three bars that turn
 * into an arrow as the progress goes from 0 to 1, turning half a circle on the way.
 */
package android.support.v7.d.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class b_2 extends Drawable {
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private static final int START = 2;
    private static final int END = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float barLength;
    private float gapSize;
    private int direction = LEFT;
    private boolean mirrored;
    private float progress;

    public b_2(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(24 * density);
        barLength = 18 * density;
        gapSize = 3 * density;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
    }

    /** The side the arrow points to: 0 left, 1 right, 2 start, 3 end. */
    public void b(int direction) {
        this.direction = direction;
        invalidateSelf();
    }

    /** Bar thickness. */
    public float b() {
        return paint.getStrokeWidth();
    }

    public void b(float thickness) {
        paint.setStrokeWidth(thickness);
        invalidateSelf();
    }

    /** Gap between the bars. */
    public float c() {
        return gapSize;
    }

    public void d(float gap) {
        gapSize = gap;
        invalidateSelf();
    }

    /** Bar length. */
    public float a() {
        return barLength;
    }

    public void a(float length) {
        barLength = length;
        invalidateSelf();
    }

    /** Mirrors the drawing top to bottom, so the turn runs the other way. */
    public void b(boolean mirrored) {
        this.mirrored = mirrored;
        invalidateSelf();
    }

    /** 0 shows the bars, 1 the arrow. */
    public void e(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        boolean pointsRight = direction == RIGHT || (direction == END && !rtl) || (direction == START && rtl);
        float half = barLength / 2;
        float head = half * 0.7f;
        float spread = gapSize + paint.getStrokeWidth();
        canvas.save();
        canvas.translate(bounds.exactCenterX(), bounds.exactCenterY());
        if (mirrored) {
            canvas.scale(1, -1);
        }
        // The arrow is drawn pointing left and turned half a circle, so it ends pointing right.
        canvas.rotate(180 * progress);
        if (!pointsRight) {
            canvas.scale(-1, 1);
        }
        float p = progress;
        canvas.drawLine(-half, 0, half, 0, paint);
        for (int sign = -1; sign <= 1; sign += 2) {
            canvas.drawLine(-half, lerp(sign * spread, 0, p),
                    lerp(half, -half + head, p), lerp(sign * spread, sign * head, p), paint);
        }
        canvas.restore();
    }

    private static float lerp(float from, float to, float p) {
        return from + (to - from) * p;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
