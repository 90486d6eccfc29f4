// Stand-in for MagicIndicator (not served by the registry): a rounded line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** Line as wide as lineWidth; the other modes span the title's width. */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private boolean placed;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    /** Only the first colour is used. */
    public void setColors(Integer... colors) {
        // Unlike MagicIndicator, whose line blends between the colours of the pages on either side
        // as the pager scrolls, this stub keeps one fixed colour.
        if (colors.length > 0) paint.setColor(colors[0]);
    }

    @Override
    public void onPositionChanged(int left0, int right0, int left1, int right1, float offset) {
        float inset0 = mode == MODE_EXACTLY ? (right0 - left0 - lineWidth) / 2 : 0;
        float inset1 = mode == MODE_EXACTLY ? (right1 - left1 - lineWidth) / 2 : 0;
        float l0 = left0 + inset0, l1 = left1 + inset1, r0 = right0 - inset0, r1 = right1 - inset1;
        line.left = l0 + (l1 - l0) * startInterpolator.getInterpolation(offset);
        line.right = r0 + (r1 - r0) * endInterpolator.getInterpolation(offset);
        placed = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!placed) return;
        line.top = getHeight() - lineHeight;
        line.bottom = getHeight();
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
