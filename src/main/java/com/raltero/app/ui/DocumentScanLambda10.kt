/*
 * Renders the body of a successful document recognition result: a header with an optional source
 * preview, a document or JSON toggle with copy, figure thumbnails, notes, then rows of export,
 * capture, save, upload, translation and reading actions with their feedback. All interaction
 * state is hoisted: the caller owns the MutableState holders, and this composable only reads and
 * writes them. Saving, translation and reading state come from view model flows collected here.
 * Clicks go to helper functions or view model methods that receive the same holders, so progress
 * they set shows in these buttons on the next recomposition.
 */
package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.util.DocumentScanUtils
import com.raltero.app.viewmodel.DocumentScanUiState as DocumentOcrState
import com.raltero.app.viewmodel.DocumentScanUiState.Success as DocumentOcrSuccess
import com.raltero.app.viewmodel.DocumentScanViewModel
import com.raltero.app.viewmodel.DocumentScanViewModel.FigureItem
import com.raltero.app.viewmodel.DocumentScanTranslationState.Error as TranslationError
import com.raltero.app.viewmodel.DocumentScanTranslationState.Loading as TranslationLoading
import com.raltero.app.viewmodel.DocumentScanTranslationState.Success as TranslationSuccess
import kotlinx.coroutines.CoroutineScope
import java.io.File

/** Content of the document recognition result card. */
@Composable
internal fun ColumnScope.DocumentScanLambda10(
    state: DocumentOcrState,
    viewModel: DocumentScanViewModel,
    previewFigure: MutableState<String?>,
    showJson: MutableState<Boolean>,
    context: Context,
    isExportingWord: MutableState<Boolean>,
    scope: CoroutineScope,
    exportedWordFile: MutableState<File?>,
    multiPageMode: MutableState<Boolean>,
    imageBitmap: MutableState<Bitmap?>,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    imageUri: MutableState<Uri?>,
    isUploadingKb: MutableState<Boolean>,
    kbUploadMsg: MutableState<String?>,
    ocrState: State<DocumentOcrState>,
) {
    // A state that is not a Success throws ClassCastException here, so callers must only reach
    // this for the Success case. result and state are the same object; state is passed to the
    // helpers that take the general state type.
    val result = state as DocumentOcrSuccess
    // This composable wraps everything in its own padded Column, so children stack top to bottom
    // in the order written, whatever the caller's column does.
    Column(modifier = Modifier.padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                "识别结果（文档）",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            // The weighted spacer takes all leftover width, which pushes the preview chip to the
            // right edge of the header.
            Spacer(Modifier.weight(1f))
            // The chip appears only when basePath has non-whitespace text. Clicking it stores that
            // path in previewFigure, the same holder the figure thumbnails write to, so one
            // preview owned by the caller serves both.
            if (result.basePath.isNotBlank()) {
                AssistChip(
                    onClick = { previewFigure.value = result.basePath },
                    label = { Text("预览") },
                )
            }
        }

        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Both chips drive the single showJson flag, so exactly one is selected at a time; the
            // document view is shown while the flag is false.
            FilterChip(
                selected = !showJson.value,
                onClick = { showJson.value = false },
                label = { Text("文档") },
            )
            FilterChip(
                selected = showJson.value,
                onClick = { showJson.value = true },
                label = { Text("JSON") },
            )
            Spacer(Modifier.weight(1f))
            // The current toggle value is passed along with the state, so the copy action is told
            // which view is showing at click time.
            IconButton(onClick = { copyDocumentResult(state, showJson.value, context) }) {
                Icon(Icons.Filled.ContentCopy, contentDescription = "复制")
            }
        }

        Spacer(Modifier.height(8.dp))
        if (showJson.value) {
            // heightIn comes before verticalScroll, so the scroll viewport itself is capped at
            // 360dp. Longer raw JSON scrolls inside the box instead of stretching the card.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 360.dp)
                    .verticalScroll(rememberScrollState()),
                shape = RoundedCornerShape(8.dp),
                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f),
            ) {
                Text(
                    result.rawJson,
                    modifier = Modifier.padding(8.dp),
                    fontFamily = FontFamily.Monospace,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        } else {
            // Both the structured blocks and the plain text are handed over; how they are laid out
            // is decided inside DocumentBlocksView.
            DocumentBlocksView(result.blocks, result.plainText)
        }

        val figures: List<FigureItem> = result.figures
        if (figures.isNotEmpty()) {
            Spacer(Modifier.height(12.dp))
            // The count is figures.size, which includes figures without an image path that are
            // skipped below. For example, three figures with one null path read 3 here but show
            // two thumbnails.
            Text(
                "图形（" + figures.size + "）已单独抠出并入文档",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelMedium,
            )
            Spacer(Modifier.height(8.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                for (figure in figures) {
                    val path = figure.imagePath
                    // A figure with a null imagePath produces nothing at all, neither a thumbnail
                    // nor a label.
                    if (path != null) {
                        Column(
                            modifier = Modifier
                                .width(96.dp)
                                .clickable { previewFigure.value = path },
                        ) {
                            // remember keyed on path decodes the file once per path and reuses the
                            // bitmap across recompositions; a different path triggers a fresh
                            // decode. When decodeFile returns null, a placeholder box of the same
                            // 96dp size keeps the row aligned.
                            val bitmap = remember(path) { DocumentScanUtils.decodeFile(path) }
                            if (bitmap != null) {
                                // Crop scales the image to fill the 96dp square and cuts off
                                // whatever does not fit its aspect ratio before the rounded clip.
                                Image(
                                    bitmap = bitmap.asImageBitmap(),
                                    contentDescription = figure.caption,
                                    modifier = Modifier
                                        .size(96.dp)
                                        .clip(RoundedCornerShape(8.dp)),
                                    contentScale = ContentScale.Crop,
                                )
                            } else {
                                Box(
                                    Modifier
                                        .size(96.dp)
                                        .background(MaterialTheme.colorScheme.surfaceVariant, RectangleShape)
                                )
                            }
                            // The label falls back to the figure type when the caption is empty or
                            // only whitespace. For example, a caption of " " with type "table"
                            // shows "table". The label is limited to two lines.
                            var label = figure.caption
                            if (label.isBlank()) {
                                label = figure.type
                            }
                            Text(
                                label,
                                modifier = Modifier.padding(top = 4.dp),
                                maxLines = 2,
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                }
            }
        }

        // Notes appear dimmed to 60% opacity, and only when they contain non-whitespace text.
        if (result.notes.isNotBlank()) {
            Spacer(Modifier.height(12.dp))
            Text(
                "备注：" + result.notes,
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                style = MaterialTheme.typography.bodySmall,
            )
        }

        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // ExportWordAction is called during composition and returns the click handler.
            // isExportingWord gates both this button and Share, so neither can be pressed while it
            // is true, and it swaps this label for a small spinner.
            Button(
                onClick = ExportWordAction(state, scope, context, isExportingWord, exportedWordFile),
                modifier = Modifier.weight(1f),
                enabled = !isExportingWord.value,
            ) {
                if (isExportingWord.value) {
                    CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                } else {
                    Text("导出 Word")
                }
            }
            // Share receives the same progress flag and exported file holder as Export, so both
            // actions work on one shared pair of state.
            OutlinedButton(
                onClick = { shareWordDocument(state, context, scope, isExportingWord, exportedWordFile) },
                modifier = Modifier.weight(1f),
                enabled = !isExportingWord.value,
            ) {
                Text("分享")
            }
        }

        Spacer(Modifier.height(12.dp))
        // collectAsState subscribes to the view model flow and recomposes when it emits. The Save
        // button swaps its label for a spinner while this is true, but it has no enabled condition
        // of its own.
        val isSavingHistory by viewModel.isSavingHistory.collectAsState()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Every capture-related holder and both launchers are handed over; what is reset and
            // launched is decided in startNextPageCapture.
            Button(
                onClick = {
                    startNextPageCapture(
                        viewModel,
                        multiPageMode,
                        imageBitmap,
                        context,
                        cameraLauncher,
                        cameraPermissionLauncher,
                        imageUri,
                    )
                },
                modifier = Modifier.weight(1f),
            ) {
                Text("继续拍照")
            }
            Button(
                onClick = { viewModel.saveToHistory(state) },
                modifier = Modifier.weight(1f),
            ) {
                if (isSavingHistory) {
                    CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                } else {
                    Text("保存")
                }
            }
            // Upload receives ocrState, the State holder, rather than the result snapshot, so it
            // reads whatever value is current when it runs. The button disables itself while
            // isUploadingKb is true.
            OutlinedButton(
                onClick = { uploadToKnowledgeBase(scope, kbUploadMsg, ocrState, isUploadingKb) },
                modifier = Modifier.weight(1f),
                enabled = !isUploadingKb.value,
            ) {
                if (isUploadingKb.value) {
                    CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                } else {
                    Text("上传知识库")
                }
            }
        }

        // The collected translation state both disables the two translate buttons while loading
        // and selects the feedback shown under the action rows.
        val translationState by viewModel.translation.collectAsState()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Both buttons send the document's plainText with a target language string. While the
            // state is Loading neither can be pressed, so a second request cannot be started from
            // here.
            Button(
                onClick = { viewModel.translateText(result.plainText, "English") },
                modifier = Modifier.weight(1f),
                enabled = translationState !is TranslationLoading,
            ) {
                Text("翻译为英文")
            }
            Button(
                onClick = { viewModel.translateText(result.plainText, "中文") },
                modifier = Modifier.weight(1f),
                enabled = translationState !is TranslationLoading,
            ) {
                Text("翻译为中文")
            }
            // isReading is kept as a State object rather than a delegated value, because both the
            // click action and the button content receive the holder itself.
            val isReading = viewModel.isReading.collectAsState()
            OutlinedButton(onClick = StartOrStopReadingAction(viewModel, state, isReading), modifier = Modifier.weight(1f)) {
                // ReadButtonContent returns content that expects a RowScope receiver, and it is
                // invoked here with the button's own RowScope.
                ReadButtonContent(isReading)(this)
            }
        }

        // Binding the delegated value to a local lets the branches smart cast it and reach result
        // and message. Any other state renders nothing.
        when (val translation = translationState) {
            is TranslationLoading -> {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
                    Text(
                        "正在翻译…",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
            is TranslationSuccess -> {
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    shape = RoundedCornerShape(8.dp),
                    color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.3f),
                ) {
                    Text(
                        translation.result,
                        modifier = Modifier.padding(8.dp),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // Closing only calls clearTranslation; this block stays on screen until the
                // collected translation state changes.
                TextButton(onClick = { viewModel.clearTranslation() }) {
                    Text("关闭")
                }
            }
            is TranslationError -> {
                Text(
                    translation.message,
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
                TextButton(onClick = { viewModel.clearTranslation() }) {
                    Text("关闭")
                }
            }
            else -> {}
        }

        // The message is read into a local so the null check can smart cast it. Any non-null
        // message is shown in the error color, whatever its content.
        val message = kbUploadMsg.value
        if (message != null) {
            Spacer(Modifier.height(8.dp))
            Text(
                message,
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
