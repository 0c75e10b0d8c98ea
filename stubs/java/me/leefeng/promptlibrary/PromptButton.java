// Stand-in for PromptButton of the PromptDialog library (me.leefeng.promptlibrary),
// written from the app's calls only: a button text, its listener and its colours.
package me.leefeng.promptlibrary;

import android.graphics.Color;

public class PromptButton {
    final String text;
    final PromptButtonListener listener;
    int textColor = Color.BLACK;
    int focusBacColor = Color.LTGRAY;
    boolean delyClick;

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** Background while the button is pressed. */
    public void setFocusBacColor(int color) {
        focusBacColor = color;
    }

    /** true: the listener runs after the prompt has been dismissed, not during the click. */
    public void setDelyClick(boolean delay) {
        delyClick = delay;
    }
}
