package com.raltero.app.ui

import android.media.MediaRecorder
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.raltero.app.util.DocumentScanUtils
import androidx.compose.runtime.rememberCoroutineScope
import androidx.core.content.ContextCompat
import com.raltero.app.viewmodel.PhotoHelpViewModel
import java.io.File

/** 图片（相册、拍照或分享来的）解码后作为现场照片加入；读不出时提示 */
internal fun handlePickedImage(viewModel: PhotoHelpViewModel, context: Context, uri: Uri) {
    val bitmap = DocumentScanUtils.decodeContentUri(context, uri)
    if (bitmap == null) {
        // A shared image is read on IO: the message is shown from the main thread.
        ContextCompat.getMainExecutor(context).execute { Toast.makeText(context, "图片读取失败", Toast.LENGTH_SHORT).show() }
        return
    }
    PhotoHelpAddFromUri(viewModel, DocumentScanUtils.bitmapToBase64Safe(bitmap), uri.toString())
}

/**
 * Photo help: photograph (or pick) the thing in question, record up to three clips of its sound, say
 * what you want to do, and the vision model answers with steps; the answer can be read aloud or kept as a note. Texts are the screen's
 * own pieces (title, subtitle, quota banner, read aloud, add to to-do).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhotoHelpScreen(onBack: () -> Unit, onNavigateToPaywall: () -> Unit = {}) {
    val context = LocalContext.current
    val viewModel: PhotoHelpViewModel = viewModel(
        factory = viewModelFactory { initializer { PhotoHelpViewModelInitializer(context)(this) } }
    )
    val items by viewModel.contextItems.collectAsState()
    val question by viewModel.questionText.collectAsState()
    val answer by viewModel.lastAnswer.collectAsState()
    val busy by viewModel.busy.collectAsState()
    val quotaExhausted by viewModel.quotaExhausted.collectAsState()
    val error by viewModel.errorMessage.collectAsState()
    val guide by viewModel.pendingPhotoRequest.collectAsState()
    val selectedScenario by viewModel.selectedScenario.collectAsState()
    val images = remember(items) { derivedStateOf { items.map { Uri.parse(it.previewUri) } } }
    val tempPhotoFile = remember { mutableStateOf<File?>(null) }
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    // Site audio: up to three clips, each played, described or deleted
    val audioClips = viewModel.audioClips.collectAsState()
    val recorder = remember { mutableStateOf<MediaRecorder?>(null) }
    val isRecording = remember { mutableStateOf(false) }
    val recordStart = remember { mutableStateOf(0L) }
    val recordElapsed = remember { mutableStateOf(0L) }
    val lastAudioPath = remember { mutableStateOf<String?>(null) }
    val playingAudioId = remember { mutableStateOf<String?>(null) }
    val startRecording = StartRecordingAction(context, isRecording, audioClips, recorder, recordStart, recordElapsed, lastAudioPath)
    val recordPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startRecording() else Toast.makeText(context, "需要录音权限", Toast.LENGTH_SHORT).show()
    }

    // An image shared to the app (MainActivity's share router sets sharedImageUri; the sheet's 拍照求助
    // opens this route) is taken in as a photo once, read on IO.
    val shareScope = rememberCoroutineScope()
    LaunchedEffect(Unit) { PhotoHelpScreenKtPhotoHelpScreen5(shareScope, viewModel, context)(this) }
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(), GalleryPickCallback(viewModel, context))
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { ok ->
        PhotoHelpCameraResult(ok, imageUri, tempPhotoFile, context, viewModel)
    }
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        PhotoHelpCameraPermission(granted, context, cameraLauncher, tempPhotoFile, imageUri)
    }
    // Voice input: the recognized text becomes the question.
    val isListening = remember { mutableStateOf(false) }
    val voiceHelper = remember { VoiceHelper(context, VoiceTextCallback(viewModel), VoiceListeningCallback(isListening)) }
    val voicePermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(voiceHelper))
    DisposableEffect(voiceHelper) { PhotoHelpScreenKtPhotoHelpScreen4(voiceHelper, context, recorder)(this) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { PhotoHelpScreenLambda1() },
                navigationIcon = { IconButton(onClick = onBack) { PhotoHelpScreenLambda2() } },
                // 清空 shows once there are photos or an answer, and starts the question afresh.
                actions = {
                    if (images.value.isNotEmpty() || answer.isNotEmpty()) {
                        TextButton(onClick = PhotoHelpScreenKtPhotoHelpScreen6Lambda21(viewModel, imageUri, tempPhotoFile)) { PhotoHelpScreenLambda3(this) }
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (quotaExhausted) {
                Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)) {
                    TextButton(onClick = onNavigateToPaywall, modifier = Modifier.fillMaxWidth()) { Text("AI 配额已用尽，去升级") }
                }
            }
            guide?.let { g ->
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tertiaryContainer),
                ) {
                    CameraGuideCardContent(g, context, cameraPermissionLauncher, cameraLauncher, tempPhotoFile, imageUri)
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), modifier = Modifier.fillMaxWidth()) {
                PhotoHelpViewModel.SCENARIOS_BY_ID.values.take(4).forEach { preset ->
                    FilterChip(
                        selected = selectedScenario?.id == preset.id,
                        onClick = { viewModel.selectedScenario.value = if (selectedScenario?.id == preset.id) null else preset },
                        label = { Text(preset.name) },
                    )
                }
            }
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                PhotoHelpImagesRowContent(images, viewModel, context, cameraPermissionLauncher, cameraLauncher,
                    tempPhotoFile, imageUri, galleryLauncher)(this)
            }
            OutlinedButton(
                onClick = if (isRecording.value) PhotoHelpStopRecording(viewModel, recorder, recordStart, lastAudioPath, isRecording, recordElapsed)
                    else PhotoHelpRecordPermissionAction(context, recordPermissionLauncher, startRecording),
                enabled = !busy,
            ) { if (isRecording.value) PhotoHelpScreenLambda8(this) else PhotoHelpScreenLambda7(this) }
            audioClips.value.forEach { note ->
                Card(modifier = Modifier.fillMaxWidth()) { PhotoHelpNoteCard(note, playingAudioId, viewModel) }
            }
            OutlinedTextField(
                value = question,
                onValueChange = { viewModel.questionText.value = it },
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text("说明你想做什么（如：怎么设置这台打印机的IP地址）") },
                trailingIcon = {
                    FilledIconButton(onClick = VoiceInputPermissionAction(context, voicePermissionLauncher, voiceHelper), enabled = !busy) {
                        ListeningIconContent(isListening)
                    }
                },
                enabled = !busy,
            )
            Button(onClick = { viewModel.sendQuestion() }, enabled = !busy, modifier = Modifier.fillMaxWidth()) {
                if (busy) CircularProgressIndicator(modifier = Modifier.padding(end = 8.dp).height(16.dp), strokeWidth = 2.dp)
                Text("发送")
            }
            error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (answer.isNotBlank()) {
                // The answer card: 简版 keeps the 【场景】【操作步骤】【注意】 parts, 详解 the whole answer.
                val answerLength by viewModel.answerLength.collectAsState()
                val sceneHint by viewModel.sceneHint.collectAsState()
                AnswerCard(
                    answer, answerLength, sceneHint?.scene,
                    onSpeak = { viewModel.speakAnswer() },
                    onRegenerate = { viewModel.retryLastQuestion() },
                    onAddTodo = { viewModel.addTodoFromSession("完成操作：" + question.ifBlank { answer }.take(20)) },
                    onModeChange = { viewModel.answerLength.value = it },
                    showActions = true,
                    loading = busy,
                )
            }
            Spacer(Modifier.height(24.dp))
        }
    }
}
