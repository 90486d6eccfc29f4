/*
 * Draws the banner's page counter centred in a pill-shaped background and sizes itself to the text
 * plus padding. The numbers come from the inherited config's current position and indicator size.
 * onPageSelected forces a new layout, so onMeasure recomputes the width for the new text before
 * the next onDraw.
 */
package com.solrino.module_main.ui.view.shoukebao;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.youth.banner.indicator.BaseIndicator;

/**
 * Banner indicator showing "current/total" (1-based) in white on a rounded translucent dark pill.
 */
public class NumIndicator extends BaseIndicator {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int padH;
    private final int padV;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 12 is given in sp, so the pixel size follows the user's font scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        bgPaint.setColor(0x80000000);
        float density = getResources().getDisplayMetrics().density;
        // 8dp horizontal and 2dp vertical padding, rounded to the nearest pixel; at density 2.0
        // this gives 16 px and 4 px.
        padH = (int) (8 * density + 0.5f);
        padV = (int) (2 * density + 0.5f);
    }

    private String getText() {
        return (config.getCurrentPosition() + 1) + "/" + config.getIndicatorSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int width = (int) Math.ceil(textPaint.measureText(getText())) + 2 * padH;
        // Height covers ascent to descent, so every glyph fits. The parent's measure specs are not
        // consulted.
        int height = (int) Math.ceil(fm.descent - fm.ascent) + 2 * padV;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (config.getIndicatorSize() <= 0) return;
        // A radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting (ascent + descent) / 2 from the centre puts the
        // baseline where the text's middle meets the view's middle.
        canvas.drawText(getText(), getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // The text width may change, e.g. from "9/10" to "10/10".
        requestLayout();
    }
}
