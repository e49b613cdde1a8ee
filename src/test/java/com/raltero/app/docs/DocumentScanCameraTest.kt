package com.raltero.app.docs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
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
import org.robolectric.shadows.ShadowDialog

/** With the camera granted, taps 拍照 and answers as the camera would, with [page] written where the screen asked. */
private fun shoot(host: ScreenHost) {
    host.click("拍照")
    val activity = shadowOf(host.activity)
    val intent = activity.nextStartedActivityForResult.intent
    val target = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
    File(page().path!!).copyTo(File(host.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), target.lastPathSegment!!), overwrite = true)
    activity.receiveResult(intent, Activity.RESULT_OK, Intent())
}

/**
 * The camera tests' start: camera granted, document scan opened. Each camera test is a class of its
 * own: FileProvider keeps its roots per process, and each Robolectric test has another files directory.
 */
abstract class CameraScanTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    fun cameraScan(phone: String): ScreenHost {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        return documentScan(phone)
    }
}

/** Document scan by the camera: the photographed page is kept in the gallery and offered for processing. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35])
class DocumentScanCameraTest : CameraScanTest() {
    @Test
    fun photographedPageIsKeptInTheGalleryAndOffered() {
        val host = cameraScan("13700000442")
        shoot(host)
        host.settle(30) { ShadowDialog.getLatestDialog() != null }

        // A copy of the page goes to the gallery, and the ways to process it are offered.
        val saved = shadowOf(host.activity.contentResolver).insertStatements.single()
        assertTrue(saved.contentValues.getAsString("_display_name").startsWith("文档扫描_"))
        clickInDialog(host, "文图矫正")
        host.settle(60) { "文图矫正完成" in host.texts() }
        assertTrue(host.texts().toString(), "文图矫正完成" in host.texts())
    }
}

/** In multi-page mode the page on show joins the list before the next one is photographed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35])
class DocumentScanNextPageCameraTest : CameraScanTest() {
    @Test
    fun pageOnShowJoinsTheNextPhotographedOne() {
        val host = cameraScan("13700000542")
        host.click("多页模式")
        pick(host, page())
        shoot(host)
        // The page on show is the first of the list at once; the photographed one follows.
        assertTrue(host.texts().toString(), "第1页" in host.texts())
        host.settle(30) { "第2页" in host.texts() }
        host.click("完成并上传")
        host.settle(60) { "文图矫正完成" in host.texts() }

        // The picked page and the photographed one were recognized together.
        assertTrue(host.texts().toString(), host.texts().any { it.contains("--- 第2页 ---") })
    }
}
