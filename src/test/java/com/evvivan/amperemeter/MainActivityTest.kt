/*
 * Robolectric tests that drive MainActivity through its real lifecycle. They set readings on the
 * shadow BatteryManager, send sticky battery broadcasts and run the paused main looper, then read
 * views, the pager's fragments, started intents, logs and preferences. The activity is built
 * lazily on first use, so a test can change state such as the consent test state before it starts.
 * Helpers that need the activity touch it first, so its receivers are registered before a
 * broadcast goes out.
 */
package com.evvivan.amperemeter

import android.app.Activity
import android.content.Intent
import android.os.BatteryManager.*
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.preference.PreferenceManager

import com.google.android.gms.ads.AdView
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

import java.util.concurrent.TimeUnit

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val battery = shadowOf(app.getSystemService(android.os.BatteryManager::class.java))
    /**
     * setup runs create, start, resume and visible; the idle after it runs the work the activity
     * posted while starting.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() } }
    private val activity by lazy { controller.get() }

    /**
     * The main looper is paused, so queued and delayed tasks run only here; idleFor also moves the
     * clock forward by the given seconds.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)
    private fun <T : View> find(id: Int): T = activity.findViewById<T>(id)!!
    private fun text(id: Int) = find<TextView>(id).text.toString()
    /**
     * Reads the pager's stored fragment directly, which works because ViewPagerAdapter gives the
     * pager that same instance; each page's root view must be a TextView.
     */
    private fun page(index: Int) = (activity.adapter.getFragment(index).view as TextView).text.toString()
    private fun range() = text(R.id.tv_min_value) + " / " + text(R.id.tv_max_value)
    private fun icon() = shadowOf(find<ImageView>(R.id.img_battery).drawable).createdFromResId
    private fun placeholder() = find<View>(R.id.banner_placeholder).visibility

    /**
     * now defaults to 0, so a value from an earlier call cannot carry into a later reading.
     */
    private fun current(average: Long, now: Long = 0) {
        battery.setLongProperty(BATTERY_PROPERTY_CURRENT_AVERAGE, average)
        battery.setLongProperty(BATTERY_PROPERTY_CURRENT_NOW, now)
    }

    private fun send(level: Int = 50, status: Int = BATTERY_STATUS_DISCHARGING, scale: Int = 100) {
        // Touches the lazy activity first, so its receivers exist when the broadcast is sent.
        activity
        // Sticky, so a receiver registered later still gets the last one. The fixed extras are
        // good health, 300 tenths of a degree for 30.0 °C, 4000 mV and Li-ion, and level over
        // scale gives the percentage.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(EXTRA_LEVEL, level).putExtra(EXTRA_SCALE, scale)
            .putExtra(EXTRA_PRESENT, true).putExtra(EXTRA_STATUS, status).putExtra(EXTRA_HEALTH, BATTERY_HEALTH_GOOD)
            .putExtra(EXTRA_TEMPERATURE, 300).putExtra(EXTRA_VOLTAGE, 4000).putExtra(EXTRA_TECHNOLOGY, "Li-ion"))
        idle()
    }

    @Test
    fun batteryBroadcastShowsPercentIconAndChargingState() {
        // 5,400,000 ms formats as 1h 30m, and level 45 of scale 50 gives 90%, the 90 icon and the
        // charging badge.
        battery.setChargeTimeRemaining(5_400_000)
        send(level = 45, scale = 50, status = BATTERY_STATUS_CHARGING)
        assertEquals(listOf("90%", "1h 30m until full"), listOf(text(R.id.tv_battery_pct), text(R.id.tv_charge_time)))
        assertEquals(R.drawable.ic_battery_90, icon())
        assertEquals(View.VISIBLE, find<View>(R.id.img_charging).visibility)
        // Level 10 while discharging gives the 10 icon, no charging badge and an empty time text.
        send(level = 10)
        assertEquals(R.drawable.ic_battery_10, icon())
        assertEquals(View.GONE, find<View>(R.id.img_charging).visibility)
        assertEquals("", text(R.id.tv_charge_time))
        // A level of 91 already counts as full for the icon.
        send(level = 91)
        assertEquals(R.drawable.ic_battery_full, icon())
    }

    @Test
    fun currentIsScaledToMilliamperesAndTracksItsRange() {
        // Before any reading, both ends show a dash.
        assertEquals("- / -", range())
        // -500,000 is shown as -500 mA while -9,999 later shows unchanged, so large readings are
        // divided by 1000 and small ones are taken as milliamperes already.
        current(average = -500_000)
        send()
        assertEquals("-500 mA", text(R.id.tv_current_value))
        current(average = -9_999)
        send()
        // The range keeps the lowest and highest values seen: -9999 below and -500 above.
        assertEquals("Min: -9999 mA / Max: -500 mA", range())
        // A positive average while discharging: the range restarts from the instantaneous current.
        current(average = 200, now = -800_000)
        send()
        assertEquals("-800 mA", text(R.id.tv_current_value))
        assertEquals("Min: -800 mA / Max: -800 mA", range())
    }

    @Test
    fun powerChangeAndPauseRestartTheRange() {
        current(average = -500)
        send()
        current(average = -300)
        // Plugging in drops the earlier -500, so the next reading alone forms the range.
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        send()
        assertEquals("Min: -300 mA / Max: -300 mA", range())
        current(average = -200)
        // Pausing and resuming also restarts the range; once the looper runs, the only value is
        // -200.
        controller.pause().resume()
        idle()
        assertEquals("Min: -200 mA / Max: -200 mA", range())
    }

    @Test
    fun tabsShowBatteryAndSystemInfo() {
        send()
        val tabs = find<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Battery", "System"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        // 300 tenths of a degree shows as 30.0 °C, and the fixed extras fill in the rest of the
        // text.
        assertEquals("Health: Good\nTemperature: 30.0 °C\nVoltage: 4000 mV\nTechnology: Li-ion", page(0))
        tabs.getTabAt(1)!!.select()
        // Lets the work posted by the tab change run before the System page is read.
        idle()
        assertTrue(page(1).contains("Model: ${Build.MODEL}\n"))
    }

    @Test
    fun settingsResultShowsTemperatureInTheSavedUnit() {
        send()
        find<View>(R.id.btn_settings).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SettingsActivity::class.java.name, started.intent.component!!.className)
        // commit writes at once, so the value is stored before the result arrives.
        prefs.edit().putString("key_unit", "2").commit()
        // After an OK result the battery page shows the saved unit: 30 °C becomes 30 * 9 / 5 + 32
        // = 86.0 °F.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertTrue(page(0).contains("Temperature: 86.0 °F"))
    }

    @Test
    fun actionButtonOpensBatteryUsage() {
        find<View>(R.id.btn_action).performClick()
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun bannerIsAddedSizedAndLoadedOnceConsentIsGathered() {
        val container = find<ViewGroup>(R.id.ad_container)
        // Exactly one AdView is added to the container, and it carries the banner unit id from
        // resources.
        val ad = container.getChildAt(0) as AdView
        assertEquals(1, container.childCount)
        assertEquals(activity.getString(R.string.ads_banner), ad.adUnitId)
        // Under xxhdpi the density is 3, so a container 1080 px wide asks for a 360 dp banner; the
        // conversion to int truncates.
        assertEquals((container.width / activity.resources.displayMetrics.density).toInt(), ad.adSize.width)
        assertEquals(View.GONE, placeholder()) // the stand-in's load fails
    }

    @Test
    fun consentErrorIsLoggedAndAdsWaitUntilTheyMayBeRequested() {
        // The consent update fails with code 2 and the message offline, and ads may not be
        // requested.
        UserMessagingPlatform.getConsentInformation(app)
            .setTestState(FormError(2, "offline"), false, PrivacyOptionsRequirementStatus.NOT_REQUIRED)
        assertEquals(0, find<ViewGroup>(R.id.ad_container).childCount)
        // The error is logged under the activity's tag as the code, a colon and the message.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").any { it.msg == "2: offline" })
        assertEquals(View.VISIBLE, placeholder())
        // Seven seconds pass, and the placeholder is then hidden even though no banner was added.
        idle(7)
        assertEquals(View.GONE, placeholder())
    }

    @Test
    fun reviewIsAskedOnceFromTwoDaysAfterTheFirstLaunch() {
        activity
        // The first start stores a launch time and does not ask for a review.
        assertTrue(prefs.getLong("date_first_launch", 0L) > 0L)
        assertFalse(prefs.contains("rate_dialog"))
        // Moving the first launch two days back makes the next start ask for a review.
        prefs.edit().putLong("date_first_launch", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)).commit()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(10) // the real review library answers that there is no Play Store
        // The default of true makes this check fail if the key was never written; after the flow
        // the flag is saved as false, so the review is not asked for again.
        assertFalse(prefs.getBoolean("rate_dialog", true))
    }
}
