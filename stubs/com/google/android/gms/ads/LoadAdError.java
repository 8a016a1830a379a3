// Stand-in for the Mobile Ads SDK's LoadAdError, which no registry here serves.
package com.google.android.gms.ads;

public final class LoadAdError {

    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }
}
