/*
 * Spins its RotatePan child with an ObjectAnimator on the rotation property, slowing to a stop,
 * and then passes the targeted index to the listener set through setAnimationEndListener.
 */
package com.galtavel.yueji.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

/**
 * 幸运转盘：转动子视图 RotatePan，停在指定格子上后回调 AnimationEndListener
 */
public class LuckPanLayout extends FrameLayout {

    public interface AnimationEndListener {
        void endAnimation(int position);
    }

    private AnimationEndListener listener;

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationEndListener(AnimationEndListener l) {
        listener = l;
    }

    /**
     * 转 3 圈后让第 index 格（0..5）停在正上方，用时 x * 30 毫秒
     */
    public void rotate(final int index, int x) {
        RotatePan pan = null;
        for (int i = 0; i < getChildCount(); i++) {
            // Keeps the last RotatePan among the direct children, so the layout must contain one.
            if (getChildAt(i) instanceof RotatePan) pan = (RotatePan) getChildAt(i);
        }
        // Starting from the current angle reduced modulo 360 gives every spin the same length.
        float from = pan.getRotation() % 360;
        // RotatePan puts slot i at i*60 degrees clockwise from the top, so turning by 360 - i*60
        // brings it to the top; example: index 2 gives 1080 + 240 = 1320 degrees, and index 0
        // gives 1080.
        float to = 3 * 360 + (360 - index * 60) % 360;
        ObjectAnimator animator = ObjectAnimator.ofFloat(pan, "rotation", from, to);
        // Example: x = 100 lasts 3000 ms; the long literal makes the product long.
        animator.setDuration(x * 30L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) listener.endAnimation(index);
            }
        });
        animator.start();
    }
}
