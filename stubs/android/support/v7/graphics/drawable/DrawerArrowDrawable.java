/*
 * Stand-in for the support library's DrawerArrowDrawable (not served here): three bars that turn
 * into an arrow as the progress goes from 0 to 1, turning half a circle on the way.
 */
package android.support.v7.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The library's drawable also has setters such as setColor and setSpinEnabled, which this stub
 * lacks.
 */
public class DrawerArrowDrawable extends Drawable {
    public static final int ARROW_DIRECTION_LEFT = 0;
    public static final int ARROW_DIRECTION_RIGHT = 1;
    public static final int ARROW_DIRECTION_START = 2;
    public static final int ARROW_DIRECTION_END = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float barLength;
    private float gapSize;
    private int direction = ARROW_DIRECTION_LEFT;
    private boolean mirrored;
    private float progress;

    public DrawerArrowDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(24 * density);
        barLength = 18 * density;
        gapSize = 3 * density;
        // Colour, bar sizes and stroke width are fixed here (white, dp-based defaults); the
        // library's drawable reads them from the theme's drawer arrow toggle style.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
    }

    /** The side the arrow points to: one of the ARROW_DIRECTION_ values. */
    public void setDirection(int direction) {
        this.direction = direction;
        invalidateSelf();
    }

    public float getBarThickness() {
        return paint.getStrokeWidth();
    }

    public void setBarThickness(float thickness) {
        paint.setStrokeWidth(thickness);
        invalidateSelf();
    }

    public float getGapSize() {
        return gapSize;
    }

    public void setGapSize(float gap) {
        gapSize = gap;
        invalidateSelf();
    }

    public float getBarLength() {
        return barLength;
    }

    public void setBarLength(float length) {
        barLength = length;
        invalidateSelf();
    }

    /** Mirrors the drawing top to bottom, so the turn runs the other way. */
    public void setVerticalMirror(boolean mirrored) {
        this.mirrored = mirrored;
        invalidateSelf();
    }

    /** 0 shows the bars, 1 the arrow. */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        boolean pointsRight = direction == ARROW_DIRECTION_RIGHT || (direction == ARROW_DIRECTION_END && !rtl)
                || (direction == ARROW_DIRECTION_START && rtl);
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
