/*
 * Turns documents into plain text. extract passes the work to DocumentTextExtractor. The format
 * readers here each read the whole URI into memory through bytes and parse it with PDFBox or
 * Apache POI. They return the trimmed text, or null when it is blank. extractGeneric works out the
 * format from the content when the type is unknown, and authorization builds a signed GET header
 * through AipaasAuth.
 */
package com.raltero.app.engine

import android.content.Context
import android.net.Uri
import java.io.ByteArrayInputStream
import java.util.zip.ZipInputStream
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.apache.poi.sl.extractor.SlideShowExtractor
import org.apache.poi.xslf.usermodel.XMLSlideShow
import org.apache.poi.xssf.extractor.XSSFExcelExtractor
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.apache.poi.xwpf.extractor.XWPFWordExtractor
import org.apache.poi.xwpf.usermodel.XWPFDocument

/**
 * Document text extraction (txt/md/pdf/docx/xlsx/pptx) and the signing member. The logging and
 * media members that other files call on this class are added by the developers who bring those
 * files in.
 */
object DocumentExtractor {

    /** 星辰异步结果查询（GET）的 Authorization 头，签名覆盖查询串 [query]。 */
    @JvmStatic
    fun authorization(appId: String, appKey: String, query: String): String =
        AipaasAuth.buildAuthorization(appId, appKey, "", "GET", query)

    /** 按文件名后缀提取 [uri] 的正文；不支持的格式、无文字或出错时为 null。 */
    suspend fun extract(context: Context, uri: Uri, fileName: String?): String? =
        DocumentTextExtractor().extractText(fileName ?: "", uri, context)

    /**
     * Same as extract, with the same arguments and result.
     */
    suspend fun extractText(context: Context, uri: Uri, fileName: String?): String? = extract(context, uri, fileName)

    /**
     * Gives null when the resolver returns no stream; use closes the stream once it has been read
     * in full.
     */
    private fun bytes(context: Context, uri: Uri): ByteArray? =
        context.contentResolver.openInputStream(uri)?.use { it.readBytes() }

    private fun String.orNullIfBlank(): String? = trim().takeIf { it.isNotEmpty() }

    fun readText(context: Context, uri: Uri): String? = bytes(context, uri)?.toString(Charsets.UTF_8)?.orNullIfBlank()

    fun extractPdf(context: Context, uri: Uri): String? = bytes(context, uri)?.let { pdfText(it) }

    fun extractDocx(context: Context, uri: Uri): String? = bytes(context, uri)?.let { docxText(it) }

    fun extractXlsx(context: Context, uri: Uri): String? = bytes(context, uri)?.let { xlsxText(it) }

    fun extractPptx(context: Context, uri: Uri): String? = bytes(context, uri)?.let { pptxText(it) }

    /** 类型不明时按内容识别：PDF 头，或 Office Open XML 压缩包里的 word/、xl/、ppt/ 目录。 */
    fun extractGeneric(context: Context, uri: Uri): String? {
        val data = bytes(context, uri) ?: return null
        // The first four bytes are decoded as Latin-1, so each byte maps to one char; a file of
        // exactly four bytes is never taken as PDF.
        if (data.size > 4 && String(data, 0, 4, Charsets.ISO_8859_1) == "%PDF") return pdfText(data)
        // Office Open XML files are ZIP archives starting with the bytes P and K; any other
        // content is left unrecognised.
        if (data.size < 2 || data[0] != 'P'.code.toByte() || data[1] != 'K'.code.toByte()) return null
        // Only entry names are read, not their data; the sequence ends at the first null from
        // nextEntry.
        val names = ZipInputStream(ByteArrayInputStream(data)).use { zip ->
            generateSequence { zip.nextEntry }.map { it.name }.toList()
        }
        // When an archive holds several of these folders, word/ is checked before xl/, and xl/
        // before ppt/.
        return when {
            names.any { it.startsWith("word/") } -> docxText(data)
            names.any { it.startsWith("xl/") } -> xlsxText(data)
            names.any { it.startsWith("ppt/") } -> pptxText(data)
            else -> null
        }
    }

    private fun pdfText(data: ByteArray): String? = Loader.loadPDF(data).use { PDFTextStripper().getText(it) }.orNullIfBlank()

    private fun docxText(data: ByteArray): String? =
        XWPFDocument(ByteArrayInputStream(data)).use { doc -> XWPFWordExtractor(doc).use { it.text } }.orNullIfBlank()

    private fun xlsxText(data: ByteArray): String? =
        XSSFWorkbook(ByteArrayInputStream(data)).use { book -> XSSFExcelExtractor(book).use { it.text } }.orNullIfBlank()

    private fun pptxText(data: ByteArray): String? =
        XMLSlideShow(ByteArrayInputStream(data)).use { show -> SlideShowExtractor(show).use { it.text } }.orNullIfBlank()
}
