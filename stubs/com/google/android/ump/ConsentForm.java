// Stand-in for the consent SDK's ConsentForm (com.google.android.ump): its dismiss listener only.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
