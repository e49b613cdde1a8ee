package com.raltero.app

import android.Manifest
import android.media.AudioRecord
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.billing.SignedInUser
import java.io.File
import java.nio.file.Files
import java.util.Collections
import java.util.WeakHashMap
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import standin.ai.AiStandins
import standin.backend.StandinBackend

/**
 * The stand-ins, started once per test JVM (the tests and the start run on the JDK's own TLS,
 * `conscryptMode=OFF` in robolectric.properties, which trusts the language model's TLS stand-in) and left running: the app's singletons (BackendFactory's
 * adapter, ApiEndpoints) keep the address that they read first, so every test meets the same one.
 * Files under [dir]/files/www are served as the models and prompts hosts.
 */
object StandIns {
    val dir: File = Files.createTempDirectory("standin").toFile()
    val backend: StandinBackend = StandinBackend.start(dir, 0)
    val ai: AiStandins = AiStandins.start(backend.baseUrl()).also { ai ->
        System.setProperty("javax.net.ssl.trustStore", ai.trustStore.path) // the TLS stand-in's own certificate
        System.setProperty("javax.net.ssl.trustStorePassword", AiStandins.PLACEHOLDER)
        ai.adminConfig().forEach { (category, values) -> backend.putAdminConfig(category, values) }
    }

    /**
     * The microphone stand-in: every AudioRecord that the app opens reads [file] (a WAV, converted to
     * the recorder's rate, or raw PCM) from its start as it would be spoken, then silence. The shadow
     * asks for the source on every read, so each record keeps its own, with its own position.
     */
    fun microphonePlays(file: File) {
        val raw = file.readBytes()
        val sources = Collections.synchronizedMap(WeakHashMap<AudioRecord, ShadowAudioRecord.AudioRecordSource>())
        ShadowAudioRecord.setSourceProvider { record: AudioRecord -> sources.getOrPut(record) {
            val bytes = AiStandins.microphonePcm(raw, record.sampleRate)
            var pos = 0
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                    for (i in 0 until sizeInBytes) audioData[offsetInBytes + i] = if (pos < bytes.size) bytes[pos++] else 0
                    Thread.sleep(sizeInBytes * 1000L / (2L * record.sampleRate))
                    return sizeInBytes
                }
            }
        } }
    }

    /**
     * The start's microphone: the sound file named by the system property `microphone.standin.audio`,
     * if any, with the microphone permission granted as the user would.
     */
    fun microphone() {
        val file = System.getProperty("microphone.standin.audio")?.takeIf { it.isNotBlank() } ?: return
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        microphonePlays(File(file))
    }

    /** The app's backend setting, written where its SharedPreferences live, before RalteRoApp.onCreate. */
    fun pointAppAtBackend() = SignedInUser.pointAppAt(backend)

    /**
     * The app pointed at the stand-ins and started, once the admin config it fetches at its start
     * holds [category]'s [key] (an AI client's address or key).
     */
    fun startApp(category: String = "ai_text", key: String = "apiKey"): RalteRoApp {
        pointAppAtBackend()
        val app = RuntimeEnvironment.getApplication() as RalteRoApp
        SignedInUser.await { AdminConfigManager.getString(category, key, "").isNotBlank() }
        return app
    }
}
