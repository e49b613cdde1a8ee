package com.raltero.app.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import com.raltero.app.DebugBroadcastReceiver
import com.raltero.app.MainActivity
import com.raltero.app.StandIns
import com.raltero.app.data.Report
import com.raltero.app.engine.OfflineModelManager
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The debug receiver's audio import: the TEST_AUDIO_IMPORT broadcast with a WAV in the app's files
 * is transcribed offline (sherpa-onnx stand-in) and stored as a session, its messages and a report
 * (language-model stand-in). The receiver is registered at run time from the activity, as a debug
 * build would; the app registers it nowhere.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DebugAudioImportTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun importBroadcastStoresSessionMessagesAndReport() {
        val app = StandIns.startApp()
        // The recognizer's model files as the engine checks them (a sparse file of the model's size).
        val modelDir = OfflineModelManager.getModelDir(app)
        RandomAccessFile(File(modelDir, "model.int8.onnx"), "rw").use { it.setLength(50_000_000L) }
        File(modelDir, "tokens.txt").writeText("<blk> 0\n")
        // Two 3.6 s voiced stretches 3.6 s apart, 16 kHz mono.
        val wav = File(app.filesDir, "test-audio/audio.wav").apply { parentFile!!.mkdirs() }
        wav.writeBytes(wav16k(3.6 to 0.0, 3.6 to 220.0, 3.6 to 0.0, 3.6 to 330.0, 1.2 to 0.0))

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.registerReceiver(DebugBroadcastReceiver(activity), IntentFilter("com.raltero.app.TEST_AUDIO_IMPORT"), Context.RECEIVER_NOT_EXPORTED)
        activity.sendBroadcast(
            Intent("com.raltero.app.TEST_AUDIO_IMPORT").setPackage(activity.packageName)
                .putExtra("filePath", "test-audio/audio.wav").putExtra("reportType", "auto")
        )
        var reports = emptyList<Report>()
        await(90) { reports = runBlocking { app.database.reportDao().getAllReports() }; reports.isNotEmpty() }

        assertEquals(1, reports.size)
        val report = reports.single()
        assertEquals("auto", report.reportType)
        assertTrue(report.content.toString(), report.content["review"].orEmpty().startsWith("{"))
        val session = runBlocking { app.database.sessionDao().getSession(report.sessionId) }
        assertNotNull(session)
        assertEquals("completed", session!!.status)
        assertEquals(15, session.durationSeconds)
        assertEquals(Uri.fromFile(wav).toString(), session.audioUri)
        val messages = runBlocking { app.database.messageDao().getMessagesList(report.sessionId) }
        assertEquals(2, session.messageCount)
        assertEquals(messages.toString(), 2, messages.size)
        assertTrue(messages.toString(), messages.all { it.content.startsWith("[speech") })
        assertEquals(listOf(3600L to 7200L, 10800L to 14400L), messages.map { it.startMs to it.endMs })
    }

    /** A 16-bit mono WAV of (seconds, tone Hz) stretches; 0 Hz is silence. */
    private fun wav16k(vararg parts: Pair<Double, Double>): ByteArray {
        val samples = parts.flatMap { (sec, hz) ->
            (0 until (sec * 16000).toInt()).map { i -> if (hz == 0.0) 0 else (8000 * sin(2 * PI * hz * i / 16000)).toInt() }
        }
        val buf = ByteBuffer.allocate(44 + samples.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        buf.put("RIFF".toByteArray()).putInt(36 + samples.size * 2).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(16000).putInt(32000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples.size * 2)
        samples.forEach { buf.putShort(it.toShort()) }
        return buf.array()
    }

    private fun await(seconds: Long, done: () -> Boolean) {
        val until = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
