/*
 * Suspends while collecting SharedUiState.sharedPdfUri, passing each emission to a
 * PdfImportCollector built from the context, the snackbar host and both selection states; run it
 * in its own coroutine.
 */
package com.raltero.app.ui

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltero.app.SharedUiState
import java.io.File

internal suspend fun pdfToWordCollectFile(
    context: Context,
    snackbarHostState: SnackbarHostState,
    selectedFile: MutableState<File?>,
    selectedFileName: MutableState<String>
) {
    SharedUiState.sharedPdfUri.collect(PdfImportCollector(context, snackbarHostState, selectedFile, selectedFileName))
}
