/*
 * Clamps int and float values into the inclusive range low to high.
 */
package com.galtavel.yueji.ui.base;

public class MathUtils {
    /**
     * Constrains a value to a range.
     */
    static int constrain(int value, int low, int high) {
        if (value < low) {
            return low;
        } else if (value > high) {
            return high;
        }
        return value;
    }

    /**
     * NaN fails both comparisons, so it is returned unchanged.
     */
    static float constrain(float value, float low, float high) {
        if (value < low) {
            return low;
        } else if (value > high) {
            return high;
        }
        return value;
    }
}
