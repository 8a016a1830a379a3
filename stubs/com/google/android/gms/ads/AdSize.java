// Stand-in for the Mobile Ads SDK's AdSize, which no registry here serves: a banner as wide as
// asked, in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /**
     * The context is ignored and no height is worked out, unlike the SDK, which derives the banner
     * height from the device.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width);
    }

    public int getWidth() {
        return width;
    }
}
