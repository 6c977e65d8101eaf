/*
 * Stand-in for the circleprogress library's WaveProgress view, which no registry serves: a circle
 * filled from the bottom up to the value's share of 100, with the value as a percentage.
 */
package com.littlejie.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path circle = new Path();
    private float value;

    public WaveProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(float value) {
        this.value = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFE3F2FD);
        canvas.drawCircle(cx, cy, radius, paint);
        circle.reset();
        circle.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(circle);
        paint.setColor(0xFF42A5F5);
        canvas.drawRect(cx - radius, cy + radius - 2 * radius * value / 100f, cx + radius, cy + radius, paint);
        canvas.restore();
        paint.setColor(0xFF0D47A1);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius / 3);
        canvas.drawText(Math.round(value) + "%", cx, cy, paint);
    }
}
