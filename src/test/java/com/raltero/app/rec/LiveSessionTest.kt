package com.raltero.app.rec

import android.Manifest
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.raltero.app.RalteRoApp
import com.raltero.app.SharedUiState
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.data.Message
import com.raltero.app.data.Session
import com.raltero.app.docs.ScreenHost
import com.raltero.app.engine.AsrTextNormalizer
import com.raltero.app.engine.SttEngineAdapter
import com.raltero.app.engine.asr.AsrEngineFactory
import com.raltero.app.viewmodel.AuthViewModel
import com.raltero.app.viewmodel.SessionViewModel
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.flow.first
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
 * A 16 kHz mono WAV: three spoken-like tone bursts of 1.5 s, each followed by 1 s of faint mains
 * hum, as a room has between turns: loud enough for the app's voice gate to pass it on, quiet
 * enough for the recogniser to end the sentence.
 */
internal fun conversationFile(): File {
    val pcm = ByteBuffer.allocate(3 * 40000 * 2).order(ByteOrder.LITTLE_ENDIAN)
    var n = 0
    fun tone(hz: Double, amplitude: Double, samples: Int) = repeat(samples) {
        pcm.putShort((sin(2 * PI * hz * n++ / 16000.0) * amplitude).toInt().toShort())
    }
    repeat(3) { turn ->
        tone(180.0 + 60 * turn, 9000.0, 24000)
        tone(50.0, 200.0, 16000)
    }
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + pcm.capacity())
        .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(16000).putInt(32000).putShort(2).putShort(16)
        .put("data".toByteArray()).putInt(pcm.capacity())
    return File(StandIns.dir, "conversation.wav").apply { writeBytes(header.array() + pcm.array()) }
}

/** The app pointed at the stand-ins, the microphone granted, and [phone] signed in. */
internal fun recordingUser(phone: String): AuthViewModel {
    StandIns.pointAppAtBackend()
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    return SignedInUser.signIn(StandIns.backend, phone)
}

/**
 * The microphone playing [conversationFile], and the app's whole graph (MainActivity's content) on
 * the signed-in user's home asked for the route session/new, as the start's `route` asks for it,
 * showing 开始录音.
 */
internal fun newSession(): ScreenHost {
    StandIns.microphonePlays(conversationFile())
    // The app loads the admin ASR config at start, before any session screen opens; the session
    // view model picks its engine (and the engine whose results it shows) when it is made.
    SignedInUser.await { AsrEngineFactory.asrConfig?.isXingchenAsrReady() == true }
    val host = SignedInUser.app()
    host.settle(20) { host.texts().any { it.startsWith("你好，") } }
    SharedUiState.pendingNavigation.tryEmit("session/new")
    host.settle(20) { "开始录音" in host.texts() || "稍后再说" in host.texts() }
    // An unpaid user's AI-suggestion minutes are used up: the session says so once, and goes on.
    if ("稍后再说" in host.texts()) host.click("稍后再说")
    host.settle(20) { "开始录音" in host.texts() }
    return host
}

/**
 * A live session (route session/new) records a conversation that the microphone plays from an
 * audio file, with the ASR stand-in; the transcript shows on screen and is stored with the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LiveSessionTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun aRecordedConversationShowsAndIsStored() {
        recordingUser("13800005678")
        val app = RuntimeEnvironment.getApplication() as RalteRoApp
        val host = newSession()
        // Opening the route stores the new session.
        host.settle(20) { runBlocking { app.database.sessionDao().getAllSessions().first() }.isNotEmpty() }
        // The screen resumes a new session's recording when it comes to the front (ON_RESUME), which
        // on a slow run may come before the tap.
        if ("开始录音" in host.texts()) host.click("开始录音")
        // Each message of the transcript shows its speaker's role (the scene's labels) above the text.
        fun labelled(texts: List<String>) = texts.zipWithNext().any { (role, text) -> role in setOf("服务方", "服务对象") && text.startsWith("语音片段") }
        host.settle(40) {
            if ("稍后再说" in host.texts()) host.click("稍后再说") // the used-up AI minutes, told again as recording starts
            labelled(host.texts())
        }
        val shown = host.texts()
        host.click("停止录音")
        host.settle(10)
        val sessions = runBlocking { app.database.sessionDao().getAllSessions().first() }
        val stored = sessions.flatMap { runBlocking { app.database.messageDao().getMessagesList(it.id) } }
        assertTrue("screen: $shown; asr: ${File(app.cacheDir, "debug_logs/asr_diag.txt").takeIf { it.exists() }?.readText()}", labelled(shown))
        assertTrue("sessions: ${sessions.map { it.id + "/" + it.status }} stored: ${stored.map { it.role + ":" + it.content }}", stored.any { it.role in setOf("professional", "client") && "语音片段" in it.content })
    }

    /** A stored session whose view model is cleared (its screen gone) while it records waits for review. */
    @Test
    fun aSessionClearedWhileRecordingAwaitsReview() {
        recordingUser("13800005679")
        StandIns.microphonePlays(conversationFile())
        val app = RuntimeEnvironment.getApplication() as RalteRoApp
        runBlocking {
            app.database.sessionDao().insertSession(Session(id = "s1", sceneName = "通用沟通", status = "active"))
            app.database.messageDao().insertMessage(Message(id = "m1", sessionId = "s1", role = "client", content = "你好"))
        }
        val store = ViewModelStore()
        val session = ViewModelProvider(store, ViewModelProvider.AndroidViewModelFactory(app))[SessionViewModel::class.java]
        session.initSession("s1", null)
        SignedInUser.await { session.uiState.value.sessionId == "s1" }
        session.resumeRecordingIfActive()
        SignedInUser.await { session.uiState.value.isRecording }
        store.clear()
        SignedInUser.await { runBlocking { app.database.sessionDao().getSession("s1") }?.status == "pending_review" }
    }

    @Test
    fun aDictatedPhoneNumberKeepsItsDigits() {
        // The session's post-processing of a recognised sentence, with the cloud engine's defaults.
        val text = AsrTextNormalizer.postProcess("好的我的电话是13800001111您记一下", SttEngineAdapter.EngineType.CLOUD_XINGCHEN)
        assertTrue(text, "13800001111" in text)
    }

    @Test
    fun aProvinceBeforeZaiStaysAProvince() {
        // The local engine's defaults correct dialect; 河北在 ("Hebei is") is no misheard university.
        val text = AsrTextNormalizer.postProcess("我老家河北在北京南边", SttEngineAdapter.EngineType.LOCAL_PARAFORMER)
        assertTrue(text, "河北在北京" in text)
    }
}
