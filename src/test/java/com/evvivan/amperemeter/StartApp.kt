/*
 * Boots the app's launcher activity under Robolectric with native graphics, then prints which
 * activity started, each visible text and the selected tab, and saves a PNG of the whole window.
 */
package com.evvivan.amperemeter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.tabs.TabLayout

import java.io.File

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Starts the app as the launcher does and prints its screen: `mvn test -Dtest=StartApp` (not a test). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val type = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
        // setup() drives the activity through create, start and resume and a layout pass, so the
        // views have sizes before they are walked and drawn.
        val root = Robolectric.buildActivity(type, intent).setup().get().window.decorView
        println("Started ${type.simpleName}")
        fun walk(view: View) {
            // isShown is false when this view or any ancestor is hidden, so whole hidden subtrees
            // are skipped.
            if (!view.isShown) return
            // With no tab selected the position is -1, getTabAt gives null and the line prints
            // null.
            if (view is TabLayout) println("Selected tab: ${view.getTabAt(view.selectedTabPosition)?.text}")
            if (view is TextView && view.text.isNotEmpty()) println(view.text)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
