// Stand-in for the consent SDK's UserMessagingPlatform (com.google.android.ump). There is no
// consent server and no form here: no consent form is required, and the privacy options form
// answers with a FormError.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {

    private static Context application;
    private static ConsentInformation information;

    // One ConsentInformation for each application.
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            information = new ConsentInformation();
        }
        return information;
    }

    /**
     * Never reads the consent state, even after setTestState, so no form ever shows; the SDK shows
     * one when consent is required.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(new FormError(1, "No privacy options form is available here"));
    }
}
