package com.raltero.app.rec

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.engine.OfflineModelManager
import com.raltero.app.viewmodel.AudioImportViewModel
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BillingTestData

/**
 * Audio import (route audio-import): a WAV made here (three spoken-like tone
 * bursts between pauses) is picked, transcribed by the offline engine over the sherpa-onnx
 * stand-in with the admin's import-audio engine parameters (ASR参数配置); its speaker is named on the review by a tap on the tag, and "生成报告" stores it as an
 * audio-import session of the signed-in user whose message holds the three voiced stretches under
 * that name, with its report written to the dialog's requirement, then opens its report route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AudioImportTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.backend }
    }

    /** 16-bit WAV: 1 s pause, then three 1.5 s tones each followed by 1 s pause (every channel alike). */
    private fun wav(rate: Int, channels: Int): ByteArray {
        val pcm = ByteBuffer.allocate(rate * 2 * 8 * channels).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until rate * 8) {
            val t = i % (rate * 5 / 2) - rate // 2.5 s periods after the first second
            val v = if (i >= rate && i < rate + 3 * (rate * 5 / 2) && t in 0 until rate * 3 / 2) 9000 * sin(2 * PI * 220 * i / rate) else 0.0
            repeat(channels) { pcm.putShort(v.toInt().toShort()) }
        }
        val data = pcm.array()
        val h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        h.put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(channels.toShort()).putInt(rate).putInt(rate * 2 * channels).putShort((2 * channels).toShort()).putShort(16)
            .put("data".toByteArray()).putInt(data.size)
        return h.array() + data
    }

    @Test
    fun pickedWavIsTranscribedIntoAnAudioImportSession() {
        val auth = SignedInUser.user(StandIns.backend, "13800007788")
        val app = RuntimeEnvironment.getApplication() as RalteRoApp
        // The engine's model files (their sizes only; the stand-in recognizer reads no weights)
        val modelDir = OfflineModelManager.getModelDir(app)
        RandomAccessFile(File(modelDir, "model.int8.onnx"), "rw").use { it.setLength(50_000_001L) }
        File(modelDir, "tokens.txt").writeText("<blk> 0\n")
        // 48 kHz stereo, as phones record: the decoder brings it to 16 kHz mono (PcmResampler) first
        val audio = File(app.cacheDir, "meeting.wav").apply { writeBytes(wav(48000, 2)) }
        // The admin's ASR engine config (category asr_local) sets the import's AHC threshold.
        BillingTestData.putAdminConfig(StandIns.backend, "asr_local", mapOf("importAudio" to mapOf("ahcClusterThreshold" to 0.62)))

        val host = SignedInUser.route(auth, "audio-import")
        host.click("选择音频/视频文件")
        val activity = shadowOf(host.activity)
        val request = activity.nextStartedActivityForResult
        activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(audio)))
        host.settle(30) { "生成报告" in host.texts() }
        assertTrue(host.texts().toString(), host.texts().any { it.contains("[speech") })
        assertEquals(0.62f, AudioImportViewModel.importParams.ahcClusterThreshold, 0.001f)
        // The speaker's tag names the speaker of every segment it says.
        host.click("1")
        host.type("命名发言人（如：张三）", "李经理")
        host.click("保存")
        // 分享转写 shares the reviewed transcript as a text file, under the speaker's new name.
        host.click("分享转写")
        val send = activity.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(send.toString(), send.action == Intent.ACTION_SEND && send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("[李经理]\n"))
        // 生成概要 has the text model write the minutes from the transcript (a plan with text tokens
        // left: the AI quota gate holds for a new user); 分享纪要 shares them.
        SignedInUser.paid(StandIns.backend, SignedInUser.userId(auth), "pro", mapOf("text_tokens" to 100_000L))
        host.click("生成概要")
        host.settle(20) { "分享纪要" in host.texts() }
        host.click("分享纪要")
        val minutes = activity.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(minutes.toString(), minutes.getStringExtra(Intent.EXTRA_TEXT)!!.contains("[speech"))
        // 沉淀知识库 keeps the transcript as a personal knowledge item (the organisation copy aside).
        host.click("沉淀知识库")
        host.settle(10) { host.texts().any { "已沉淀" in it || "个人已保存" in it } }
        val kept = runBlocking { app.database.personalKnowledgeDao().getItemsListForUser(SignedInUser.userId(auth)) }
        assertTrue(kept.toString(), kept.any { it.title.startsWith("音频笔记·") && "[speech" in it.content })

        host.click("生成报告")
        host.settle(5) { "生成" in host.texts() }
        host.type("报告需求（选填）", "重点关注需求挖掘环节")
        host.click("生成")
        val dao = app.database.sessionDao()
        host.settle(20) { runBlocking { dao.getAllSessions().first() }.any { it.sessionType == "audio_import" } }
        val session = runBlocking { dao.getAllSessions().first() }.single { it.sessionType == "audio_import" }
        assertEquals(SignedInUser.userId(auth), session.creatorId)
        val messages = runBlocking { app.database.messageDao().getMessagesList(session.id) }
        // one speaker's adjacent turns are merged: one message with the three voiced stretches
        assertEquals(3, Regex("\\[speech").findAll(messages.single().content).count())
        assertEquals("李经理", messages.single().speakerId)
        // The report is written to the dialog's requirement: a custom report, which the report route opens on.
        host.settle(20) { runBlocking { app.database.reportDao().getReportForSession(session.id) } != null }
        val report = runBlocking { app.database.reportDao().getReportForSession(session.id) }
        assertTrue(report?.content.toString(), report!!.content["customReport"]!!.isNotBlank())
    }
}
