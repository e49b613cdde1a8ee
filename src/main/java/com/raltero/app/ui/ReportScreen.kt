/*
 * Builds the session report screen in Compose. It loads the report for a session id into
 * ReportViewModel, then shows a report list, a spinner or an error message, under a top bar with
 * the transcript, version history and, for organisation members only, sharing. Each dialog is
 * opened by a remembered flag, and the helper objects it uses receive those same MutableState
 * holders, so state is shared by reference rather than passed back through callbacks. The
 * remaining composables draw parts of a report, such as the badge, edit bar, JSON review and
 * custom report (parsed with Gson), sections, follow-ups, transcript statistics and action
 * buttons. Plain helpers copy text to the clipboard, spell small numbers as Chinese numerals and
 * reset playback state.
 */
package com.raltero.app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.media.MediaPlayer
import android.widget.Toast
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.google.gson.Gson
import com.raltero.app.data.Report
import com.raltero.app.engine.OrganizationManager
import com.raltero.app.engine.ReportType
import com.raltero.app.viewmodel.PortraitViewModel
import com.raltero.app.viewmodel.ReportUiState
import com.raltero.app.viewmodel.ReportViewModel

/** Route "report/{sessionId}". */
@Composable
fun AnimatedContentScope.ReportScreen(navController: NavController) {
    // With no current back stack entry the screen draws nothing.
    val entry = navController.currentBackStackEntry ?: return
    with(ReportRouteComposable(navController)) { invoke(entry) }
}

// The report screen (route report/{sessionId}): the screen-level state and dialogs around the
// item list (ReportScreen31_1_3), original transcript (ReportScreen10) and actions
// (ReportActionsItem), with the parts they call.

/**
 * The AI report of a session: its sections or review, edit, desensitise, copy, Word export,
 * regenerate with a report type, version history, the original transcript with playback and
 * speaker labels, and sharing to the organisation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportScreen(sessionId: String, onBack: () -> Unit) {
    // viewModel() returns the ReportViewModel of the current ViewModelStoreOwner, so repeated
    // recompositions share one instance, and the overload below can also take an instance from
    // elsewhere.
    ReportScreen(sessionId, onBack, viewModel())
}

/**
 * All dialog flags, playback state and speaker-label fields live here, and the helpers below read
 * and write these same holders, so a dialog closes when its flag is reset.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReportScreen(sessionId: String, onBack: () -> Unit, viewModel: ReportViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Collecting both flows as State makes any change to the report state or to organisation
    // membership recompose the screen.
    val uiState = viewModel.uiState.collectAsState()
    val orgState = OrganizationManager.membershipStateFlow.collectAsState()
    val showQualityInsight = remember { mutableStateOf(false) }
    val showDesensitizeDialog = remember { mutableStateOf(false) }
    val showPortraitFeedback = remember { mutableStateOf(false) }
    val showRegenerateDialog = remember { mutableStateOf(false) }
    val showVersionHistory = remember { mutableStateOf(false) }
    val showOriginalRecords = remember { mutableStateOf(false) }
    val showShareToOrgDialog = remember { mutableStateOf(false) }
    // The regenerate dialog starts at ReportType.AUTO with an empty requirement. Both are
    // remembered at screen level, so the choices survive closing and reopening the dialog.
    val selectedReportType = remember { mutableStateOf(ReportType.AUTO) }
    val regenerateUserRequirement = remember { mutableStateOf("") }
    // A second view model handles the portrait-feedback flow and is kept apart from the report
    // state.
    val portraitViewModel: PortraitViewModel = viewModel()
    val portraitState = portraitViewModel.state.collectAsState()
    // -1 means that no transcript message is playing, the same value resetIndex restores.
    val playingMsgIndex = remember { mutableStateOf(-1) }
    val isAudioPlaying = remember { mutableStateOf(false) }
    // remember keeps one MediaPlayer across recompositions, and it is shared by every transcript
    // line.
    val audioPlayer = remember { MediaPlayer() }
    // These six fields describe the speaker being labelled. A non-empty labelSpeakerId opens
    // SpeakerLabelDialog, so resetting it to empty closes the dialog.
    val labelSpeakerId = remember { mutableStateOf("") }
    val labelSpeakerName = remember { mutableStateOf("") }
    val labelSpeakerAudioPath = remember { mutableStateOf("") }
    val labelSpeakerAudioStart = remember { mutableStateOf(0L) }
    val labelSpeakerAudioEnd = remember { mutableStateOf(0L) }
    val labelSpeakerVoiceprintId = remember { mutableStateOf("") }

    // Keyed on sessionId, the load runs once per session and is cancelled and restarted if the id
    // changes.
    LaunchedEffect(sessionId) { ReportSessionLoader(viewModel, sessionId)(this) }
    // Keyed on the portrait message, the check runs again each time a new message arrives, which
    // is how the feedback dialog learns that a submission finished.
    LaunchedEffect(portraitState.value.message) { PortraitFeedbackCheck(portraitViewModel, portraitState, showPortraitFeedback).invoke(this) }
    // The transcript's player stops with the screen.
    DisposableEffect(audioPlayer, effect = ReportScreen7(audioPlayer, playingMsgIndex, isAudioPlaying))

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(uiState.value.report?.let { ReportType.labelFor(it.reportType) } ?: "报告") },
                navigationIcon = { IconButton(onClick = onBack) { ComposableSingletonsReportScreenLambda26() } },
                actions = {
                    IconButton(onClick = ViewOriginalRecordsAction(viewModel, sessionId, showOriginalRecords)) { ComposableSingletonsReportScreenLambda27() }
                    TextButton(onClick = { showVersionHistory.value = true }) { ComposableSingletonsReportScreenLambda29() }
                    if (orgState.value.orgId.isNotBlank()) {
                        // Sharing is offered only when the membership's orgId is non-blank.
                        TextButton(onClick = { showShareToOrgDialog.value = true }) { ComposableSingletonsReportScreenLambda21() }
                    }
                }
            )
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Order matters here. A loaded report wins over the loading flag, so a refresh with a
            // report already present keeps the list instead of a spinner. The error text, or the
            // default placeholder, shows only when there is neither a report nor a load in
            // progress.
            when {
                uiState.value.report != null -> LazyColumn(
                    Modifier.fillMaxSize(), contentPadding = androidx.compose.foundation.layout.PaddingValues(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    content = ReportScreen31_1_3(uiState, viewModel, showQualityInsight, onBack, context, showDesensitizeDialog,
                        showPortraitFeedback, showRegenerateDialog)
                )
                uiState.value.loading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                else -> Text(uiState.value.error ?: "暂无报告", Modifier.align(Alignment.Center).padding(24.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // The regenerating card is layered over whatever the when branch drew, centred in the
            // same Box, rather than replacing it.
            if (uiState.value.regenerating) {
                Card(Modifier.align(Alignment.Center)) { Column { ComposableSingletonsReportScreenLambda18() } }
            }
        }
    }

    // Each dialog below is composed only while its flag is true and is given that same flag, so
    // its handlers can close it.
    if (showDesensitizeDialog.value) {
        AlertDialog(
            onDismissRequest = ReportScreen13_1(showDesensitizeDialog),
            title = ReportScreenLambda12.content,
            text = ReportScreenLambda13.content,
            confirmButton = { ReportScreen14(viewModel, showDesensitizeDialog)() },
            dismissButton = { DesensitizeDialogLambda(showDesensitizeDialog)() }
        )
    }
    // The confirm action reads the chosen type and requirement from the screen-level state
    // together with uiState.
    if (showRegenerateDialog.value) {
        AlertDialog(
            onDismissRequest = { showRegenerateDialog.value = false },
            title = ReportScreenLambda15.content,
            text = { ReportTypeSelectorLambda(selectedReportType, regenerateUserRequirement)() },
            confirmButton = { RegenerateDialogLambda(viewModel, sessionId, showRegenerateDialog, selectedReportType, regenerateUserRequirement, uiState)() },
            dismissButton = { RegenerateCancelButtonLambda(showRegenerateDialog)() }
        )
    }
    if (showVersionHistory.value) {
        AlertDialog(
            onDismissRequest = ReportScreen4_1(showVersionHistory),
            title = { ComposableSingletonsReportScreenLambda29() },
            text = {
                Column {
                    // With no versions the message shows and the loop below draws no rows.
                    if (uiState.value.versions.isEmpty()) Text("暂无历史版本", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    // Versions are listed newest first by number, so for versions 1, 3 and 2 the
                    // rows read v3, v2, v1.
                    uiState.value.versions.sortedByDescending { it.version }.forEach { v ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text("v${v.version} ${v.changeNote}", Modifier.weight(1f))
                            // Each row's button is bound to its own version object and the dialog
                            // flag.
                            TextButton(onClick = ReportScreen6_1_2_1_1(viewModel, v, showVersionHistory)) { ReportScreenLambda5(this) }
                        }
                    }
                }
            },
            confirmButton = { TextButton(onClick = ReportScreen5_1_1(showVersionHistory)) { ReportScreenLambda6(this) } }
        )
    }
    if (showOriginalRecords.value) {
        // The stop helper is rebuilt on each recomposition. Both dismissing the dialog and
        // pressing its confirm button run it, so leaving the transcript always goes through the
        // same stop path.
        val stopAudio = ReportScreenStopAudio(audioPlayer, showOriginalRecords, playingMsgIndex, isAudioPlaying)
        val stop = { stopAudio.invoke() }
        // A missing audio URI is passed as an empty string. The timing flag is true only when at
        // least one message starts after 0 ms, so a transcript whose messages all start at 0
        // counts as untimed.
        AlertDialog(
            onDismissRequest = stop,
            title = { ReportScreenLambda7() },
            text = {
                val audioUri = uiState.value.sessionAudioUri.orEmpty()
                ReportScreen10(uiState, audioUri, uiState.value.originalMessages.any { it.startMs > 0L }, playingMsgIndex, isAudioPlaying,
                    audioPlayer, context, labelSpeakerId, labelSpeakerName, labelSpeakerAudioPath, labelSpeakerAudioStart,
                    labelSpeakerAudioEnd, labelSpeakerVoiceprintId, viewModel)()
            },
            confirmButton = { TextButton(onClick = stop) { ReportScreenLambda6(this) } }
        )
    }
    // This check is separate from the transcript dialog, so the labelling dialog can open while
    // the transcript is still shown.
    if (labelSpeakerId.value.isNotEmpty()) {
        SpeakerLabelDialog(labelSpeakerName.value, ReportScreen11_1(labelSpeakerId, labelSpeakerAudioPath, labelSpeakerVoiceprintId),
            ReportScreen12(viewModel, labelSpeakerId, labelSpeakerAudioPath, labelSpeakerAudioStart, labelSpeakerAudioEnd, labelSpeakerVoiceprintId))
    }
    // A wrong portrait is corrected through the portrait's own feedback: the AI rewrites the user's
    // portrait; the dialog closes once it reports success and stays open with the error otherwise.
    if (showPortraitFeedback.value) {
        // Input and submit are both disabled while a submission is running. Submit also needs
        // non-blank feedback, so whitespace alone cannot be sent.
        AlertDialog(
            onDismissRequest = PortraitFeedbackDismissAction(portraitState, showPortraitFeedback),
            title = { ComposableSingletonsReportScreenLambda24() },
            text = {
                Column {
                    OutlinedTextField(portraitState.value.feedbackText, FeedbackTextUpdater(portraitViewModel), Modifier.fillMaxWidth(),
                        enabled = !portraitState.value.submitting, placeholder = { ComposableSingletonsReportScreenLambda25() })
                    // A message shows here only when it is flagged as an error; a success message
                    // is left to the check keyed on the message.
                    portraitState.value.message?.takeIf { portraitState.value.messageIsError }?.let {
                        Text(it, color = MaterialTheme.colorScheme.error, fontSize = 12.sp)
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = PortraitFeedbackSubmitAction(portraitViewModel),
                    enabled = !portraitState.value.submitting && portraitState.value.feedbackText.isNotBlank()) { ComposableSingletonsReportScreenLambda22() }
            },
            dismissButton = { PortraitFeedbackButton(showPortraitFeedback, portraitState).Content() }
        )
    }
    // Confirm hands the coroutine scope, session id, context and organisation state to the share
    // action, and cancel only clears the flag.
    if (showShareToOrgDialog.value) {
        AlertDialog(
            onDismissRequest = { showShareToOrgDialog.value = false },
            title = { ComposableSingletonsReportScreenLambda2() },
            text = { Text("将本次沟通报告分享给组织成员？") },
            confirmButton = { TextButton(onClick = ReportShareToOrgAction(scope, showShareToOrgDialog, sessionId, context, orgState)) { ComposableSingletonsReportScreenLambda19() } },
            dismissButton = { TextButton(onClick = { showShareToOrgDialog.value = false }) { ComposableSingletonsReportScreenLambda3() } }
        )
    }
}

/** The report's type and version, with the requirement it was written to. */
@Composable
internal fun ModeBadge(uiState: State<ReportUiState>) {
    // Without a report there is no badge. The requirement line under it appears only for non-blank
    // text.
    val report = uiState.value.report ?: return
    Row(verticalAlignment = Alignment.CenterVertically) {
        Surface(shape = RoundedCornerShape(10.dp), color = MaterialTheme.colorScheme.primaryContainer) {
            Text(ReportType.labelFor(report.reportType), Modifier.padding(horizontal = 8.dp, vertical = 2.dp), fontSize = 12.sp)
        }
        Text("版本 v${report.version}", Modifier.padding(start = 8.dp), fontSize = 12.sp, color = MaterialTheme.colorScheme.outline)
    }
    if (uiState.value.userRequirement.isNotBlank()) Text("需求：${uiState.value.userRequirement}", fontSize = 12.sp, color = MaterialTheme.colorScheme.outline)
}

/**
 * Tells the reader that names, phone numbers, addresses and similar details are masked with
 * asterisks.
 */
@Composable
internal fun DesensitizedNotice() {
    Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp), color = MaterialTheme.colorScheme.secondaryContainer) {
        Text("已脱敏处理：姓名、电话、地址等以***显示", Modifier.padding(8.dp), fontSize = 12.sp)
    }
}

/** Save and cancel while the sections are being edited. */
@Composable
internal fun EditBar(uiState: State<ReportUiState>, viewModel: ReportViewModel) {
    // Draws nothing outside edit mode, so callers can place it unconditionally.
    if (!uiState.value.isEditing) return
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("编辑中", Modifier.weight(1f), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Medium)
        // Cancel calls the view model directly, while save goes through ReportViewModelCallAction.
        TextButton(onClick = { viewModel.cancelEdit() }) { ReportScreenLambda9(this) }
        TextButton(onClick = ReportViewModelCallAction(viewModel)) { ReportScreenLambda8(this) }
    }
}

/**
 * Any parse failure becomes null, and callers then show the text as it stands.
 */
private fun parseJson(text: String): Map<*, *>? = runCatching { Gson().fromJson(text, Map::class.java) }.getOrNull()

/** The AI review: score, summary, strengths, improvements, then its overview and service plan. */
@Composable
internal fun ReviewCard(review: String, uiState: State<ReportUiState>) {
    // The parse is remembered per review string, so recompositions do not parse it again.
    val map = remember(review) { parseJson(review) }
    Card(Modifier.fillMaxWidth()) {
        // Text that does not parse falls back to one padded block, and return@Card skips every
        // structured part.
        if (map == null) {
            Text(review, Modifier.padding(12.dp))
            return@Card
        }
        // Each field is optional, and a missing or mistyped one is skipped. Gson reads JSON
        // numbers into such a map as Double, so the score goes through Number and toInt, which
        // truncates: 87.9 shows as 87.
        Column(Modifier.padding(12.dp)) {
            (map["score"] as? Number)?.let { Text("${it.toInt()}分", fontSize = 22.sp, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.primary) }
            (map["summary"] as? String)?.takeIf { it.isNotBlank() }?.let { FormulaAwareText(it) }
        }
        (map["strengths"] as? List<*>)?.takeIf { it.isNotEmpty() }?.let {
            // List items of any type are shown through toString, so a nested object prints in its
            // map form.
            ReportListCardContent(it.map(Any?::toString), Icons.Filled.CheckCircle, ThemeColors.forestTone(), "亮点")(this)
        }
        (map["improvements"] as? List<*>)?.takeIf { it.isNotEmpty() }?.let {
            ReportListCardContent(it.map(Any?::toString), Icons.Filled.Lightbulb, ThemeColors.classicalPoemColor(), "改进建议")(this)
        }
        (map["overview"] as? Map<*, *>)?.let { OverviewSection(it.entries.associate { (k, v) -> k.toString() to v }) }
        (map["plan"] as? Map<*, *>)?.let { PlanSection(it.entries.associate { (k, v) -> k.toString() to v }) }
    }
}

/** A report written to the user's requirement: its summary and sections. */
@Composable
internal fun CustomReportCard(text: String) {
    // The card only frames the content, and the lambda builds it from the raw text.
    Card(Modifier.fillMaxWidth()) { CustomReportContentLambda2(text)() }
}

/** The custom report's summary and sections; text that isn't JSON shows as it stands. */
@Composable
internal fun CustomReportContent(customJson: String) {
    // As in ReviewCard, the parse is remembered per string, and text that does not parse is shown
    // as is.
    val map = remember(customJson) { parseJson(customJson) }
    if (map == null) {
        Text(customJson, Modifier.padding(12.dp))
        return
    }
    (map["summary"] as? String)?.takeIf { it.isNotBlank() }?.let { Box(Modifier.padding(12.dp)) { FormulaAwareText(it) } }
    (map["sections"] as? List<*>)?.forEach { s ->
        val section = s as? Map<*, *> ?: return@forEach
        // Entries that are not objects are skipped, and a missing title or content shows as empty
        // text.
        ReportFieldItemContent(section["content"]?.toString().orEmpty(), section["title"]?.toString().orEmpty())()
    }
}

/** One section of the report, or its edit field while editing. */
@Composable
internal fun ReportSectionItem(sectionKey: String, content: Map<String, String>, uiState: State<ReportUiState>, viewModel: ReportViewModel) {
    Card(Modifier.fillMaxWidth()) {
        // A key absent from the content renders as an empty string. Edits go through an action
        // bound to this section key.
        ReportFieldItemLambda(sectionKey, content[sectionKey].orEmpty(), uiState.value.isEditing, ReportFieldEditAction(viewModel, sectionKey))()
    }
}

@Composable
internal fun ReportFieldItem(key: String, value: String, isEditing: Boolean, onValueChange: (String) -> Unit) {
    // In edit mode the key becomes the field's label; otherwise the value and key are shown read
    // only.
    if (isEditing) OutlinedTextField(value, onValueChange, Modifier.fillMaxWidth().padding(8.dp), label = { Text(key) })
    else ReportFieldItemContent(value, key)()
}

/** Report text; formulas stay in their written form. */
@Composable
internal fun FormulaAwareText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
) {
    // Unspecified size, line height and colour fall back to bodyMedium and the theme.
    Text(text, modifier, color = color, fontSize = fontSize, lineHeight = lineHeight, style = MaterialTheme.typography.bodyMedium)
}

@Composable
internal fun FollowUpCard(num: Int, time: String, answer: String) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            // The separator and time are added only for a non-blank time; for example, num 2 with
            // a blank time gives just 第2次沟通跟进.
            Text("第${num}次沟通跟进" + if (time.isNotBlank()) " · $time" else "", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Medium)
            Spacer(Modifier.height(4.dp))
            FormulaAwareText(answer)
        }
    }
}

@Composable
internal fun CustomFollowUpCard(text: String) {
    // Like FollowUpCard, but without a numbered heading.
    Card(Modifier.fillMaxWidth()) { Box(Modifier.padding(12.dp)) { FormulaAwareText(text) } }
}

/** How the conversation went, from the original transcript: lines and share of each speaker. */
@Composable
internal fun QualityInsightCard(expanded: MutableState<Boolean>, uiState: State<ReportUiState>) {
    // Interim and suggestion messages are dropped, so only final spoken lines are counted.
    val lines = uiState.value.originalMessages.filter { it.role != "interim" && it.role != "suggestion" }
    // Tapping anywhere on the card toggles the breakdown, while the line count stays visible.
    Card(Modifier.fillMaxWidth().clickable { expanded.value = !expanded.value }) {
        Column(Modifier.padding(12.dp)) {
            Text("对话质量洞察（${lines.size}句）", fontWeight = FontWeight.Medium)
            if (expanded.value && lines.isNotEmpty()) {
                // Shares are measured in characters. coerceAtLeast(1) avoids division by zero when
                // every line is empty.
                val total = lines.sumOf { it.content.length }.coerceAtLeast(1)
                // Each role is named by its confirmed name first, then by the professional or
                // client label, and otherwise by the raw role string.
                lines.groupBy { it.role }.forEach { (role, msgs) ->
                    val name = uiState.value.confirmedRoles[role] ?: when (role) {
                        "professional" -> uiState.value.proLabel
                        "client" -> uiState.value.cliLabel
                        else -> role
                    }
                    // Integer division floors each share, so the shares can add up to less than
                    // 100: 2 and 1 characters out of 3 give 66% and 33%.
                    Text("$name：${msgs.size}句，发言占比 ${msgs.sumOf { it.content.length } * 100 / total}%", fontSize = 12.sp)
                }
            }
        }
    }
}

/** The report's actions under its content. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ReportActionsEnhanced(
    isEditing: Boolean,
    isDesensitized: Boolean,
    regenerating: Boolean,
    onToggleEdit: () -> Unit,
    onSave: () -> Unit,
    onRegenerate: () -> Unit,
    onCopy: () -> Unit,
    onExport: () -> Unit,
    onDesensitize: () -> Unit,
    onFeedback: () -> Unit,
    onBack: () -> Unit,
    onRegenerateWithClarify: () -> Unit
) {
    // FlowRow moves buttons onto a new line when they do not fit in the width.
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        OutlinedButton(onClick = onToggleEdit) { Text(if (isEditing) "取消编辑" else "编辑") }
        // Save appears only while editing, next to the toggle.
        if (isEditing) OutlinedButton(onClick = onSave) { ReportScreenLambda8(this) }
        OutlinedButton(onClick = onCopy) { Text("复制") }
        OutlinedButton(onClick = onExport) { ReportScreenLambda41(this) }
        OutlinedButton(onClick = onDesensitize, content = DesensitizeButtonContent(isDesensitized))
        // Both regenerate controls are disabled while a regeneration runs, so these buttons cannot
        // start a second one.
        OutlinedButton(onClick = onRegenerateWithClarify, enabled = !regenerating, content = RegenerateButtonContent(regenerating))
        IconButton(onClick = onRegenerate, enabled = !regenerating) { Icon(Icons.Filled.Refresh, "刷新报告") }
        OutlinedButton(onClick = onFeedback) { ReportScreenLambda42(this) }
        TextButton(onClick = onBack) { Text("返回") }
    }
}

/** Copies the report's sections as plain text. */
internal fun copyReportToClipboard(context: Context, report: Report) {
    // Each section becomes its key on one line and its body below, with a blank line between
    // sections, in the map's iteration order.
    val text = report.content.entries.joinToString("\n\n") { (k, v) -> "$k\n$v" }
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip replaces whatever was on the clipboard before.
    clipboard.setPrimaryClip(ClipData.newPlainText("report", text))
    Toast.makeText(context, "已复制报告", Toast.LENGTH_SHORT).show()
}

/** 1 → 一, 2 → 二 … 10 → 十; larger numbers stay in digits. */
internal fun toChineseNumeral(n: Int): String =
    if (n in 1..10) "一二三四五六七八九十"[n - 1].toString() else n.toString()

/** RecorderPlayerDisposableEffect's player form calls these two (written from it): no message is playing. */
internal fun resetIndex(playingMsgIndex: MutableState<Int>) {
    // -1 is the same no-message value that ReportScreen uses to start playingMsgIndex.
    playingMsgIndex.value = -1
}

internal fun resetFlag(isAudioPlaying: MutableState<Boolean>) {
    // Together with resetIndex, this returns the transcript to its idle state.
    isAudioPlaying.value = false
}
