/*
 * Custom view that draws a left-pointing chevron and, when clicked, injects a Back key press
 * through BaseApplication.goBack. The stroke is 2dp wide, and its color comes from the
 * TextAppearance text color attribute in XML (white by default) or from setColor. The chevron is
 * sized and centred from the measured width alone.
 */
package com.renvenia.questionbank.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.appcompat.R;
import android.util.AttributeSet;
import android.view.View;

import com.renvenia.questionbank.utils.DeviceUtil;

public class BaseBackButton extends View {
    private Paint paint = new Paint();
    /**
     * Recomputed in every onDraw as 30% of the width, so the initial 36 is never used for drawing.
     */
    private int iconSize = 36;

    public BaseBackButton(Context context) {
        super(context);
        initAttributes(null);
    }

    public BaseBackButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public BaseBackButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseBackButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(attrs);
    }

    private final void initAttributes(@Nullable AttributeSet attrs) {
        paint.setAntiAlias(true); //抗锯齿
        // 2dp converted to pixels for the current screen density.
        paint.setStrokeWidth(DeviceUtil.dip2px(getContext(), 2.0F));
        if (attrs == null) {
            paint.setColor(Color.parseColor("#ffffff"));
        } else {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.TextAppearance);
            // index 3 of TextAppearance is the text color
            paint.setColor(attributes.getColor(3, Color.parseColor("#ffffff")));
            // Recycled right after reading, as TypedArray requires.
            attributes.recycle();
        }
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApplication.goBack();
            }
        });

    }

    /**
     * postInvalidate lets this be called off the UI thread.
     */
    public void setColor(int color) {
        paint.setColor(color);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        // Example with width 100: iconSize 30, leftX 43, rightX 58, startY 35, toY 65, so the two
        // strokes run from (43,50) to (58,35) and to (58,65). Height is never read, so the chevron
        // is vertically centred only in a square view.
        iconSize = (int) (0.3 * width);
        int leftX = width / 2 - iconSize / 4;
        int rightX = leftX + iconSize / 2;
        int startY = width / 2 - iconSize / 2;
        int toY = width / 2 + iconSize / 2;
        Point pointA = new Point(leftX, width / 2);
        Point pointB = new Point(rightX, startY);
        Point pointC = new Point(rightX, toY);
        Path path = new Path();
        path.reset();
        path.moveTo(rightX, startY);
        path.moveTo(leftX, width / 2);
        path.moveTo(rightX, toY);
        canvas.drawPath(path, paint);
        canvas.drawLine(pointA.x, pointA.y, pointB.x, pointB.y, paint);
        canvas.drawLine(pointA.x, pointA.y, pointC.x, pointC.y, paint);


    }
}
