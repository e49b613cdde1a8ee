/*
 * Reads a document's whole content through the ContentResolver and returns its bytes, file name
 * and MIME type as a Triple.
 */
package com.raltero.app.ui

import android.content.Context
import android.provider.OpenableColumns
import com.raltero.app.KbImportRequest

/** 从内容解析器读取文档字节 */
internal suspend fun readDocumentBytes(context: Context, req: KbImportRequest): Triple<ByteArray, String, String> {
    val resolver = context.contentResolver
    // If the URI cannot be opened, the result is empty bytes, name and type, not an exception.
    val stream = resolver.openInputStream(req.uri) ?: return Triple(ByteArray(0), "", "")
    val bytes = stream.use { it.readBytes() }
    val fileName = req.fileName ?: run {
        var name = "document_${System.currentTimeMillis()}"
        resolver.query(req.uri, null, null, null, null)?.use { cursor ->
            val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (idx >= 0 && cursor.moveToFirst()) name = cursor.getString(idx) ?: name
        }; name
    }
    // A blank request type falls back to the resolver's type, then to the generic binary type.
    val detected = req.mimeType.ifBlank { resolver.getType(req.uri) ?: "application/octet-stream" }
    return Triple(bytes, fileName, detected)
}
