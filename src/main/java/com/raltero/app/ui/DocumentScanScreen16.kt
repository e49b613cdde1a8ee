/*
 * Builds the body of the scan output-format dialog: a prompt line and three full-width cards for
 * PDF, Word and quick upload. Each card click first hides the dialog, then records the choice in
 * outputMode, then acts on the shared states, and finally sets pendingRecognizeUri to null. The
 * PDF and quick-upload cards pass the pending URI string and the current bitmap to the view model.
 * The Word card may instead enhance the bitmap in a coroutine on the given scope. Card bodies come
 * from DocumentScanScreen12.
 */
package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.viewmodel.DocumentScanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 文档扫描输出格式选择对话框的内容列 */
@Composable
fun DocumentScanScreen16(viewModel: DocumentScanViewModel, showModeSelectDialog: MutableState<Boolean>, outputMode: MutableState<ScanOutputMode>, pendingRecognizeUri: MutableState<String?>, imageBitmap: MutableState<Bitmap?>, scanMode: MutableState<ScanMode?>, scope: CoroutineScope, context: Context, isEnhancing: MutableState<Boolean>, isImageCorrected: MutableState<Boolean>, enhancedBitmap: MutableState<Bitmap?>) {
  Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
    Text(
      "请选择文档扫描的输出格式：",
      color = MaterialTheme.colorScheme.onSurfaceVariant,
      style = MaterialTheme.typography.bodyMedium
    )
    Card(
      modifier = Modifier.fillMaxWidth().clickable {
        showModeSelectDialog.value = false
        outputMode.value = ScanOutputMode.PDF
        // A scan starts only when both a pending URI and a bitmap exist; otherwise the click only
        // closes the dialog and records PDF.
        pendingRecognizeUri.value?.let { uriString ->
          imageBitmap.value?.let { bitmap ->
            viewModel.startScan(uriString, bitmap, ScanOutputMode.PDF)
          }
        }
        // The URI is cleared after the read above, so a later pick sees null and cannot reuse the
        // same URI.
        pendingRecognizeUri.value = null
      },
      shape = RoundedCornerShape(12.dp),
      colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f)),
      content = DocumentScanScreen12.pdfOptionContent
    )
    Card(
      modifier = Modifier.fillMaxWidth().clickable {
        showModeSelectDialog.value = false
        outputMode.value = ScanOutputMode.WORD
        // The coroutine works on these snapshots, even if the states change while it runs.
        val currentScanMode = scanMode.value
        val currentBitmap = imageBitmap.value
        // 文档模式下先在后台增强图片，结果缓存到 enhancedBitmap
        if (currentBitmap != null && currentScanMode == ScanMode.DOCUMENT && !isImageCorrected.value) {
          // Runs only for a present bitmap in DOCUMENT mode that is not yet corrected; isEnhancing
          // stays true while the work is in progress.
          scope.launch {
            isEnhancing.value = true
            // enhanceDocumentScan is called with context as its receiver; the result goes into
            // enhancedBitmap, and imageBitmap is left untouched.
            enhancedBitmap.value = context.run {
              enhanceDocumentScan(currentBitmap)
            }
            // Once this flag is set, a later Word pick skips enhancing the same image again.
            isImageCorrected.value = true
            isEnhancing.value = false
          }
        }
        // This card clears the URI without reading it, so this click passes it to no view-model
        // call.
        pendingRecognizeUri.value = null
      },
      shape = RoundedCornerShape(12.dp),
      colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.3f)),
      content = DocumentScanScreen12.wordOptionContent
    )
    Card(
      modifier = Modifier.fillMaxWidth().clickable {
        showModeSelectDialog.value = false
        outputMode.value = ScanOutputMode.QUICK_UPLOAD
        val uriString = pendingRecognizeUri.value
        val bitmap = imageBitmap.value
        // Quick upload needs both values; if either is null, the click only closes the dialog and
        // records the mode.
        if (uriString != null && bitmap != null) {
          viewModel.quickUpload(uriString, bitmap)
        }
        pendingRecognizeUri.value = null
      },
      shape = RoundedCornerShape(12.dp),
      colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.3f)),
      content = DocumentScanScreen12.quickUploadOptionContent
    )
  }
}
