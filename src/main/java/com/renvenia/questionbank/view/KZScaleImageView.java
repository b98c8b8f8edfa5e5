/*
 * An ImageView that can force its measured size to a fixed width-to-height ratio and paint a
 * square icon centred over its content. setImageScale sets the units onMeasure uses to derive one
 * side from the other. setForegroundDrawable sets the icon that onDraw scales to a fraction of the
 * view's shorter side.
 */
package com.renvenia.questionbank.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import com.renvenia.questionbank.utils.ImageUtil;

/**
 * 功能描述：按宽高比例控制尺寸，并可在中间绘制遮罩图标的ImageView
 */
public class KZScaleImageView extends AppCompatImageView {

    private boolean isScaleHeight = true;//是否以宽度为基础计算高度
    /**
     * When both units are -1 there is no ratio, and onMeasure falls back to normal ImageView
     * measuring.
     */
    private float widthUnit = -1;//宽度设置基数
    private float heightUnit = -1;//高度设置基数

    /**
     * -1 means no icon; onDraw paints the icon only when this value is positive.
     */
    @DrawableRes
    private int foregroundDrawable = -1;//遮罩的图标
        private float foregroundDrawableScale = 1.0f;//遮罩图标的大小对比于自生尺寸的比例

    public KZScaleImageView(Context context) {
        super(context);
    }

    public KZScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KZScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /*
    * 设置宽高基础单位以控制图片比例
    * */
    public void setImageScale(float widthUnit, float heightUnit, boolean isScaleHeight) {
        // Only stored; the ratio takes effect at the next measure pass.
        this.widthUnit = widthUnit;
        this.heightUnit = heightUnit;
        this.isScaleHeight = isScaleHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (foregroundDrawable > 0) {
            // The resource is decoded again on every draw.
            Bitmap bitmap= BitmapFactory.decodeResource(getResources(), foregroundDrawable);
            // The icon edge is the shorter side times the scale, truncated to int by the compound
            // assignment. A 200x100 view with scale 0.5 gives 50, drawn at (75, 25) through
            // integer halving.
            int size = getHeight() > getWidth() ? getWidth() : getHeight();
            size *= foregroundDrawableScale;
            canvas.drawBitmap(ImageUtil.zoomImg(bitmap, size, size), (getWidth() - size) / 2, (getHeight() - size) / 2, new Paint(Paint.ANTI_ALIAS_FLAG));
        }
    }

    /*
    *设置遮罩图标和比例
    * */
    public void setForegroundDrawable(@DrawableRes int foregroundDrawable, float foregroundDrawableScale) {
        this.foregroundDrawable = foregroundDrawable;
        this.foregroundDrawableScale = foregroundDrawableScale;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (widthUnit == -1 && heightUnit == -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int widthValue = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightValue = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // One side comes from the spec and the other is derived from the units. With units 16 and
        // 9 and isScaleHeight true, a width of 320 gives a height of 180; with it false, a height
        // of 180 gives a width of 320. The original spec modes are kept.
        if (isScaleHeight) {
            heightValue = (int) (widthValue * (heightUnit / widthUnit));
        } else {
            widthValue = (int) (heightValue * (widthUnit / heightUnit));
        }
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(widthValue, widthMode);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(heightValue, heightMode);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces whatever size the superclass chose, so the derived pair is final even if the
        // image's own size differs.
        setMeasuredDimension(widthValue, heightValue);
    }
}
