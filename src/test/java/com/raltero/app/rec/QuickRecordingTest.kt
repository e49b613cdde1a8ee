package com.raltero.app.rec

import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord

/**
 * Quick voice memo (route quick-recording): the microphone (Robolectric's
 * AudioRecord, fed from a 440 Hz WAV made here) is recorded, stopped, merged into one WAV and kept
 * in quickRecordingDao under the current user; it shows in the list, and a tap transcribes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class QuickRecordingTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    /** 16 kHz mono 16-bit PCM of a 440 Hz tone, the body of the WAV made for this test. */
    private fun tone(seconds: Int): ByteArray {
        val n = 16000 * seconds
        val buf = ByteBuffer.allocate(n * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until n) buf.putShort((8000 * sin(2 * PI * 440 * i / 16000)).toInt().toShort())
        return buf.array()
    }

    @Test
    fun recordedMemoIsMergedAndKept() {
        // The admin puts the cloud file transcription first among the import engines.
        StandIns.backend.putAdminConfig("model_priority", mapOf("import_priority" to "xingchen,local,paraformer,zipformer2"))
        val auth = SignedInUser.user(StandIns.backend, "13800005694")
        val app = RuntimeEnvironment.getApplication() as RalteRoApp
        val pcm = tone(10)
        var pos = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                val n = minOf(sizeInBytes, pcm.size - pos)
                if (n <= 0) { Thread.sleep(20); return 0 }
                System.arraycopy(pcm, pos, audioData, offsetInBytes, n)
                pos += n
                Thread.sleep(n / 32L)
                return n
            }
        })
        val host = SignedInUser.route(auth, "quick-recording")
        host.click("开始录音")
        host.settle(3) { "停止录音" in host.texts() }
        host.settle(2)
        host.click("停止录音")
        val dao = app.database.quickRecordingDao()
        val user = SignedInUser.userId(auth)
        host.settle(15) { runBlocking { dao.getRecordingsListForUser(user) }.isNotEmpty() }
        val saved = runBlocking { dao.getRecordingsListForUser(user) }.single()
        val wav = File(saved.filePath)
        assertTrue(wav.path, wav.exists() && wav.length() > 44 + 16000)
        assertEquals(0, saved.transcribeStatus)
        host.settle(5) { saved.fileName in host.texts() }
        assertTrue(host.texts().toString(), saved.fileName in host.texts())

        // The pencil renames it, in the list and in the store.
        host.click("重命名")
        host.type(saved.fileName, "客户回访录音")
        host.click("确定")
        host.settle(5) { "客户回访录音" in host.texts() }
        assertEquals("客户回访录音", runBlocking { dao.getRecordingsListForUser(user) }.single().fileName)

        // Tapping it transcribes it in the cloud (the admin's first import engine, the file
        // transcription): upload, direct submit, the backend's result; the sentences are kept.
        host.click("客户回访录音")
        host.settle(60) { runBlocking { dao.getRecordingsListForUser(user) }.single().transcribeStatus in setOf(2, -1) }
        val transcript = runBlocking { dao.getRecordingsListForUser(user) }.single().transcription
        assertTrue(transcript, "语音片段1" in transcript)
    }
}
