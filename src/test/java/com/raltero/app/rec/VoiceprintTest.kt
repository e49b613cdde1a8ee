package com.raltero.app.rec

import android.Manifest
import android.view.View
import androidx.compose.ui.semantics.Role
import com.raltero.app.RalteRoApp
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.docs.ScreenHost
import com.raltero.app.data.VoiceprintInfo
import com.raltero.app.data.toByteArray
import com.raltero.app.engine.backend.BackendFactory
import com.raltero.app.engine.voiceprint.VoiceprintExtractor
import com.raltero.app.engine.voiceprint.registerOrUpdateVoiceprint
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Voiceprint enrolment and management (routes voiceprint-manage, voiceprint-detail/{id}):
 * an enrolled voiceprint is listed and opens its detail; a discovered one is named on screen;
 * re-identify lists two voiceprints of one voice as a pair, and merging keeps one with both's utterances.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class VoiceprintTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.backend }
    }

    /** One second of a 16 kHz 16-bit tone. */
    private fun tone(hz: Double) = ByteArray(32000).also { b ->
        for (i in 0 until 16000) {
            val v = (Math.sin(2 * Math.PI * hz * i / 16000) * 8000).toInt()
            b[2 * i] = v.toByte(); b[2 * i + 1] = (v shr 8).toByte()
        }
    }

    /** What [speakerId] said in a session, oldest first, stored as the app stores it while transcribing. */
    private fun RalteRoApp.said(speakerId: String, texts: List<String>) = texts.forEachIndexed { i, text ->
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO speaker_utterances (id, sessionId, messageId, speakerId, startTimeMs, endTimeMs, text, role, createdAt) VALUES (?, 's1', '', ?, 0, 0, ?, '', ?)",
            arrayOf<Any>("$speakerId-$i", speakerId, text, 1000L + i))
    }

    /** A new user's detail route of a labelled voiceprint [id] named [speaker], who said [texts]. */
    private fun detailOf(phone: String, id: String, speaker: String, texts: List<String>): ScreenHost {
        val auth = SignedInUser.user(StandIns.backend, phone)
        val app = RuntimeEnvironment.getApplication() as RalteRoApp
        val user = BackendFactory.backend!!.apiClient.userId
        runBlocking { app.database.voiceprintDao().insertVoiceprint(VoiceprintInfo(id = id, userId = user, speakerName = speaker, labeled = true)) }
        app.said(id, texts)
        return SignedInUser.route(auth, "voiceprint-detail/{voiceprintId}", "voiceprint-detail/$id")
    }

    @Test
    fun enrolledVoiceprintIsListedOpenedAndADiscoveredOneNamed() {
        val auth = SignedInUser.user(StandIns.backend, "13800138091")
        val app = RuntimeEnvironment.getApplication() as RalteRoApp
        val user = BackendFactory.backend!!.apiClient.userId
        File(app.filesDir, "asr_models/voiceprint/3dspeaker_speech_campplus_sv_zh_en_16k-common_advanced.onnx")
            .apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }
        VoiceprintExtractor.initialize(app)
        val dao = app.database.voiceprintDao()
        val teacher = runBlocking { registerOrUpdateVoiceprint(dao, user, "王老师", VoiceprintExtractor.extractEmbedding(tone(220.0))!!) }
        // Two things the teacher said in a session (the app stores them as it transcribes).
        app.said(teacher.id, listOf("下周的报价我来准备", "合同周三前寄出"))
        runBlocking {
            dao.insertVoiceprint(VoiceprintInfo(id = "vp_found", userId = user, speakerName = "说话人2", sourceType = "discovered",
                labeled = false, embeddingBytes = VoiceprintExtractor.extractEmbedding(tone(330.0))!!.toByteArray()))
        }

        val host = SignedInUser.route(auth, "voiceprint-manage")
        host.settle(10) { "王老师" in host.laidOutTexts() }
        // My own voiceprint, read to the microphone and stopped by hand.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        StandIns.microphonePlays(conversationFile())
        host.click("录制我的声纹")
        host.click("开始录制")
        host.settle(3) { "停止" in host.texts() }
        host.settle(3)
        host.click("停止")
        host.settle(20) { host.texts().any { "本人声纹" in it } }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("本人声纹录入成功") })
        host.click("关闭")
        host.click("待标注 (1)")
        host.settle(5) { "标注身份" in host.laidOutTexts() }
        host.click("标注身份")
        host.settle(2) { "输入姓名..." in host.laidOutTexts() }
        host.type("输入姓名...", "李经理")
        host.click("确认")
        SignedInUser.await { runBlocking { dao.getVoiceprint("vp_found") }.let { it != null && it.labeled && it.speakerName == "李经理" } }

        host.settle(10) { "已标注 (3)" in host.laidOutTexts() }
        host.click("已标注 (3)")
        host.settle(5) { "王老师" in host.laidOutTexts() }
        host.click("王老师")
        host.settle(10) { "声纹档案" !in host.laidOutTexts() && host.laidOutTexts().any { it.startsWith("采样 1 次") } }
        assertTrue(host.texts().toString(), "王老师" in host.texts() && "声纹档案" !in host.texts())
        // What the speaker said, under the profile.
        host.settle(5) { "共 2 条发言" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "共 2 条发言" in host.texts() && "合同周三前寄出" in host.texts())
    }

    @Test
    fun secondRecordingRunsPastTheStoppedFirstOnesTenSeconds() {
        val auth = SignedInUser.user(StandIns.backend, "13800138095")
        val app = RuntimeEnvironment.getApplication() as RalteRoApp
        File(app.filesDir, "asr_models/voiceprint/3dspeaker_speech_campplus_sv_zh_en_16k-common_advanced.onnx")
            .apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }
        VoiceprintExtractor.initialize(app)
        val host = SignedInUser.route(auth, "voiceprint-manage")
        host.settle(10) { "录制我的声纹" in host.laidOutTexts() }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        StandIns.microphonePlays(conversationFile())
        host.click("录制我的声纹")
        // A short first recording, stopped by hand, then a second one started a few seconds later.
        val firstStart = System.currentTimeMillis()
        host.click("开始录制")
        host.settle(3) { "停止" in host.texts() }
        host.settle(1)
        host.click("停止")
        host.settle(20) { host.texts().any { it.startsWith("本人声纹录入成功") } }
        host.settle(maxOf(0L, firstStart + 4000 - System.currentTimeMillis()) / 1000 + 1)
        host.click("开始录制")
        // 12.5 s after the first start, past its 10 s, the second recording still runs.
        while (System.currentTimeMillis() < firstStart + 12_500) host.settle(1)
        assertTrue(host.texts().toString(), "停止" in host.texts())
        host.click("停止")
        host.settle(20) { host.texts().any { it.startsWith("已合并到本人声纹") } }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("已合并到本人声纹（采样2次）") })
    }

    @Test
    fun reIdentifiedPairIsMergedIntoTheKeptVoiceprint() {
        val auth = SignedInUser.user(StandIns.backend, "13800138092")
        val app = RuntimeEnvironment.getApplication() as RalteRoApp
        val user = BackendFactory.backend!!.apiClient.userId
        File(app.filesDir, "asr_models/voiceprint/3dspeaker_speech_campplus_sv_zh_en_16k-common_advanced.onnx")
            .apply { parentFile!!.mkdirs(); writeBytes(ByteArray(16)) }
        VoiceprintExtractor.initialize(app)
        val dao = app.database.voiceprintDao()
        val voice = VoiceprintExtractor.extractEmbedding(tone(220.0))!!
        runBlocking {
            dao.insertVoiceprint(VoiceprintInfo(id = "vp_a", userId = user, speakerName = "王老师", labeled = true, embeddingBytes = voice.toByteArray()))
            dao.insertVoiceprint(VoiceprintInfo(id = "vp_b", userId = user, speakerName = "", labeled = false, embeddingBytes = voice.toByteArray()))
        }
        app.database.openHelper.writableDatabase.execSQL(
            "INSERT INTO speaker_utterances (id, sessionId, messageId, speakerId, startTimeMs, endTimeMs, text, role, createdAt) VALUES ('u9', 's1', '', 'vp_b', 0, 0, ?, '', 1000)",
            arrayOf<Any>("合同周三前寄出"))

        val host = SignedInUser.route(auth, "voiceprint-manage")
        host.settle(10) { "王老师" in host.laidOutTexts() }
        host.click("再识别")
        host.settle(10) { host.texts().any { it.startsWith("疑似重复") } }
        host.clickNth("保留此项", 0)
        host.clickNth("确认合并", 1)  // the dialog title says it too
        SignedInUser.await { runBlocking { dao.getVoiceprintsListForUser(user) }.size == 1 }
        val kept = runBlocking { dao.getVoiceprintsListForUser(user) }.single()
        val owner = app.database.openHelper.readableDatabase.query("SELECT speakerId FROM speaker_utterances WHERE id = 'u9'")
            .use { it.moveToFirst(); it.getString(0) }
        assertTrue(owner, owner == kept.id)
        host.settle(5) { host.texts().any { it.contains("迁移 1 条历史发言") } }
        assertTrue(host.texts().toString(), host.texts().none { it.startsWith("疑似重复") })
    }

    @Test
    fun missingModelOffersItsDownloadAndReportsAFailedOne() {
        val auth = SignedInUser.user(StandIns.backend, "13800138094")
        VoiceprintExtractor.release()  // another test of this class may have loaded it
        val host = SignedInUser.route(auth, "voiceprint-manage")
        host.settle(10) { host.laidOutTexts().any { it.startsWith("声纹模型未下载") } }
        host.click("下载")
        // No model server answers here: the banner stays and the failure shows.
        host.settle(20) { host.texts().any { it.startsWith("声纹模型下载失败") } }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("声纹模型下载失败") } && "下载" in host.texts())
    }

    @Test
    fun detailLoadsTheNextPageOfUtterances() {
        // A page is 20 utterances, newest first: the two oldest come with 加载更多.
        val host = detailOf("13800138093", "vp_p", "张总", (0 until 22).map { "第${it}句" })
        host.settle(10) { "共 22 条发言" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "第21句" in host.texts() && "第0句" !in host.texts())
        // The list sits below the profile card and the search field, a card or so high: to its end at once.
        host.scrollToEnd()
        host.click("加载更多")
        host.settle(10) { "加载更多" !in host.laidOutTexts() }
        // The older page follows the first one, where the button was.
        assertTrue(host.laidOutTexts().toString(), "加载更多" !in host.laidOutTexts() && "第1句" in host.laidOutTexts())
    }

    @Test
    fun detailSearchListsTheUtterancesHoldingTheKeyword() {
        val host = detailOf("13800138096", "vp_s", "赵总", listOf("下周的报价我来准备", "合同周三前寄出", "报价单再核一遍"))
        host.settle(10) { "共 3 条发言" in host.laidOutTexts() }
        host.type("搜索历史发言", "报价")
        // Buttons in screen order: the profile card's 生成, then the field's clear and search.
        host.clickRole(Role.Button, 2)
        host.settle(10) { "共 2 条发言" in host.laidOutTexts() }
        assertTrue(host.texts().toString(), "共 2 条发言" in host.texts() && "报价单再核一遍" in host.texts())
    }
}
