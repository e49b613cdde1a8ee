/*
 * Converts a PDF, read from a local file or downloaded over HTTP, into a .docx file and reports
 * progress as a fraction from 0 to 1 with a status message. convertInternal walks every page
 * through processPage, which positions text items and images by coordinates, groups them into
 * lines and detects table-like runs of lines, then hands the collected elements to writeDocx,
 * which renders each kind with Apache POI. Failures at every level are caught: a failed page falls
 * back to plain text extraction, and a failed conversion returns a ConvertResult with no file and
 * the exception message. convertInternal must store appContext before writeDebugLog can append to
 * the debug log file.
 */
package com.raltero.app.util

import android.content.Context
import android.util.Log
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.canvas.parser.PdfCanvasProcessor
import com.itextpdf.kernel.pdf.canvas.parser.PdfTextExtractor
import java.io.ByteArrayInputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale
import org.apache.poi.util.Units
import org.apache.poi.xwpf.usermodel.BreakType
import org.apache.poi.xwpf.usermodel.Document
import org.apache.poi.xwpf.usermodel.ParagraphAlignment
import org.apache.poi.xwpf.usermodel.XWPFDocument

/**
 * PDF → Word (docx) 转换工具
 *
 * 解析策略：
 *   1. PdfReader → PdfDocument 顺序遍历所有页
 *   2. PdfTextEventListener 收集带坐标的文本片段和图片
 *   3. 按 Y 坐标行聚合 → 按 X 坐标检测列边界 → 生成结构化内容
 *   4. Apache POI 写入 Word 文件
 */
object PdfToWordConverter {

    private const val TAG = "PdfToWordConverter"

    // ---- 主入口(从文件) ----
    fun convertFromFile(
        pdfFile: File,
        context: Context,
        progress: (Float, String) -> Unit
    ): ConvertResult {
        // Any exception, including an unreadable or missing file, becomes a result with no file,
        // zero counts and the exception message.
        return try {
            val reader = PdfReader(pdfFile)
            convertInternal(reader, pdfFile.nameWithoutExtension, context, progress)
        } catch (e: Exception) {
            Log.e(TAG, "convertFromFile failed", e)
            ConvertResult(null, 0, 0, 0, e.message)
        }
    }

    // ---- 主入口(从URL下载) ----
    fun convertFromUrl(
        url: String,
        context: Context,
        progress: (Float, String) -> Unit
    ): ConvertResult {
        try {
            progress(0.02f, "正在下载 PDF...")
            // A connect timeout of 30 s and a read timeout of 60 s bound the download; any status
            // other than 200 returns a failure result carrying that code.
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.connectTimeout = 30_000
            conn.readTimeout = 60_000
            conn.requestMethod = "GET"
            conn.setRequestProperty("User-Agent", "Mozilla/5.0")
            conn.connect()
            if (conn.responseCode != 200) {
                val code = conn.responseCode
                conn.disconnect()
                return ConvertResult(null, 0, 0, 0, "下载失败：HTTP $code")
            }
            // 取 URL 路径末段（结果未使用）
            val urlPath = conn.url.path
            if (urlPath.isNotEmpty()) {
                urlPath.substringAfterLast("/")
            }
            // The millisecond timestamp gives each download its own cache file name.
            val tempPdf = File(context.cacheDir, "pdf_download_${System.currentTimeMillis()}.pdf")
            try {
                // The whole body is copied to disk first because the conversion reads from a File.
                conn.inputStream.use { input -> tempPdf.outputStream().use { out -> input.copyTo(out) } }
                conn.disconnect()
                progress(0.1f, "PDF 下载完成，开始解析...")
                // The temp file is deleted in the finally block only after this call returns, and
                // by then convertInternal has already closed the reader.
                return convertFromFile(tempPdf, context) { frac, msg -> progress(frac, msg) }
            } finally {
                tempPdf.delete()
            }
        } catch (e: Exception) {
            Log.e(TAG, "convertFromUrl failed", e)
            return ConvertResult(null, 0, 0, 0, e.message)
        }
    }

    // ---- 内部转换 ----
    private fun convertInternal(
        reader: PdfReader,
        nameHint: String,
        context: Context,
        progress: (Float, String) -> Unit
    ): ConvertResult {
        // Stored here so that writeDebugLog, called below and from processPage, can reach
        // filesDir.
        appContext = context
        try {
            progress(0.02f, "正在打开 PDF...")
            val pdfDoc = PdfDocument(reader)
            val pageCount = pdfDoc.numberOfPages

            Log.i(TAG, "PDF opened: $nameHint, $pageCount pages")
            writeDebugLog("PDF opened: $nameHint, $pageCount pages")

            // --- 逐页解析 ---
            val allContent = arrayListOf<DocumentElement>()
            var tableBlocks = 0
            var imageBlocks = 0

            for (pageNum in 1..pageCount) {
                // Page parsing fills the 0.1 to 0.8 progress band; for example, page 3 of 10
                // reports 0.1 + 0.7 × 0.3 = 0.31.
                progress(0.1f + 0.7f * (pageNum.toFloat() / pageCount), "正在解析第 $pageNum/${pageCount} 页...")

                val pageContent = processPage(pdfDoc, pageNum)
                // Pages that fall back to plain text extraction contribute paragraphs only, so
                // they add nothing to these counts.
                tableBlocks += pageContent.count { it is Table }
                imageBlocks += pageContent.count { it is NamedByteBuffer }
                allContent.addAll(pageContent)

                // Breaks go between pages, so an N-page PDF yields N − 1 PageBreak elements.
                if (pageNum < pageCount) {
                    allContent.add(PageBreak.Instance)
                }
            }

            pdfDoc.close()
            reader.close()

            // --- 写 Word ---
            progress(0.82f, "正在生成 Word 文档...")
            // Writing fills the 0.82 to 0.98 band before the final 1.0.
            val docxFile = writeDocx(allContent, context, nameHint, progress)
            progress(1.0f, "完成")

            Log.i(TAG, "Convert done: $pageCount pages, $tableBlocks tables, $imageBlocks images")
            writeDebugLog("Convert done: $pageCount pages, $tableBlocks tables, $imageBlocks images, total blocks=${allContent.size}")

            // The arguments are the output file, page count, table count, image count and a null
            // error.
            return ConvertResult(docxFile, pageCount, tableBlocks, imageBlocks, null)
        } catch (e: Exception) {
            Log.e(TAG, "convertInternal failed", e)
            // Only the first 2000 characters of the stack trace are kept, which caps the size of
            // each log entry.
            val msg = "convertInternal FAILED: ${e.javaClass.name}: ${e.message}\n${e.stackTraceToString().take(2000)}"
            writeDebugLog(msg)
            try { reader.close() } catch (_: Exception) { }
            return ConvertResult(null, 0, 0, 0, e.message)
        }
    }

    /** 写调试日志到文件和 logcat，方便排查 */
    private fun writeDebugLog(msg: String) {
        // Every message reaches logcat, and it reaches the file only once appContext is set;
        // errors while writing the file are swallowed so logging can never abort a conversion.
        Log.w(TAG, msg)
        try {
            val ts = java.text.SimpleDateFormat("HH:mm:ss.SSS", java.util.Locale.getDefault())
                .format(java.util.Date())
            appContext?.let {
                val f = java.io.File(it.filesDir, "pdf_to_word_debug.log")
                f.appendText("[$ts] $msg\n")
            }
        } catch (_: Exception) { }
    }

    /**
     * Shared by every call on this object and overwritten by each conversion; it stays null until
     * the first convertInternal call.
     */
    private var appContext: Context? = null

    // ---- 逐页解析 ----
    private fun processPage(pdfDoc: PdfDocument, pageNum: Int): ArrayList<DocumentElement> {
        // If coordinate-based parsing throws, the page falls back to plain text: each non-blank
        // line becomes an 11 pt paragraph with no tables or images. If that fails too, the page
        // contributes an empty list.
        return try {
            val result = processPageWithListener(pdfDoc, pageNum)
            writeDebugLog("Page $pageNum: listener OK, blocks=${result.size}")
            result
        } catch (e: Exception) {
            Log.w(TAG, "processPage with listener failed (page $pageNum), falling back: ${e.message}")
            writeDebugLog("Page $pageNum: LISTENER FAILED: ${e.javaClass.name}: ${e.message}\n${e.stackTraceToString().take(2000)}")
            val result = arrayListOf<DocumentElement>()
            try {
                val text = PdfTextExtractor.getTextFromPage(pdfDoc.getPage(pageNum))
                text.lines().filter { it.isNotBlank() }.forEach { para ->
                    result.add(Paragraph(text = para.trim(), fontSize = 11f))
                }
            } catch (e2: Exception) {
                Log.w(TAG, "processPageFallback page $pageNum failed: ${e2.message}")
            }
            result
        }
    }

    private fun processPageWithListener(pdfDoc: PdfDocument, pageNum: Int): ArrayList<DocumentElement> {
        val page = pdfDoc.getPage(pageNum)

        // 1a) PdfTextEventListener 收集文本片段和图片
        val listener = PdfTextEventListener()
        val processor = PdfCanvasProcessor(listener)
        // Runs the page's content stream through the listener, which fills textItems and
        // imageBlocks as it goes.
        processor.processPageContent(page)

        val textItems = listener.textItems
        val imageInfos = listener.imageBlocks
        Log.d(TAG, "Page $pageNum: ${textItems.size} text items, ${imageInfos.size} images")

        // 2b) 按 Y 坐标聚合成行，行内按 X 排序
        val sorted = textItems.sortedBy { it.y }
        val lines = mutableListOf<MutableList<TextItem>>()
        for (item in sorted) {
            val line = lines.firstOrNull { it.isNotEmpty() && kotlin.math.abs(it.first().y - item.y) < 5 }
            if (line != null) {
                line.add(item)
            } else {
                lines.add(mutableListOf(item))
            }
        }
        // Sorting by x puts each line into left-to-right reading order, which hasLargeGap and the
        // text joining below rely on.
        lines.forEach { it.sortBy { x -> x.x } }

        // 2c) 检测表格 — 连续 ≥3 行含大间隙(>50)、列数相差不超过 1 且首项 X 接近 → table
        val tableRanges = mutableListOf<Pair<IntRange, Table>>()
        var tIdx = 0
        while (tIdx < lines.size) {
            val row = lines[tIdx]
            // A table can start only at a line with at least two items and a horizontal gap of
            // more than 50 between neighbours.
            if (row.size < 2 || !hasLargeGap(row)) { tIdx++; continue }

            val start = tIdx
            var end = tIdx + 1
            while (end < lines.size) {
                val next = lines[end]
                if (next.size < 2 || !hasLargeGap(next)) break
                // Every following line is compared with the starting line, not with the line
                // before it. It needs a similar item count and a first item within 40 units in x.
                if (kotlin.math.abs(row.size - next.size) > 1) break
                if (kotlin.math.abs(row.first().x - next.first().x) >= 40) break
                end++
            }

            // Fewer than three qualifying lines do not form a table; the scan then moves on by a
            // single line, so those lines stay ordinary paragraphs.
            if (end - start >= 3) {
                // Normalize: cluster x positions into consistent column centers,
                // then assign each cell to the column whose center is nearest.
                val allX = lines.subList(start, end).flatMap { line ->
                    line.map { item -> item.x }
                }
                // Columns are clustered over the sorted x values, and each value joins the first
                // group whose first value is within 30. For example, 10, 12, 100, 105 and 128 give
                // two groups with centres 11 and 111; 128 joins because it is 28 from 100.
                val cols = allX.sorted().fold(mutableListOf<MutableList<Float>>()) { acc, x ->
                    val group = acc.firstOrNull { kotlin.math.abs(it.first() - x) < 30 }
                    if (group != null) group += x else acc += mutableListOf(x)
                    acc
                }
                val colCenters = cols.map { it.average().toFloat() }
                val rows = (start until end).map { idx ->
                    val line = lines[idx]
                    if (colCenters.isEmpty()) {
                        listOf(line.joinToString("") { it.text }.trim())
                    } else {
                        val row = MutableList(colCenters.size) { "" }
                        line.forEach { item ->
                            var nearest = 0
                            var bestDist = Float.MAX_VALUE
                            colCenters.forEachIndexed { ci, cx ->
                                val d = kotlin.math.abs(cx - item.x)
                                if (d < bestDist) { bestDist = d; nearest = ci }
                            }
                            // Each item goes to the column with the nearest centre, and on a tie
                            // the lower index wins. Several items that land in one cell are
                            // concatenated without a separator.
                            row[nearest] = row[nearest] + item.text
                        }
                        row.map { it.trim() }
                    }
                }
                tableRanges += ((start until end) to Table(rows))
                tIdx = end
            } else {
                tIdx++
            }
        }

        // 2d) 按行顺序输出文本段落与表格，图片追加在页尾
        val pageContent = arrayListOf<DocumentElement>()
        val skipLines = tableRanges.flatMapTo(LinkedHashSet<Int>()) { (range, _) -> range }
        var lineIdx = 0
        while (lineIdx < lines.size) {
            // When a line starts a detected table, the whole table is emitted once and the index
            // jumps past its last line.
            val tr = tableRanges.firstOrNull { lineIdx in it.first }
            if (tr != null) {
                pageContent += tr.second
                lineIdx = tr.first.last + 1
            } else {
                val line = lines[lineIdx]
                if (line.isNotEmpty()) {
                    // Runs of whitespace collapse to single spaces, so text split into many items
                    // reads as one string.
                    val text = line.joinToString("") { it.text }.replace(Regex("\\s+"), " ").trim()
                    if (text.isNotBlank()) {
                        // The paragraph takes the largest font size in the line, and the first
                        // item's font name, falling back to 宋体 for an empty line.
                        val fs = line.maxOfOrNull { it.fontSize } ?: 11f
                        val bold = line.any { it.bold }
                        val c = line.firstOrNull { it.color != null }?.color
                        val fn = line.firstOrNull()?.fontName ?: "宋体"
                        // Lines of 18 pt or more are treated as headings and centred; from 16 pt
                        // they are also made bold, and the size is clamped to the 9 to 36 pt
                        // range.
                        val align = if (fs >= 18f) ParagraphAlignment.CENTER else ParagraphAlignment.LEFT
                        val para = Paragraph(
                            text = text,
                            fontSize = fs.coerceIn(9f, 36f),
                            bold = bold || fs >= 16f,
                            color = c,
                            fontName = fn,
                            alignment = align
                        )
                        pageContent += para
                    }
                }
                lineIdx++
            }
        }

        // 按文件头识别图片格式：PNG 签名为 png，其余按 jpeg 处理
        imageInfos.forEach { img ->
            val bytes = img.bytes
            // The leading bytes are checked against the JPEG and PNG file signatures. Anything
            // unrecognised is labelled jpeg, and all images go after the page's text in listener
            // order.
            val format = when {
                bytes.size >= 2 && (bytes[0].toInt() and 0xFF) == 0xFF && (bytes[1].toInt() and 0xFF) == 0xD8 -> "jpeg"
                bytes.size >= 4 && (bytes[0].toInt() and 0xFF) == 0x89 && (bytes[1].toInt() and 0xFF) == 0x50 &&
                    (bytes[2].toInt() and 0xFF) == 0x4E && (bytes[3].toInt() and 0xFF) == 0x47 -> "png"
                else -> "jpeg"
            }
            pageContent += NamedByteBuffer(format, bytes, img.width, img.height)
        }

        return pageContent
    }

    // ---- 写入 Word ----
    private fun writeDocx(
        content: ArrayList<DocumentElement>,
        context: Context,
        nameHint: String,
        progress: (Float, String) -> Unit
    ): File {
        // mkdirs creates the export directory on first use and does nothing when it already
        // exists.
        val exportDir = File(context.filesDir, "pdf_to_word_exports").apply { mkdirs() }
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // Characters outside CJK ideographs, ASCII letters, digits, underscore and hyphen become
        // underscores, and the name is cut to 40 characters. For example, "报告 v1.2" becomes
        // "报告_v1_2".
        val safeName = nameHint.replace("[^\\u4e00-\\u9fa5a-zA-Z0-9_-]".toRegex(), "_").take(40)
        val outFile = File(exportDir, "${safeName}_${timestamp}.docx")

        val doc = XWPFDocument()
        // use closes the document once writing finishes or an exception escapes.
        doc.use { d ->
            val total = content.size.coerceAtLeast(1)

            content.forEachIndexed { index, element ->
                if (index % 5 == 0 || index == total - 1) {
                    progress(0.82f + 0.16f * (index.toFloat() / total), "正在写入内容 ${index + 1}/$total ...")
                }
                when (element) {
                    is Paragraph -> addTextBlock(d, element)
                    is Table -> addTableBlock(d, element)
                    is NamedByteBuffer -> addImageBlock(d, element)
                    is PageBreak -> d.createParagraph().createRun().addBreak(BreakType.PAGE)
                }
            }

            progress(0.98f, "正在保存文件...")
            // The file is written inside use, before the document is closed.
            outFile.outputStream().use { out -> d.write(out) }
        }
        Log.i(TAG, "DOCX generated: ${outFile.absolutePath}")
        return outFile
    }

    private fun addTextBlock(doc: XWPFDocument, block: Paragraph) {
        val para = doc.createParagraph()
        para.alignment = block.alignment
        // POI spacing values are in twentieths of a point, so 60 is 3 pt after each paragraph.
        para.spacingAfter = 60
        val run = para.createRun()
        run.setText(block.text)
        // The Float size is rounded to the nearest whole point, because the run takes an Int size.
        run.fontSize = Math.round(block.fontSize)
        run.isBold = block.bold
        run.isItalic = block.italic
        run.fontFamily = block.fontName
        if (block.color != null) {
            run.setColor(block.color)
        }
    }

    private fun addTableBlock(doc: XWPFDocument, block: Table) {
        // An empty table, or one whose rows are all empty, produces no Word output at all.
        if (block.rows.isEmpty()) return
        val maxCols = block.rows.maxOf { it.size }
        if (maxCols == 0) return

        val rows = block.rows
        // The grid is sized to the widest row; shorter rows are padded with empty cells below.
        val table = doc.createTable(rows.size, maxCols)
        table.setWidth("100%")

        // 表格边框
        try {
            val tblPr = table.ctTbl.tblPr ?: table.ctTbl.addNewTblPr()
            if (tblPr.isSetTblBorders) tblPr.unsetTblBorders()
            // Any existing border element is removed first so that only one set of borders is
            // present. In OOXML, sz is measured in eighths of a point, so 4 means half-point
            // lines.
            val borders = tblPr.addNewTblBorders()
            listOf(
                borders.addNewTop(), borders.addNewBottom(),
                borders.addNewLeft(), borders.addNewRight()
            ).forEach { b ->
                b.`val` = org.openxmlformats.schemas.wordprocessingml.x2006.main.STBorder.SINGLE
                b.sz = java.math.BigInteger.valueOf(4)
                b.color = "999999"
            }
            listOf(borders.addNewInsideH(), borders.addNewInsideV()).forEach { b ->
                b.`val` = org.openxmlformats.schemas.wordprocessingml.x2006.main.STBorder.SINGLE
                b.sz = java.math.BigInteger.valueOf(4)
                b.color = "999999"
            }
        } catch (e: Exception) {
            Log.w(TAG, "set table borders failed: ${e.message}")
        }

        rows.forEachIndexed { rowIdx, rowData ->
            val row = table.getRow(rowIdx)
            (0 until maxCols).forEach { colIdx ->
                val cellText = if (colIdx < rowData.size) rowData[colIdx] else ""
                val cell = row.getCell(colIdx)
                // Cells from createTable already contain a paragraph, so its runs are cleared and
                // that paragraph reused rather than adding a second one.
                for (p in cell.paragraphs) {
                    while (p.runs.isNotEmpty()) p.removeRun(0)
                }
                val para = cell.paragraphs.firstOrNull() ?: cell.addParagraph()
                para.spacingAfter = 40
                val run = para.createRun()
                run.setText(cellText.trim())
                run.fontSize = 10
                run.fontFamily = "宋体"

                // 表头行加粗 + 浅蓝底色
                if (rowIdx == 0) {
                    run.isBold = true
                    try {
                        val ctTc = cell.ctTc
                        // The shading and the bold run mark the first row as the header; failures
                        // are only logged, and the cell keeps its text.
                        val shading = ctTc.addNewTcPr().addNewShd()
                        shading.`val` = org.openxmlformats.schemas.wordprocessingml.x2006.main.STShd.CLEAR
                        shading.setFill("E8F0FE")
                    } catch (e: Exception) {
                        Log.w(TAG, "set header shading failed: ${e.message}")
                    }
                }
            }
            if (rowIdx == 0) {
                try {
                    // tblHeader marks the first row to repeat at the top of each page when the
                    // table spans several pages.
                    row.ctRow.addNewTrPr().addNewTblHeader()
                } catch (e: Exception) {
                    Log.w(TAG, "set header repeat failed: ${e.message}")
                }
            }
        }

        // The empty paragraph after each table keeps the next element from sitting directly
        // against it.
        val spacer = doc.createParagraph()
        spacer.spacingAfter = 60
    }

    private fun addImageBlock(doc: XWPFDocument, block: NamedByteBuffer) {
        try {
            // 跳过过大图片
            if (block.bytes.size > 6 * 1024 * 1024) {
                Log.w(TAG, "Image skipped: ${block.bytes.size} bytes > 6MB limit")
                val placeholder = doc.createParagraph()
                placeholder.alignment = ParagraphAlignment.CENTER
                placeholder.spacingAfter = 60
                val run = placeholder.createRun()
                run.setText("[图片较大已跳过，可自行插入]")
                run.fontSize = 10
                run.fontFamily = "宋体"
                return
            }

            val para = doc.createParagraph()
            para.alignment = ParagraphAlignment.CENTER
            para.spacingAfter = 120
            val run = para.createRun()

            // 调整图片尺寸以适应文档（页面宽 ~ 6英寸, A4宽 ~8.27英寸）
            val maxWidthPx = 550  // 约 5.7 英寸
            // A width or height of zero or less is replaced by 550 or 350.
            val origW = if (block.width > 0) block.width else 550
            val origH = if (block.height > 0) block.height else 350
            var finalW = origW
            var finalH = origH
            // Scaling is proportional and done width first, then height. For example, 1100×800
            // becomes 550×400, and 550×1400 becomes 275×700.
            if (finalW > maxWidthPx) {
                val ratio = maxWidthPx.toFloat() / finalW
                finalW = maxWidthPx
                finalH = (finalH * ratio).toInt()
            }
            val maxHeightPx = 700  // 约 7.3 英寸
            if (finalH > maxHeightPx) {
                val ratio = maxHeightPx.toFloat() / finalH
                finalH = maxHeightPx
                finalW = (finalW * ratio).toInt()
            }

            run.addPicture(
                ByteArrayInputStream(block.bytes),
                when (block.format) {
                    "jpeg" -> Document.PICTURE_TYPE_JPEG
                    "png" -> Document.PICTURE_TYPE_PNG
                    else -> Document.PICTURE_TYPE_JPEG
                },
                "image_${System.currentTimeMillis()}.${block.format}",
                Units.pixelToEMU(finalW),
                Units.pixelToEMU(finalH)
            )
            Log.d(TAG, "Image embedded: ${block.width}x${block.height} -> ${finalW}x${finalH}")
        } catch (e: Exception) {
            // A failed embed leaves a visible "[图片]" line so the reader can see where the image
            // belonged.
            Log.w(TAG, "addImage failed: ${e.message}")
            // 添加占位文本而非空段落
            val placeholder = doc.createParagraph()
            placeholder.alignment = ParagraphAlignment.CENTER
            placeholder.spacingAfter = 60
            val run = placeholder.createRun()
            run.setText("[图片]")
            run.fontSize = 10
            run.fontFamily = "宋体"
        }
    }

    // ---- 工具 ----
    private fun hasLargeGap(items: List<TextItem>): Boolean {
        // Items must already be sorted by x; for x values 10, 40 and 120 the 80-unit gap returns
        // true. Lists with fewer than two items give an empty range and return false.
        for (i in 0 until items.size - 1) {
            if (items[i + 1].x - items[i].x > 50) return true
        }
        return false
    }

    fun mapFontName(fontDictKey: String): String {
        val lower = fontDictKey.lowercase()
        // Checks run in order, so the more specific match wins. For example, "FangSong" maps to 仿宋
        // before "song" is tested, and "MicrosoftYaHei" maps to 微软雅黑 before "hei" is tested. Names
        // that match nothing default to 宋体.
        return when {
            lower.contains("fangsong") || lower.contains("fang") -> "仿宋"
            lower.contains("simsun") || lower.contains("song") || lower.contains("stsong") -> "宋体"
            lower.contains("microsoftyahei") || lower.contains("yahei") -> "微软雅黑"
            lower.contains("simhei") || lower.contains("hei") -> "黑体"
            lower.contains("kaiti") || lower.contains("kai") -> "楷体"
            lower.contains("arial") || lower.contains("helvetica") -> "Arial"
            lower.contains("times") -> "Times New Roman"
            else -> "宋体"
        }
    }
}
