package com.raltero.app.ui

import android.media.MediaPlayer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TabRow
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
import com.raltero.app.data.VoiceprintInfo

/** Route entry of "voiceprint-manage": back pops, a labeled card opens voiceprint-detail/{id}. */
@Composable
fun VoiceprintManageScreen(navController: NavController) {
    VoiceprintManageScreen(
        { navController.popBackStack() },
        VoiceprintDetailOpener(navController as NavHostController),
        viewModel(),
    )
}

/** Voiceprint profiles: the labeled and pending lists in two tabs, with the last outcome above. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VoiceprintManageScreen(
    onBack: () -> Unit,
    onNavigateToDetail: (String) -> Unit,
    viewModel: VoiceprintViewModel,
) {
    val context = LocalContext.current
    val uiState = viewModel.state.collectAsState()
    val selectedTab = remember { mutableStateOf(0) }
    val showRecordDialog = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { viewModel.loadVoiceprints(context) }
    Scaffold(
        topBar = { VoiceprintManageScreenContent(onBack, viewModel, context, showRecordDialog)() }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            val state = uiState.value
            if (!state.voiceprintModelReady) VoiceprintManageCard3(uiState, viewModel, context)
            listOfNotNull(state.errorMessage, state.successMessage).forEach { msg ->
                Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) { VoiceprintMessageCard(msg) }
            }
            listOfNotNull(state.discoveryMessage, state.mergeResult).forEach { result ->
                Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) { VoiceprintResultCard(result) }
            }
            TabRow(selectedTabIndex = selectedTab.value) { VoiceprintTabsContent(selectedTab, uiState)() }
            val list = if (selectedTab.value == 0) state.labeledVoiceprints else state.unlabeledVoiceprints
            val openDetail: (Any) -> Unit = { onNavigateToDetail(it.toString()) }
            LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 12.dp)) {
                VoiceprintListContent(uiState, viewModel, context)(this)
                items(list.size, key = { list[it].id }) { index ->
                    VoiceprintItemContent(list, viewModel, context, openDetail)(this, index)
                }
            }
        }
    }
    // Record my voiceprint: about ten seconds read aloud; the dialog stays while recording.
    if (showRecordDialog.value) {
        val dismiss = RecordMyVoiceprintDismissGuard(uiState, HideRecordDialog(showRecordDialog))
        AlertDialog(
            onDismissRequest = dismiss,
            title = VoiceprintManageScreenLambda12.content,
            text = { Text(uiState.value.recordingMessage.ifBlank { uiState.value.recordResult ?: uiState.value.errorMessage ?: "" }) },
            confirmButton = {
                if (uiState.value.isRecording) {
                    TextButton(onClick = RecordMyVoiceprintStopRecording(viewModel)) { with(VoiceprintManageScreenLambda9) { invoke() } }
                } else {
                    TextButton(onClick = RecordMyVoiceprintStart(viewModel), content = VoiceprintManageScreenLambda10.content)
                }
            },
            dismissButton = { TextButton(onClick = dismiss, content = VoiceprintManageScreenLambda11.content) }
        )
    }
}

/** A labeled voiceprint: tap opens its detail, the delete icon asks before deleting. */
@Composable
fun LabeledVoiceprintCard(voiceprint: VoiceprintInfo, onDelete: () -> Unit, onClick: () -> Unit) {
    val showDeleteConfirm = remember { mutableStateOf(false) }
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        LabeledVoiceprintCardContent(voiceprint, showDeleteConfirm)
    }
    if (showDeleteConfirm.value) {
        AlertDialog(
            onDismissRequest = LabeledVoiceprintCardDismiss(showDeleteConfirm),
            title = { VoiceprintManageScreenLambda21() },
            text = { LabeledVoiceprintCardDialogText(voiceprint) },
            confirmButton = { LabeledVoiceprintCardDeleteButtons(onDelete, showDeleteConfirm) },
            dismissButton = { LabeledVoiceprintCardConfirmButtons(showDeleteConfirm) },
        )
    }
}

/** A voiceprint waiting for a name: preview playback, then name, organisation and title. */
@Composable
fun UnlabeledVoiceprintCard(voiceprint: VoiceprintInfo, onLabel: (String, String, String) -> Unit, onDelete: () -> Unit) {
    val context = LocalContext.current
    val mediaPlayer = remember { MediaPlayer() }
    DisposableEffect(mediaPlayer) { onDispose { mediaPlayer.release() } }
    val isPlaying = remember { mutableStateOf(false) }
    val showLabelInput = remember { mutableStateOf(false) }
    val labelText = remember { mutableStateOf("") }
    val orgText = remember { mutableStateOf("") }
    val titleText = remember { mutableStateOf("") }
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        content = unlabeledVoiceprintCardContent(
            voiceprint, voiceprint.sampleAudioPath.isNotEmpty(), onDelete, mediaPlayer, context,
            isPlaying, showLabelInput, labelText, orgText, titleText, onLabel,
        ),
    )
}
