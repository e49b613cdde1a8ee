/*
 * Builds the audio import screen from the view model's state, which moves through transcribing,
 * review and report generation. The navigation overload only converts the controller and hands
 * three callbacks to the main overload. The main overload collects uiState, starts one-time
 * collectors for files and links shared into the app, and reacts to errors and to a finished
 * report through keyed effects. Its body follows the current step, and it shows the speaker label
 * dialog and the report dialog from state it remembers itself.
 */
package com.raltero.app.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.raltero.app.SharedUiState
import com.raltero.app.viewmodel.AudioImportStep
import com.raltero.app.viewmodel.AudioImportViewModel
import com.raltero.app.viewmodel.importFromLink

/** Route "audio-import": back pops the route, a generated report opens report/{sessionId}. */
@Composable
fun AudioImportScreen(navController: NavController) {
    // The as cast needs the caller to pass a NavHostController; any other NavController makes it
    // throw ClassCastException before anything is composed.
    val nav = navController as NavHostController
    AudioImportScreen(
        onBack = NavigationKt_AppNavigation_15_85_1(nav),
        onReportGenerated = NavigationKt_AppNavigation_15_85_2(nav),
        onNavigateToHotwords = NavigationKt_AppNavigation_15_85_3(nav)
    )
}

/**
 * Import an audio or video file: pick it, let the view model transcribe it, review the speaker
 * turns and generate the report (its session id goes to onReportGenerated).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AudioImportScreen(
    onBack: () -> Unit,
    onReportGenerated: (String) -> Unit,
    onNavigateToHotwords: () -> Unit,
    viewModel: AudioImportViewModel = viewModel()
) {
    // The State holder itself is kept and handed to the helpers, so they read the latest value
    // when they run; state is only this composition's snapshot.
    val stateDelegate = viewModel.uiState.collectAsState()
    val state = stateDelegate.value
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val showReportDialog = remember { mutableStateOf(false) }
    val reportUserRequirement = remember { mutableStateOf("") }
    // Null means no speaker is being renamed; a speaker id here opens SpeakerLabelDialog further
    // down.
    val labelSpeakerId = remember { mutableStateOf<Int?>(null) }
    // OpenDocument gets its mime filter at launch, and the chosen Uri, or null if cancelled, goes
    // to AudioFileResultHandler.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(), AudioFileResultHandler(context, viewModel))

    // Keyed on Unit, so it starts once when the screen enters composition and is cancelled when it
    // leaves.
    LaunchedEffect(Unit) { AudioImportScreen4(viewModel, stateDelegate)(this) }
    // A file shared to the app (MainActivity sets sharedAudioUri; the sheet's 音频导入 opens this route) is taken in once.
    LaunchedEffect(Unit) {
        // Setting the value back to null before importing means a collector started on a later
        // visit, which receives the current value first, does not import the same file again.
        SharedUiState.sharedAudioUri.collect { uri -> if (uri != null) { SharedUiState.sharedAudioUri.value = null; viewModel.selectAudioFile(uri) } }
    }
    // A shared link (the sheet's 音频导入 sets pendingAudioLink) is cleared, then imported from the link.
    LaunchedEffect(Unit) {
        SharedUiState.pendingAudioLink.collect { link -> if (link != null) { SharedUiState.pendingAudioLink.value = null; viewModel.importFromLink(link) } }
    }
    // Restarts every time state.error changes, including a change back to null; the helper reads
    // the value through stateDelegate.
    LaunchedEffect(state.error) { snackbarErrorEffect(snackbarHostState, stateDelegate) }
    // Keyed on both values, so the effect runs again whenever the step or the generated session id
    // changes.
    LaunchedEffect(state.step, state.generatedSessionId) { reportGeneratedEffect(onReportGenerated, stateDelegate) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("导入音频") },
                navigationIcon = { TextButton(onClick = onBack) { Text("返回") } },
                actions = { TextButton(onClick = onNavigateToHotwords) { Text("热词") } }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Any step other than the four named ones, such as the starting one, shows the file
            // picker prompt.
            when (state.step) {
                AudioImportStep.TRANSCRIBING, AudioImportStep.GENERATING -> {
                    CircularProgressIndicator()
                    // While transcribing, the first non-blank of transcribeMessage and cliLabel is
                    // shown, else the default text; with transcribeMessage "" and cliLabel "x",
                    // the screen shows "x".
                    Text(
                        if (state.step == AudioImportStep.GENERATING) "正在生成报告..."
                        else state.transcribeMessage.ifBlank { state.cliLabel.ifBlank { "正在转写..." } }
                    )
                }
                AudioImportStep.REVIEW, AudioImportStep.DONE -> {
                    Text("检测到 ${state.speakerCount} 位参与人", style = MaterialTheme.typography.bodyMedium)
                    // Only opens the dialog; generation starts from the dialog's confirm button,
                    // and the button stays disabled while state.generating is true.
                    Button(onClick = { showReportDialog.value = true }, enabled = !state.generating, modifier = Modifier.fillMaxWidth()) {
                        Text("生成报告")
                    }
                    OutlinedButton(onClick = ExportTranscriptAction(context, stateDelegate), modifier = Modifier.fillMaxWidth()) {
                        AudioImportScreenLambda8(this)
                    }
                    OutlinedButton(onClick = GenerateSummaryAction(viewModel), enabled = !state.summaryLoading, modifier = Modifier.fillMaxWidth()) {
                        with(GenerateSummaryButtonContent(stateDelegate)) { invoke() }
                    }
                    // Disabled once knowledgeDeposited is true, so a transcript can be deposited
                    // only once per import state.
                    OutlinedButton(onClick = { viewModel.depositToKnowledgeBase() }, enabled = !state.knowledgeDeposited, modifier = Modifier.fillMaxWidth()) {
                        with(DepositButtonContent(stateDelegate)) { invoke() }
                    }
                    if (state.depositMessage.isNotBlank()) Text(state.depositMessage, style = MaterialTheme.typography.bodySmall)
                    if (state.learningSummary.isNotBlank()) {
                        // heightIn caps the card at 240dp and verticalScroll lets a longer summary
                        // scroll inside it instead of pushing the buttons and segment list down.
                        Card(Modifier.fillMaxWidth().heightIn(max = 240.dp).verticalScroll(rememberScrollState())) {
                            with(SummaryTextContent(stateDelegate)) { invoke() }
                        }
                        OutlinedButton(onClick = ExportSummaryAction(context, stateDelegate), modifier = Modifier.fillMaxWidth()) {
                            AudioImportScreenLambda9(this)
                        }
                    }
                    LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                        // The segment rows get labelSpeakerId, so a row can set it and open the
                        // rename dialog.
                        ReviewSegmentList(stateDelegate, viewModel, labelSpeakerId)(this)
                    }
                }
                else -> {
                    Text("选择一段录音或视频，转写为对话并生成报告", style = MaterialTheme.typography.bodyMedium)
                    // Both wildcard types are passed, so the system picker offers audio and video
                    // files only.
                    Button(onClick = { picker.launch(arrayOf("audio/*", "video/*")) }, modifier = Modifier.fillMaxWidth()) {
                        Text("选择音频/视频文件")
                    }
                }
            }
        }
    }

    // Copied into a local val so that the null check smart-casts it to Int for the calls below.
    val speakerId = labelSpeakerId.value
    if (speakerId != null) {
        // The current name is the label of the first segment with this speaker id, or an empty
        // string when no segment matches.
        SpeakerLabelDialog(
            state.segments.firstOrNull { it.speakerId == speakerId }?.speakerLabel ?: "",
            ClearSpeakerLabelAction(labelSpeakerId),
            LabelSpeakerNameAction(viewModel, speakerId, labelSpeakerId),
        )
    }

    if (showReportDialog.value) {
        AlertDialog(
            onDismissRequest = { showReportDialog.value = false },
            title = { Text("生成报告") },
            text = {
                Column {
                    // Changing the report type goes to the view model right away, before the user
                    // confirms.
                    ReportTypeDropdown(state.reportType) { SetReportTypeAction(viewModel, it)() }
                    AudioImportReviewStep7(reportUserRequirement)()
                }
            },
            confirmButton = { AudioImportReviewStep5(viewModel, showReportDialog, reportUserRequirement)() },
            dismissButton = { AudioImportReviewStep6(showReportDialog)() }
        )
    }
}
