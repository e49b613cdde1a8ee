package com.raltero.app.viewmodel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import androidx.navigation.NavHostController
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.docs.ScreenHost
import java.io.File
import org.robolectric.Shadows.shadowOf
import standin.backend.BillingTestData

/**
 * The app's graph with [phone] signed in on a paid plan with sync_learn and [feature], opened from
 * home's bottom bar 同步学 at the module [module]; [onNav] gets the graph's controller.
 */
internal fun studyModuleFromHome(phone: String, feature: String, module: String, onNav: (NavHostController) -> Unit): ScreenHost {
    StandIns.startApp("ai_vision", "volcesVisionApiKey")
    val auth = SignedInUser.signIn(StandIns.backend, phone)
    BillingTestData.addPlan(StandIns.backend, "plan_study", "学习版", 2900, 0, listOf("sync_learn", feature))
    SignedInUser.paid(StandIns.backend, SignedInUser.userId(auth), "plan_study", mapOf("image_count" to 10L, "text_tokens" to 100_000L))
    val host = SignedInUser.app(onNav)
    host.settle(20) { host.laidOutTexts().any { it.startsWith("你好，") } }
    host.clickNth("同步学", host.laidOutTexts().count { it == "同步学" } - 1)
    host.settle(20) { host.laidOutTexts().any { it.endsWith("数学") } }
    host.scrollTo(module)
    host.click(module)
    host.settle(5) { "从相册选择" in host.laidOutTexts() }
    return host
}

/** Picks, in the gallery that [host]'s first 从相册选择 opens, a page with two written lines. */
internal fun pickPage(host: ScreenHost) {
    val file = File(host.activity.cacheDir, "page.jpg")
    writePage(file)
    host.clickNth("从相册选择", 0)
    val activity = shadowOf(host.activity)
    activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
}

/** Taps [tap], and the camera writes the same page into [shot] (the file the screen hands it) and returns. */
internal fun shootPage(host: ScreenHost, tap: String, shot: String) {
    host.click(tap)
    val activity = shadowOf(host.activity)
    val intent = activity.nextStartedActivityForResult.intent
    writePage(File(host.activity.cacheDir, shot))
    activity.receiveResult(intent, Activity.RESULT_OK, Intent())
}

private fun writePage(file: File) {
    val bitmap = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).apply {
        drawColor(Color.WHITE)
        val ink = Paint().apply { color = Color.BLACK; textSize = 30f }
        drawText("1. 3x + 2 = 11   x = 4", 20f, 120f, ink)
        drawText("2. 12 ÷ 4 = 3", 20f, 200f, ink)
    }
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
}
