/*
 * Stand-in for MaterialShowcaseView's walkthrough (not served here): one step, an overlay over the
 * whole screen that dims all but its target and shows a title, a text and a dismiss button.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {
    private static final int MASK_COLOR = 0xDD000000;

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect hole = new Rect();
    private final LinearLayout texts;
    private final TextView title;
    private final TextView content;
    private final Button dismissButton;
    private View target;
    private int padding = -1;
    private boolean rectangle;
    private boolean dismissOnTouch;
    private boolean dismissOnTargetTouch;
    private Runnable onDismissed;

    /**
     * Package-private here, so steps come only from the Builder, unlike the library, whose
     * constructors are public.
     */
    MaterialShowcaseView(Context context) {
        super(context);
        setWillNotDraw(false);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        int margin = dp(24);
        texts.setPadding(margin, margin, margin, margin);
        title = new TextView(context);
        title.setTextSize(24);
        title.setTextColor(0xFF80DEEA);
        content = new TextView(context);
        content.setTextSize(18);
        content.setTextColor(Color.WHITE);
        dismissButton = new Button(context);
        dismissButton.setVisibility(GONE);
        dismissButton.setOnClickListener(v -> dismiss());
        texts.addView(title);
        texts.addView(content);
        texts.addView(dismissButton, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /**
     * Package-private and driven only by the sequence here, unlike the library's public
     * show(Activity).
     */
    void show(Activity activity, ShowcaseConfig config, Runnable onDismissed) {
        this.onDismissed = onDismissed;
        int space = dp(padding >= 0 ? padding : config.shapePadding);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.postDelayed(() -> {
            int[] at = new int[2];
            target.getLocationInWindow(at);
            hole.set(at[0] - space, at[1] - space,
                    at[0] + target.getWidth() + space, at[1] + target.getHeight() + space);
            // The texts go to the half of the screen that the target leaves free.
            boolean targetBelow = hole.centerY() > decor.getHeight() / 2;
            ((LayoutParams) texts.getLayoutParams()).gravity = targetBelow ? Gravity.TOP : Gravity.BOTTOM;
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(300);
            startAnimation(fade);
        }, config.delay);
    }

    /**
     * Removes the step at once, with no fade-out, unlike the library, which fades a step out
     * before taking it off the screen.
     */
    private void dismiss() {
        ((ViewGroup) getParent()).removeView(this);
        onDismissed.run();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(MASK_COLOR);
        if (rectangle) {
            canvas.drawRect(hole, clearPaint);
        } else {
            float radius = Math.max(hole.width(), hole.height()) / 2f;
            canvas.drawCircle(hole.exactCenterX(), hole.exactCenterY(), radius, clearPaint);
        }
        canvas.restoreToCount(layer);
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getParent() != null
                && (dismissOnTouch || (dismissOnTargetTouch && hole.contains((int) event.getX(), (int) event.getY())))) {
            dismiss();
        }
        return true;
    }

    /** Builds a step. */
    public static class Builder {
        private final MaterialShowcaseView step;

        public Builder(Activity activity) {
            step = new MaterialShowcaseView(activity);
        }

        /** The view the step points at. */
        public Builder setTarget(View target) {
            step.target = target;
            return this;
        }

        public Builder setTitleText(CharSequence title) {
            step.title.setText(title);
            return this;
        }

        public Builder setContentText(CharSequence content) {
            step.content.setText(content);
            return this;
        }

        /** The word on the dismiss button; without one the step shows no button. */
        public Builder setDismissText(CharSequence dismissText) {
            step.dismissButton.setText(dismissText);
            step.dismissButton.setVisibility(VISIBLE);
            return this;
        }

        public Builder setTitleTextColor(int titleColor) {
            step.title.setTextColor(titleColor);
            return this;
        }

        /** Space in dp around the target. */
        public Builder setShapePadding(int padding) {
            step.padding = padding;
            return this;
        }

        /** Shows the target in a rectangle instead of a circle. */
        public Builder withRectangleShape() {
            step.rectangle = true;
            return this;
        }

        /** Whether a touch anywhere dismisses the step. */
        public Builder setDismissOnTouch(boolean dismissOnTouch) {
            step.dismissOnTouch = dismissOnTouch;
            return this;
        }

        /** Whether a touch on the target dismisses the step. */
        public Builder setDismissOnTargetTouch(boolean dismissOnTargetTouch) {
            step.dismissOnTargetTouch = dismissOnTargetTouch;
            return this;
        }

        public MaterialShowcaseView build() {
            return step;
        }
    }
}
