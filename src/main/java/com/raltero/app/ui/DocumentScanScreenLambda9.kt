/*
 * Builds the scrollable body of the document-scan screen from state holders and activity-result
 * launchers that the caller creates and owns. A top bar and a PDF-to-Word entry card always come
 * first. Then `gateInclude` decides between a locked notice with a button to the paywall and the
 * scanner itself. In the scanner, a loaded bitmap switches the view from a picker card to a
 * preview card, plus enhancement controls in SCAN mode. Outside SCAN mode, a further card is
 * chosen by the current `ocrState` subtype. `invoke` only reads state values to pick branches; the
 * helper composables receive the same holders, so changes made through them show up on the next
 * recomposition.
 */
package com.raltero.app.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltero.app.util.DocumentScanUtils
import com.raltero.app.viewmodel.DocumentScanViewModel
import com.raltero.app.viewmodel.ErrorState
import com.raltero.app.viewmodel.IdleState
import com.raltero.app.viewmodel.LoadingState2
import com.raltero.app.viewmodel.QuickUploadSuccess
import com.raltero.app.viewmodel.RecognitionSuccess
import com.raltero.app.viewmodel.ViewModelMarker
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps every holder and launcher as a constructor field so that `invoke`, which takes only
 * `PaddingValues`, can be passed wherever a composable content lambda with that single parameter
 * is expected. The fields are forwarded unchanged to the helper composables below, so each helper
 * shares the caller's state rather than getting a copy of it.
 */
internal class DocumentScanScreenLambda9(
    private val onNavigateToPaywall: () -> Unit,
    private val onNavigateToPdfToWord: () -> Unit,
    private val model: DocumentScanViewModel,
    private val gateInclude: MutableState<Boolean?>,
    private val imageBitmap: MutableState<Bitmap?>,
    private val scannedPages: SnapshotStateList<Bitmap>,
    private val outputMode: MutableState<ScanOutputMode>,
    private val enhancedBitmap: MutableState<Bitmap?>,
    private val isEnhancing: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val isImageCorrected: MutableState<Boolean>,
    private val scanMode: MutableState<DocumentScanUtils.ScanEnhanceMode>,
    private val multiPageMode: MutableState<Boolean>,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val imageUri: MutableState<Uri?>,
    private val galleryLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val ocrState: State<ViewModelMarker>,
    private val previewFigure: MutableState<Any?>,
    private val showJson: MutableState<Boolean>,
    private val isExportingWord: MutableState<Boolean>,
    private val exportedWordFile: MutableState<Any?>,
    private val isUploadingKb: MutableState<Boolean>,
    private val kbUploadMsg: MutableState<String?>,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Order matters in this modifier chain: the outer padding is applied before
        // `verticalScroll`, so the scrolling area stays inside the insets the parent passes in.
        val fillModifier = Modifier.fillMaxSize()
        val paddedModifier = fillModifier.padding(padding)
        val scrollModifier = paddedModifier.verticalScroll(rememberScrollState())
        // The 16dp padding comes after `verticalScroll`, so it sits inside the scrolled content
        // and moves with it instead of staying fixed at the edges.
        val columnModifier = scrollModifier.padding(16.dp)
        // Every section below stacks in this one column, so the whole screen, including long
        // recognition results, scrolls as a single unit.
        Column(
            modifier = columnModifier,
            content = {
            TopBar(onNavigateToPaywall)
            val entryWidthModifier = Modifier.fillMaxWidth()
            val entryPaddedModifier = entryWidthModifier.padding(0.dp, 0.dp, 0.dp, 12.dp)
            val entryModifier = entryPaddedModifier.clickable { onNavigateToPdfToWord() }
            val entryColorScheme = MaterialTheme.colorScheme
            val entryBaseColor = entryColorScheme.tertiaryContainer
            val entryContainerColor = entryBaseColor.copy(alpha = 0.4f)
            val entryColors = CardDefaults.cardColors(containerColor = entryContainerColor)
            Card(entryModifier, RoundedCornerShape(14.dp), entryColors, content = DocumentScanScreenSingletons.pdfToWordEntryContent)
            // A null gate value still shows the scanner; only an explicit false locks it
            if (gateInclude.value == false) {
                // The locked view replaces all scanner content, including the picker, preview and
                // results, so no scan action is reachable while the gate is false.
                val gateModifier = Modifier.fillMaxSize().padding(24.dp)
                // Centres the notice column within the padded box.
                Box(gateModifier, contentAlignment = Alignment.Center) {
                    // The notice is a title, an explanation and a button that calls the same
                    // `onNavigateToPaywall` callback as the top bar.
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = {
                        val titleStyle = MaterialTheme.typography.titleLarge
                        Text(
                            text = "文档扫描为付费功能",
                            fontWeight = FontWeight.SemiBold,
                            style = titleStyle
                        )
                        Spacer(Modifier.height(8.dp))
                        val bodyStyle = MaterialTheme.typography.bodyMedium
                        Text(
                            text = "当前套餐未包含该功能，开通套餐后即可使用。",
                            style = bodyStyle
                        )
                        Spacer(Modifier.height(16.dp))
                        Button(onClick = onNavigateToPaywall, content = DocumentScanScreenSingletons.openPlanButtonContent)
                    })
                }
            } else {
                // Shown only when the gate is null or true: a short instruction line in the
                // primary colour, above whichever of the preview or picker cards applies.
                val hintColor = MaterialTheme.colorScheme.primary
                val hintStyle = MaterialTheme.typography.labelLarge
                Text(
                    text = "拍下或选择文档/笔记/作业，可转为可编辑文档或扫描件（增强对比度）",
                    color = hintColor,
                    fontWeight = FontWeight.SemiBold,
                    style = hintStyle
                )
                // Keeps a fixed 12dp gap between the hint and the card below it.
                Spacer(Modifier.height(12.dp))
                // A non-null `imageBitmap` is the only test for showing the preview. While it is
                // null the picker is shown instead, and none of the SCAN-mode colour chips or
                // enhanced-preview cards appear.
                if (imageBitmap.value != null) {
                    val imageCardModifier = Modifier.fillMaxWidth()
                    Card(imageCardModifier, RoundedCornerShape(14.dp), content = {
                        DocumentScanScreenLambda9ScanImageContent(
                            scannedPages = scannedPages,
                            imageBitmap = imageBitmap,
                            outputMode = outputMode,
                            enhancedBitmap = enhancedBitmap,
                            isEnhancing = isEnhancing,
                            scope = scope,
                            context = context,
                            isImageCorrected = isImageCorrected,
                            scanMode = scanMode,
                            multiPageMode = multiPageMode,
                            cameraLauncher = cameraLauncher,
                            cameraPermissionLauncher = cameraPermissionLauncher,
                            imageUri = imageUri,
                            galleryLauncher = galleryLauncher,
                            model = model
                        )
                    })
                    // Scan output: colour mode choice and enhanced preview
                    if (outputMode.value == ScanOutputMode.SCAN) {
                        // Horizontal 8dp and vertical 4dp padding separate the chip row from the
                        // preview card above it.
                        val rowModifier = Modifier.fillMaxWidth().padding(8.dp, 4.dp)
                        val rowArrangement = Arrangement.spacedBy(8.dp)
                        val rowAlignment = Alignment.CenterVertically
                        // Each chip's selected state is recomputed from `scanMode.value` on every
                        // recomposition, so at most one of the two chips is shown as selected at a
                        // time. Taps are handed to the toggle helpers together with the bitmap,
                        // enhancement flags and scope, and this row does no image work itself.
                        Row(
                            modifier = rowModifier,
                            horizontalArrangement = rowArrangement,
                            verticalAlignment = rowAlignment,
                            content = {
                            val labelColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.7f)
                            val labelStyle = MaterialTheme.typography.labelMedium
                            Text(
                                text = "色彩",
                                color = labelColor,
                                style = labelStyle
                            )
                            val isMono = scanMode.value == DocumentScanUtils.ScanEnhanceMode.MONO
                            FilterChip(
                                selected = isMono,
                                onClick = {
                                    DocumentScanScreenLambda9MonoToggle(
                                        scanMode = scanMode,
                                        imageBitmap = imageBitmap,
                                        isEnhancing = isEnhancing,
                                        enhancedBitmap = enhancedBitmap,
                                        scope = scope,
                                        context = context,
                                        isImageCorrected = isImageCorrected
                                    )
                                },
                                label = DocumentScanScreenSingletons.monoChipLabel
                            )
                            val isColor = scanMode.value == DocumentScanUtils.ScanEnhanceMode.COLOR
                            FilterChip(
                                selected = isColor,
                                onClick = {
                                    DocumentScanScreenLambda9ColorToggle(
                                        scanMode = scanMode,
                                        imageBitmap = imageBitmap,
                                        isEnhancing = isEnhancing,
                                        enhancedBitmap = enhancedBitmap,
                                        scope = scope,
                                        context = context,
                                        isImageCorrected = isImageCorrected
                                    )
                                },
                                label = DocumentScanScreenSingletons.colorChipLabel
                            )
                        })
                        // `isEnhancing` is checked before `enhancedBitmap`. Example: while a new
                        // enhancement runs and an older enhanced bitmap is still set, the progress
                        // card is shown rather than the stale preview.
                        if (isEnhancing.value) {
                            Card(Modifier.fillMaxWidth(), RoundedCornerShape(12.dp), content = DocumentScanScreenSingletons.enhancingCardContent)
                        } else {
                            // Reached only when no enhancement is running. A ready enhanced bitmap
                            // gets its own preview card, handled by a helper that also receives
                            // the source bitmap and the scan mode.
                            if (enhancedBitmap.value != null) {
                                Card(Modifier.fillMaxWidth(), RoundedCornerShape(14.dp), content = {
                                    DocumentScanScreenLambda9EnhancedPreview(enhancedBitmap, scope, imageBitmap, context, isEnhancing, isImageCorrected, scanMode)
                                })
                            } else {
                                // Shown when no enhancement is running and no enhanced bitmap
                                // exists, for example before the first enhancement finishes.
                                Card(Modifier.fillMaxWidth(), RoundedCornerShape(12.dp), content = DocumentScanScreenSingletons.noEnhancedImageContent)
                            }
                        }
                    }
                } else {
                    // Without an image, the screen shows a picker card tinted with the primary
                    // container colour at 30% alpha.
                    val pickerBaseColor = MaterialTheme.colorScheme.primaryContainer
                    val pickerColors = CardDefaults.cardColors(containerColor = pickerBaseColor.copy(alpha = 0.3f))
                    // The picker helper gets the camera, permission and gallery launchers along
                    // with `imageUri`, `multiPageMode` and the page list.
                    Card(Modifier.fillMaxWidth(), RoundedCornerShape(14.dp), pickerColors, content = {
                        DocumentScanScreenLambda9ImagePicker(scannedPages, context, cameraLauncher, cameraPermissionLauncher, imageUri, galleryLauncher, multiPageMode, scope, model)
                    })
                }
                // Separates the image section from the recognition section below.
                Spacer(Modifier.height(16.dp))
                // Recognition results are shown for every output mode except the plain scan
                if (outputMode.value != ScanOutputMode.SCAN) {
                    // Smart-casting the `when` subject lets each branch pass a typed state to its
                    // helper. Any other `ViewModelMarker` subtype falls into the empty `else` and
                    // adds nothing to the column.
                    when (val state = ocrState.value) {
                        is IdleState -> {
                            // The idle branch shows only a dimmed description of the supported
                            // content types, with no actions.
                            val idleColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
                            val idleStyle = MaterialTheme.typography.bodySmall
                            Text(
                                text = "支持中文、英文、公式（LaTeX）、列表、表格、图形等内容的识别与结构化转写，图形会被单独抠出并并入文档。",
                                color = idleColor,
                                style = idleStyle
                            )
                        }
                        is LoadingState2 -> {
                            // `collectAsState` is called only inside this branch, so the progress
                            // flow is collected only while the state is `LoadingState2`. When the
                            // state changes, this call leaves the composition and collection
                            // stops.
                            val progressText = model.progressText.collectAsState()
                            Card(Modifier.fillMaxWidth(), RoundedCornerShape(12.dp), content = {
                                DocumentScanScreenLambda9LoadingContent(state, progressText)
                            })
                        }
                        is QuickUploadSuccess -> {
                            // The quick-upload result card also gets the camera launchers,
                            // `imageUri` and `multiPageMode`, so that helper can start another
                            // capture.
                            Card(Modifier.fillMaxWidth(), RoundedCornerShape(12.dp), content = {
                                DocumentScanScreenLambda9QuickUploadContent(state, model, multiPageMode, imageBitmap, context, cameraLauncher, cameraPermissionLauncher, imageUri)
                            })
                        }
                        is ErrorState -> {
                            // Errors use the error container colour at 40% alpha. The helper
                            // receives the model and `imageBitmap` along with the error state.
                            val errorBaseColor = MaterialTheme.colorScheme.errorContainer
                            val errorColors = CardDefaults.cardColors(containerColor = errorBaseColor.copy(alpha = 0.4f))
                            Card(Modifier.fillMaxWidth(), RoundedCornerShape(12.dp), errorColors, content = {
                                DocumentScanScreenLambda9ErrorContent(state, model, imageBitmap)
                            })
                        }
                        is RecognitionSuccess -> {
                            // The result helper receives both the smart-cast `state` and the
                            // `ocrState` holder itself, plus the export, preview and upload
                            // holders it shares with the rest of the screen.
                            Card(Modifier.fillMaxWidth(), RoundedCornerShape(12.dp), content = {
                                DocumentScanScreenLambda9ResultContent(
                                    state,
                                    model,
                                    previewFigure,
                                    showJson,
                                    context,
                                    isExportingWord,
                                    scope,
                                    exportedWordFile,
                                    multiPageMode,
                                    imageBitmap,
                                    cameraLauncher,
                                    cameraPermissionLauncher,
                                    imageUri,
                                    isUploadingKb,
                                    kbUploadMsg,
                                    ocrState
                                )
                            })
                        }
                        else -> {}
                    }
                }
            }
        })
    }
}
