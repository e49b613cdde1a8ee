/*
 * Draws the live session screen from one SessionUiState snapshot: a top bar, optional banners, the
 * message list, and a bottom control area. On medium or expanded widths, a side panel next to the
 * message list shows the stage summary, AI suggestions and live transcript. On narrow widths the
 * same information appears as stacked cards above the bottom bar. User actions call
 * SessionViewModel methods, rewrite its uiState flow with copy, or write to MutableState holders
 * the caller owns, such as the end dialog and role sheet flags. Starting a recording first checks
 * the microphone permission; if it is missing, the requested report type is stored before the
 * permission request is launched.
 */
package com.raltero.app.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.raltero.app.billing.SubscriptionManager
import com.raltero.app.engine.MemberManager
import com.raltero.app.engine.ReportType
import com.raltero.app.viewmodel.SessionUiState
import com.raltero.app.viewmodel.SessionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Every state holder, callback, launcher and scope arrives through the constructor and none is
 * created here, so their lifetimes and any writes made through them belong to the caller; invoke()
 * only reads and forwards them.
 */
class SessionScreenLambda29(
    private val onNavigateToMember: () -> Unit,
    private val uiState: State<SessionUiState>,
    private val viewModel: SessionViewModel,
    private val onBack: () -> Unit,
    private val onNavigateToVoiceprint: () -> Unit,
    private val onNavigateToHotwords: () -> Unit,
    private val onFavoriteScript: (String) -> Unit,
    private val translateEnabled: MutableState<Boolean>,
    private val coachEnabled: MutableState<Boolean>,
    private val checkInContext: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val checkInPhotoUri: MutableState<Uri?>,
    private val showEndDialog: MutableState<Boolean>,
    private val showRoleSheet: MutableState<Boolean>,
    private val listState: LazyListState,
    private val translations: SnapshotStateMap<String, String>,
    private val coachHints: SnapshotStateMap<String, CoachHint>,
    private val scope: CoroutineScope,
    private val onOpenHistoryReports: (String, String) -> Unit,
    private val appContext: Context,
    private val permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val pendingReportType: MutableState<String?>
) {
    /**
     * Being an operator, an instance can be called like a composable function, e.g.
     * SessionScreenLambda29(...)(), and it recomposes whenever uiState or any passed MutableState
     * changes.
     */
    @Composable
    operator fun invoke() {
        // The root Box lets the report block at the end be drawn over the whole column when the
        // session is ending, instead of taking space inside it.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                Surface(color = MaterialTheme.colorScheme.primary, shadowElevation = 4.dp) {
                    // The top bar receives the caller's MutableState holders and activity result
                    // launchers directly, so anything it changes, such as the end dialog, role
                    // sheet or check-in photo Uri, is seen by the rest of this screen on the next
                    // recomposition.
                    sessionTopBar(
                        uiState,
                        viewModel,
                        onBack,
                        onNavigateToVoiceprint,
                        onNavigateToHotwords,
                        onFavoriteScript,
                        translateEnabled,
                        coachEnabled,
                        checkInContext,
                        cameraLauncher,
                        cameraPermissionLauncher,
                        checkInPhotoUri,
                        showEndDialog,
                        showRoleSheet
                    )
                }
                // isNotBlank hides the banner for empty and whitespace-only hints alike.
                if (uiState.value.previousSessionHint.isNotBlank()) {
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f)
                    ) {
                        Text(text = uiState.value.previousSessionHint)
                    }
                }
                // The minutes bar exists only while recording, so the plan quota lookup below runs
                // only in that state.
                if (uiState.value.isRecording) {
                    // Minute quota of the current plan, 0 when no plan is known
                    val asrMinutes = SubscriptionManager.getCurrentPlan()?.quota?.getOrDefault("asr_minutes", 0) ?: 0
                    // For a "lifetime" level the total is fixed at 99999 whatever the plan says;
                    // any other level uses the plan's asr_minutes, e.g. 300. The third argument is
                    // true for every level except "member" and "lifetime", including an empty or
                    // unknown level such as "trial".
                    SessionMemberMinutesBar(
                        uiState.value.aiMinutesRemaining,
                        if (uiState.value.memberLevel == "lifetime") 99999 else asrMinutes,
                        uiState.value.memberLevel != "member" && uiState.value.memberLevel != "lifetime",
                        MemberManager.isAiQuotaExempt(),
                        onNavigateToMember
                    )
                }
                // The location notice uses the same blank check as the hint banner, so a
                // whitespace-only notice shows nothing.
                if (uiState.value.locationNotice.isNotBlank()) {
                    Surface(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 2.dp),
                        shape = RoundedCornerShape(6.dp),
                        color = StatusBannerColor
                    ) {
                        sessionNoticeContent(uiState.value.locationNotice)
                    }
                }
                // Computed once per composition and reused further down, so the narrow-only cards
                // are shown exactly when the wide side panel is not, and the same data never
                // appears twice.
                val isWide = isMediumOrExpandedWidth(LocalWindowSizeClass.current)
                if (isWide) {
                    // weight(1f) gives the list area whatever height the banners and bottom column
                    // leave over, so those keep their natural height and the list shrinks instead.
                    Row(modifier = Modifier.weight(1f)) {
                        Box(modifier = Modifier.weight(1f)) {
                            // Both layout branches pass the same caller-owned listState, so the
                            // scroll position carries over when the window width class changes and
                            // the other branch is composed.
                            LazyColumn(
                                modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
                                state = listState,
                                contentPadding = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp),
                                verticalArrangement = Arrangement.spacedBy(3.dp)
                            ) {
                                // The content object is built and then called with this
                                // LazyListScope as its argument, so it can add message items to
                                // this list.
                                SessionScreenLazyListContent(uiState, viewModel, translations, coachHints, translateEnabled, coachEnabled)(this)
                            }
                            // canScrollForward is false once the list is at its end, so the jump
                            // button disappears by itself after scrolling to the newest message;
                            // an empty message list never shows it.
                            if (listState.canScrollForward && uiState.value.messages.isNotEmpty()) {
                                FloatingActionButton(
                                    onClick = {
                                        scope.launch { scrollToLatestMessage(listState, uiState) }
                                    },
                                    modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp).size(36.dp),
                                    containerColor = MaterialTheme.colorScheme.primary,
                                    content = SessionScreenLambda33
                                )
                            }
                        }
                        // Loading alone counts, so the header and spinner appear before any
                        // summary text exists.
                        val hasStageSummary =
                            uiState.value.periodicSummary.isNotBlank() || uiState.value.periodicSummaryLoading
                        // The side panel and its divider are composed only if at least one of the
                        // three sections has something to show; otherwise the message list takes
                        // the full width.
                        if ((uiState.value.latestSuggestions.isNotEmpty() && !uiState.value.suggestionsDismissed) ||
                            uiState.value.isRecording || hasStageSummary
                        ) {
                            VerticalDivider(color = MaterialTheme.colorScheme.outlineVariant)
                            // widthIn keeps the panel between 280 and 360 dp, and the weighted
                            // sections inside share its remaining height.
                            Column(
                                modifier = Modifier.widthIn(280.dp, 360.dp).fillMaxHeight().padding(12.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                if (hasStageSummary) {
                                    Text(
                                        text = "\u9636\u6bb5\u6982\u8981",
                                        color = MaterialTheme.colorScheme.primary,
                                        fontWeight = FontWeight.Bold,
                                        style = MaterialTheme.typography.titleSmall
                                    )
                                    // Loading takes precedence over text, so an existing summary
                                    // is hidden while a new one is being generated.
                                    if (uiState.value.periodicSummaryLoading) {
                                        Row(
                                            modifier = Modifier.padding(vertical = 8.dp),
                                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            CircularProgressIndicator(modifier = Modifier.size(14.dp), strokeWidth = 2.dp)
                                            Text(
                                                text = "\u6b63\u5728\u751f\u6210\u6982\u8981\u2026",
                                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                                style = MaterialTheme.typography.bodySmall
                                            )
                                        }
                                    } else {
                                        // This scroll state is remembered only inside the
                                        // non-loading branch, so it is dropped during each loading
                                        // phase and starts again from the top afterwards.
                                        val summaryScrollState = rememberScrollState()
                                        // Keyed on the summary text, so every new summary scrolls
                                        // to its end; maxValue is read when the effect runs, after
                                        // the new text has been measured.
                                        LaunchedEffect(uiState.value.periodicSummary) {
                                            summaryScrollState.animateScrollTo(summaryScrollState.maxValue)
                                        }
                                        // weight(1f) gives the scrolling Box a bounded height
                                        // inside the panel; it shares the leftover space with the
                                        // suggestion list and transcript when they are shown.
                                        Box(modifier = Modifier.weight(1f).verticalScroll(summaryScrollState)) {
                                            Text(
                                                text = uiState.value.periodicSummary,
                                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                                style = MaterialTheme.typography.bodySmall
                                            )
                                        }
                                    }
                                    HorizontalDivider()
                                }
                                // The three suggestion cases are: expanded when the list is
                                // non-empty and not dismissed, only a restore button when it is
                                // non-empty and dismissed, and nothing at all when it is empty.
                                if (uiState.value.latestSuggestions.isNotEmpty() && !uiState.value.suggestionsDismissed) {
                                    Row(
                                        modifier = Modifier.fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(
                                            text = "AI\u5efa\u8bae",
                                            color = MaterialTheme.colorScheme.primary,
                                            fontWeight = FontWeight.Bold,
                                            style = MaterialTheme.typography.titleSmall
                                        )
                                    }
                                    // The suggestion list keeps its own scroll state, separate
                                    // from the message list's listState.
                                    val suggestionListState = rememberLazyListState()
                                    rememberCoroutineScope()
                                    // Keep the newest suggestion in view
                                    LaunchedEffect(
                                        uiState.value.latestSuggestions.size,
                                        uiState.value.latestSuggestions.lastOrNull()?.text
                                    ) {
                                        // The effect reads the current list when it runs; the
                                        // guard stops an empty list from producing lastIndex -1.
                                        if (uiState.value.latestSuggestions.isNotEmpty()) {
                                            suggestionListState.animateScrollToItem(uiState.value.latestSuggestions.lastIndex)
                                        }
                                    }
                                    LazyColumn(
                                        modifier = Modifier.weight(1f),
                                        state = suggestionListState,
                                        verticalArrangement = Arrangement.spacedBy(4.dp)
                                    ) {
                                        // Only each suggestion's text is shown here;
                                        // suggestionLevel is passed only to the narrow
                                        // suggestionPanel.
                                        items(uiState.value.latestSuggestions) { suggestion ->
                                            Text(text = suggestion.text, style = MaterialTheme.typography.bodySmall)
                                        }
                                    }
                                    // MutableStateFlow.update applies copy atomically, so other
                                    // fields changed concurrently by the view model are kept and
                                    // only suggestionsDismissed flips.
                                    TextButton(onClick = { viewModel.uiState.update { it.copy(suggestionsDismissed = true) } }) {
                                        Text(text = "\u6536\u8d77\u5efa\u8bae")
                                    }
                                } else if (uiState.value.latestSuggestions.isNotEmpty() && uiState.value.suggestionsDismissed) {
                                    // The restore button clears the flag, so the expanded branch
                                    // above is composed again with the same suggestions.
                                    TextButton(onClick = { viewModel.uiState.update { it.copy(suggestionsDismissed = false) } }, content = SessionScreenLambda35)
                                }
                                if (uiState.value.isRecording) {
                                    HorizontalDivider()
                                    // The live transcript is the last message whose role is
                                    // "interim"; with none yet, a placeholder text is shown.
                                    val interimMessage = uiState.value.messages.lastOrNull { it.role == "interim" }
                                    Text(
                                        text = "\u5b9e\u65f6\u8f6c\u6587\u5b57",
                                        color = MaterialTheme.colorScheme.primary,
                                        fontWeight = FontWeight.Bold,
                                        style = MaterialTheme.typography.titleSmall
                                    )
                                    val transcriptScrollState = rememberScrollState()
                                    // Keyed on the interim text, so the transcript scrolls to its
                                    // end each time the recognizer updates it.
                                    LaunchedEffect(interimMessage?.content) {
                                        transcriptScrollState.animateScrollTo(transcriptScrollState.maxValue)
                                    }
                                    Box(modifier = Modifier.weight(1f).verticalScroll(transcriptScrollState)) {
                                        Text(
                                            text = interimMessage?.content ?: "\u7b49\u5f85\u8bed\u97f3\u8f93\u5165...",
                                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                                            style = MaterialTheme.typography.bodySmall
                                        )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Narrow layout: the message list alone fills the weighted area, with the same
                    // jump button as the wide layout.
                    Box(modifier = Modifier.weight(1f)) {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
                            state = listState,
                            contentPadding = PaddingValues(8.dp, 4.dp, 8.dp, 4.dp),
                            verticalArrangement = Arrangement.spacedBy(3.dp)
                        ) {
                            SessionScreenLazyListContent(uiState, viewModel, translations, coachHints, translateEnabled, coachEnabled)(this)
                        }
                        if (listState.canScrollForward && uiState.value.messages.isNotEmpty()) {
                            FloatingActionButton(
                                onClick = {
                                    scope.launch { scrollToLatestMessage(listState, uiState) }
                                },
                                modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp).size(36.dp),
                                containerColor = MaterialTheme.colorScheme.primary,
                                content = SessionScreenLambda33
                            )
                        }
                    }
                }
                // The identity banner sits below the list in both layouts and is shown for any
                // non-empty detectedIdentity.
                if (uiState.value.detectedIdentity.isNotEmpty()) {
                    Surface(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
                        shape = RoundedCornerShape(8.dp),
                        color = InterimBannerColor
                    ) {
                        SessionScreen29_1_1_5(uiState, viewModel)()
                    }
                }
                // The hint bar needs both the visible flag and at least one suggestion; the close
                // action clears only the flag and leaves kbSuggestions in place.
                if (uiState.value.kbHintVisible && uiState.value.kbSuggestions.isNotEmpty()) {
                    knowledgeHintBar(
                        uiState.value.kbSuggestions,
                        uiState.value.kbHintExpanded,
                        { viewModel.uiState.update { it.copy(kbHintVisible = false) } },
                        SessionScreen29_1_1_6(viewModel)
                    )
                }
                // This column takes only its natural height below the weighted list area, and it
                // is the part that grows as cards appear.
                Column {
                    // This card mirrors the wide panel's stage summary rule, loading or non-blank
                    // text, but only on narrow widths.
                    if (!isWide && (uiState.value.periodicSummary.isNotBlank() || uiState.value.periodicSummaryLoading)) {
                        stageSummaryCard(uiState.value.periodicSummary, uiState.value.periodicSummaryLoading)
                    }
                    if (!isWide) {
                        if (uiState.value.latestSuggestions.isNotEmpty() && !uiState.value.suggestionsDismissed) {
                            suggestionPanel(
                                uiState.value.latestSuggestions,
                                uiState.value.suggestionLevel,
                                { viewModel.uiState.update { it.copy(suggestionsDismissed = true) } }
                            )
                        } else if (uiState.value.latestSuggestions.isNotEmpty() && uiState.value.suggestionsDismissed) {
                            TextButton(
                                onClick = { viewModel.uiState.update { it.copy(suggestionsDismissed = false) } },
                                modifier = Modifier.padding(horizontal = 12.dp),
                                content = SessionScreenLambda35
                            )
                        }
                        // On narrow widths the transcript bar gets an empty string when there is
                        // no interim message, where the wide panel shows a placeholder instead.
                        if (uiState.value.isRecording) {
                            val interimMessage = uiState.value.messages.lastOrNull { it.role == "interim" }
                            interimTranscriptBar(interimMessage?.content ?: "", uiState.value.currentSpeaker)
                        }
                    }
                    // These four values are read into locals so they can serve as remember keys,
                    // and the role list is rebuilt only when one of them changes.
                    val list = uiState.value.detectedRoles
                    val map = uiState.value.confirmedRoles
                    val name = uiState.value.selectedRoleLabel
                    val summary = uiState.value.detectedIdentity
                    // Distinct non-blank names from detected roles, role names and the two labels, at most six
                    val roles = remember(list, map, name, summary) {
                        // The order decides what survives: detected labels first, then confirmed
                        // values in map order, then the selected label, then the identity. For
                        // example, detected A, B, confirmed B, C, selected D and identity A give
                        // A, B, B, C, D, A, which becomes A, B, C, D.
                        val out = mutableListOf<String>()
                        for (role in list) {
                            if (!role.label.isBlank()) out.add(role.label)
                        }
                        for (value in map.values) {
                            if (value.isNotBlank()) out.add(value)
                        }
                        if (uiState.value.selectedRoleLabel.isNotBlank()) {
                            out.add(uiState.value.selectedRoleLabel)
                        }
                        if (uiState.value.detectedIdentity.isNotBlank()) {
                            out.add(uiState.value.detectedIdentity)
                        }
                        // distinct runs before take, so duplicates never use up any of the six
                        // slots.
                        out.distinct().take(6)
                    }
                    // The sixth argument is the negation of roleLocked, so role changes are
                    // offered only while the role is not locked.
                    bottomBar(
                        uiState.value.isRecording,
                        uiState.value.recordingSeconds,
                        uiState.value.sceneName,
                        uiState.value.currentSpeaker,
                        uiState.value.confirmedRoles,
                        !uiState.value.roleLocked,
                        uiState.value.selectedRoleLabel,
                        uiState.value.detectedIdentity,
                        roles,
                        uiState.value.detectedRoles,
                        uiState.value.sceneId,
                        { reportType: String ->
                            if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.RECORD_AUDIO) ==
                                PackageManager.PERMISSION_GRANTED
                            ) {
                                // The string key from the bottom bar is converted to a ReportType
                                // before recording starts.
                                viewModel.startRecording(ReportType.findByKey(reportType))
                            } else {
                                // The key is stored before the launch so it is already set when
                                // the permission result comes back; no recording starts on this
                                // path.
                                pendingReportType.value = reportType
                                permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
                            }
                        },
                        { viewModel.stopRecording() },
                        { viewModel.stopRecordingOnly() },
                        { viewModel.resumeRecordingIfActive() },
                        SessionScreen29_1_1_8_7_1(onOpenHistoryReports)
                    )
                }
            }
            // Drawn after the Column in the root Box, so the report block covers the whole screen
            // while isEnding is true.
            if (uiState.value.isEnding) {
                reportBlock(uiState.value.reportType)
            }
        }
    }
}
