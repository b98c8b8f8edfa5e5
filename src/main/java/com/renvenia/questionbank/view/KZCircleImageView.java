/*
 * Clips the image to a circle on every draw, reusing one Path field that is rebuilt from the
 * current size each time so it follows resizes.
 */
package com.renvenia.questionbank.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView that shows its image inside the largest circle centred in the view (the avatars).
 */
public class KZCircleImageView extends AppCompatImageView {
    private final Path circle = new Path();

    public KZCircleImageView(Context context) {
        super(context);
    }

    public KZCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KZCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 200x120 view the radius is 60, so the circle touches top and bottom and the sides
        // outside it are cut off.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // Restore removes the clip after the image is drawn, so anything drawn on this canvas
        // afterwards is not cut to the circle.
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
