package com.raltero.app.docs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import com.raltero.app.RalteRoApp
import com.raltero.app.admin.AdminConfigManager
import com.raltero.app.StandIns
import com.raltero.app.util.DocumentScanExporter
import com.raltero.app.util.ExportPayload
import com.raltero.app.viewmodel.DocumentScanViewModel
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.apache.poi.xwpf.extractor.XWPFWordExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** A white page with three lines of "text" in [ink], saved where the gallery would hand it over. */
internal fun page(ink: Int = Color.BLACK): Uri {
    val bitmap = Bitmap.createBitmap(800, 1000, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    val paint = Paint().apply { color = ink; textSize = 48f }
    listOf("Invoice 2041", "Total due 320", "Paid by card").forEachIndexed { i, line ->
        canvas.drawText(line, 80f, 200f + i * 120f, paint)
    }
    val file = File(RuntimeEnvironment.getApplication().cacheDir, "page.jpg")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
    return Uri.fromFile(file)
}

internal fun pick(host: ScreenHost, uri: Uri) {
    host.click("相册选择")
    val activity = shadowOf(host.activity)
    val request = activity.nextStartedActivityForResult
    activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    host.settle(1)
}

/** Taps [text] in the dialog on top (the mode choice), which lives in a window of its own. */
internal fun clickInDialog(host: ScreenHost, text: String) {
    fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }
    fun find(n: SemanticsNode): SemanticsNode? = n.children.firstNotNullOfOrNull(::find)
        ?: n.takeIf { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    val root = composeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!
    var n = find(root.semanticsOwner.unmergedRootSemanticsNode)
    while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
    n!!.config[SemanticsActions.OnClick].action!!.invoke()
    host.settle(1)
}

/**
 * A new user on a plan with document scan, signed in, opens 文档扫描 from the home (the route's plan
 * gate lets the plan's feature through).
 */
internal fun documentScan(phone: String): ScreenHost {
    val host = startedAt(phone, "文档扫描", "doc_scan", mapOf("image_count" to 10L, "text_tokens" to 100_000L, "tts_minutes" to 10L))
    host.settle(10) { "相册选择" in host.texts() }
    return host
}

/** Document scan: a photographed page is straightened, its text recognized, kept in the history and exported. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35])
class DocumentScanTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    // The view-model factory keeps the first test's application (and its database) in a static.
    @Before
    fun freshFactory() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun quickScanRecognizesThePageAndKeepsIt() {
        val host = documentScan("13700000042")
        pick(host, page())
        clickInDialog(host, "文图矫正")
        host.settle(60) { "文图矫正完成" in host.texts() }

        val texts = host.texts()
        assertTrue(texts.toString(), "文图矫正完成" in texts)
        // The on-device OCR stand-in reports one entry per dark line of the page.
        val text = texts.first { it.contains("text line") }
        assertEquals(text, 3, Regex("text line").findAll(text).count())

        val dao = (RuntimeEnvironment.getApplication() as RalteRoApp).database.documentScanRecordDao()
        val records = runBlocking { dao.getRecords(DocumentScanViewModel.getUserId()).first() }
        assertEquals(1, records.size)
        assertEquals(text, records[0].plainText)

        // 朗读 speaks the recognized text: its audio lands in the TTS cache.
        host.click("朗读")
        val cache = File(RuntimeEnvironment.getApplication().cacheDir, "tts_cache")
        host.settle(30) { cache.listFiles().orEmpty().isNotEmpty() }
        assertTrue(cache.listFiles().orEmpty().isNotEmpty())

        // The result card translates its text and puts the translation away again.
        host.click("译成英文")
        host.settle(30) { "收起译文" in host.texts() }
        assertTrue(host.texts().toString(), "收起译文" in host.texts())
        host.click("收起译文")
        host.settle(5) { "收起译文" !in host.texts() }
        assertTrue(host.texts().toString(), "收起译文" !in host.texts() && "译成英文" in host.texts())
    }

    @Test
    fun editableDocumentIsExportedToWord() {
        val host = documentScan("13700000142")
        // The app fetches the admin config (the vision model's address and key) at start.
        host.settle(20) { AdminConfigManager.getString("ai_vision", "volcesVisionApiKey", "").isNotBlank() }
        pick(host, page())
        clickInDialog(host, "可编辑文档")
        host.settle(60) { "识别结果（文档）" in host.texts() }
        assertTrue(host.texts().toString(), "识别结果（文档）" in host.texts())

        host.click("导出 Word")
        host.settle(20) { ShadowToast.getTextOfLatestToast()?.startsWith("已导出 Word：") == true }
        val name = ShadowToast.getTextOfLatestToast().removePrefix("已导出 Word：")
        val docx = RuntimeEnvironment.getApplication().filesDir.walk().first { it.name == name }
        val text = XWPFDocument(docx.inputStream()).use { XWPFWordExtractor(it).text }

        // The document: its title, then the paragraphs the vision model recognized.
        val lines = text.lines().map { it.trim() }.filter { it.isNotEmpty() }
        assertTrue(text, lines.size >= 2 && lines[0].startsWith("扫描文档"))

        // 保存 keeps the recognized document in the history, once.
        host.click("保存")
        val dao = (RuntimeEnvironment.getApplication() as RalteRoApp).database.documentScanRecordDao()
        host.settle(10) { runBlocking { dao.getRecords(DocumentScanViewModel.getUserId()).first() }.isNotEmpty() }
        val records = runBlocking { dao.getRecords(DocumentScanViewModel.getUserId()).first() }
        assertEquals(1, records.size)
        assertTrue(records[0].plainText, records[0].plainText.isNotBlank())

        // The JSON tab shows the raw result.
        host.click("JSON")
        host.settle(5) { host.texts().any { it.contains("\"blocks\"") } }
        assertTrue(host.texts().toString(), host.texts().any { it.contains("\"blocks\"") })
        // A user in no organisation is told why 上传知识库 can't take the text.
        host.click("上传知识库")
        host.settle(10) { "请先加入或创建组织" in host.texts() }
        assertTrue(host.texts().toString(), "请先加入或创建组织" in host.texts())

        // 朗读 speaks the recognized document (its audio lands in the TTS cache); the read is over
        // (or stopped) before the test ends.
        host.click("朗读")
        val cache = File(RuntimeEnvironment.getApplication().cacheDir, "tts_cache")
        host.settle(30) { cache.listFiles().orEmpty().isNotEmpty() }
        assertTrue(cache.listFiles().orEmpty().isNotEmpty())
        if ("停止朗读" in host.texts()) host.click("停止朗读")
        host.settle(30) { "停止朗读" !in host.texts() }
    }

    @Test
    fun aRecognizedTableIsExportedWithOneSetOfBorders() {
        val json = """{"blocks":[{"type":"table","text":"| 项目 | 金额 |\n|---|---|\n| 合计 | 320 |"}]}"""
        val docx = DocumentScanExporter.exportToWord(RuntimeEnvironment.getApplication(), ExportPayload(json, "", "", "扫描文档", null))!!
        // Word reports a table whose properties hold two borders elements as unreadable content.
        val tblPr = XWPFDocument(docx.inputStream()).use { it.tables.single().ctTbl.tblPr.xmlText() }
        assertEquals(tblPr, 1, Regex("<[\\w:]*tblBorders[ >]").findAll(tblPr).count())
    }
}

