/*
 * Copies a PDF shared by content URI into the app cache and publishes the copy through the pdfFile
 * and fileName states. Each URI emitted to this collector goes straight to importPdf. After a
 * non-null URI is handled, SharedUiState.sharedPdfUri is reset.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltero.app.SharedUiState
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class PdfImportCollector(
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
    private val pdfFile: MutableState<File?>,
    private val fileName: MutableState<String>,
) : FlowCollector<Uri?> {

    override suspend fun emit(value: Uri?) {
        importPdf(value)
    }

    suspend fun importPdf(uri: Uri?) {
        // A null URI returns before the shared state is cleared.
        if (uri == null) return
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            if (inputStream != null) {
                val file = File(context.cacheDir, "shared_pdf_" + System.currentTimeMillis() + ".pdf")
                inputStream.use { input ->
                    file.outputStream().use { output -> input.copyTo(output, bufferSize = 8192) }
                }
                pdfFile.value = file
                fileName.value = file.name
            }
        } catch (e: Exception) {
            // showSnackbar suspends until the snackbar is dismissed, so the URI is cleared only
            // after that.
            snackbarHostState.showSnackbar("无法读取分享的 PDF：" + e.message)
        }
        // The shared URI has been handled; clear it.
        SharedUiState.sharedPdfUri.value = null
    }
}
