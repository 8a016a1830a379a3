/*
 * Robolectric tests that build SettingsActivity and work on its preference fragment directly. They
 * find preferences by key, apply list choices through the change listener the way a user's pick
 * would, click entries, and read the started intents, toasts, result code and AppCompat's night
 * mode. Night mode is shared by the whole process, so the theme test sets it back to following the
 * system when it ends.
 */
package com.evvivan.amperemeter

import android.app.Activity
import android.content.Intent

import androidx.appcompat.app.AppCompatDelegate.*
import androidx.core.app.NavUtils
import androidx.preference.ListPreference
import androidx.preference.Preference

import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.google.android.ump.UserMessagingPlatform

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built lazily, so a test can set the consent test state before the screen is created.
     */
    private val activity by lazy { Robolectric.buildActivity(SettingsActivity::class.java).setup().get() }

    /**
     * Looks up the fragment under R.id.settings; the !! fails the test when a key is missing.
     */
    private fun <T : Preference> pref(key: String) =
        (activity.supportFragmentManager.findFragmentById(R.id.settings) as PreferenceFragment).findPreference<T>(key)!!

    /**
     * As with a user's pick, the value is stored only if the change listener accepts it, so the
     * listener's side effects run first.
     */
    private fun choose(key: String, value: String) = pref<ListPreference>(key).run { if (callChangeListener(value)) this.value = value }

    /**
     * Pairs the action with the data string, or with the target class name when the intent has no
     * data.
     */
    private fun started() = shadowOf(activity).nextStartedActivity.let { it.action to (it.dataString ?: it.component?.className) }

    @Test
    fun opensWithAllEntriesAndTheVersion() {
        // Each lookup throws if its key is absent, so this checks that every entry exists.
        listOf("key_unit", "key_theme", "key_feedback", "key_privacy").forEach { pref<Preference>(it) }
        assertEquals("1.6.8", pref<Preference>("key_app_version").summary)
        // Hidden while the consent status does not require privacy options.
        assertFalse(pref<Preference>("key_privacy_settings").isVisible)
    }

    @Test
    fun chosenUnitIsSavedAndBackReturnsOk() {
        choose("key_unit", "2")
        // Back returns RESULT_OK and finishes, which is the result the main screen waits for
        // before it rereads the unit.
        activity.onBackPressed()
        assertEquals("2", pref<ListPreference>("key_unit").sharedPreferences.getString("key_unit", null))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun chosenThemeIsAppliedNowAndAtTheNextStart() {
        for ((value, mode) in listOf("light" to MODE_NIGHT_NO, "system" to MODE_NIGHT_FOLLOW_SYSTEM, "dark" to MODE_NIGHT_YES)) {
            // Each choice takes effect at once, without a restart.
            choose("key_theme", value)
            assertEquals(mode, getDefaultNightMode())
        }
        // After the mode is reset, running the application's onCreate again reads the last saved
        // value, dark, and applies it.
        setDefaultNightMode(MODE_NIGHT_FOLLOW_SYSTEM)
        app.onCreate()
        assertEquals(MODE_NIGHT_YES, getDefaultNightMode())
        // The default night mode is static, so it is reset here to leave later tests unaffected.
        setDefaultNightMode(MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun feedbackAndPrivacyPolicyOpenTheirAddresses() {
        pref<Preference>("key_feedback").performClick()
        // Both data strings come from string resources: first a mailto address, then the policy
        // page.
        assertEquals(Intent.ACTION_SENDTO to "mailto:feedback@example.com", started())
        pref<Preference>("key_privacy").performClick()
        assertEquals(Intent.ACTION_VIEW to "https://example.com/privacy-policy", started())
    }

    @Test
    fun requiredPrivacySettingsShowAndReportTheFormError() {
        // Consent now requires privacy options, so the entry shows; clicking it reports the form
        // error as a toast.
        UserMessagingPlatform.getConsentInformation(app).setTestState(null, true, PrivacyOptionsRequirementStatus.REQUIRED)
        assertTrue(pref<Preference>("key_privacy_settings").isVisible)
        pref<Preference>("key_privacy_settings").performClick()
        assertEquals("No privacy options form is available here", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun upArrowGoesToTheMainScreen() {
        // Handled as up, towards the manifest's parent; the system call that then finishes this
        // screen does nothing under Robolectric.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home))
        assertEquals(MainActivity::class.java.name, NavUtils.getParentActivityIntent(activity)!!.component!!.className)
    }
}

/**
 * Short name for the nested fragment used in the lookup cast.
 */
private typealias PreferenceFragment = SettingsActivity.SettingsFragment
