package com.raltero.app.docs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.speech.SpeechRecognizer
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.cloud.CloudService
import java.io.File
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowSpeechRecognizer

/**
 * A photographed question, asked by voice with a recorded clip of the sound, is explained by the vision
 * model, kept as a session, and read aloud.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class PhotoHelpTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    /** A white card with two dark lines of "text", where the gallery would hand it over. */
    private fun photo(): Uri {
        val bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val ink = Paint().apply { color = Color.BLACK; textSize = 40f }
        listOf("Printer IP setup", "Menu > Network").forEachIndexed { i, line -> canvas.drawText(line, 60f, 160f + i * 110f, ink) }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "question.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return Uri.fromFile(file)
    }

    private fun askAboutPhoto(host: ScreenHost) {
        host.click("从相册选择")
        val activity = shadowOf(host.activity)
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo()))
        host.settle(2) { "删除图片" in host.texts() }
        // The question is spoken: the recognizer's result becomes the question text.
        host.click("语音输入")
        val heard = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("怎么设置这台打印机的IP地址")) }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard)
        host.settle(2) { "怎么设置这台打印机的IP地址" in host.texts() }
        host.click("发送")
    }

    @Test
    fun photographedQuestionIsExplainedKeptAndReadAloud() {
        val app = StandIns.startApp("ai_vision", "volcesVisionApiKey")
        val host = startedAt("13700000044", "拍照听音求助")
        val uid = CloudService.userId
        SignedInUser.paid(StandIns.backend, uid, "plan_std", mapOf("image_count" to 10L, "text_tokens" to 100_000L, "tts_minutes" to 10L))
        host.settle(5) { "开始录音" in host.texts() }
        // A clip of the site's sound, recorded and described (the description is kept with the clip).
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        host.click("开始录音")
        host.settle(1)
        host.click("停止")
        assertTrue(host.texts().toString(), host.texts().any { it.matches(Regex("录音 \\ds")) })
        host.type("补充说明", "打印机滴滴响")
        assertTrue(host.texts().toString(), "打印机滴滴响" in host.texts())
        askAboutPhoto(host)
        host.settle(40) { host.texts().any { it.contains("图片1：640×480像素") } }

        // The vision stand-in describes the photo it was sent; the answer is shown.
        assertTrue(host.texts().toString(), host.texts().any { it.contains("图片1：640×480像素") })
        val answer = host.texts().first { it.contains("图片1：640×480像素") }
        // The exchange is kept as a photo_help session with the question and the answer.
        host.settle(10) { runBlocking { app.database.sessionDao().getAllSessions().first() }.any { it.sessionType == "photo_help" } }
        assertTrue(host.texts().toString(), runBlocking { app.database.sessionDao().getAllSessions().first() }.any { it.sessionType == "photo_help" })
        val session = runBlocking { app.database.sessionDao().getAllSessions().first() }.single { it.sessionType == "photo_help" }
        assertEquals(uid, session.creatorId)
        val messages = runBlocking { app.database.messageDao().getMessagesList(session.id) }
        assertEquals(listOf("怎么设置这台打印机的IP地址", answer), messages.map { it.content })

        // Read aloud: the cloud voice's audio lands in the TTS cache.
        val cache = File(app.cacheDir, "tts_cache")
        host.click("朗读")
        host.settle(20) { cache.listFiles().orEmpty().isNotEmpty() }
        assertTrue(cache.listFiles().orEmpty().isNotEmpty())

        // 重新生成 asks the same question again without the old answer in the conversation sent along.
        fun sessions() = runBlocking { app.database.sessionDao().getAllSessions().first() }.count { it.sessionType == "photo_help" }
        host.click("重新生成")
        host.settle(40) { sessions() == 2 }
        assertEquals(2, sessions())
        assertEquals(answer, host.texts().first { it.contains("图片1：640×480像素") })
        assertTrue(answer, answer.startsWith("收到第1条消息"))

        // A follow-up question goes after the earlier exchange, so it is the one answered: the
        // vision stand-in counts the characters of the last question (the same prompt, another question).
        host.type("说明你想做什么（如：怎么设置这台打印机的IP地址）", "纸盒在哪里")
        host.click("发送")
        host.settle(40) { host.texts().any { it.startsWith("收到第2条消息") } }
        fun counted(reply: String) = Regex("（(\\d+)字）").find(reply)!!.groupValues[1].toInt()
        val followUp = host.texts().first { it.startsWith("收到第2条消息") }
        assertEquals(counted(answer) - "怎么设置这台打印机的IP地址".length + "纸盒在哪里".length, counted(followUp))

        // 清空 starts afresh: the photo, the answer and the button itself go.
        host.click("清空")
        host.settle(1)
        assertTrue(host.texts().toString(), host.texts().none { it.contains("图片1：640×480像素") || it == "删除图片" || it == "清空" })
    }

    @Test
    fun cameraOpensOnceItsPermissionIsGranted() {
        val host = startedAt("13700000144", "拍照听音求助")
        host.settle(5) { "需开启权限" in host.texts() }
        host.click("需开启权限")
        val request = shadowOf(host.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        host.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        host.settle(1)

        // The answer opens the camera on a new photo file.
        val camera = shadowOf(host.activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
    }
}
