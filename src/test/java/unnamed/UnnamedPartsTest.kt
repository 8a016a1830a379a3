/*
 * Drives several production classes through fakes the tests supply: lambdas stand in for header
 * sources, executors and value sources, anonymous objects for timelines, contexts and the web-view
 * bridge, and mutable lists record what gets called back. Robolectric supplies the Android classes
 * they touch, such as Uri, MotionEvent, FrameLayout and Build. Each test checks results only
 * through what the classes expose.
 */
package unnamed

import android.net.Uri
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UnnamedPartsTest {

    /**
     * The one implementation ServiceRegistry.getServices must return; single() fails the registry
     * test if it finds none or more than one.
     */
    class Handler : HandlerService

    @Test
    fun configMessageBuilderSetsValuesAndBitsButNotTheDefault() {
        val m = ConfigMessage.newBuilder().setEnabled(true).setVerbose(true).setRetryCount(3).build() as ConfigMessage
        // Three setters called give bitField 7, binary 111, one bit per field set.
        assertEquals(listOf(true, true, 3, 7), listOf(m.enabled, m.verbose, m.retryCount, m.bitField))
        assertEquals(listOf(false, 0), ConfigMessage.DEFAULT_INSTANCE.run { listOf(enabled, bitField) })
    }

    @Test
    fun protoBuilderSetsEveryField() {
        val first = Item2()
        val (third, fourth, fifth) = Triple(Item6(), Item7(), Item())
        val b = ProtoBuilder(null).setName("n").setFirst(first).setSecondValue(Item4()).setThird(third)
            .setFourth(fourth).setFifth(fifth).addAllItems(listOf("a", "b"))
        val m = b.build() as Message
        // setFirst takes a builder and keeps what it builds, while setSecondValue with a fresh
        // Item4 leaves second equal to Item5's default instance.
        assertEquals(listOf("n", first.build(), Item5.DEFAULT_INSTANCE), listOf(b.name, b.first, b.second))
        assertEquals(listOf(third, fourth, fifth, listOf("a", "b")), listOf(m.third, m.fourth, m.fifth, m.items))
        // The built message still sees the builder's item list, so clearing it after build empties
        // m.items too.
        b.clearItems()
        assertTrue(m.items.isEmpty())
        assertEquals("", Message.DEFAULT_INSTANCE.name)
    }

    @Test
    fun contentLengthIsTheLargestParsedValueAndTheQueueDrains() {
        var reads = 0
        val tracker = ContentLengthTracker()
        // Each response is a source of header maps; reads counts how often the first one is
        // called.
        tracker.addResponse { reads++; mapOf("Content-Length" to listOf("10"), "Age" to listOf("99")) }
        tracker.addResponse { mapOf("content-length" to listOf("x"), "CONTENT-LENGTH" to listOf("25")) }
        // Header names match whatever their case, the unparsable x is skipped and Age is ignored,
        // so the larger of 10 and 25 wins.
        assertEquals(25, tracker.contentLength)
        tracker.addResponse { mapOf("Content-Length" to listOf("5")) }
        assertEquals(25, tracker.contentLength)
        // The first source ran once though contentLength was read twice, so a read drains the
        // queue and keeps the maximum: a later 5 leaves 25.
        assertEquals(1, reads)
    }

    @Test
    fun extractorsFactoryGivesTheThreeExtractors() {
        val extractors = DefaultExtractorsFactory.INSTANCE.createExtractors(Uri.EMPTY, null)
        // The list must hold exactly these three classes, in this order.
        assertEquals(listOf(Extractor3::class, Extractor4::class, Extractor5::class), extractors.map { it::class })
    }

    @Test
    fun runtimeTaskRunsOnTheExecutorWithThePlatformInfo() {
        // Tasks are collected instead of run, so the test decides when the task runs.
        val queue = mutableListOf<Runnable>()
        val factory = RuntimeInfoFactory(TaskExecutor { queue.add(it) }, object : Context2 {
            override fun getStatus() = 1
            override fun getLevel() = 2
            override fun getDetails() = "d"
            override fun getExtra() = "e"
        })
        assertEquals(23, factory.version)
        val result = factory.createRuntimeTask()
        // Nothing has run yet: createRuntimeTask only hands the work to the executor.
        assertFalse(result.isDone)
        queue[0].run()
        val i = result.get() as RuntimeInfo2
        // status, level, details and extra come from the fake context; platformInfo is the release
        // string Robolectric reports.
        assertEquals(listOf(1, 2, Build.VERSION.RELEASE, "d", "e"), listOf(i.status, i.level, i.platformInfo, i.details, i.extra))
    }

    @Test
    fun serviceRegistryListsServicesAndReportsToTheThreadsHandler() {
        assertTrue(ServiceRegistry.getServices().single() is Handler)
        val error = IllegalStateException()
        var caught: Throwable? = null
        // A fresh thread with its own handler catches the report away from the test thread, and
        // join makes caught visible before the check.
        Thread { ServiceRegistry.reportUncaught(error) }.apply { setUncaughtExceptionHandler { _, e -> caught = e }; start(); join() }
        assertSame(error, caught)
    }

    @Test
    fun skippableTimelineResetsActivePeriodsAndMarksOthersPlaceholders() {
        // active is read on every getWindow call, so flipping it changes what the next getPeriod
        // gives.
        var active = true
        val timeline = SkippableTimeline(null, object : MediaTimeline() {
            override fun getPeriod(i: Int, p: PeriodInfo, flag: Boolean) = p.set("id", "uid", 1, 500L, 40L, null, false)
            override fun getWindow(i: Int, w: WindowInfo, l: Long) = w.also { it.active = active }
        })
        val p = timeline.getPeriod(0, PeriodInfo(), false)
        // With an active window the period keeps its id and duration 500, but position 40 becomes
        // 0 and the ad state becomes the default.
        assertEquals(listOf("id", 500L, 0L, PeriodDefaults.DEFAULT), listOf(p.id, p.durationUs, p.positionInWindowUs, p.adState))
        active = false
        val q = timeline.getPeriod(0, PeriodInfo(), false)
        // With an inactive window the period is marked a placeholder and keeps position 40.
        assertEquals(listOf(true, 40L), listOf(q.isPlaceholder, q.positionInWindowUs))
    }

    @Test
    fun touchClickHandlerForwardsAndClicksOnlyForAKnownKey() {
        val (layout, other) = JSONObject() to JSONObject()
        val views = mutableMapOf<String, Any>()
        val calls = mutableListOf<Any?>()
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val handler = TouchClickHandler(object : WebViewBridge {
            override fun getLayoutInfo() = layout
            override fun getOtherInfo() = other
            override fun onTouch(view: View?, event: MotionEvent?) { calls.add(event) }
            override fun getViewMap() = views
            override fun onClick(view: View?) { calls.add(view) }
        }, parent)
        assertEquals(listOf(layout, other), listOf(handler.layoutInfo, handler.otherInfo))
        val event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        handler.handleTouch(event)
        // An unrecognised key must produce no click.
        views["unknown"] = parent
        handler.dispatchClickIfMatched()
        // A key from ClickKeys.KEYS makes the handler click, so the recorded calls end with parent
        // after the touch event.
        views[ClickKeys.KEYS[1]] = parent
        handler.dispatchClickIfMatched()
        assertEquals(listOf(event, parent), calls)
    }

    @Test
    fun wrapperProviderWrapsWhatItsSourceGives() {
        val message = Message2()
        // get must wrap the very instance its source returns.
        assertSame(message, WrapperProvider { message }.get().message)
    }
}
