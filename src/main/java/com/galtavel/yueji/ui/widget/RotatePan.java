/*
 * Draws a round prize wheel sized to the view's smaller side, with one pie slice per entry of
 * R.array.names in two alternating fills and each name written near the rim of its slice.
 */
package com.galtavel.yueji.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galtavel.yueji.R;

/**
 * 转盘盘面：R.array.names 的 6 个奖项，顺时针各占 60 度，第 0 格的中线朝上
 */
public class RotatePan extends View {
    private final String[] names;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public RotatePan(Context context, AttributeSet attrs) {
        super(context, attrs);
        names = context.getResources().getStringArray(R.array.names);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setTextSize(r / 7);
        for (int i = 0; i < names.length; i++) {
            paint.setColor(i % 2 == 0 ? Color.parseColor("#FFE4EC") : Color.parseColor("#FA5C83"));
            // Android measures arc angles clockwise from three o'clock, so slice 0 spans -120 to
            // -60 with its middle at the top, and slice i is centered i*60 degrees clockwise from
            // there.
            canvas.drawArc(oval, -120 + i * 60, 60, true, paint);
            canvas.save();
            // Rotating the canvas by the same i*60 lets every name be drawn at one spot above the
            // center, 0.65 r out; save and restore undo the rotation before the next slice.
            canvas.rotate(i * 60, cx, cy);
            paint.setColor(i % 2 == 0 ? Color.parseColor("#FA5C83") : Color.WHITE);
            canvas.drawText(names[i], cx, cy - r * 0.65f, paint);
            canvas.restore();
        }
    }
}
