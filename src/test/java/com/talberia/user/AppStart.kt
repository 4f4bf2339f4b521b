/*
 * Launches the app as the launcher would, accepts the first-launch privacy consent if it shows,
 * prints each screen the app then opens by itself, and saves the last one as a screenshot.
 */
package com.talberia.user

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): the app from the manifest (App, then the launcher), the privacy consent a
 * first launch asks for, then each screen the app opens by itself (login, or main with a stored
 * token); prints what each screen shows and saves the last one as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val host = AppHost()
        try {
            host.launch()
            host.print()
            val agree = host.app.getString(R.string.protocol_dialog_comfir)
            if (agree in host.texts()) host.tap(agree)
            // follow returns null once no new activity has started, so the loop prints screens
            // until the app settles.
            while (host.follow() != null) host.print()
            println("screenshot: " + host.screenshot(File("target/start.png")).absolutePath)
        } finally {
            // The host is stopped even when a step throws.
            host.stop()
        }
    }
}
