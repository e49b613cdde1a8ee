package com.raltero.app.engine

import android.speech.tts.TextToSpeech
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.cloud.CloudService
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * Read aloud (TtsEngine.speak): the cloud voice's WAV is kept in cacheDir/tts_cache and a second
 * read plays it from there; once the TTS minutes are spent the QuotaGate skips the cloud voice and
 * the system engine reads the text.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class ReadAloudTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    private fun read(tts: TtsEngine, text: String) {
        val job = CoroutineScope(Dispatchers.IO).launch { tts.speak(text) }
        SignedInUser.await { job.isCompleted }
    }

    private fun minutes(left: Long) {
        SignedInUser.paid(StandIns.backend, CloudService.userId, "plan_std", mapOf("tts_minutes" to left))
    }

    @Test
    fun readAloudIsCachedAndQuotaGated() {
        val app = StandIns.startApp("ai_tts_tencent", "secretId")
        SignedInUser.signIn(StandIns.backend, "13700000061")
        minutes(10)
        val tts = TtsEngine(app)
        val cache = File(app.cacheDir, "tts_cache")

        val wav = File(cache, "tts_${tts.cacheKey("会议九点开始")}.wav")
        read(tts, "会议九点开始")
        assertTrue(wav.length() > 44)
        // The second read plays the cached file: nothing is synthesized or written again.
        wav.setLastModified(1_000_000L)
        read(tts, "会议九点开始")
        assertEquals(1_000_000L, wav.lastModified())

        // The system engine (Robolectric's TextToSpeech) comes up as a device's would.
        tts.initAndroidTts()
        SignedInUser.await { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        val system = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        val field = TtsEngine::class.java.getDeclaredField("androidTts").apply { isAccessible = true }
        SignedInUser.await { field.get(tts) != null }
        system.onInitListener.onInit(TextToSpeech.SUCCESS)
        minutes(0)
        read(tts, "下午三点复盘")
        assertFalse(File(cache, "tts_${tts.cacheKey("下午三点复盘")}.wav").exists())
        assertEquals("下午三点复盘", system.lastSpokenText)
    }
}
