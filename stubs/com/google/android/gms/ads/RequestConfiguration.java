// Stand-in for the Mobile Ads SDK's RequestConfiguration, which no registry here serves: it holds
// the test device ids.
package com.google.android.gms.ads;

import java.util.List;

public final class RequestConfiguration {

    private List<String> testDeviceIds;

    public static final class Builder {
        private final RequestConfiguration configuration = new RequestConfiguration();

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            configuration.testDeviceIds = testDeviceIds;
            return this;
        }

        public RequestConfiguration build() {
            return configuration;
        }
    }
}
