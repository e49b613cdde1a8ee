package com.raltero.app.docs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.IntentCompat
import com.raltero.app.StandIns
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** 拍照 of the document scan: without the camera permission it is asked for first, then the camera's page is processed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35])
class DocumentScanCameraTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun photographedPageAfterPermissionGrantIsRecognized() {
        val host = documentScan("13700000242")
        val activity = shadowOf(host.activity)
        host.click("拍照")
        val asked = activity.nextStartedActivityForResult
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.intent.action)

        shadowOf(host.activity.application).grantPermissions(Manifest.permission.CAMERA)
        host.activity.onRequestPermissionsResult(asked.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        host.settle(1)
        val camera = activity.nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The camera writes the page into the cache file whose URI the screen handed it.
        val output = IntentCompat.getParcelableExtra(camera, MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        File(page().path!!).copyTo(File(host.activity.cacheDir, output.lastPathSegment!!))
        activity.receiveResult(camera, Activity.RESULT_OK, Intent())
        host.settle(1)

        clickInDialog(host, "文图矫正")
        host.settle(60) { "文图矫正完成" in host.texts() }
        val text = host.texts().first { it.contains("text line") }
        assertEquals(text, 3, Regex("text line").findAll(text).count())
    }
}
