package com.raltero.app.docs

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.SizeF
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.cloud.CloudService
import java.io.File
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import standin.backend.BillingTestData

/**
 * The app started with its vision settings, the camera (one back lens) granted and seeing the 800×600 picture that
 * [scene] paints; then [phone] signed in from the start on a paid plan whose one feature is
 * [feature], with [quotas], at the home, whose entry [entry] is tapped.
 */
internal fun cameraUserAt(phone: String, entry: String, feature: String, quotas: Map<String, Long>, scene: Canvas.() -> Unit): ScreenHost {
    val app = StandIns.startApp("ai_vision", "volcesVisionApiKey")
    val bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { Canvas(this).scene() }
    val frame = File(app.cacheDir, "scene.png")
    frame.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
    // The phone's one back lens: 4 mm on a 6.4 mm wide sensor (22.5 mm equivalent), with OIS.
    val back = ShadowCameraCharacteristics.newCameraCharacteristics()
    shadowOf(back).apply {
        set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, floatArrayOf(4f))
        set(CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION, intArrayOf(1))
        set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, SizeF(6.4f, 4.8f))
    }
    shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", back)
    System.setProperty("camera.standin.image", frame.absolutePath)
    return startedAt(phone, entry, feature, quotas)
}

/**
 * The app's graph from the start with [phone] signed in on its login route, on a paid plan whose
 * one feature is [feature] (none when null), with [quotas]; at the home, whose entry [entry] is
 * then tapped.
 */
internal fun startedAt(phone: String, entry: String, feature: String? = null, quotas: Map<String, Long> = emptyMap()): ScreenHost {
    val host = SignedInUser.started(StandIns.backend, phone).first
    if (feature != null) {
        BillingTestData.addPlan(StandIns.backend, "plan_std", "标准版", 2900, 0, listOf(feature))
        SignedInUser.paid(StandIns.backend, CloudService.userId, "plan_std", quotas)
    }
    host.settle(20) { host.laidOutTexts().any { it.startsWith("你好，") } }
    host.scrollTo(entry)
    host.click(entry)
    return host
}
