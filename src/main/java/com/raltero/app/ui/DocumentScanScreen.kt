/*
 * Hosts the document-scan screen. It holds all per-screen state in remembered MutableState holders
 * and passes those holders into launcher callbacks and action objects, which write them back. A
 * picked or captured image sets imageBitmap and pendingRecognizeUri and opens the mode dialog. A
 * choice there hands the page either to the ViewModel or to the local scan-enhancement path, and
 * clears the pending Uri. The ViewModel's uiState then selects what the end of the column shows: a
 * hint, progress, an error, or one of two result cards. launchCameraCapture decides between
 * opening the camera and asking for the permission first.
 */
package com.raltero.app.ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.FilterChip
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.util.DocumentScanExporter
import com.raltero.app.util.DocumentScanUtils
import com.raltero.app.util.ExportPayload
import com.raltero.app.viewmodel.DocumentScanTranslationState
import com.raltero.app.viewmodel.DocumentScanUiState
import com.raltero.app.viewmodel.DocumentScanViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.io.File
import java.util.Locale
import kotlinx.coroutines.withContext

/**
 * Document scan: photograph or pick a page, choose how to process it (an editable document, the
 * one-tap correct → OCR → knowledge-base path, or a 黑白/彩色 scan saved to the gallery), then edit,
 * copy, translate, read aloud or export the recognized text as Word; in multi-page mode the pages
 * are collected and uploaded together. The texts and the option cards are the screen's own pieces.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DocumentScanScreen(
    onBack: () -> Unit,
    onHistory: () -> Unit,
    onNavigateToPaywall: () -> Unit,
    onNavigateToPdfToWord: () -> Unit,
    viewModel: DocumentScanViewModel = viewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // state and ocrState collect the same flow. state is read as a value in this function, while
    // ocrState is passed on as a State so that a later coroutine can read the current result.
    val state by viewModel.uiState.collectAsState()
    // text is shown only inside the loading card, under the status row, and only when it is not
    // blank.
    val text by viewModel.text.collectAsState()
    val gateInclude = remember { mutableStateOf(false) }
    // imageBitmap is the page on show. The dialog, the enhance path, the multi-page actions and
    // the result cards all read it, and several of them clear it.
    val imageBitmap = remember { mutableStateOf<Bitmap?>(null) }
    // pendingRecognizeUri keeps the picked page's Uri as a string until a mode is chosen;
    // onModeChosen sets it back to null.
    val pendingRecognizeUri = remember { mutableStateOf<String?>(null) }
    val showModeSelectDialog = remember { mutableStateOf(false) }
    // imageUri is shared by launchCamera, the camera callback and every retake action, so they all
    // work with the same target.
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    // The recognition result's view (文档/JSON, figure preview) and its export and upload runs
    val ocrState = viewModel.uiState.collectAsState()
    // While previewFigure holds a path the preview dialog is open; setting it back to null closes
    // the dialog.
    val previewFigure = remember { mutableStateOf<String?>(null) }
    val showJson = remember { mutableStateOf(false) }
    val isExportingWord = remember { mutableStateOf(false) }
    val exportedWordFile = remember { mutableStateOf<File?>(null) }
    // uploadToKnowledgeBase sets isUploadingKb to true and clears kbUploadMsg before its IO
    // coroutine starts. When the upload ends, it sets the flag back and leaves an error message,
    // if any, on the main thread.
    val isUploadingKb = remember { mutableStateOf(false) }
    val kbUploadMsg = remember { mutableStateOf<String?>(null) }
    // Scan output (黑白/彩色 enhanced page) and multi-page capture, as the pieces hold them
    val outputMode = remember { mutableStateOf(ScanOutputMode.EDITABLE) }
    // New scans start in color; the 黑白/彩色 chips further down switch this value.
    val scanMode = remember { mutableStateOf(DocumentScanUtils.ScanEnhanceMode.COLOR) }
    val enhancedBitmap = remember { mutableStateOf<Bitmap?>(null) }
    val isEnhancing = remember { mutableStateOf(false) }
    val isImageCorrected = remember { mutableStateOf(false) }
    val multiPageMode = remember { mutableStateOf(false) }
    // A snapshot list, so adding or removing a page recomposes the thumbnail row and the
    // multi-page chip label.
    val scannedPages = remember { mutableStateListOf<Bitmap>() }
    // The subscription state is fetched once for the gate that the route puts around this screen.
    LaunchedEffect(Unit) { documentScanScreen6Effect1(gateInclude) }
    // An image shared to the app (the share sheet's 文档扫描 card) is taken in as the picked page.
    LaunchedEffect(Unit) { collectVisualAssistant(scope, context, imageBitmap, isImageCorrected, pendingRecognizeUri, showModeSelectDialog) }

    // GetContent hands its callback a content Uri, or null when nothing is picked. The callback
    // receives the same page and dialog holders as the camera path.
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), DocumentScanGalleryLauncher(context, scope,
        scannedPages, multiPageMode, imageBitmap, isImageCorrected, pendingRecognizeUri, showModeSelectDialog))
    // TakePicture reports only success as a Boolean and writes the photo to the Uri given at
    // launch, which is why this callback also gets imageUri.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture(), CameraLauncherCallback(scope, imageUri,
        context, scanMode, scannedPages, multiPageMode, imageBitmap, isImageCorrected, pendingRecognizeUri, showModeSelectDialog))
    // A grant opens the camera right away. A refusal only shows a toast and leaves every holder
    // unchanged.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) launchCamera(context, cameraLauncher, mutableStateOf(null), imageUri) else Toast.makeText(context, "需要相机权限", Toast.LENGTH_SHORT).show()
    }
    // Either option card closes the dialog, hands the picked page to its way of processing and
    // forgets the page.
    fun onModeChosen(process: (String, Bitmap) -> Unit) {
        // The dialog closes first, whether or not there is a page to process.
        showModeSelectDialog.value = false
        val uri = pendingRecognizeUri.value
        val bmp = imageBitmap.value
        // process runs only when both a Uri and a bitmap are present, but the pending Uri is
        // cleared in every case, so a repeated tap finds nothing to process.
        if (uri != null && bmp != null) process(uri, bmp)
        pendingRecognizeUri.value = null
    }

    // 预览 / a figure tile: the picture in a dialog
    previewFigure.value?.let { path ->
        AlertDialog(onDismissRequest = { previewFigure.value = null }, text = { ScanPreviewImage(path) },
            confirmButton = { TextButton(onClick = { previewFigure.value = null }) { Text("关闭") } })
    }

    // Of the three option cards only the middle one goes through onModeChosen; the other two use
    // action objects that receive the holders they need.
    if (showModeSelectDialog.value) {
        AlertDialog(
            onDismissRequest = { showModeSelectDialog.value = false },
            title = { DocumentScanScreenLambda43() },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Card(
                        modifier = Modifier.fillMaxWidth().clickable(onClick = ConfirmRecognizeAction(viewModel, showModeSelectDialog, outputMode, pendingRecognizeUri, imageBitmap)),
                        shape = RoundedCornerShape(12.dp),
                    ) { with(DocumentScanScreenLambda44) { invoke() } }
                    // viewModel::quickUpload receives the pending Uri string and the bitmap on
                    // show.
                    Card(
                        modifier = Modifier.fillMaxWidth().clickable { onModeChosen(viewModel::quickUpload) },
                        shape = RoundedCornerShape(12.dp),
                    ) { with(DocumentScanScreenLambda46) { invoke() } }
                    // This card gets scope, context and the enhancement holders but no ViewModel,
                    // so the enhanced page is produced in the screen's own state.
                    Card(
                        modifier = Modifier.fillMaxWidth().clickable(onClick = EnhanceScanAction(showModeSelectDialog, outputMode, scanMode,
                            scope, imageBitmap, context, isEnhancing, isImageCorrected, enhancedBitmap, pendingRecognizeUri)),
                        shape = RoundedCornerShape(12.dp),
                    ) { with(DocumentScanScreenLambda45) { invoke() } }
                }
            },
            confirmButton = {},
            dismissButton = { TextButton(onClick = { showModeSelectDialog.value = false }) { Text("取消") } },
        )
    }

    // The whole column scrolls as one, so the image, the page row and the result card share a
    // single scroll position.
    Scaffold(
        topBar = {
            topAppBar(onBack, onNavigateToPdfToWord, onHistory)
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
        ) {
            Card(
                modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp).clickable { onNavigateToPdfToWord() },
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.4f)),
                content = DocumentScanLambda5,
            )
            Text(
                text = "拍下或选择文档/笔记/作业，可转为可编辑文档或扫描件（增强对比度）",
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelLarge,
            )
            Spacer(Modifier.height(12.dp))
            // The bitmap is read once per composition, so every check below in this pass sees the
            // same page.
            val bitmap = imageBitmap.value
            if (bitmap != null) {
                // Height is capped at 280dp and ContentScale.Fit keeps the aspect ratio, so a tall
                // page shrinks instead of being cropped.
                Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp)) {
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = "文档图片",
                        modifier = Modifier.fillMaxWidth().heightIn(max = 280.dp),
                        contentScale = ContentScale.Fit,
                    )
                }
            }
            Spacer(Modifier.height(12.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // In multi-page mode the page on show joins the list before the next one is taken.
                Button(onClick = if (multiPageMode.value) {
                    CaptureNextPageAction(scannedPages, multiPageMode, imageBitmap, context, cameraLauncher, cameraPermissionLauncher, imageUri)
                } else {
                    // Outside multi-page mode the button only takes a photo. Its label switches to
                    // the retake or add form once a page is on show.
                    TakePhotoAction(context, cameraLauncher, cameraPermissionLauncher, imageUri)
                }, content = if (bitmap != null) { { RetakeOrAddLabel(multiPageMode)(this) } } else DocumentScanScreenLambda17)
                OutlinedButton(onClick = { galleryLauncher.launch("image/*") }, content = DocumentScanScreenLambda18)
            }
            FilterChip(
                selected = multiPageMode.value,
                onClick = ToggleMultiPageModeAction(scannedPages, multiPageMode),
                label = { MultiPageLabel(scannedPages, multiPageMode)() },
            )
            // The row appears in multi-page mode as soon as there is either a stored page or a
            // page on show, so the first capture is visible before it is stored.
            if (multiPageMode.value && (scannedPages.isNotEmpty() || bitmap != null)) {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { ScannedPagesRow(scannedPages)(this) }
                // The delete hint shows only when there are stored pages to delete.
                if (scannedPages.isNotEmpty()) Text("长按缩略图可删除该页", style = MaterialTheme.typography.labelSmall)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Both actions receive scannedPages, imageBitmap and multiPageMode. Uploading
                    // goes through the ViewModel, while saving runs in the screen's scope with
                    // context.
                    Button(onClick = QuickUploadAction(scannedPages, viewModel, imageBitmap, multiPageMode)) { Text("完成并上传") }
                    OutlinedButton(onClick = SaveScannedPagesAction(context, scannedPages, scope, imageBitmap, multiPageMode), content = DocumentScanLambda9)
                }
            }
            // The color chips appear only after the scan mode was chosen and only while a page is
            // on show.
            if (outputMode.value == ScanOutputMode.SCAN && bitmap != null) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text("色彩", style = MaterialTheme.typography.labelMedium)
                    FilterChip(selected = scanMode.value == DocumentScanUtils.ScanEnhanceMode.MONO,
                        onClick = ScanModeMonoLambda(scanMode, imageBitmap, isEnhancing, enhancedBitmap, scope, context, isImageCorrected),
                        label = { Text("黑白") })
                    FilterChip(selected = scanMode.value == DocumentScanUtils.ScanEnhanceMode.COLOR,
                        onClick = ScanModeColorLambda(scanMode, imageBitmap, isEnhancing, enhancedBitmap, scope, context, isImageCorrected),
                        label = { Text("彩色") })
                }
                // While enhancing, the progress text takes the place of the result card. The
                // effect card appears only once enhancing is over and an enhanced bitmap exists.
                if (isEnhancing.value) Text("正在生成扫描件…")
                else if (enhancedBitmap.value != null) Card(modifier = Modifier.fillMaxWidth()) {
                    ScanEffectCardContent(enhancedBitmap, scope, imageBitmap, context, isEnhancing, isImageCorrected, scanMode)(this)
                }
            }
            Spacer(Modifier.height(16.dp))
            when (val s = state) {
                is DocumentScanUiState.Idle -> Text(
                    text = "支持中文、英文、公式（LaTeX）、列表、表格、图形等内容的识别与结构化转写，图形会被单独抠出并并入文档。",
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
                    style = MaterialTheme.typography.bodySmall,
                )
                is DocumentScanUiState.Loading -> Card(modifier = Modifier.fillMaxWidth()) {
                    Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                        CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
                        Spacer(Modifier.size(12.dp))
                        Text(s.status)
                    }
                    if (text.isNotBlank()) Text(text, modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
                }
                is DocumentScanUiState.Error -> Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.4f)),
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(s.message, color = MaterialTheme.colorScheme.onErrorContainer)
                        Spacer(Modifier.height(8.dp))
                        // Retrying from an error opens the gallery, not the camera.
                        Button(onClick = { galleryLauncher.launch("image/*") }) { Text("重新选择图片") }
                    }
                }
                is DocumentScanUiState.QuickUploadSuccess -> Card(modifier = Modifier.fillMaxWidth()) {
                    // In this branch s is a QuickUploadSuccess, which the cast at the start of
                    // DocumentScanResultContent requires.
                    DocumentScanResultContent(viewModel, imageUri, imageBitmap, s, context, cameraPermissionLauncher, cameraLauncher, multiPageMode)
                }
                is DocumentScanUiState.Success -> Card(modifier = Modifier.fillMaxWidth()) {
                    // The full result card receives the Success state together with every preview,
                    // export, upload and retake holder it writes to.
                    DocumentScanLambda10(s, viewModel, previewFigure, showJson, context, isExportingWord, scope, exportedWordFile, multiPageMode,
                        imageBitmap, cameraLauncher, cameraPermissionLauncher, imageUri, isUploadingKb, kbUploadMsg, ocrState)
                }
            }
            // The reset button is added only for a full Success; a quick-upload result has its own
            // retake button inside its card.
            if (state is DocumentScanUiState.Success) {
                Spacer(Modifier.height(12.dp))
                OutlinedButton(onClick = ResetScanAction(viewModel, multiPageMode, imageBitmap, context, cameraLauncher, cameraPermissionLauncher, imageUri),
                    content = DocumentScanScreenLambda23)
            }
        }
    }
}

/** With the camera permission the camera opens at once; without it the permission is asked first. */
internal fun launchCameraCapture(
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    imageUri: MutableState<Uri?>,
) {
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
        launchCamera(context, cameraLauncher, mutableStateOf(null), imageUri)
    } else {
        // When cameraPermissionLauncher is the one built in DocumentScanScreen, a grant opens the
        // camera from its callback, so the camera starts only after the permission dialog closes.
        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
}


