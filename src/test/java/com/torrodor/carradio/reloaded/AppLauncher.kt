/*
 * setup takes MainActivity through create, start and resume. The looper then runs for about a
 * second. After that, each window's view tree is walked for texts and drawn into one bitmap the
 * size of the activity window.
 */
package com.torrodor.carradio.reloaded

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torrodor.carradio.reloaded.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The app's start under Robolectric, its host here (the README's start command; not a test):
 * CarRadioApplication and MainActivity start through the manifest, the first screen settles, its
 * texts are printed and its picture is saved to target/first-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun launch() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Fifty rounds of idling with 20 ms sleeps give other threads about one second of real
        // time to post their results to the main looper.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A dialog has its own window, so its decor view is walked and drawn beside the
        // activity's; listOfNotNull drops it when no dialog was shown.
        val windows = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.window?.decorView)
        println("Visible texts:")
        windows.forEach { printTexts(it) }

        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEach { window ->
            canvas.save()
            // Centres each window on the bitmap: the activity window lands at offset 0 and a
            // smaller dialog in the middle.
            canvas.translate((screen.width - window.width) / 2f, (screen.height - window.height) / 2f)
            window.draw(canvas)
            canvas.restore()
        }
        val file = File("target/first-screen.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture of the first screen: $file")
    }

    private fun printTexts(view: View) {
        // isShown is false when the view or any ancestor is hidden, so whole hidden subtrees are
        // skipped.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
