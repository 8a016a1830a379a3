// Stand-in for the consent SDK's ConsentInformation (com.google.android.ump), which no registry
// here serves. With no consent server, an update succeeds, ads may be requested and privacy
// options are not required; only a test's own call to setTestState changes that.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {

    public enum PrivacyOptionsRequirementStatus { NOT_REQUIRED, REQUIRED }

    private FormError updateError;
    private boolean canRequestAds = true;
    private PrivacyOptionsRequirementStatus privacyOptionsStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED;

    public void setTestState(FormError updateError, boolean canRequestAds, PrivacyOptionsRequirementStatus status) {
        this.updateError = updateError;
        this.canRequestAds = canRequestAds;
        privacyOptionsStatus = status;
    }

    /**
     * Failure goes to the form's dismiss listener here, where the SDK has a separate
     * update-failure listener, and the activity is ignored.
     */
    public void requestConsentInfoUpdate(Activity activity, Runnable onSuccess, ConsentForm.OnConsentFormDismissedListener onFailure) {
        if (updateError == null) onSuccess.run();
        else onFailure.onConsentFormDismissed(updateError);
    }

    public boolean canRequestAds() {
        return canRequestAds;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptionsStatus;
    }
}
