// Stand-in for the Mobile Ads SDK's MobileAds (com.google.android.gms.ads), which no registry
// here serves. There is no ad network here, so there is nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    /**
     * Stored but never read here; the SDK applies it to later ad requests.
     */
    private static RequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void initialize(Context context) {
    }
}
