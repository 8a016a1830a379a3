/*
 * Keeps the latest ACTION_BATTERY_CHANGED intent and renders it into the fragment's root TextView.
 * The receiver stores each broadcast and redraws, while onUnitChanged swaps the temperature unit
 * and redraws the stored intent, so both paths meet in show. The unit is loaded from preferences
 * in onCreate, before any broadcast can arrive, which is why show must cope with having no intent
 * yet.
 */
package com.evvivan.amperemeter.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.evvivan.amperemeter.R
import com.evvivan.amperemeter.SettingsActivity

/** The battery's health, temperature, voltage and technology, while the tab is shown. */
class BatteryFragment : Fragment(R.layout.fragment_battery) {

    /** "1" Celsius, "2" Fahrenheit. */
    private var unit = "1"
    /**
     * Null until the first broadcast arrives; show returns early while it is null.
     */
    private var battery: Intent? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            battery = intent
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        onUnitChanged(prefs.getString(SettingsActivity.SettingsFragment.KEY_UNIT, "1"))
    }

    override fun onResume() {
        super.onResume()
        // The battery broadcast is sticky, so registering here delivers the current state at once;
        // paired with onPause, updates arrive only while the fragment is resumed.
        requireContext().registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun onPause() {
        requireContext().unregisterReceiver(receiver)
        super.onPause()
    }

    fun onUnitChanged(key: String?) {
        // A null preference value falls back to Celsius.
        unit = key ?: "1"
        show()
    }

    private fun show() {
        val intent = battery ?: return
        val names = resources.getStringArray(R.array.health_names)
        // A negative health code, or one past the end of the array, falls back to the first entry;
        // a missing extra reads as 0, which indexes that same entry.
        val health = names.getOrElse(intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)) { names[0] }
        // The temperature comes in tenths of a degree Celsius.
        val celsius = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0
        // Example: a reading of 300 tenths is 30.0, shown as 30.0 °C, or as 30.0 * 9 / 5 + 32 =
        // 86.0 °F when the unit is 2. The view is null before onCreateView and after the view is
        // destroyed, and the text update is then skipped.
        val temperature = if (unit == "2") "%.1f °F".format(celsius * 9 / 5 + 32) else "%.1f °C".format(celsius)
        (view as TextView?)?.text = getString(
            R.string.battery_values, health, temperature,
            intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0), intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
        )
    }
}
