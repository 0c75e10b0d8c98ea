// Stand-in for Umeng share (com.umeng.socialize.media.UMImage): a thumbnail from a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int drawableRes;

    public UMImage(Context context, int drawableRes) {
        this.drawableRes = drawableRes;
    }

    @Override
    public String toString() {
        return "UMImage{drawable=0x" + Integer.toHexString(drawableRes) + "}";
    }
}
