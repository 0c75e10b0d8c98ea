// Stand-in for the Builder of the PromptDialog library (me.leefeng.promptlibrary),
// written from the app's calls only: the options the app sets.
package me.leefeng.promptlibrary;

public class Builder {
    boolean touchAble;
    float round;
    long loadingDuration;

    /** true: while a loading prompt shows, touches still reach the screen below. */
    public Builder touchAble(boolean touchAble) {
        this.touchAble = touchAble;
        return this;
    }

    /** Corner radius of the prompt box, in dp. */
    public Builder round(float round) {
        this.round = round;
        return this;
    }

    /** Kept for the caller; the loading prompt of this stand-in has no minimum duration. */
    public Builder loadingDuration(long duration) {
        this.loadingDuration = duration;
        return this;
    }
}
