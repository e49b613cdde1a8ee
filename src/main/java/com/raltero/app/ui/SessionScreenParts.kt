/*
 * Runs a live session: SessionScreen collects the view model's uiState, keeps screen-local state
 * and passes it all to SessionScreenLambda29 for the layout. The local state covers the
 * translation and coach toggles, per-key translation and hint maps, dialog flags, a pending report
 * type and the check-in photo Uri. Effects keyed on the ids, the lifecycle owner, the recording
 * flag and the message count load the session, refill translations and coach hints, and scroll. A
 * granted microphone permission starts recording with the type stored earlier in
 * pendingReportType, so that value must be set before the launcher fires. The remaining
 * composables draw the bars, panels, controls, role sheet, visit preparation and message bubbles
 * from SessionUiState and report back through the view model.
 */
package com.raltero.app.ui

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltero.app.data.KbSearchResult
import com.raltero.app.data.Message
import com.raltero.app.data.Suggestion
import com.raltero.app.engine.ReportType
import com.raltero.app.viewmodel.SessionUiState
import com.raltero.app.viewmodel.SessionViewModel
import kotlinx.coroutines.flow.update

// The live session screen (routes session/{sessionId}, session/new/{sceneId}, session/new): the
// screen-level state, launchers and dialogs around SessionScreenLambda29, and the parts it calls.

@Composable
internal fun SessionScreen(
    sessionId: String,
    sceneId: String,
    targetMessageId: String,
    onEndSession: (sessionId: String) -> Unit,
    onBack: () -> Unit,
    onFavoriteScript: (content: String) -> Unit,
    onNavigateToMember: () -> Unit,
    onOpenHistoryReports: (keyword: String, reportType: String) -> Unit,
    onNavigateToVoiceprint: () -> Unit,
    onNavigateToHotwords: () -> Unit,
    viewModel: SessionViewModel
) {
    val context = LocalContext.current
    val uiState = viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // The toggles live in the screen, not in the view model, so they reset when the screen leaves
    // composition.
    val translateEnabled = remember { mutableStateOf(false) }
    val coachEnabled = remember { mutableStateOf(false) }
    // State maps, so adding an entry recomposes whatever reads it. The effects below fill them as
    // messages arrive.
    val translations = remember { mutableStateMapOf<String, String>() }
    val coachHints = remember { mutableStateMapOf<String, CoachHint>() }
    val showEndDialog = remember { mutableStateOf(false) }
    val showRoleSheet = remember { mutableStateOf(false) }
    val userRequirement = remember { mutableStateOf("") }
    // Holds the report type between the permission request and its result, because the launcher
    // callback receives only the granted flag.
    val pendingReportType = remember { mutableStateOf<String?>(null) }
    val checkInPhotoUri = remember { mutableStateOf<Uri?>(null) }

    // Changing either id cancels the running block and starts it again with the new pair.
    LaunchedEffect(sessionId, sceneId, block = SessionScreen6(viewModel, sessionId, sceneId))
    // The lifecycle owner is both the key and the argument, so the effect is disposed and set up
    // again only when the owner changes.
    DisposableEffect(LocalLifecycleOwner.current, effect = SessionLifecycleEffect(LocalLifecycleOwner.current, viewModel, context))
    // Keyed on isRecording, so the setup and dispose pair runs again at every start and stop of
    // recording.
    DisposableEffect(uiState.value.isRecording, effect = KeepScreenOnDisposable(context, uiState))
    // Opened at a message: scroll near it; else follow the newest message.
    LaunchedEffect(uiState.value.messages.size) { scrollToTargetMessage(targetMessageId.ifBlank { null }, listState, uiState) }
    // Runs again at each toggle and each new message. A LaunchedEffect cancels its previous
    // coroutine when a key changes, so turning translation off stops a running pass.
    LaunchedEffect(translateEnabled.value, uiState.value.messages.size) { translatePendingMessages(translateEnabled, uiState, translations) }
    // Hints are made only while the coach is on. Turning it off cancels a pass that is still
    // running, for the same reason as above.
    LaunchedEffect(coachEnabled.value, uiState.value.messages.size) { if (coachEnabled.value) generateCoachHints(coachEnabled, uiState, coachHints) }

    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val type = pendingReportType.value
        // If permission is denied or no type is pending, nothing happens. The stored key is turned
        // back into a ReportType before recording starts.
        if (granted && type != null) viewModel.startRecording(ReportType.findByKey(type))
    }
    // TakePicture writes into the Uri given at launch. The result handler shares the same
    // checkInPhotoUri holder, so it knows which file to use.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture(),
        CheckInCameraResult(scope, checkInPhotoUri, viewModel, context))
    // The camera permission result gets the camera launcher and the Uri holder, so a grant can go
    // on to take the picture.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(),
        CheckInCameraPermissionResult(cameraLauncher, checkInPhotoUri))

    // The whole screen layout. It receives both the activity context and the application context,
    // and the holders it may change.
    SessionScreenLambda29(
        onNavigateToMember, uiState, viewModel, onBack, onNavigateToVoiceprint, onNavigateToHotwords, onFavoriteScript,
        translateEnabled, coachEnabled, context, cameraLauncher, cameraPermissionLauncher, checkInPhotoUri, showEndDialog,
        showRoleSheet, listState, translations, coachHints, scope, onOpenHistoryReports, context.applicationContext,
        permissionLauncher, pendingReportType
    )()

    // The sheet's local text fields are dropped each time it closes, because it leaves
    // composition.
    if (showRoleSheet.value) roleSheet(uiState, viewModel, showRoleSheet)
    // The download prompt is held back while recording, even if the model is still needed.
    if (uiState.value.needsModelDownload && !uiState.value.isRecording) {
        AlertDialog(
            onDismissRequest = SessionScreen20(viewModel),
            confirmButton = SessionScreen21(viewModel, context, uiState),
            dismissButton = SessionScreen22(viewModel, uiState),
            text = SessionScreen23(uiState)
        )
    }
    // userRequirement is remembered at screen level, so text typed in the end dialog survives
    // closing and reopening it.
    if (showEndDialog.value) {
        AlertDialog(
            onDismissRequest = SessionScreen24Inner1(showEndDialog),
            confirmButton = SessionScreen25(viewModel, showEndDialog, onEndSession, userRequirement),
            dismissButton = SessionScreen26(showEndDialog),
            text = { SessionScreen27(userRequirement)() }
        )
    }
    // Once per exhaustion: the dialog closes on either button while the minutes stay used up.
    val showAiQuotaDialog = remember { mutableStateOf(false) }
    // Runs at first composition and at each change of aiExhausted. If the session starts already
    // exhausted, the dialog opens at once.
    LaunchedEffect(uiState.value.aiExhausted) { if (uiState.value.aiExhausted) showAiQuotaDialog.value = true }
    if (showAiQuotaDialog.value) {
        // Dismissing clears through the view model and then hides the dialog. The confirm button
        // below hides it first and then navigates.
        val dismiss = { SessionScreenLambda19Clear(viewModel)(); showAiQuotaDialog.value = false }
        AlertDialog(
            onDismissRequest = dismiss,
            title = { SessionScreenLambda7() },
            text = SessionScreenLambda8.aiQuotaExhaustedText,
            confirmButton = { TextButton(onClick = { showAiQuotaDialog.value = false; SessionScreenLambda18Nav(viewModel, onNavigateToMember)() }, content = SessionScreenLambda5) },
            dismissButton = { TextButton(onClick = dismiss, content = SessionScreenLambda9.laterButtonContent) }
        )
    }
    // No local flag controls this dialog: it stays until the view model clears uiState.error.
    uiState.value.error?.let { error ->
        AlertDialog(
            onDismissRequest = SessionScreen28_1(viewModel),
            confirmButton = { SessionScreen28_2(viewModel)() },
            text = { SessionScreen28_3(error)() }
        )
    }
}

/** Banner colours of the location notice and the detected-identity strip. */
internal val StatusBannerColor = Color(0xFFFFF3E0)
/**
 * Fixed colours, made once. The three below are getters, so pickThemeColor picks between its two
 * values at every read.
 */
internal val InterimBannerColor = Color(0xFFE0F7FA)

/** A suggestion's type colours (ask, follow-up) and the AI coach's progress line. */
internal val AskColor: Color get() = pickThemeColor(0xFF1E88E5, 0xFF64B5F6)
internal val FollowupColor: Color get() = pickThemeColor(0xFFFB8C00, 0xFFFFB74D)
internal val CoachStatusColor: Color get() = pickThemeColor(0xFF7B1FA2, 0xFFCE93D8)

/** A message's key in the list: its id. */
internal fun messageKey(index: Int, message: Message): Any = message.id

/** Top bar: back (clears speaker state), title with status and role dot, translation and the menu. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun sessionTopBar(
    uiState: State<SessionUiState>,
    viewModel: SessionViewModel,
    onBack: () -> Unit,
    onNavigateToVoiceprint: () -> Unit,
    onNavigateToHotwords: () -> Unit,
    onFavoriteScript: (String) -> Unit,
    translateEnabled: MutableState<Boolean>,
    coachEnabled: MutableState<Boolean>,
    checkInContext: Context,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    checkInPhotoUri: MutableState<Uri?>,
    showEndDialog: MutableState<Boolean>,
    showRoleSheet: MutableState<Boolean>
) {
    // Menu and help state are local to the top bar and reset when it leaves composition.
    val showMoreMenu = remember { mutableStateOf(false) }
    val showHelp = remember { mutableStateOf(false) }
    val helpText = remember { mutableStateOf("") }
    // The top bar with the AI coach's progress ("current/total") under it, as SessionContentLambda lays them out.
    Column {
    // A transparent container with onPrimary icons, so the bar takes the colour of whatever is
    // drawn behind it.
    TopAppBar(
        title = { SessionScreen29_1_1_1_1_1(uiState)() },
        navigationIcon = { SessionScreen29_1_1_1_1_2(viewModel, onBack)() },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent,
            navigationIconContentColor = MaterialTheme.colorScheme.onPrimary, actionIconContentColor = MaterialTheme.colorScheme.onPrimary),
        actions = {
            TextButton(onClick = { showHelp.value = true }) { Column(horizontalAlignment = Alignment.CenterHorizontally) { SessionScreenLambda44() } }
            IconButton(onClick = { showRoleSheet.value = true }) { SessionScreenLambda41() }
            IconButton(onClick = SessionScreen29_1_1_1_1_3_1_1(translateEnabled)) { SessionScreen29_1_1_1_1_3_2(translateEnabled)() }
            IconButton(onClick = SessionScreen29_1_1_1_1_3_3_1(showMoreMenu)) { Icon(Icons.Filled.MoreVert, "更多") }
            DropdownMenu(expanded = showMoreMenu.value, onDismissRequest = SessionScreen29_1_1_1_1_3_4_1(showMoreMenu)) {
                // Each menu item closes the menu as part of its own click handler; the menu does
                // not close itself.
                DropdownMenuItem(text = { Text("切换角色") }, onClick = { showRoleSheet.value = true; showMoreMenu.value = false })
                MoreMenuContent(coachEnabled, showMoreMenu, uiState, checkInContext, cameraLauncher, cameraPermissionLauncher, checkInPhotoUri)
                // Saves the current suggestion through onFavoriteScript, then closes the menu.
                DropdownMenuItem(text = { Text("收藏话术") }, onClick = { FavoriteCurrentSuggestion(uiState, onFavoriteScript)(); showMoreMenu.value = false })
                // Disabled until the session has an id, because the action works on an existing
                // session.
                DropdownMenuItem(text = { Row(verticalAlignment = Alignment.CenterVertically) { SessionScreenLambda40(this) } },
                    onClick = { showMoreMenu.value = false; SessionScreen29_1_1_8_6(viewModel)() }, enabled = uiState.value.sessionId.isNotBlank())
                DropdownMenuItem(text = { Text("热词") }, onClick = { showMoreMenu.value = false; onNavigateToHotwords() })
                DropdownMenuItem(text = { Text("声纹") }, onClick = { showMoreMenu.value = false; onNavigateToVoiceprint() })
                DropdownMenuItem(text = { Text("结束沟通") }, onClick = { showMoreMenu.value = false; showEndDialog.value = true })
            }
        }
    )
    // The progress bar appears only when there is progress text. remember(uiState) keeps one
    // lambda for the State object, and that lambda reads the current value at each draw.
    if (uiState.value.progress.isNotEmpty()) {
        val onPrimary = MaterialTheme.colorScheme.onPrimary
        LinearProgressIndicator(
            progress = remember(uiState) { ProgressFractionLambda(uiState) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(4.dp),
            color = onPrimary.copy(alpha = 0.6f),
            trackColor = onPrimary.copy(alpha = 0.2f),
        )
        Spacer(Modifier.height(4.dp))
    }
    }
    // Script help: what to say next, from the conversation and an optional question.
    if (showHelp.value) {
        // Confirm sends the typed question and the selected role label, then clears the field for
        // next time. It is disabled while a help request is still being processed.
        AlertDialog(
            onDismissRequest = { showHelp.value = false },
            title = SessionScreenLambda47,
            text = { OutlinedTextField(helpText.value, { helpText.value = it }, Modifier.fillMaxWidth(), placeholder = SessionScreenLambda51, supportingText = SessionScreenLambda52) },
            confirmButton = {
                TextButton(onClick = {
                    SessionScreen29_1_1_8_5(viewModel)(helpText.value, uiState.value.selectedRoleLabel)
                    helpText.value = ""; showHelp.value = false
                }, enabled = !uiState.value.helpProcessing, content = SessionScreenLambda45)
            },
            dismissButton = { TextButton(onClick = { showHelp.value = false }, content = SessionScreenLambda46) }
        )
    }
}

/** The AI-minute bar of the plan; hidden for a quota-exempt user. */
@Composable
internal fun SessionMemberMinutesBar(remaining: Int, quota: Int, isTrial: Boolean, exempt: Boolean, onUpgradeClick: () -> Unit) {
    // A quota-exempt user sees nothing at all.
    if (exempt) return
    // Zero or negative remaining minutes switch the bar to the error colour.
    val color = if (remaining <= 0) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
    Column {
        SessionMemberMinutesBarContentLambda(remaining, color, isTrial, onUpgradeClick)()
        // The bar is drawn only when quota is above 0, which avoids dividing by zero. With 30 of
        // 120 remaining it shows 0.25, −5 is clamped to 0, and 200 of 120 is clamped to 1.
        if (quota > 0) LinearProgressIndicator(progress = { (remaining.toFloat() / quota).coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth(), color = color)
    }
}

@Composable
internal fun sessionNoticeContent(notice: String) {
    Text(notice, Modifier.padding(horizontal = 8.dp, vertical = 4.dp), fontSize = 12.sp)
}

/** Knowledge-base passages that match the conversation, collapsed to the best one. */
@Composable
internal fun knowledgeHintBar(hints: List<KbSearchResult>, expanded: Boolean, onDismiss: () -> Unit, onToggle: () -> Unit) {
    Surface(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp), shape = RoundedCornerShape(8.dp),
        color = MaterialTheme.colorScheme.secondaryContainer) {
        Column {
            Row(Modifier.padding(start = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Lightbulb, null, Modifier.size(14.dp), tint = MaterialTheme.colorScheme.primary)
                // The header counts all hints, even while only one is shown.
                Text("知识库提示 (${hints.size})", Modifier.weight(1f).padding(start = 4.dp), fontSize = 12.sp, fontWeight = FontWeight.Medium)
                IconButton(onClick = onToggle) { KnowledgeHintBarExpandIconLambda(expanded)() }
                // When collapsed, only the first hint of the list is shown below this row.
                IconButton(onClick = onDismiss) { SessionScreenLambda72() }
            }
            (if (expanded) hints else hints.take(1)).forEach { KnowledgeHintBarResultLambda(it)() }
        }
    }
}

@Composable
internal fun stageSummaryCard(summary: String, loading: Boolean) {
    Surface(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp), shape = RoundedCornerShape(8.dp),
        color = MaterialTheme.colorScheme.surfaceVariant) {
        Column(Modifier.padding(10.dp)) {
            Text("阶段概要", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            // While loading, a placeholder replaces the summary; otherwise the summary is cut to
            // six lines.
            if (loading) Text("正在生成概要…", style = MaterialTheme.typography.bodySmall)
            else Text(summary, style = MaterialTheme.typography.bodySmall, maxLines = 6)
        }
    }
}

/** The AI suggestions of the latest analysis (LatestSuggestionsList); "brief" shows the first one only. */
@Composable
internal fun suggestionPanel(suggestions: List<Suggestion>, level: String, onCollapse: () -> Unit) {
    Surface(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp), shape = RoundedCornerShape(8.dp),
        color = MaterialTheme.colorScheme.primaryContainer) {
        Column(Modifier.padding(10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("AI建议", Modifier.weight(1f), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
                TextButton(onClick = onCollapse) { Text("收起建议", fontSize = 12.sp) }
            }
            // Wraps the list in a new SessionUiState only so LatestSuggestionsList can read
            // latestSuggestions. It is rebuilt when the suggestions or the level change, and
            // "brief" keeps only the first.
            val shown = remember(suggestions, level) {
                mutableStateOf(SessionUiState(latestSuggestions = if (level == "brief") suggestions.take(1) else suggestions))
            }
            // Capped at 160 dp, so long suggestions scroll inside the panel.
            LazyColumn(Modifier.heightIn(max = 160.dp), verticalArrangement = Arrangement.spacedBy(2.dp)) { LatestSuggestionsList(shown)(this) }
        }
    }
}

@Composable
internal fun interimTranscriptBar(text: String, speaker: String?) {
    // With speaker "A" and empty text it shows "A：等待语音输入..."; a blank speaker drops the prefix.
    Text(
        (if (speaker.isNullOrBlank()) "" else "$speaker：") + text.ifBlank { "等待语音输入..." },
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall, maxLines = 2
    )
}

/** Recording controls: timer, the current role's chips, start/pause/stop and history reports. */
@Composable
internal fun bottomBar(
    isRecording: Boolean,
    seconds: Int,
    title: String,
    currentSpeaker: String?,
    confirmedRoles: Map<String, String>,
    detecting: Boolean,
    selectedRoleLabel: String,
    identity: String,
    roles: List<String>,
    detectedRoles: List<com.raltero.app.data.DetectedRole>,
    sceneId: String,
    onStart: (String) -> Unit,
    onStop: () -> Unit,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onOpenHistoryReports: (String, String) -> Unit
) {
    Surface(tonalElevation = 3.dp) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp)) {
            // Role chips appear only when there are roles. The selected chip is the one whose text
            // equals selectedRoleLabel.
            if (roles.isNotEmpty()) {
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                    roles.forEach { role ->
                        val selected = role == selectedRoleLabel
                        Surface(shape = RoundedCornerShape(10.dp),
                            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant) {
                            Text(role, Modifier.padding(horizontal = 8.dp, vertical = 2.dp), fontSize = 11.sp,
                                color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant)
                        }
                    }
                    // The detecting hint disappears as soon as any role is detected, even if
                    // detection is still running.
                    if (detecting && detectedRoles.isEmpty()) Text("AI识别角色中…", fontSize = 10.sp, color = MaterialTheme.colorScheme.outline)
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Minutes are not wrapped into hours: 125 s shows "02:05" and 3600 s shows
                // "60:00".
                Text("%02d:%02d".format(seconds / 60, seconds % 60), fontWeight = FontWeight.Medium)
                // Shows the confirmed name for the current speaker key, or the raw key if none is
                // confirmed.
                currentSpeaker?.let { Text(confirmedRoles[it] ?: it, fontSize = 11.sp, color = MaterialTheme.colorScheme.outline) }
                Spacer(Modifier.weight(1f))
                // The report type comes from the scene, both here and when recording starts.
                IconButton(onClick = { onOpenHistoryReports(title, ReportType.typeForScene(sceneId)) }) { SessionScreenLambda43() }
                // While recording, pause and stop are shown. Otherwise "continue" appears only
                // after some time has been recorded, and start is always shown.
                if (isRecording) {
                    OutlinedButton(onClick = onPause) { Text("暂停") }
                    Button(onClick = onStop) { Text("停止录音") }
                } else {
                    if (seconds > 0) OutlinedButton(onClick = onResume) { Text("继续") }
                    Button(onClick = { onStart(ReportType.typeForScene(sceneId)) }) { Text("开始录音") }
                }
            }
        }
    }
}

/** Over the whole screen while the session ends and its report is written. */
@Composable
internal fun reportBlock(reportType: ReportType) {
    // A dimmed full-screen layer that sits over the content while the report is written.
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)), contentAlignment = Alignment.Center) {
        Surface(shape = RoundedCornerShape(12.dp)) {
            Row(Modifier.padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                Spacer(Modifier.width(12.dp))
                Text("正在生成${reportType.label}…")
            }
        }
    }
}

/** Role sheet: the detected roles to adopt, the roles to speak as, and a custom role. */
@Composable
internal fun roleSheet(uiState: State<SessionUiState>, viewModel: SessionViewModel, showRoleSheet: MutableState<Boolean>) {
    // customRole holds the typed name. customRoleFor starts at "role_3" and is given to
    // AutoNextRoleAction before each submit.
    val customRole = remember { mutableStateOf("") }
    val customRoleFor = remember { mutableStateOf("role_3") }
    AlertDialog(
        onDismissRequest = { showRoleSheet.value = false },
        title = SessionScreenLambda55,
        text = {
            Column {
                // Tapping a detected role confirms it through the view model and closes the sheet.
                uiState.value.detectedRoles.forEach { detected ->
                    Box(Modifier.clickable(onClick = confirmDetectedRoleAction(viewModel, detected, showRoleSheet))) { RoleItem(detected, uiState) }
                }
                // The two fixed roles, shown with their current labels.
                listOf("professional" to uiState.value.proLabel, "client" to uiState.value.cliLabel).forEach { (role, label) ->
                    TextButton(onClick = selectRoleAction(viewModel, role, label, showRoleSheet)) { Text(label) }
                }
                // The custom role can be submitted only when it is not blank. On submit,
                // AutoNextRoleAction runs before SubmitCustomRoleAction, so customRoleFor is
                // updated first.
                OutlinedTextField(customRole.value, { customRole.value = it }, label = SessionScreenLambda48, placeholder = SessionScreenLambda49,
                    supportingText = SessionScreenLambda50)
            }
        },
        confirmButton = {
            if (uiState.value.detectedRoles.isNotEmpty()) {
                // Confirming all detected roles is offered only when some roles were detected.
                TextButton(onClick = { SessionScreen29_1_1_1_1_3_10(viewModel, uiState)(); showRoleSheet.value = false }, content = SessionScreenLambda53)
            }
            TextButton(onClick = { AutoNextRoleAction(uiState, customRoleFor)(); SubmitCustomRoleAction(viewModel, customRole, customRoleFor, showRoleSheet)() },
                enabled = customRole.value.isNotBlank(), content = SessionScreenLambda4)
        },
        dismissButton = { TextButton(onClick = { showRoleSheet.value = false }, content = SessionScreenLambda54) }
    )
}

/** The list's first item: the empty state, or the visit preparation for a visit scene. */
@Composable
internal fun timeHeader() {
    // Static text with no state.
    Text("点击下方「开始录音」开始本次沟通", Modifier.fillMaxWidth().padding(vertical = 24.dp), color = MaterialTheme.colorScheme.outline,
        style = MaterialTheme.typography.bodySmall)
}

/** Visit preparation: customer and product research before the visit. */
@Composable
internal fun emptySessionPrompt(viewModel: SessionViewModel, uiState: State<SessionUiState>) {
    val s = uiState.value
    // update on the view model's flow does an atomic copy-and-replace, so each keystroke writes a
    // new SessionUiState without going through a view model method.
    fun set(f: (SessionUiState) -> SessionUiState) = viewModel.uiState.update(f)
    Column(Modifier.fillMaxWidth().padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("拜访准备", Modifier.weight(1f), fontWeight = FontWeight.Bold)
            TextButton(onClick = FillTemplateAction(viewModel)) { SessionScreenLambda63(this) }
        }
        OutlinedTextField(s.visitPurpose, { v -> set { it.copy(visitPurpose = v) } }, Modifier.fillMaxWidth(), placeholder = { SessionScreenLambda62() })
        SessionScreenLambda64()
        OutlinedTextField(s.companyInfo, { v -> set { it.copy(companyInfo = v) } }, Modifier.fillMaxWidth(), label = { SessionScreenLambda65() })
        OutlinedTextField(s.industry, { v -> set { it.copy(industry = v) } }, Modifier.fillMaxWidth(), label = { SessionScreenLambda66() })
        OutlinedTextField(s.contactRole, { v -> set { it.copy(contactRole = v) } }, Modifier.fillMaxWidth(), label = { SessionScreenLambda67() })
        OutlinedTextField(s.knownInfo, { v -> set { it.copy(knownInfo = v) } }, Modifier.fillMaxWidth(), label = { SessionScreenLambda68() })
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each research button is disabled only while its own request runs; the other stays
            // usable.
            OutlinedButton(onClick = ResearchCustomerAction(viewModel), enabled = !s.researchLoading) { Text("调研客户") }
            OutlinedButton(onClick = ResearchProductAction(viewModel), enabled = !s.productResearchLoading) { Text("调研产品") }
        }
        // Errors come first, then results, and missing ones are skipped. Both the customer and the
        // product entries can show together.
        listOfNotNull(s.researchError, s.productResearchError).forEach { Text(it, color = MaterialTheme.colorScheme.error, fontSize = 12.sp) }
        listOfNotNull(s.researchResult, s.productResearchResult).forEach { Text(it, style = MaterialTheme.typography.bodySmall) }
    }
}

/** The visit preparation, collapsed above the conversation once it has begun. */
@Composable
internal fun sessionStatusPrompt(viewModel: SessionViewModel, uiState: State<SessionUiState>) {
    // Starts collapsed and resets to collapsed when it leaves composition.
    val expanded = remember { mutableStateOf(false) }
    Column {
        Row(Modifier.fillMaxWidth().clickable { expanded.value = !expanded.value }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("拜访准备", Modifier.weight(1f), fontWeight = FontWeight.Medium, fontSize = 13.sp)
            Icon(if (expanded.value) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore, null)
        }
        // Expanding shows the same editable preparation form, still writing to uiState.
        if (expanded.value) emptySessionPrompt(viewModel, uiState)
    }
}

/** One message: an AI review or suggestion bubble, or a speaker's line with a tap-to-name label. */
@Composable
internal fun messageBubble(
    message: Message,
    proLabel: String,
    cliLabel: String,
    selectedRoleLabel: String,
    confirmedRoles: Map<String, String>,
    messageAction: (String, String) -> Unit,
    showTime: Boolean,
) {
    // A suggestion's content is parsed as a JSON map once per content value. A parse failure gives
    // null, which is still passed to MessageBubbleContent.
    if (message.role == "suggestion") {
        val parsed = remember(message.content) {
            runCatching { com.google.gson.Gson().fromJson(message.content.trim(), Map::class.java) }.getOrNull()
        }
        Surface(shape = RoundedCornerShape(10.dp), color = MaterialTheme.colorScheme.tertiaryContainer) { MessageBubbleContent(parsed, message) }
        return
    }
    // For a role key "spk1" with confirmedRoles {"spk1": "Speaker 1"}, the name shown is "Speaker
    // 1"; a key with no entry is shown as it is.
    val displayName = when (message.role) {
        "professional" -> proLabel
        "client" -> cliLabel
        "interim" -> selectedRoleLabel.ifBlank { "…" }
        else -> confirmedRoles[message.role] ?: message.role
    }
    val showLabelDialog = remember { mutableStateOf(false) }
    // Counts as a question if it ends, after trailing whitespace, with an ASCII or a full-width
    // question mark.
    val isQuestion = message.content.trimEnd().let { it.endsWith("?") || it.endsWith("？") }
    // Only the professional's lines get the primary container colour; every other role shares
    // surfaceVariant.
    Surface(shape = RoundedCornerShape(10.dp),
        color = if (message.role == "professional") MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant) {
        if (message.role == "professional") MessageBubbleQuestionContent(message, isQuestion, showTime, displayName, showLabelDialog)()
        else MessageBubbleAnswerContent(message, isQuestion, showTime, displayName, showLabelDialog)()
    }
    // Confirming closes the dialog and passes the raw role key with the new name, which
    // messageAction merges into confirmedRoles.
    if (showLabelDialog.value) {
        SpeakerLabelDialog(displayName, { showLabelDialog.value = false }) { name ->
            showLabelDialog.value = false
            messageAction(message.role, name)
        }
    }
}

/** Naming a speaker from the transcript: the name becomes that role's label. */
internal fun messageAction(viewModel: SessionViewModel): (String, String) -> Unit = { role, name ->
    viewModel.confirmRoles(viewModel.uiState.value.confirmedRoles + (role to name))
}

@Composable
internal fun highlightedMessageText(text: String, color: Color, fontWeight: FontWeight?) {
    // Plain text in bodyMedium. The highlight comes only from the colour and weight the caller
    // passes in.
    Text(text, color = color, fontWeight = fontWeight, style = MaterialTheme.typography.bodyMedium)
}
