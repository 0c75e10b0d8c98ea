// Stand-in for PromptButtonListener of the PromptDialog library (me.leefeng.promptlibrary),
// written from the app's calls only.
package me.leefeng.promptlibrary;

public interface PromptButtonListener {
    void onClick(PromptButton button);
}
