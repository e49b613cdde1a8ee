package com.raltero.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import com.raltero.app.billing.SignedInUser
import com.raltero.app.docs.ScreenHost
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog

/**
 * The start command (README): RalteRoApp and MainActivity under Robolectric with the stand-ins up.
 * It prints the texts on screen and writes a screenshot. System properties, all optional:
 * `route` (a route to open once started), `share` (a file to share, or `text:...`), `shareType`
 * (its MIME type; text/plain for text), `deeplink=system-messages` (the notification's extra),
 * `microphone.standin.audio` (a sound file, WAV or raw PCM, that the microphone plays),
 * `phone` (a new user with this phone signs in on the login screen, role client, with the
 * captcha and SMS code that the backend stand-in sent), `steps` (after the route: `;`-separated
 * `LABEL=TEXT` to type into the field that shows LABEL, or `LABEL` to tap, each once it shows;
 * `\n` in TEXT is a new line), `shot` (the PNG; target/start.png), `wait` (seconds to let the
 * start and each step settle; 8).
 * Run without them it is also the test: a new user's start shows the login screen. The app's log
 * goes to standard output.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    companion object {
        // Before the app's classes load: the stand-ins set the properties that point the app at them.
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun newUserStartShowsLogin() {
        val activityClass = MainActivity::class.java
        ShadowLog.stream = System.out
        StandIns.pointAppAtBackend()
        StandIns.microphone()
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}, backend ${StandIns.backend.baseUrl()}")

        val activity = Robolectric.buildActivity(activityClass, startIntent()).setup().get()
        val host = ScreenHost(activity)
        val wait = System.getProperty("wait", "8").toLong()
        host.settle(wait)
        System.getProperty("phone")?.takeIf { it.isNotBlank() }?.let {
            SignedInUser.signInOn(host, StandIns.backend, it)
            host.settle(wait)
        }
        System.getProperty("route")?.takeIf { it.isNotBlank() }?.let {
            // The app's own way to ask for a route (the navigation host collects it).
            SharedUiState.pendingNavigation.tryEmit(it)
            host.settle(3)
        }
        System.getProperty("steps")?.split(";")?.filter { it.isNotBlank() }?.forEach { step ->
            val label = step.substringBefore("=")
            host.settle(60) { label in host.texts() }
            if ("=" in step) host.type(label, step.substringAfter("=").replace("\\n", "\n")) else host.click(label)
            host.settle(wait)
        }

        val root = activity.window.decorView
        val texts = host.texts().filter { it.isNotBlank() }
        println("texts on screen:")
        texts.forEach { println("  $it") }
        val shot = File(System.getProperty("shot", "target/start.png")).absoluteFile
        shot.parentFile?.mkdirs()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        shot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $shot")

        assertEquals("com.raltero.app.RalteRoApp", app.javaClass.name)
        if (System.getProperty("route").isNullOrBlank() && System.getProperty("phone").isNullOrBlank()) {
            // The login route's screen: the app's name and the phone sign-in button.
            assertTrue(texts.toString(), "随身Agent" in texts && "登录 / 注册" in texts)
        }
    }

    private fun startIntent(): Intent {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val share = System.getProperty("share")
        if (!share.isNullOrBlank()) {
            intent.action = Intent.ACTION_SEND
            if (share.startsWith("text:")) {
                intent.type = System.getProperty("shareType", "text/plain")
                intent.putExtra(Intent.EXTRA_TEXT, share.removePrefix("text:"))
            } else {
                intent.type = System.getProperty("shareType", "application/octet-stream")
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(share).absoluteFile))
            }
        }
        if (System.getProperty("deeplink") == "system-messages") intent.putExtra("open_system_messages", true)
        return intent
    }
}
