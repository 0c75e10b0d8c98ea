/*
 * Picker drawn by hand: onDraw paints the selected item and up to two neighbours on each side
 * around the center, and onTouchEvent moves mOffset with the finger, shifting mSelected by one
 * item each time the offset passes half a row. Releasing sets the offset back to 0 and reports the
 * selected text.
 */
package com.galtavel.yueji.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器：上下拖动换选中项，松手时回调选中的文字
 */
public class PickerView extends View {
    private List<String> mData = new ArrayList<>();
    private int mSelected;
    private float mOffset; // 拖动中的偏移（px）
    private float mLastY;
    /**
     * Row height of 36 dp in pixels, for example 72 px at density 2.
     */
    private final float mItemHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onSelectListener mListener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = 36 * density;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        // The list is kept by reference, and the selection goes back to the first item.
        mData = data;
        mSelected = 0;
        invalidate();
    }

    public void setSelected(int index) {
        mSelected = index;
        invalidate();
    }

    public void setOnSelectListener(onSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float centerY = getHeight() / 2f;
        // Rows outside the data are skipped, so fewer than five rows appear near either end.
        for (int i = -2; i <= 2; i++) {
            int index = mSelected + i;
            if (index < 0 || index >= mData.size()) continue;
            float y = centerY + i * mItemHeight + mOffset;
            boolean current = i == 0;
            mPaint.setTextSize((current ? 22 : 16) * density);
            mPaint.setColor(current ? Color.parseColor("#FA5C83") : Color.GRAY);
            // Subtracting half of ascent plus descent centers the glyphs vertically on y.
            canvas.drawText(mData.get(index), getWidth() / 2f, y - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Example with 72 px rows: dragging down 40 px makes the offset 40, which is more
                // than 36, so the previous item is selected and the offset becomes -32, keeping
                // the text under the finger. At the first or last item the loop stops and the
                // offset just grows.
                while (mOffset > mItemHeight / 2 && mSelected > 0) {
                    mSelected--;
                    mOffset -= mItemHeight;
                }
                while (mOffset < -mItemHeight / 2 && mSelected < mData.size() - 1) {
                    mSelected++;
                    mOffset += mItemHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                // Guards an empty list, where index 0 does not exist.
                if (mListener != null && mSelected < mData.size()) {
                    mListener.onSelect(mData.get(mSelected));
                }
                break;
        }
        // Returning true keeps the MOVE and UP events that follow DOWN coming to this view.
        return true;
    }

    public interface onSelectListener {
        void onSelect(String text);
    }
}
