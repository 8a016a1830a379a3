// Stand-in for the Mobile Ads SDK's AdRequest (com.google.android.gms.ads), which no registry
// here serves: a request with no options.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
