/*
 * Draws its text centred inside a 2 px ring sized to the view's smaller side, with ring and text
 * in one colour parsed from a colour string.
 */
package com.velrorel.dsclassroom.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 选项字母或题号：给定颜色的圆圈，文字居中
 */
public class ZimuView extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private int mColor = Color.GRAY;

    public ZimuView(Context context) {
        super(context);
    }

    public ZimuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text, String color) {
        mText = text;
        setColor(color);
    }

    public void setColor(String color) {
        // Color.parseColor throws IllegalArgumentException on an unknown string; setText relies on
        // the invalidate here to redraw.
        mColor = Color.parseColor(color);
        invalidate();
    }

    public String getText() {
        return mText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        // The ring is drawn at radius r - 1 so the 2 px stroke stays inside the bounds, and the
        // text size equals r.
        float r = Math.min(x, y);
        mPaint.setColor(mColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
        canvas.drawCircle(x, y, r - 1, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(r);
        mPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their mean centres the glyphs
        // vertically; an ascent of -30 and a descent of 8 put the baseline 11 px below the centre.
        canvas.drawText(mText, x, y - (fm.ascent + fm.descent) / 2, mPaint);
    }
}
