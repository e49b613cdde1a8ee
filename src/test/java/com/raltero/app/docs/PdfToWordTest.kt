package com.raltero.app.docs

import android.net.Uri
import com.raltero.app.SharedUiState
import com.raltero.app.ui.PdfToWordScreen
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.poi.xwpf.extractor.XWPFWordExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 43: a PDF shared to the app is converted to a Word document that holds its text. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35])
class PdfToWordTest {
    @Test
    fun aSharedPdfBecomesAWordDocumentWithItsText() {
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
        SharedUiState.sharedPdfUri.value = Uri.fromFile(pdf)

        val host = ScreenHost { PdfToWordScreen(onBack = {}) }
        host.click("开始转换")
        host.settle(60) { host.texts().any { it.startsWith("文件：") } }

        val texts = host.texts()
        assertTrue(texts.toString(), "转换完成" in texts && texts.any { it.startsWith("共 1 页") })
        val name = texts.first { it.startsWith("文件：") }.removePrefix("文件：")
        val docx = File(app.filesDir, "pdf_to_word_exports/$name")
        val text = XWPFDocument(docx.inputStream()).use { XWPFWordExtractor(it).text }
        assertTrue(text, "budget approved for the third quarter" in text)
    }
}
