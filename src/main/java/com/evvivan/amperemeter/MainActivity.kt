/*
 * Shows live battery readings and hosts two tabs, with optional banner ads and an in-app review
 * prompt. While the activity is resumed, two broadcast receivers drive the header. Battery-changed
 * broadcasts update the percentage, icon, charging state, time to full and the current in mA.
 * Power connect and disconnect broadcasts clear the min/max range and toggle the charging icon.
 * The min/max range lives in two fields shared by both receivers; it is cleared on pause, on plug
 * changes and when a reading's sign disagrees with the charging status. Ads start only after the
 * consent callback allows them, and the banner is sized and loaded on the first layout of its
 * container.
 */
package com.evvivan.amperemeter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.preference.PreferenceManager

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.review.ReviewManagerFactory
import com.evvivan.amperemeter.fragment.BatteryFragment

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.atomic.AtomicBoolean

import unnamed.ActivityMainBinding
import unnamed.AppActions
import unnamed.GoogleMobileAdsConsentManager
import unnamed.Logger
import unnamed.SystemInfoFragment
import unnamed.TimeFormatter
import unnamed.ViewPagerAdapter

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Assigned in onCreate; the battery receiver reads currents from it, and the receivers are
     * only registered in onResume, which comes after onCreate.
     */
    lateinit var batteryManager: BatteryManager
    /**
     * Holds the tabs in order; the unit launcher relies on position 0 being the BatteryFragment
     * added first in onCreate.
     */
    lateinit var adapter: ViewPagerAdapter
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager
    /**
     * Stays null until ads are initialized after consent, so the pause, resume and destroy calls
     * on it do nothing before then.
     */
    private var adView: AdView? = null
    /**
     * Guards onBannerLayoutReady so the ad unit, size and request are applied once, although the
     * global layout listener fires on every layout pass.
     */
    private var bannerLoaded = false

    private val tag = "MainActivity"
    /**
     * Atomic so that initializeAds runs MobileAds.initialize and creates the banner only once,
     * even if the consent callback runs again.
     */
    private val adsInitialized = AtomicBoolean(false)

    /**
     * Sentinels outside any real current: the first reading after a reset is below the min
     * sentinel and above the max sentinel, so it becomes both min and max, and the text shows "-"
     * while a sentinel is still in place.
     */
    private val defaultMinValue = 100_000_000_000L
    private val defaultMaxValue = -100_000_000_000L

    private var minValue = defaultMinValue
    private var maxValue = defaultMaxValue

    /**
     * Readings whose magnitude is at or above this value are treated as microamperes by
     * scaleValue.
     */
    private val conversionThreshold = 10_000

    /**
     * Registered as a field so the launcher exists before the activity starts. Settings reports
     * RESULT_OK when closed with back, and the unit key (default "1") is then pushed to the first
     * tab. Any failure, such as a missing fragment or one of another type, is only printed.
     */
    private val unitLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            try {
                val prefs = PreferenceManager.getDefaultSharedPreferences(this)
                val key = prefs.getString(SettingsActivity.SettingsFragment.KEY_UNIT, "1")
                val batteryFm = adapter.getFragment(0) as BatteryFragment
                batteryFm.onUnitChanged(key)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val powerConnectedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Plugging in or out changes the direction of the current, so the old min/max is
            // cleared.
            resetRange()
            intent?.extras?.let { bundle ->
                val status: Int = bundle.getInt(BatteryManager.EXTRA_STATUS)
                if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                    if (binding.content.imgCharging.visibility == View.GONE) {
                        binding.content.imgCharging.visibility = View.VISIBLE
                    }
                } else {
                    if (binding.content.imgCharging.visibility == View.VISIBLE) {
                        binding.content.imgCharging.visibility = View.GONE
                    }
                }
            }
        }
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            intent?.let {
                val level: Int = it.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                val scale: Int = it.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                val present: Boolean = it.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false)
                val bundle = it.extras
                // Nothing is updated when no battery is reported or the intent has no extras.
                // Because ACTION_BATTERY_CHANGED is sticky, registering in onResume delivers the
                // current state at once.
                if (present && bundle != null) {
                    // Integer percentage: level 57 with scale 100 gives 57, and level 1 with scale
                    // 3 truncates 33.3 to 33.
                    val batteryPct: Int = level * 100 / scale
                    val status: Int = bundle.getInt(BatteryManager.EXTRA_STATUS)

                    with(binding.content) {
                        tvBatteryPct.text = "$batteryPct%"
                        imgBattery.setImageResource(getBatteryIconRes(batteryPct))

                        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                            // computeChargeTimeRemaining returns milliseconds, or a negative value
                            // when unknown; in that case the text is left empty.
                            val remaining =
                                this@MainActivity.batteryManager.computeChargeTimeRemaining()
                            tvChargeTime.text =
                                if (remaining > 0) getString(
                                    R.string.until_full,
                                    TimeFormatter.format(remaining)
                                ) else ""
                            if (imgCharging.visibility == View.GONE) {
                                imgCharging.visibility = View.VISIBLE
                            }
                        } else {
                            tvChargeTime.text = ""

                            if (imgCharging.visibility == View.VISIBLE) {
                                imgCharging.visibility = View.GONE
                            }
                        }

                        // The formatter is applied to whole Long values, so it prints the integer
                        // without a fraction; for example, 1250 prints as "1250".
                        val df = DecimalFormat("#.#")
                        df.roundingMode = RoundingMode.CEILING

                        fun getCurrentValue(): Long {
                            var value = this@MainActivity.batteryManager.getLongProperty(
                                BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE
                            )
                            value = scaleValue(status, value)
                            // When the averaged current's sign disagrees with the status (negative
                            // while charging, positive while discharging), the range is cleared
                            // and the instantaneous current is read and scaled instead.
                            if ((status == BatteryManager.BATTERY_STATUS_CHARGING && value < 0) || (status == BatteryManager.BATTERY_STATUS_DISCHARGING && value > 0)) {
                                this@MainActivity.resetRange()
                                value = this@MainActivity.batteryManager.getLongProperty(
                                    BatteryManager.BATTERY_PROPERTY_CURRENT_NOW
                                )
                                value = scaleValue(status, value)
                            }
                            return value
                        }

                        val finalValue = getCurrentValue()
                        tvCurrentValue.text = "${df.format(finalValue)} mA"

                        // Min and max only ever widen until the next resetRange.
                        val range = updateRange(finalValue)

                        // Shows "-" until a reading has replaced the sentinel.
                        tvMinValue.text =
                            if (range.first != defaultMinValue) getString(
                                R.string.min_value,
                                df.format(range.first)
                            ) else "-"
                        tvMaxValue.text =
                            if (range.second != defaultMaxValue) getString(
                                R.string.max_value,
                                df.format(range.second)
                            ) else "-"
                    }
                }
            }
        }
    }

    // Values reported in microamperes are converted to milliamperes
    private fun scaleValue(status: Int, value: Long): Long {
        // Example: 1_250_000 becomes 1250 and -15_000 becomes -15, while 9_999, -9_999 and 0 are
        // kept as they are, being taken as already in milliamperes. Integer division truncates
        // toward zero, so 1_999_999 becomes 1999.
        var result = value
        if (if (result > 0) result >= conversionThreshold else result <= -conversionThreshold) {
            result /= 1000
        }
        return result
    }

    /**
     * Picks the first bucket whose upper bound is at least the level; for example, 45 maps to
     * ic_battery_50 and 95 maps to ic_battery_full.
     */
    private fun getBatteryIconRes(level: Int): Int {
        return if (level <= 10) R.drawable.ic_battery_10
        else if (level <= 20) R.drawable.ic_battery_20
        else if (level <= 30) R.drawable.ic_battery_30
        else if (level <= 50) R.drawable.ic_battery_50
        else if (level <= 60) R.drawable.ic_battery_60
        else if (level <= 80) R.drawable.ic_battery_80
        else if (level <= 90) R.drawable.ic_battery_90
        else R.drawable.ic_battery_full
    }

    private fun resetRange() {
        minValue = defaultMinValue
        maxValue = defaultMaxValue
    }

    /**
     * The adaptive banner width must be given in dp, so container pixels are divided by density;
     * for example, 1080 px at density 2.625 gives 411 dp.
     */
    private fun getBannerAdSize(): AdSize {
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density: Float = outMetrics.density
        // The container's width is 0 until it has been laid out, which is when the screen width is
        // used instead.
        val widthPixels = binding.adContainer.width.toFloat()
        val adWidth = if (widthPixels == 0.0f) {
            // Edge case: use full screen width
            outMetrics.widthPixels.toFloat()
        } else {
            widthPixels
        }

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (adWidth / density).toInt())
    }


    /**
     * Widens the stored range to include the value and returns the new (min, max); callers compare
     * the result against the sentinels.
     */
    private fun updateRange(value: Long): Pair<Long, Long> {
        if (maxValue < value) {
            maxValue = value
        }
        if (minValue > value) {
            minValue = value
        }
        return Pair(minValue, maxValue)
    }

    /**
     * The binding must be inflated first, since the consent callback, the adapter setup and the
     * click listeners all reach views through it. The test-device configuration is set before
     * consent is gathered, so it is in place before ads are initialized in the callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set test devices for AdMob
        val testDeviceIds = listOf(
            "D95CBDBF1A2CCD1B6766C3D9D2B99818",
            "33C61DE73F8EAEB87B9ECE6E920D98CC",
            "2280679882CAE3D49081ED6AE5FC5994",
            "736D0096D46619150541AF77C53698D2",
            "2F6B9E3F7E6C2F205EF9CE7D576AFB2C"
        )
        val newConfiguration =
            RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(newConfiguration)
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager(this)
        // Any consent error is only logged; ads are still initialized whenever canRequestAds
        // allows it.
        googleMobileAdsConsentManager.gatherConsent { error ->
            error?.let {
                Logger.log(tag, "${it.errorCode}: ${it.message}")
            }
            if (googleMobileAdsConsentManager.canRequestAds()) {
                initializeAds()
            }
        }
        batteryManager =
            applicationContext.getSystemService(BATTERY_SERVICE) as BatteryManager
        adapter = ViewPagerAdapter(this).apply {
            val titles = arrayOf(R.string.battery_info, R.string.system_info)
            addFragment(BatteryFragment(), getString(titles[0]))
            addFragment(SystemInfoFragment(), getString(titles[1]))
        }
        binding.viewPager.adapter = adapter
        binding.viewPager.currentItem = 0
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = adapter.getTitle(position)
        }.attach()

        setupClickListeners()

        maybeShowRateDialog(savedInstanceState)

        // Hide the banner placeholder after 7s
        scheduleBannerHide(7000)
    }

    /**
     * Posts to the main looper, so hideBannerDelayed runs on the UI thread. onCreate passes 7000
     * ms, and loadBannerAd uses the 5000 ms default.
     */
    private fun scheduleBannerHide(delayMillis: Long = 5000) {
        Handler(Looper.getMainLooper()).postDelayed({
            hideBannerDelayed()
        }, delayMillis)
    }

    private fun hideBannerDelayed() {
        // The delayed post can run after the activity is destroyed, so the isDestroyed check keeps
        // it from touching views then; a placeholder that is already hidden is left alone.
        if (isDestroyed || binding.bannerPlaceholder.visibility != View.VISIBLE) return
        runOnUiThread {
            binding.bannerPlaceholder.visibility = View.GONE
        }
    }

    /**
     * Runs from the global layout listener, by which time the container has a width for
     * getBannerAdSize.
     */
    private fun onBannerLayoutReady() {
        if (bannerLoaded) return
        bannerLoaded = true

        adView?.apply {
            adUnitId = getString(R.string.ads_banner)
            setAdSize(getBannerAdSize())
        }

        val adRequest = AdRequest.Builder().build()
        // The listener is set before loadAd, so both the loaded and the failed outcomes hide the
        // placeholder.
        adView?.adListener = BannerAdListener(this)
        adView?.loadAd(adRequest)
    }

    private fun initializeAds() {
        if (adsInitialized.getAndSet(true)) return
        MobileAds.initialize(this)
        loadBannerAd()
    }

    /**
     * Tải banner ads cho MainActivity
     */
    private fun loadBannerAd() {
        Logger.log(tag, "initBannerAds")
        // The AdView is added to the container at once, but its unit and size are set later in
        // onBannerLayoutReady.
        adView = AdView(this).also {
            binding.adContainer.addView(it)
        }

        binding.adContainer.viewTreeObserver.addOnGlobalLayoutListener { onBannerLayoutReady() }
        scheduleBannerHide()
    }

    /**
     * Hides the placeholder on both success and failure; the isDestroyed checks cover callbacks
     * that arrive after the activity is gone.
     */
    private class BannerAdListener(private val activity: MainActivity) : AdListener() {
        override fun onAdFailedToLoad(error: LoadAdError) {
            if (activity.isDestroyed) return
            activity.binding.bannerPlaceholder.visibility = View.GONE
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            if (activity.isDestroyed) return
            activity.binding.bannerPlaceholder.visibility = View.GONE
        }
    }

    /**
     * Runs only on a fresh start, not after recreation. The first run stores the launch time and
     * returns. From two days later (2 * 24 * 60 * 60 * 1000 = 172,800,000 ms), the review flow is
     * requested. rate_dialog is set to false once the flow completes or the request fails, after
     * which the method returns early.
     */
    private fun maybeShowRateDialog(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        if (!preferences.getBoolean("rate_dialog", true)) return

        val dateFirstLaunch = preferences.getLong("date_first_launch", 0L)
        val curDateTime = System.currentTimeMillis()
        if (dateFirstLaunch == 0L) {
            preferences.edit {
                putLong("date_first_launch", curDateTime)
            }
            return
        }
        if (curDateTime >= dateFirstLaunch + (2 * 24 * 60 * 60 * 1000)) {
            val manager = ReviewManagerFactory.create(applicationContext)
            manager.requestReviewFlow().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(this, reviewInfo)
                    flow.addOnCompleteListener { _ ->
                        preferences.edit {
                            putBoolean("rate_dialog", false)
                        }
                    }
                } else {
                    preferences.edit {
                        putBoolean("rate_dialog", false)
                    }
                    Logger.log(tag, "${task.exception?.stackTrace}")
                }
            }
        } else {
            Logger.log(tag, "curDateTime: $curDateTime < dateFirsLaunch")
        }
    }

    private fun setupClickListeners() {
        with(binding.content) {
            // Settings is opened through unitLauncher so that its result can refresh the unit.
            btnSettings.setOnClickListener { view ->
                val intent = Intent(this@MainActivity, SettingsActivity::class.java)
                unitLauncher.launch(intent)
            }
            btnAction.setOnClickListener {
                AppActions(this@MainActivity).runHeaderAction()
            }
        }
    }

    /**
     * Releases the banner, if one was created, before the activity is torn down.
     */
    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    /**
     * Must mirror onResume: each receiver registered there is unregistered here, and unregistering
     * one that is not registered throws. The range is cleared so that readings from before the
     * pause are not mixed with later ones.
     */
    override fun onPause() {
        adView?.pause()
        unregisterReceiver(receiver)
        unregisterReceiver(powerConnectedReceiver)
        resetRange()
        super.onPause()
    }

    /**
     * Both receivers are registered on every resume; the power filter carries both the connect and
     * the disconnect actions.
     */
    override fun onResume() {
        super.onResume()
        adView?.resume()
        registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        registerReceiver(
            powerConnectedReceiver, IntentFilter(Intent.ACTION_POWER_CONNECTED).apply {
                addAction(Intent.ACTION_POWER_DISCONNECTED)
            })
    }
}
