/*
 * Reads a content URI fully into memory and returns its bytes, display name and MIME type.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

internal suspend fun readPickedDocument(context: Context, uri: Uri): Triple<ByteArray, String, String> {
    val resolver = context.contentResolver
    // If the stream cannot be opened, the function returns empty bytes and empty strings.
    val stream = resolver.openInputStream(uri) ?: return Triple(ByteArray(0), "", "")
    val bytes = stream.use { it.readBytes() }
    // A timestamped name is used when the provider returns no DISPLAY_NAME column or no row.
    var fileName = "document_${System.currentTimeMillis()}"
    val cursor = resolver.query(uri, null, null, null, null)
    cursor?.use {
        val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (nameIndex >= 0 && it.moveToFirst()) {
            fileName = it.getString(nameIndex)
        }
    }
    val mimeType = resolver.getType(uri) ?: "application/octet-stream"
    return Triple(bytes, fileName, mimeType)
}
