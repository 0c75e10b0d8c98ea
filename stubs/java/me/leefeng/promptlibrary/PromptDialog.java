// Stand-in for PromptDialog of the PromptDialog library (me.leefeng.promptlibrary), written from the
// app's calls only: an overlay on the activity's content view holding a text and either a progress
// spinner (showLoading) or the buttons of a warning (showWarnAlert). A button dismisses, then calls its listener.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PromptDialog {
    private static final Builder DEFAULT_BUILDER = new Builder();

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout overlay;

    public PromptDialog(Activity context) {
        activity = context;
    }

    /** The shared default options, used by every prompt. */
    public Builder getDefaultBuilder() {
        return DEFAULT_BUILDER;
    }

    public void showWarnAlert(String text, PromptButton button1, PromptButton button2) {
        LinearLayout box = show(text);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        box.addView(row);
        addButton(row, button1);
        addButton(row, button2);
    }

    private void dismiss() {
        if (overlay != null && overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }

    /**
     * Draws only a white box with the text and, for warnings, a row of buttons, with no status
     * icon, unlike the library's prompts, which show one.
     */
    private LinearLayout show(String text) {
        boolean blockTouches = !DEFAULT_BUILDER.touchAble;
        dismiss();
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(blockTouches ? 0x66000000 : Color.TRANSPARENT);
        overlay.setClickable(blockTouches);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setMinimumWidth((int) (240 * density));
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DEFAULT_BUILDER.round * density);
        box.setBackground(background);
        TextView message = new TextView(activity);
        message.setText(text);
        message.setTextColor(Color.BLACK);
        message.setGravity(Gravity.CENTER);
        message.setPadding(0, padding / 2, 0, padding / 2);
        box.addView(message);
        overlay.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return box;
    }

    private void addButton(LinearLayout row, final PromptButton button) {
        TextView view = new TextView(activity);
        view.setText(button.text);
        view.setTextColor(button.textColor);
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(padding * 2, padding, padding * 2, padding);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(button.focusBacColor));
        background.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
        view.setBackground(background);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (button.listener == null) {
                    return;
                }
                if (button.delyClick) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            button.listener.onClick(button);
                        }
                    });
                } else {
                    button.listener.onClick(button);
                }
            }
        });
        row.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
}
