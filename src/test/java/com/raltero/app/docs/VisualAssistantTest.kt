package com.raltero.app.docs

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Vibrator
import android.content.ComponentName
import android.content.IntentFilter
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import androidx.lifecycle.ViewModelProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.raltero.app.StandIns
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast

/**
 * The camera's frame is described by the vision model on screen and read aloud; the walking
 * modes (避障警告) also vibrate. 导航引导 opens a map at the user's position.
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

    /** ML Kit started as the system would start its provider, for the app pointed at the stand-ins. */
    private fun mlKit() {
        StandIns.pointAppAtBackend()
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
    }

    @Test
    fun cameraFrameIsDescribedAndReadAloud() {
        // Robolectric installs no manifest providers; the system would start ML Kit's.
        mlKit()
        // What the camera sees: a street-like scene.
        val host = cameraUserAt("13700000046", "视觉引导", "visual_guide", mapOf("image_count" to 10L, "text_tokens" to 100_000L, "tts_minutes" to 10L)) {
            drawColor(Color.rgb(120, 170, 220))
            drawRect(0f, 380f, 800f, 600f, Paint().apply { color = Color.DKGRAY })
            drawRect(300f, 200f, 420f, 380f, Paint().apply { color = Color.RED })
        }
        val app = RuntimeEnvironment.getApplication()
        host.settle(5) { "拍照识别" in host.texts() }
        host.click("避障警告")
        host.click("拍照识别")
        host.settle(40) { host.texts().any { it.contains("800×600像素") } }

        // The vision stand-in describes the frame it was sent; the description is on screen.
        assertTrue(host.texts().toString(), host.texts().any { it.contains("800×600像素") })
        // The description is saved as a text file, and the save is reported in a toast.
        host.settle(10) { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("文字已保存：Documents/VisualAssistant/vlm_"))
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
        ShadowToast.reset()
        host.click("拍照识别")
        host.settle(10) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("拍照失败：Failed to write or close the file", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun mapOpensAtTheUsersPositionOnceLocationIsGranted() {
        // androidx keeps its first view-model factory, with an earlier test's application, for the JVM;
        // this test's view models get this test's application, as the one application of a real run.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        mlKit()
        val host = cameraUserAt("13700000047", "视觉引导", "visual_guide", mapOf("tts_minutes" to 10L)) { drawColor(Color.GRAY) }
        val app = RuntimeEnvironment.getApplication()
        // The phone is at Tiananmen (WGS-84), fixed a moment ago by GPS.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.9087; longitude = 116.3975; time = System.currentTimeMillis()
        })
        host.settle(5) { "导航引导" in host.texts() }
        host.click("导航引导")
        host.click("打开地图（查看当前位置）")
        host.settle(3)

        // No location access yet: it is asked for; the grant opens the map.
        val request = shadowOf(host.activity).lastRequestedPermission
        assertNotNull(request)
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        @Suppress("DEPRECATION")
        host.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        host.settle(10) { host.texts().any { it.startsWith("已打开地图") } }
        assertTrue(host.texts().toString(), "已打开地图：当前位置" in host.texts())

        // No map app is installed: the web map opens at the position converted to GCJ-02.
        val uri = generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.data?.toString() }.single { it.startsWith("https://uri.amap.com/marker?position=") }
        val (lon, lat) = uri.substringAfter("position=").substringBefore('&').split(',').map { it.toDouble() }
        assertEquals(39.9087 + 0.0013, lat, 0.0005)
        assertEquals(116.3975 + 0.0062, lon, 0.0005)
    }

    @Test
    fun spokenCommandsTakeThePhotoAndOpenTheMap() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        mlKit()
        val host = cameraUserAt("13700000048", "视觉引导", "visual_guide", mapOf("image_count" to 10L, "text_tokens" to 100_000L, "tts_minutes" to 10L)) { drawColor(Color.GREEN) }
        val app = RuntimeEnvironment.getApplication()
        // The phone's speech service.
        val recognizer = ComponentName("com.android.speech", "com.android.speech.Recognizer")
        shadowOf(app.packageManager).addServiceIfNotPresent(recognizer)
        shadowOf(app.packageManager).addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        host.settle(5) { "开启语音指令" in host.texts() }
        host.click("开启语音指令")
        host.settle(3)

        // The microphone is asked for; the grant starts listening.
        val request = shadowOf(host.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        @Suppress("DEPRECATION")
        host.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        host.settle(5) { "停止聆听" in host.texts() }
        assertTrue(host.texts().toString(), "正在聆听，请说：拍照 / 打开地图 / 切换模式 / 朗读" in host.texts())

        // The user says 拍照: the frame is taken and described.
        val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("拍照")) }
        val first = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        shadowOf(first).triggerOnResults(heard)
        host.settle(40) { host.texts().any { it.contains("800×600像素") } }
        assertTrue(host.texts().toString(), host.texts().any { it.contains("800×600像素") })
        // Listening resumes once the description is read; a question (帮我找…) is asked about that photo.
        host.settle(40) { ShadowSpeechRecognizer.getLatestSpeechRecognizer() !== first }
        val question = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("帮我找钥匙")) }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(question)
        // The wait is for the answer: the heard text (识别到：帮我找钥匙) shows before it.
        host.settle(40) { host.texts().any { it.startsWith("回答失败") || it.contains("帮我找钥匙") && it.contains("800×600像素") } }
        // The vision stand-in answers from the question and the photo it was sent with it.
        assertTrue(host.texts().toString(), host.texts().any { it.contains("帮我找钥匙") && it.contains("800×600像素") })
        // 打开地图, spoken: the map opens, and listening resumes once that is said.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 39.9087; longitude = 116.3975; time = System.currentTimeMillis()
        })
        val asked = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        shadowOf(asked).triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("打开地图")) })
        host.settle(20) { host.texts().any { it.startsWith("已打开地图") } }
        host.settle(40) { ShadowSpeechRecognizer.getLatestSpeechRecognizer() !== asked }
        assertTrue(host.texts().toString(), ShadowSpeechRecognizer.getLatestSpeechRecognizer() !== asked && "停止聆听" in host.texts())
        host.click("停止聆听")
        host.settle(3) { "开启语音指令" in host.texts() }
        assertTrue(ShadowSpeechRecognizer.getLatestSpeechRecognizer().let { shadowOf(it).isDestroyed })
    }

    @Test
    fun spokenTextRecognitionTurnsToTextModeWithoutAPhoto() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        mlKit()
        val host = cameraUserAt("13700000050", "视觉引导", "visual_guide", mapOf("image_count" to 10L, "text_tokens" to 100_000L, "tts_minutes" to 10L)) { drawColor(Color.GREEN) }
        val app = RuntimeEnvironment.getApplication()
        val recognizer = ComponentName("com.android.speech", "com.android.speech.Recognizer")
        shadowOf(app.packageManager).addServiceIfNotPresent(recognizer)
        shadowOf(app.packageManager).addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        host.settle(5) { "开启语音指令" in host.texts() }
        host.click("开启语音指令")
        host.settle(3)
        val request = shadowOf(host.activity).lastRequestedPermission
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        @Suppress("DEPRECATION")
        host.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        host.settle(5) { "停止聆听" in host.texts() }

        // The user says 识别文字: the assistant turns to text recognition and waits for its capture.
        val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("识别文字")) }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard)
        host.settle(10) { "将摄像头对准文字，点击「拍照识别」" in host.texts() || host.texts().any { it.contains("800×600像素") } }
        assertTrue(host.texts().toString(), "将摄像头对准文字，点击「拍照识别」" in host.texts() && host.texts().none { it.contains("800×600像素") })
    }
}

/**
 * The fall-back: with the vision model failing, each capture reports its failure with the count,
 * and the third in a row turns the assistant to text recognition (文字朗读) and says so. A class of its
 * own: the vision setting it breaks is read once per test JVM.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class VisualAssistantFallbackTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun threeFailedAnalysesTurnToTextRecognition() {
        // The vision model's address answers no chat completions.
        StandIns.backend.putAdminConfig("ai_vision", mapOf("volcesVisionBaseUrl" to StandIns.backend.baseUrl()))
        StandIns.pointAppAtBackend()
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        val host = cameraUserAt("13700000049", "视觉引导", "visual_guide", mapOf("image_count" to 10L, "text_tokens" to 100_000L, "tts_minutes" to 10L)) { drawColor(Color.WHITE) }
        host.settle(5) { "拍照识别" in host.texts() }
        for (n in 1..2) {
            host.click("拍照识别")
            host.settle(30) { host.texts().any { it.endsWith("（第${n}次失败）") } }
            assertTrue(host.texts().toString(), host.texts().any { it.startsWith("分析失败：") && it.endsWith("（第${n}次失败）") })
        }
        host.click("拍照识别")
        host.settle(30) { "云端AI暂不可用，已降级为文字识别模式。切换模式可重试AI。" in host.texts() }
        assertTrue(host.texts().toString(), "云端AI暂不可用，已降级为文字识别模式。切换模式可重试AI。" in host.texts())
        // The frame that failed goes to text recognition (whose answer here is the recognizer stand-in's).
        host.settle(20) { host.texts().any { it.startsWith("识别") && it != "识别中…" } }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("识别失败：") || it.startsWith("识别完成") || it == "未识别到文字" })
    }
}
