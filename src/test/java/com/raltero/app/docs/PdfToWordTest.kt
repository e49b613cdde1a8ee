/*
 * Builds a one-page PDF with PDFBox in the app's cache, then drives the 文档扫描 screen's PDF转Word
 * card through ScreenHost, and finally reads the produced .docx back with POI to check the text is
 * in it. The file picker is answered through Robolectric's shadow activity, which hands back an
 * Intent whose data is the PDF's file Uri. After the conversion, the screen's 文件： line names the
 * export, and that name is looked up under filesDir/pdf_to_word_exports.
 */
package com.raltero.app.docs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.raltero.app.StandIns
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.poi.xwpf.extractor.XWPFWordExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A PDF picked on 文档扫描's PDF转Word card is converted to a Word document that holds its
 * text. (A PDF shared to the app reaches the same screen: AccountShareTest.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35])
class PdfToWordTest {
    companion object {
        @BeforeClass @JvmStatic
        fun standIns() { StandIns.ai }
    }

    @Test
    fun aPickedPdfBecomesAWordDocumentWithItsText() {
        val app = RuntimeEnvironment.getApplication()
        val pdf = File(app.cacheDir, "minutes.pdf")
        PDDocument().use { doc ->
            val page = PDPage()
            doc.addPage(page)
            PDPageContentStream(doc, page).use { cs ->
                cs.beginText()
                cs.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 14f)
                cs.newLineAtOffset(72f, 700f)
                cs.showText("Meeting minutes: budget approved for the third quarter")
                cs.endText()
            }
            doc.save(pdf)
        }

        val host = documentScan("13700000043")
        host.click("PDF转Word")
        host.settle(5) { "选择 PDF 文件" in host.texts() }
        host.click("选择 PDF 文件")
        val activity = shadowOf(host.activity)
        // This takes the Intent the picker button started and answers it with RESULT_OK and the
        // PDF's Uri, in place of a system file chooser.
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        host.settle(5) { host.texts().any { it.startsWith("shared_pdf_") } }
        host.click("开始转换")
        // The wait for the conversion allows up to 60 seconds and ends as soon as a 文件： line
        // appears.
        host.settle(60) { host.texts().any { it.startsWith("文件：") } }

        val texts = host.texts()
        // 共 1 页 must match the single page added above.
        assertTrue(texts.toString(), "转换完成" in texts && texts.any { it.startsWith("共 1 页") })
        // The text after the 文件： prefix is the exported file's name.
        val name = texts.first { it.startsWith("文件：") }.removePrefix("文件：")
        val docx = File(app.filesDir, "pdf_to_word_exports/$name")
        val text = XWPFDocument(docx.inputStream()).use { XWPFWordExtractor(it).text }
        assertTrue(text, "budget approved for the third quarter" in text)
    }
}
