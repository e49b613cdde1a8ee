package com.raltero.app.docs

import android.graphics.BitmapFactory
import android.graphics.Color
import com.raltero.app.StandIns
import java.io.File
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Document scan's other outputs: a 黑白 scan of the page, saved; and pages photographed one after another,
 * recognized and kept together. (A JVM of their own: DocumentScanTest reads the database that a
 * first view model opened.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35])
class DocumentScanOutputTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun blackAndWhiteScanIsSaved() {
        val host = documentScan("13700000242")
        // Red ink: the 彩色 scan keeps it, the 黑白 one doesn't.
        pick(host, page(Color.RED))
        clickInDialog(host, "扫描图片")
        host.settle(30) { "扫描文档效果（增强对比度）" in host.texts() }
        host.click("黑白")
        host.settle(30) { "扫描文档效果（增强对比度）" in host.texts() }
        host.click("保存/分享")
        host.settle(20) { ShadowToast.getTextOfLatestToast() != null }

        // The enhanced page is kept in the app's folder, grey all over (black and white).
        val saved = File(RuntimeEnvironment.getApplication().filesDir, "document_scan/enhanced").listFiles().orEmpty()
        assertEquals(1, saved.size)
        val scan = BitmapFactory.decodeFile(saved[0].path)
        val pixels = IntArray(scan.width * scan.height).also { scan.getPixels(it, 0, scan.width, 0, 0, scan.width, scan.height) }
        assertTrue(pixels.all { abs(Color.red(it) - Color.blue(it)) < 8 && abs(Color.green(it) - Color.blue(it)) < 8 })
    }

    @Test
    fun pagesOfAMultiPageScanAreKeptAsOne() {
        val host = documentScan("13700000342")
        host.click("多页模式")
        pick(host, page())
        pick(host, page())
        assertTrue(host.texts().toString(), "长按缩略图可删除该页" in host.texts())
        host.click("完成并上传")
        host.settle(60) { "文图矫正完成" in host.texts() }

        // Both pages were recognized, one after the other, into one text.
        assertTrue(host.texts().toString(), host.texts().any { it.contains("--- 第2页 ---") })
    }
}
