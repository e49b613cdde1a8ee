package com.raltero.app.docs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import com.raltero.app.StandIns
import java.io.File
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

/**
 * The phone's lenses are listed with a safe shutter, a subject's lens hint; the coach's camera frame is analysed by the vision model into a scene and exposure advice (and the exposure-triangle lesson) on
 * screen; the camera is kept as a gear profile; the phone tab shows the system camera's pro mode;
 * 成片回评 measures a picked photo's blown-out share.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35])
class PhotoCoachTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun cameraFrameGetsSceneAndExposureAdvice() {
        // What the camera sees: sky over a field with a sun.
        val host = cameraUserAt("13700000045", "拍照教练", "photo_coach", mapOf("image_count" to 10L, "text_tokens" to 100_000L)) {
            drawColor(Color.rgb(110, 160, 230))
            drawRect(0f, 400f, 800f, 600f, Paint().apply { color = Color.rgb(60, 140, 60) })
            drawCircle(620f, 120f, 50f, Paint().apply { color = Color.WHITE })
        }

        host.settle(5) { "单反教练" in host.texts() }
        // The how-to banner shows until it is closed.
        assertTrue(host.texts().toString(), "三步学会用摄影教练" in host.texts())
        host.click("关闭")
        assertTrue(host.texts().toString(), "三步学会用摄影教练" !in host.texts())
        // The phone tab lists the phone's lenses and the picked one's safe shutter (1/22.5 mm, two
        // stops longer with OIS).
        assertTrue(host.texts().toString(), "安全快门 1/6s（已按光学防抖放宽 2 档）" in host.texts())
        // A portrait wants 50-70 mm: the phone's one lens is too wide, so the probe says how to make do.
        host.click("人物")
        host.settle(5) { host.texts().any { it.startsWith("本机缺少 50mm 以上长焦") } }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("本机缺少 50mm 以上长焦") })
        assertTrue(host.texts().toString(), "半身人像用 2x~3x 长焦，五官最舒服" in host.texts())
        // Flowers close up want 50-120 mm: the one lens is the longest there is, so crop later.
        host.click("花草微距")
        host.settle(5) { "本机最长只到 22mm：后期再裁切" in host.texts() }
        assertTrue(host.texts().toString(), "本机最长只到 22mm：后期再裁切" in host.texts())
        // The phone tab shows where the system camera keeps its pro mode (this phone's maker has no
        // guide of its own, so the generic path).
        host.click("专业模式在哪")
        assertTrue(host.texts().toString(), "专业模式：相机 → 右滑或点「更多 / 模式」 → 「专业 / Pro」" in host.texts())
        host.click("单反教练")
        host.settle(5) { "拍一帧分析场景" in host.texts() }
        host.click("拍一帧分析场景")
        host.settle(40) { host.texts().any { it.startsWith("建议参数：") } }

        // The vision stand-in judged the frame it was sent (decoded at half size); the scene, its
        // reason and the exposure worked out from it are on screen.
        val texts = host.texts()
        assertTrue(texts.toString(), "场景：风光" in texts)
        assertTrue(texts.toString(), texts.any { it.contains("400×300像素") })
        assertTrue(texts.toString(), texts.any { it.matches(Regex("建议参数：ISO \\d+ · f/[\\d.]+ · (1/\\d+|[\\d.]+)s")) })
        // The exposure-triangle lesson works at that scene's brightness: shutter automatic first,
        // then ISO automatic at the set 1/125s.
        val ev = Regex("场景亮度 EV (-?[\\d.]+)（").find(texts.first { it.startsWith("场景亮度 EV ") })!!.groupValues[1]
        assertTrue(texts.toString(), "曝光三角（场景 EV $ev）" in texts)
        assertTrue(texts.toString(), texts.any { it.matches(Regex("结果：ISO 100 · f/5.6 · (1/\\d+|[\\d.]+)s")) })
        host.click("ISO 自动")
        assertTrue(host.texts().toString(), host.texts().any { it.matches(Regex("结果：ISO \\d+ · f/5.6 · 1/125s")) })

        // The camera is kept as a gear profile: filled in, saved, and then offered for next time.
        host.type("品牌（如 PENTAX）", "PENTAX")
        host.type("机身型号（如 K-1 Mark II）", "K-1")
        host.type("焦段 mm", "28-105")
        host.click("保存器材")
        host.settle(10) { "PENTAX K-1" in host.texts() }
        assertTrue(host.texts().toString(), "PENTAX K-1" in host.texts())

        // 成片回评: a photo that is white over its top half is judged half blown out.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "review.jpg")
        Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply { drawColor(Color.rgb(90, 90, 90)); drawRect(0f, 0f, 800f, 300f, Paint().apply { color = Color.WHITE }) }
        }.let { b -> photo.outputStream().use { b.compress(Bitmap.CompressFormat.JPEG, 95, it) } }
        host.click("成片回评")
        val activity = shadowOf(host.activity)
        while (activity.nextStartedActivityForResult != null) Unit // requests made before this one
        host.click("批量选择（一次评多张）")
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        host.settle(20) { host.texts().any { it.startsWith("平均亮度 ") } }
        val line = host.texts().first { it.startsWith("平均亮度 ") }
        val over = Regex("过曝 (\\d+)%").find(line)!!.groupValues[1].toInt()
        assertTrue(line, over in 45..55)
    }
}
