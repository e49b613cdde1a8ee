/*
 * Saves an enhanced scan twice. It first writes the bitmap through DocumentScanUtils under
 * document_scan/enhanced with a random UUID name. It then compresses a quality-90 JPEG into a
 * cache file for saveImageToGallery, and a Toast reports the gallery result.
 */
package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import com.raltero.app.util.DocumentScanUtils
import com.raltero.app.util.DocumentTextUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/** 保存增强扫描：写入应用目录，再经临时 JPEG 文件保存到相册 */
internal suspend fun saveEnhancedScan(context: Context, bmp: Bitmap) {
    DocumentScanUtils.saveBitmap(
        context,
        bmp,
        "document_scan/enhanced",
        "${UUID.randomUUID()}.jpg"
    )
    val tempFile = File(context.cacheDir, "doc_enhanced_${System.currentTimeMillis()}.jpg")
    FileOutputStream(tempFile).use { os ->
        bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, os)
    }
    val saved = try {
        DocumentTextUtil.saveImageToGallery(
            context,
            tempFile,
            "文档扫描_${System.currentTimeMillis()}"
        )
    } finally {
        // Runs whether the gallery save returns or throws, so the temp JPEG never stays in cache.
        tempFile.delete()
    }
    // Toasts are shown on the main thread, since the caller may be on another dispatcher.
    withContext(Dispatchers.Main) {
        if (saved) {
            Toast.makeText(context, "已保存到相册 Pictures/AI随身记", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(context, "相册保存失败，请检查存储权限", Toast.LENGTH_SHORT).show()
        }
    }
}
