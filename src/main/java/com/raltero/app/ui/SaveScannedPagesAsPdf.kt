/*
 * Builds an in-memory PDF one page per bitmap, then streams it into a download file through
 * DownloadSaver. The document is closed on every path.
 */
package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.util.Log
import com.raltero.app.DownloadSaver
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 多页扫描保存为 PDF：一页一张图（按图片尺寸），存入「下载」。成功时返回文件的 Uri（旧系统为文件 Uri）与文件名；
 * 失败（含生成 PDF 出错）为 null，调用方据此提示重试。
 */
internal fun saveScannedPagesAsPdf(pages: List<Bitmap>, context: Context): Pair<Uri, String>? {
    val fileName = "扫描文档_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + ".pdf"
    val document = PdfDocument()
    try {
        pages.forEachIndexed { index, bitmap ->
            val page = document.startPage(PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, index + 1).create())
            page.canvas.drawBitmap(bitmap, 0f, 0f, null)
            document.finishPage(page)
        }
        val result = DownloadSaver.saveFile(context, fileName, "application/pdf") { document.writeTo(it) }
        if (!result.success) return null
        // A content Uri is used when there is one; otherwise a returned File is wrapped as a file
        // Uri. With neither, the save counts as failed.
        val uri = result.uri ?: result.file?.let(Uri::fromFile) ?: return null
        return uri to fileName
    } catch (e: Exception) {
        Log.w("DocumentScan", "saveScannedPagesAsPdf failed: ${e.message}")
        return null
    } finally {
        document.close()
    }
}
