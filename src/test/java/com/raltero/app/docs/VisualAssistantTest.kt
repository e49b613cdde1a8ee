package com.raltero.app.docs

import android.graphics.Color
import android.graphics.Paint
import android.os.Vibrator
import com.google.mlkit.common.internal.MlKitInitProvider
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/**
 * Job 46: the camera's frame is described by the vision model on screen and read aloud; the walking
 * modes (避障警告) also vibrate.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class VisualAssistantTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun cameraFrameIsDescribedAndReadAloud() {
        // What the camera sees: a street-like scene.
        val vm = cameraUserOnPlan("13700000046", "visual_guide", mapOf("image_count" to 10L, "text_tokens" to 100_000L, "tts_minutes" to 10L)) {
            drawColor(Color.rgb(120, 170, 220))
            drawRect(0f, 380f, 800f, 600f, Paint().apply { color = Color.DKGRAY })
            drawRect(300f, 200f, 420f, 380f, Paint().apply { color = Color.RED })
        }
        val app = RuntimeEnvironment.getApplication()

        // Robolectric installs no manifest providers; the system would start ML Kit's.
        Robolectric.setupContentProvider(MlKitInitProvider::class.java, "com.raltero.app.mlkitinitprovider")
        val host = SignedInUser.route(vm, "visual-assistant")
        host.settle(5) { "拍照识别" in host.texts() }
        host.click("避障警告")
        host.click("拍照识别")
        host.settle(40) { host.texts().any { it.contains("800×600像素") } }

        // The vision stand-in describes the frame it was sent; the description is on screen.
        assertTrue(host.texts().toString(), host.texts().any { it.contains("800×600像素") })
        // Read aloud: the spoken answer's audio lands in the TTS cache.
        val cache = File(app.cacheDir, "tts_cache")
        host.settle(20) { cache.listFiles().orEmpty().isNotEmpty() }
        assertTrue(cache.listFiles().orEmpty().isNotEmpty())
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        host.settle(20) { vibrator.milliseconds > 0 }
        assertEquals(300L, vibrator.milliseconds)

        // A capture that can't be written is reported, not analysed.
        File(app.cacheDir, "visual_assistant_frame.jpg").apply { delete(); mkdir() }
        host.settle(3)
        host.click("拍照识别")
        host.settle(10) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("拍照失败：Failed to write or close the file", ShadowToast.getTextOfLatestToast())
    }
}
