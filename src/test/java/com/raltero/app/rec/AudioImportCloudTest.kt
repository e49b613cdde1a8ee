package com.raltero.app.rec

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Audio import's cloud path (route audio-import): with the file transcription first in the admin's
 * import priority, a picked WAV is uploaded, transcribed by the file-transcription service and its
 * sentences come to the review, without any offline model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AudioImportCloudTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun pickedWavIsTranscribedInTheCloud() {
        StandIns.backend.putAdminConfig("model_priority", mapOf("import_priority" to "xingchen,local,paraformer,zipformer2"))
        val auth = SignedInUser.user(StandIns.backend, "13800007789")
        val app = RuntimeEnvironment.getApplication() as RalteRoApp
        // 16 kHz mono: 1 s pause, 2 s of a 220 Hz tone, 1 s pause
        val pcm = ByteBuffer.allocate(16000 * 2 * 4).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until 16000 * 4) pcm.putShort((if (i in 16000 until 48000) 9000 * sin(2 * PI * 220 * i / 16000) else 0.0).toInt().toShort())
        val data = pcm.array()
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1)
            .putInt(16000).putInt(32000).putShort(2).putShort(16).put("data".toByteArray()).putInt(data.size)
        val audio = File(app.cacheDir, "visit.wav").apply { writeBytes(header.array() + data) }

        val host = SignedInUser.route(auth, "audio-import")
        host.click("选择音频/视频文件")
        val activity = shadowOf(host.activity)
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(audio)))
        host.settle(60) { host.texts().any { "语音片段1" in it } }
        assertTrue(host.texts().toString(), host.texts().any { "语音片段1" in it } && "生成报告" in host.texts())
    }
}
