/*
 * Reads the stored theme choice from the default shared preferences when the process starts and
 * passes it to ThemeHelper; an unset key passes null, which ThemeHelper maps to following the
 * system.
 */
package com.evvivan.amperemeter

import android.app.Application

import androidx.preference.PreferenceManager

import unnamed.ThemeHelper

/** Applies the saved theme before the first screen is made, so the choice lasts. */
class AmpereMeterApp : Application() {

    override fun onCreate() {
        super.onCreate()
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        ThemeHelper.applyTheme(prefs.getString(SettingsActivity.SettingsFragment.KEY_APP_THEME, null))
    }
}
