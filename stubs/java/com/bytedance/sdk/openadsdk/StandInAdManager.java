// Stand-in for Pangle ads: the manager, ad loader and full-screen video ad behind TTAdSdk. Loading answers
// onFullScreenVideoAdLoad then onFullScreenVideoCached; showing reports onAdShow, onVideoComplete, onAdClose.
// Every answer is posted to the main looper.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

class StandInAdManager implements TTAdManager, TTAdNative {

    private static final String TAG = "TTAdSdk";

    @Override
    public TTAdNative createAdNative(Context context) {
        return this;
    }

    @Override
    public void requestPermissionIfNecessary(Context context) {
        // The stand-in needs no permission.
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, final FullScreenVideoAdListener listener) {
        Log.i(TAG, "loadFullScreenVideoAd codeId=" + adSlot.codeId);
        // Loading never fails in this stub, so onError is never called, and the ad never reports
        // onAdVideoBarClick or onSkippedVideo.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFullScreenVideoAdLoad(new VideoAd());
                listener.onFullScreenVideoCached();
            }
        });
    }

    private class VideoAd implements TTFullScreenVideoAd {

        private FullScreenVideoAdInteractionListener listener;

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            Log.i(TAG, "showFullScreenVideoAd");
            final FullScreenVideoAdInteractionListener l = listener;
            if (l == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onAdShow();
                    l.onVideoComplete();
                    l.onAdClose();
                }
            });
        }
    }
}
