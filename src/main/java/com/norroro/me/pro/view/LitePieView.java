/*
 * Custom view that draws a pie chart from an array of counts. setParts stores the array and
 * invalidates the view. onDraw sums the counts, fits the largest square inside the padding and
 * centres it, then draws one filled wedge per part clockwise from the top, cycling through five
 * colours.
 */
package com.norroro.me.pro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A pie with one slice per part, each slice's angle its share of the total.
 */
public class LitePieView extends View {
    private static final int[] COLORS = {0xFF1E88E5, 0xFFFB8C00, 0xFF43A047, 0xFFE53935, 0xFF8E24AA};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private long[] parts = new long[0];

    public LitePieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParts(long[] parts) {
        this.parts = parts;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long total = 0;
        for (long part : parts) {
            total += part;
        }
        // With no parts, or only zeros, there is nothing to share out, and returning here also
        // keeps the sweep division below from dividing by zero.
        if (total == 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        float left = getPaddingLeft() + (width - size) / 2;
        float top = getPaddingTop() + (height - size) / 2;
        oval.set(left, top, left + size, top + size);
        float start = -90;
        for (int i = 0; i < parts.length; i++) {
            // The last slice touches the first: it never takes the first one's colour.
            boolean sameAsFirst = i > 0 && i == parts.length - 1 && i % COLORS.length == 0;
            paint.setColor(COLORS[sameAsFirst ? 1 : i % COLORS.length]);
            float sweep = 360f * parts[i] / total;
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
