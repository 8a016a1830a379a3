/*
 * Hosts the preference screen and reports RESULT_OK to its caller when closed with back, which the
 * main screen uses to re-read the unit setting. The nested fragment inflates the preferences,
 * applies theme changes at once and wires the feedback and privacy-policy entries. It also gathers
 * ad consent, so that the privacy-options entry is set up only when the consent manager says it is
 * required.
 */
package com.evvivan.amperemeter

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import unnamed.AppActions
import unnamed.GoogleMobileAdsConsentManager
import unnamed.ThemeHelper

class SettingsActivity : AppCompatActivity() {

    class SettingsFragment : PreferenceFragmentCompat() {

        companion object {
            /**
             * Shared with MainActivity, which reads this key after the settings screen returns.
             */
            const val KEY_UNIT: String = "key_unit"
            const val KEY_APP_VERSION: String = "key_app_version"
            const val KEY_APP_THEME: String = "key_theme"
            const val KEY_APP_FEEDBACK: String = "key_feedback"
            const val KEY_APP_PRIVACY: String = "key_privacy"
            const val KEY_PRIVACY_SETTINGS = "key_privacy_settings"
        }

        private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.preferences, rootKey)

            val theme = findPreference<ListPreference>(KEY_APP_THEME)
            // Returning true lets the new theme value be saved as well as applied.
            theme?.setOnPreferenceChangeListener { _: Preference, newValue: Any? ->
                val mode = newValue as String
                ThemeHelper.applyTheme(mode)
                true
            }

            findPreference<Preference>(KEY_APP_VERSION)?.summary = "1.6.8"

            findPreference<Preference>(KEY_APP_FEEDBACK)?.setOnPreferenceClickListener {
                // context is null once the fragment is detached; the click then does nothing but
                // is still reported as handled.
                context?.let { AppActions(it).sendFeedback() }
                true
            }

            findPreference<Preference>(KEY_APP_PRIVACY)?.setOnPreferenceClickListener {
                context?.let { AppActions(it).openPrivacyPolicy() }
                true
            }

            // Initialize UMP Consent Manager
            googleMobileAdsConsentManager = GoogleMobileAdsConsentManager(requireActivity())
            // The error is ignored here. The privacy entry is bound only when options are
            // required, so bindConsentPreference always sets it visible.
            googleMobileAdsConsentManager.gatherConsent { error ->
                if (googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
                    bindConsentPreference()
                }
            }
        }

        private fun bindConsentPreference() {
            findPreference<Preference>(KEY_PRIVACY_SETTINGS)?.apply {
                isVisible = googleMobileAdsConsentManager.isPrivacyOptionsRequired()
                setOnPreferenceClickListener {
                    // A form error is shown as a short toast; returning true marks the click as
                    // handled.
                    googleMobileAdsConsentManager.showPrivacyOptionsForm(requireActivity()) { error ->
                        error?.let {
                            Toast.makeText(
                                requireContext(),
                                it.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    true
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
        // On recreation the fragment manager restores the fragment, so adding it again would stack
        // a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.settings, SettingsFragment())
                .commit()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onBackPressed() {
        // Set before the super call finishes the activity, so the result reaches MainActivity's
        // launcher.
        setResult(RESULT_OK)
        super.onBackPressed()
    }
}
