/*
 * Hosts the cached Flutter engine and mirrors its lifecycle, touches and drawing milestones into
 * the AppMetrica MVI reporter whenever isMviReportingEnabled allows. It registers itself with
 * Application.startRealtime so startup timing callbacks arrive here, and clears that registration
 * on destroy. Pause and resume are forwarded to the main service manager, and the window is kept
 * on while the activity shows.
 */
package ru.yandex.taximeter.yandex_driver

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import androidx.fragment.app.Fragment
import io.appmetrica.analytics.AppMetricaYandex
import io.appmetrica.analytics.MviScreen
import io.appmetrica.analytics.MviTimestamp
import io.appmetrica.analytics.MviTouchEvent
import io.flutter.embedding.engine.FlutterEngine
import unnamed.ActivityHelper
import unnamed.VolumeKeyDispatcher

class MainActivity : VolumeKeyDispatcher(),
    StartupTimeChannel.StartupTimeListener {

    private val mviScreen: MviScreen.Activity by lazy {
        MviScreen.Activity(this)
    }

    /**
     * Sticky: once set for this instance, isMviReportingEnabled returns false without reading
     * preferences again.
     */
    private var mviReportingDisabled = false

    private fun findBankFragment(fragments: List<Fragment>): Fragment? {
        return fragments.find {
            it.tag?.contains("com.yandex.bank.sdk") == true
        }
    }

    /**
     * Reads the Flutter shared preferences store, whose keys carry the "flutter." prefix. The
     * delayed-reporting flag wins and is never cached; otherwise reporting needs an account key,
     * inOrder false and no VIEW intent with data. For example, an account key with inOrder false
     * but a launch from a VIEW link gives false, and it stays false for this activity even if the
     * preferences change later.
     */
    private fun isMviReportingEnabled(): Boolean {
        if (mviReportingDisabled) {
            return false
        }
        val sharedPreferences =
            getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        val flagEnabled =
            sharedPreferences.getBoolean("flutter.mvi_enable_delayed_reporting", false)
        // Pushed on every call that gets this far, so startRealtime follows the current preference
        // value.
        Application.startRealtime.setMviEnabled(flagEnabled)
        if (flagEnabled) {
            return true
        }
        val hasAccountKey = sharedPreferences.getBoolean("flutter.has_account_key", false)
        val inOrder = sharedPreferences.getBoolean("flutter.inOrder", false)
        val viewIntent = intent.action == Intent.ACTION_VIEW && intent.dataString != null
        val enabled = hasAccountKey && !viewIntent && !inOrder
        mviReportingDisabled = !enabled
        return enabled
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Runs for every touch before dispatch; the event is always passed on, whatever the
        // reporting state.
        if (isMviReportingEnabled() && ev != null) {
            val reporter = AppMetricaYandex.getMviEventsReporter()
            val touchEvent = MviTouchEvent.from(this, ev)

            reporter.onTouchEvent(mviScreen, touchEvent)
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun getEngineCacheKey(): String = "flutter_yandex_driver_ui_engine"

    override fun configureEngine(flutterEngine: FlutterEngine) {
        // no-op
    }

    /**
     * Listener registration and MVI screen creation happen before super.onCreate, so the measured
     * timestamp excludes the base class setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Application.startRealtime.setListener(this@MainActivity)

        if (isMviReportingEnabled()) {
            val screenTimestamp = MviTimestamp.now()

            AppMetricaYandex.getMviEventsReporter().onCreate(
                mviScreen,
                savedInstanceState,
                screenTimestamp,
                null,
                Application.startRealtime.isMviEnabled()
            )

            // Milliseconds from the process-start timestamp to now; for example 1450 minus 1000
            // gives 450.
            val applicationToViewDiff = screenTimestamp.millisSince(Application.appStartTimestamp)
            Application.startRealtime.setApplicationToViewDiff(applicationToViewDiff)
        }

        ActivityHelper.attach(this)
        super.onCreate(savedInstanceState)
        window?.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        if (isMviReportingEnabled()) {
            AppMetricaYandex.getMviEventsReporter().onDestroy(mviScreen)
        }

        // Cleared last so startRealtime stops calling into this finished activity.
        Application.startRealtime.setListener(null)
    }

    override fun onPause() {
        super.onPause()
        Application.mainServiceManager.markServiceStopped()
    }

    override fun onResume() {
        super.onResume()
        Application.mainServiceManager.onServiceResumed()
        Application.startRealtime.setFirstView(!Application.isDelayedReportingEnabled)
        Application.isDelayedReportingEnabled = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // When K0() returns false, the method returns before super.onSaveInstanceState, so nothing
        // is saved in that case.
        if (!supportFragmentManager.K0()) return

        // findBankFragment returns the first fragment whose tag contains the SDK package string;
        // if one is found, a transaction removes it before state is saved.
        val bankSdkFragment = findBankFragment(supportFragmentManager.fragments)
        bankSdkFragment?.let { fragment ->
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commit()
        }

        super.onSaveInstanceState(outState)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onStart() {
        super.onStart()
        if (isMviReportingEnabled()) {
            AppMetricaYandex.getMviEventsReporter().onStart(mviScreen, MviTimestamp.now())
        }
    }

    override fun onStop() {
        super.onStop()
        if (isMviReportingEnabled()) {
            AppMetricaYandex.getMviEventsReporter().onStop(mviScreen)
        }
    }

    override fun onFirstFrame(timestamp: MviTimestamp) {
        if (isMviReportingEnabled()) {
            AppMetricaYandex.getMviEventsReporter().onFirstFrameDrawn(
                mviScreen,
                timestamp
            )
        }
    }

    override fun onMviConfirmed(suffixes: List<String>) {
        // Called only for its side effects of updating the delayed flag and the sticky disable;
        // confirmation is sent whatever it returns.
        isMviReportingEnabled()
        AppMetricaYandex.getMviEventsReporter().confirmReporting(mviScreen, suffixes.toSet())
    }

    override fun onFullyDrawn(timestamp: MviTimestamp) {
        if (isMviReportingEnabled()) {
            AppMetricaYandex.getMviEventsReporter().onFullyDrawn(
                mviScreen,
                timestamp
            )
        }
    }

    companion object
}
