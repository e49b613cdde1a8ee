package com.raltero.app.ui

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.raltero.app.MainActivity
import com.raltero.app.SharedUiState
import com.raltero.app.StandIns
import com.raltero.app.billing.SignedInUser
import com.raltero.app.cloud.CloudService
import com.raltero.app.docs.ScreenHost
import com.raltero.app.engine.KnowledgeBaseManager
import com.raltero.app.engine.OfflineModelManager
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.viewmodel.AudioImportStep
import com.raltero.app.viewmodel.AudioImportViewModel
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import standin.backend.BillingTestData

/**
 * A PDF shared to the app (MainActivity started with ACTION_SEND) while signed in: the share
 * sheet opens, and its "PDF 转 Word" card opens the pdf-to-word route, which takes the shared PDF in;
 * shared text's "导入知识库" card opens knowledge-base, which uploads it; a shared image's "拍照求助"
 * card opens photo-help, which takes the image in as a photo, and its "文档扫描" card the scan, which
 * takes it in as its page; a shared audio link's "音频导入" card has the audio import fetch and
 * transcribe it, a shared PDF link's "PDF 转 Word" card fills the pdf-to-word screen's link.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
class AccountShareTest {

    companion object {
        @BeforeClass @JvmStatic
        fun standIn() { StandIns.backend }
    }

    @Before
    fun composeDispatch() = ScreenHost.resumeComposeDispatch()

    @Test
    fun sharedPdfOpensTheSheetAndPdfToWord() {
        SignedInUser.user(StandIns.backend, "13800138032")
        val pdf = File(StandIns.dir, "合同.pdf").apply { writeBytes("%PDF-1.4\n%%EOF\n".toByteArray()) }
        val intent = Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pdf))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle(20) { "分享内容导入" in texts() }
        assertTrue(texts().toString(), "分享内容导入" in texts())
        assertTrue(SharedUiState.sharedPdfUri.value.toString(), SharedUiState.sharedPdfUri.value != null)

        click("PDF 转 Word")
        // The pdf-to-word screen takes the shared PDF into its cache and clears the pending URI.
        settle(10) { SharedUiState.sharedPdfUri.value == null }
        val taken = RuntimeEnvironment.getApplication().cacheDir.listFiles().orEmpty().filter { it.name.startsWith("shared_pdf_") }
        assertTrue(taken.toString(), taken.size == 1 && taken[0].readBytes().contentEquals(pdf.readBytes()))
        assertTrue(texts().toString(), "分享内容导入" !in texts())
        // Pdf-to-word, left open, would take the next test's shared link in: back to home.
        activity.get().onBackPressedDispatcher.onBackPressed()
        settle(1)
    }

    @Test
    fun sharedPdfIsTakenInOnceWhenTheActivityIsRecreated() {
        SignedInUser.user(StandIns.backend, "13800138040")
        val pdf = File(StandIns.dir, "报价单.pdf").apply { writeBytes("%PDF-1.4\n%报价单\n%%EOF\n".toByteArray()) }
        val intent = Intent(Intent.ACTION_SEND).setType("application/pdf").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pdf))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle(20) { "分享内容导入" in texts() }
        // A rotation recreates the activity with the same intent; the share is not copied again.
        activity.recreate()
        settle(5)
        val copies = File(RuntimeEnvironment.getApplication().filesDir, "document").listFiles().orEmpty()
            .filter { it.readBytes().contentEquals(pdf.readBytes()) }
        assertTrue(copies.toString(), copies.size == 1)
        // The sheet, left open, would take the next test's clicks: the activity goes.
        SharedUiState.pendingSharePayload.value = null
        SharedUiState.sharedPdfUri.value = null
        activity.pause().stop().destroy()
        settle(1)
    }

    @Test
    fun sharedTextIsImportedToTheKnowledgeBase() {
        SignedInUser.user(StandIns.backend, "13800138033")
        assertTrue(runBlocking { OrganizationManager.createOrganization("华南销售部", "") })
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "客户拜访纪要\n王总同意下月试用企业套餐。")
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle(20) { "分享内容导入" in texts() }
        click("导入知识库")
        // The sheet's card opens knowledge-base, whose screen uploads the shared text as a picked file.
        settle(40) { KnowledgeBaseManager.documents.value.any { it.title.startsWith("笔记_") } }
        assertTrue(texts().toString(), KnowledgeBaseManager.documents.value.any { it.title.startsWith("笔记_") })
        assertTrue("${SharedUiState.kbImportRequest.value}", SharedUiState.kbImportRequest.value == null)
    }

    @Test
    fun sharedLinkIsFetchedForAnalysis() {
        SignedInUser.user(StandIns.backend, "13800138037")
        val page = okhttp3.mockwebserver.MockWebServer().apply {
            enqueue(okhttp3.mockwebserver.MockResponse().setBody("<html><body><p>王总同意下月试用企业套餐</p></body></html>"))
            start()
        }
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, page.url("/visit").toString())
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle(20) { "分享内容导入" in texts() }
        click("链接分析")
        // The page is fetched and its text, handed over, is taken in by document analysis.
        settle(20) { page.requestCount == 1 && SharedUiState.sharedText.value == null }
        assertTrue("${page.requestCount} ${SharedUiState.sharedText.value}", page.requestCount == 1 && SharedUiState.sharedText.value == null)
        page.shutdown()
        activity.get().onBackPressedDispatcher.onBackPressed()
        settle(1)
    }

    @Test
    fun sharedImageIsTakenInByPhotoHelp() {
        SignedInUser.user(StandIns.backend, "13800138034")
        val image = File(StandIns.dir, "打印机.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle(20) { "分享内容导入" in texts() }
        click("拍照求助")
        // The photo-help screen takes the (copied) image in as a photo: the pending URI is cleared,
        // and the image, read on IO, shows with its 删除图片 (an unreadable one shows 图片读取失败).
        settle(10) { SharedUiState.sharedImageUri.value == null && "删除图片" in laidOutTexts() }
        assertTrue("${SharedUiState.sharedImageUri.value}", SharedUiState.sharedImageUri.value == null)
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.shownToastCount() == 0)
        assertTrue(laidOutTexts().toString(), "删除图片" in laidOutTexts() && "分享内容导入" !in texts())
        // Photo help, left open, would take the next test's shared image in: back to home.
        activity.get().onBackPressedDispatcher.onBackPressed()
        settle(1)
    }

    @Test
    fun sharedAudioIsTakenInByAudioImport() {
        SignedInUser.user(StandIns.backend, "13800138036")
        val pcm = ByteArray(32000)
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + pcm.size)
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(16000).putInt(32000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(pcm.size).array()
        val audio = File(StandIns.dir, "拜访录音.wav").apply { writeBytes(header + pcm) }
        val intent = Intent(Intent.ACTION_SEND).setType("audio/wav").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(audio))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle(20) { "分享内容导入" in texts() }
        click("音频导入")
        // The audio-import screen takes the shared file in: the pending URI is cleared and the file is the one being imported.
        settle(10) { SharedUiState.sharedAudioUri.value == null && "导入音频" in texts() }
        assertTrue("${SharedUiState.sharedAudioUri.value}", SharedUiState.sharedAudioUri.value == null)
        val state = com.raltero.app.viewmodel.AudioImportViewModel.uiStateFlow.value
        assertTrue(state.toString(), state.audioUri.endsWith(".wav"))
        activity.get().onBackPressedDispatcher.onBackPressed()
        settle(1)
    }

    @Test
    fun sharedAudioLinkIsImportedByAudioImport() {
        SignedInUser.user(StandIns.backend, "13800138038")
        // The view model factory is static: cleared, so the import runs in this test's app (where the model files are).
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
        // The engine's model files (their sizes only; the recognizer stand-in reads no weights)
        val modelDir = OfflineModelManager.getModelDir(RuntimeEnvironment.getApplication())
        java.io.RandomAccessFile(File(modelDir, "model.int8.onnx"), "rw").use { it.setLength(50_000_001L) }
        File(modelDir, "tokens.txt").writeText("<blk> 0\n")
        // 16 kHz mono WAV: 1 s pause, 1.5 s tone, 1 s pause, served at a link
        val pcm = java.nio.ByteBuffer.allocate(16000 * 7).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until 16000 * 7 / 2) pcm.putShort(if (i in 16000 until 40000) (9000 * kotlin.math.sin(2 * kotlin.math.PI * 220 * i / 16000)).toInt().toShort() else 0)
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + pcm.capacity())
            .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(16000).putInt(32000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(pcm.capacity()).array()
        val server = okhttp3.mockwebserver.MockWebServer().apply {
            enqueue(okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "audio/wav").setBody(okio.Buffer().write(header + pcm.array())))
            start()
        }
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, server.url("/visit.wav").toString())
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle(20) { "分享内容导入" in texts() }
        click("音频导入")
        // The audio import takes the link in, fetches its audio and transcribes it locally: the review opens.
        settle(30) { "生成报告" in texts() }
        val state = AudioImportViewModel.uiStateFlow.value
        assertTrue(state.toString(), server.requestCount == 1 && state.step == AudioImportStep.REVIEW && state.segments.any { "[speech" in it.text })
        assertTrue("${SharedUiState.pendingAudioLink.value}", SharedUiState.pendingAudioLink.value == null)
        server.shutdown()
        activity.get().onBackPressedDispatcher.onBackPressed()
        settle(1)
    }

    @Test
    fun sharedPdfLinkFillsPdfToWordsLink() {
        SignedInUser.user(StandIns.backend, "13800138039")
        val link = "https://example.com/纪要.pdf"
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle(20) { "分享内容导入" in texts() }
        click("PDF 转 Word")
        // The pdf-to-word screen takes the link into its link field, clearing the pending one.
        settle(10) { link in laidOutTexts() }
        assertTrue(laidOutTexts().toString(), link in laidOutTexts() && "分享内容导入" !in texts())
        assertTrue("${SharedUiState.pendingPdfLink.value}", SharedUiState.pendingPdfLink.value == null)
        activity.get().onBackPressedDispatcher.onBackPressed()
        settle(1)
    }

    @Test
    fun sharedDocThatCantBeReadIsReported() {
        SignedInUser.user(StandIns.backend, "13800138043")
        // An old-format Word file, whose text the extractor doesn't read.
        val doc = File(StandIns.dir, "旧合同.doc").apply { writeBytes(ByteArray(512)) }
        val intent = Intent(Intent.ACTION_SEND).setType("application/msword").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(doc))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle(20) { ShadowToast.getTextOfLatestToast() == "无法读取文档" }
        assertTrue("${ShadowToast.getTextOfLatestToast()}", ShadowToast.getTextOfLatestToast() == "无法读取文档")
        // Left open, the activity would also take the next test's share: it goes.
        activity.pause().stop().destroy()
        settle(1)
    }

    @Test
    fun sharedImageIsTakenInByDocumentScan() {
        SignedInUser.user(StandIns.backend, "13800138035")
        BillingTestData.addPlan(StandIns.backend, "plan_std", "标准版", 2900, 0, listOf("doc_scan"))
        SignedInUser.paid(StandIns.backend, CloudService.userId, "plan_std", mapOf("image_count" to 10L))
        val image = File(StandIns.dir, "发票.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(image))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        settle(20) { "分享内容导入" in texts() }
        assertTrue("not shared", SharedUiState.sharedImageUri.value != null)
        click("文档扫描")
        // The scan takes the shared image in as its page: the pending URI is cleared and the
        // processing choice for the page opens.
        settle(20) { "选择处理方式" in texts() }
        assertTrue("${SharedUiState.sharedImageUri.value}", SharedUiState.sharedImageUri.value == null)
        assertTrue(texts().toString(), "选择处理方式" in texts() && "分享内容导入" !in texts())
        activity.get().onBackPressedDispatcher.onBackPressed()
        settle(1)
    }

    private fun settle(seconds: Long, done: () -> Boolean = { false }) {
        repeat((seconds * 20).toInt()) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
        }
    }

    /** The texts of every open window's Compose root (the activity's and the sheet's, if open). */
    private fun texts(): List<String> = windows().mapNotNull(::composeRoot).flatMap { texts(it.semanticsOwner.unmergedRootSemanticsNode) }

    /** As texts(), after a measure pass: no frame is drawn under Robolectric, so the activity's own screen shows only then. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun laidOutTexts(): List<String> = windows().mapNotNull(::composeRoot)
        .flatMap { it.measureAndLayoutForTest(); texts(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun click(text: String) {
        var n = windows().asReversed().firstNotNullOfOrNull { w -> composeRoot(w)?.let { find(it.semanticsOwner.unmergedRootSemanticsNode, text) } }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle(1)
    }

    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> = Class.forName("android.view.WindowManagerGlobal").let { c ->
        c.getDeclaredField("mViews").apply { isAccessible = true }.get(c.getMethod("getInstance").invoke(null)) as List<View>
    }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        node.children.firstNotNullOfOrNull { find(it, text) } ?: node.takeIf { text in ownTexts(it) }

    private fun ownTexts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun texts(node: SemanticsNode): List<String> = ownTexts(node) + node.children.flatMap(::texts)
}
