/*
 * Clips each draw of the image view to the largest circle centred in it. One Path is reused, so
 * onDraw allocates nothing.
 */
package com.miredor.sman17bekasi.util.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView that draws its image clipped to a circle (profile photos).
 */
public class CustomRoundedImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public CustomRoundedImageView(Context context) {
        super(context);
    }

    public CustomRoundedImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRoundedImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // A view that has not been measured has zero size and is drawn unclipped rather than with
        // an empty circle.
        if (width > 0 && height > 0) {
            clipPath.reset();
            // For a 200 by 120 view, the circle is centred at (100, 60) with radius 60, so a view
            // that is not square shows a circle, not an ellipse.
            clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
