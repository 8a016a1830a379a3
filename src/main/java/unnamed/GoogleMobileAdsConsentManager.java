/*
 * Wraps the User Messaging Platform's ConsentInformation for one activity. gatherConsent refreshes
 * the consent status and then loads and shows the form if one is required, and the listener hears
 * how that ended. canRequestAds and isPrivacyOptionsRequired read whatever status the latest
 * update left, so they are meaningful only after gatherConsent has completed.
 */
package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

// Gathers the user's consent for ads through the consent SDK.
public final class GoogleMobileAdsConsentManager {

    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    private final Activity activity;
    /**
     * Fetched once in the constructor; every method reads this same object.
     */
    private final ConsentInformation consentInformation;

    public GoogleMobileAdsConsentManager(Activity activity) {
        this.activity = activity;
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    // Updates the consent information and, when that succeeds, shows the consent form if one is
    // required; the listener gets the error or null.
    public void gatherConsent(OnConsentGatheringCompleteListener listener) {
        // Both outcomes reach the listener. On success the form's dismissal callback passes its
        // error, or null; on failure the update's own error is passed, and no form is loaded.
        consentInformation.requestConsentInfoUpdate(activity,
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener::consentGatheringComplete),
                listener::consentGatheringComplete);
    }

    /**
     * Uses the activity passed in, not the stored one, so the form can be shown over a different
     * screen than the one this manager was made for.
     */
    public void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener);
    }
}
