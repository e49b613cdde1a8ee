/*
 * Assembles the home screen from three feature lists, the recent sessions and a set of dialog
 * flags. OptimizedHomeScreen turns its navigation callbacks into HomeFeature entries and maps
 * SessionSummary rows into RecentSession. It places both in a Scaffold whose top bar, bottom bar
 * and floating button come from helper composables. Three MutableState flags created here (task
 * picker, global AI dialog and voice commands) are handed to those helpers, which can set them,
 * while the dialogs at the end of the function show only while their flag is true. The smaller
 * composables below are the list items, grids and cards the list draws.
 */
package com.raltero.app.ui

import android.app.Activity
import android.content.Context
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AudioFile
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.DocumentScanner
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.Keyboard
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Quiz
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material.icons.filled.School
import androidx.compose.material.icons.filled.SmartToy
import androidx.compose.material.icons.filled.Spellcheck
import androidx.compose.material.icons.filled.Summarize
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Book
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.raltero.app.agent.AgentManager
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.data.DispatchTask
import com.raltero.app.data.TaskLaunchState
import com.raltero.app.viewmodel.HomeViewModel

/** One entry of a home feature grid: its key, texts, icon, tint and what a tap does. */
data class HomeFeature(
    val key: String,
    val title: String,
    val subtitle: String,
    val icon: ImageVector,
    val color: Color,
    val onClick: () -> Unit,
)

/** The grids of OptimizedHomeScreen31 take the same entries. */
typealias FeatureItem = HomeFeature

/** A row of the home's recent-session list; [kind] tells AppNavigationLambda4 how to open it. */
data class RecentSession(
    val id: String,
    val title: String,
    val type: String,
    val status: String,
    val messageCount: Int,
    val updatedAt: String,
    val kind: String,
)

/**
 * The home route's screen (called by OptimizedHomeScreenContent, declared nowhere): the top bar
 * (scan to join an organisation, pending tasks, messages, 活动中心) and the bottom bar (首页 / 同步学
 * / 学习 / 我的) around OptimizedHomeScreen31's list, whose grids hold the entries the callbacks
 * lead to. The task picker lists HomeViewModel's pending dispatch tasks.
 */
@Composable
fun OptimizedHomeScreen(
    onNewSession: () -> Unit,
    onOpenSession: (String) -> Unit,
    onOpenRecentSession: (String, String) -> Unit,
    onNavigateToProfile: () -> Unit,
    onNavigateToLearning: () -> Unit,
    onNavigateToTodo: () -> Unit,
    onImportAudio: () -> Unit,
    onNavigateToDocumentScan: () -> Unit,
    onNavigateToDocumentHub: () -> Unit,
    onNavigateToVisualAssistant: () -> Unit,
    onNavigateToPhotoHelp: () -> Unit,
    onNavigateToPhotoCoach: () -> Unit,
    onNavigateToPractice: () -> Unit,
    onNavigateToKnowledge: () -> Unit,
    onNavigateToWordGrade: () -> Unit,
    onNavigateToSyncLearn: () -> Unit,
    onNavigateToQuickRecording: () -> Unit,
    onNavigateToHomeworkDiagnosis: () -> Unit,
    onNavigateToCommSummary: () -> Unit,
    onNavigateToKnowledgeScan: () -> Unit,
    onNavigateToPhotoQuestion: () -> Unit,
    onNavigateToWrongBook: () -> Unit,
    onNavigateToAgentCenter: () -> Unit,
    onNavigateToGrowthCenter: () -> Unit,
    onNavigateToRecentSessions: () -> Unit,
    onNavigateToSystemMessages: () -> Unit,
    onNavigateToDailyListen: () -> Unit,
    onNavigateToPsychHelp: () -> Unit,
    onNavigateToCourseCenter: () -> Unit,
    onNavigateToRemoteKbm: () -> Unit,
    onNavigateToAudioTuner: () -> Unit,
    onNavigateToStudentGrowth: () -> Unit,
    recentSessions: List<SessionSummary>,
    userName: String,
    sessionCount: Int,
    todoCount: Int,
    knowledgeCount: Int,
    onNavigateToPromotionCenter: () -> Unit = {},
    onNavigateToPortrait: () -> Unit,
) {
    // context and scope are created here and passed to the launchers' result handlers, so scan and
    // speech results are handled in this screen's coroutine scope.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // viewModel() returns the HomeViewModel held by the current ViewModelStoreOwner, so its
    // pending tasks outlive recomposition.
    val homeVm: HomeViewModel = viewModel()
    // The pending-task load starts once on entering composition. The picker later shows whatever
    // pendingTasks holds at that moment.
    LaunchedEffect(Unit) { homeVm.loadPendingTasks() }
    val pendingTasks = homeVm.pendingTasks.collectAsState()
    val taskUnreadCount = homeVm.unreadCount.collectAsState()
    // derivedStateOf recomputes the titles only when pendingTasks changes. For example, two
    // pending tasks give a two-element title list for the top bar.
    val taskTitles = remember { derivedStateOf { pendingTasks.value.map { it.title } } }
    // Starts at 0. The top bar receives the state object itself, so only code given it can change
    // the count.
    val sysUnreadCount = remember { mutableIntStateOf(0) }
    val showTaskPicker = remember { mutableStateOf(false) }
    val showGlobalAiDialog = remember { mutableStateOf(false) }
    val showVoiceCommands = remember { mutableStateOf(false) }
    // voiceBusy is shared by the speech result handler and the voice card, so both read the same
    // in-progress flag.
    val voiceBusy = remember { mutableStateOf(false) }
    // The tab index starts at 0 and goes to both the bottom bar and the rail content, so both
    // layouts mark the same tab.
    val selectedTab = remember { mutableIntStateOf(0) }
    // Read from LocalWindowSizeClass on each composition, so a window resize switches the layout
    // on the next recomposition.
    val useNavigationRail = isMediumOrExpandedWidth(LocalWindowSizeClass.current)
    // A scan result goes to HomeScreenScanLauncher together with this screen's scope and context.
    val scanLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(), HomeScreenScanLauncher(scope, context)
    )
    // The speech handler gets voiceBusy along with the practice and new-session callbacks, so a
    // recognised result can lead to either screen.
    val speechLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SpeechResultHandler(scope, voiceBusy, onNavigateToPractice, onNewSession, context)
    )
    // A started task travels to the practice screen through TaskLaunchState, as task-dispatch does.
    val onStartTask: (DispatchTask) -> Unit = { task -> TaskLaunchState.set(task); onNavigateToPractice() }

    // The seven core entries carry subtitles, which homeFeatureCard-style cards show. The learning
    // and tool lists below leave subtitle empty, and featureGridRow draws only icon and title.
    val coreFeatures = listOf(
        HomeFeature("photo_help", "拍照听音求助", "不会操作？拍照+录音问AI", Icons.Filled.PhotoCamera, progressTint(), onNavigateToPhotoHelp),
        HomeFeature("visual_assistant", "视觉引导", "场景描述·目标引导", Icons.Filled.Visibility, MaterialTheme.colorScheme.primary, onNavigateToVisualAssistant),
        HomeFeature("audio_import", "音频导入", "语音转文字", Icons.Filled.AudioFile, progressTint(), onImportAudio),
        HomeFeature("homework_diag", "作业诊断", "拍照解题", Icons.Filled.Quiz, classicalPoemColor(), onNavigateToHomeworkDiagnosis),
        HomeFeature("words", "记单词", "重点词汇刻意练习", Icons.Filled.Spellcheck, wordColor(), onNavigateToWordGrade),
        HomeFeature("scan_doc", "图文处理", "扫描矫正·文档分析", Icons.Filled.Create, pouchTint(), onNavigateToDocumentHub),
        HomeFeature("practice", "模拟拜访", "随身Agent", Icons.Filled.RecordVoiceOver, classicalPoemColor(), onNavigateToPractice),
    )
    // Seven learning entries. In featureGridRow's four-per-row layout they make one full row plus
    // a row of three and one spacer.
    val learningFeatures = listOf(
        HomeFeature("syncLearn", "同步学", "", Icons.Filled.School, wordColor(), onNavigateToSyncLearn),
        HomeFeature("photoQuestion", "拍题", "", Icons.Filled.CameraAlt, progressTint(), onNavigateToPhotoQuestion),
        HomeFeature("wrongBook", "错题本", "", Icons.Filled.ErrorOutline, classicalPoemColor(), onNavigateToWrongBook),
        HomeFeature("dailyListen", "每日听", "", Icons.Filled.Headphones, cyanTone(), onNavigateToDailyListen),
        HomeFeature("psychHelp", "心理助手", "", Icons.Filled.Psychology, pouchTint(), onNavigateToPsychHelp),
        HomeFeature("courseCenter", "课程中心", "", Icons.Filled.VideoLibrary, wordColor(), onNavigateToCourseCenter),
        HomeFeature("studentGrowth", "学生成长", "", Icons.Filled.Face, forestTone(), onNavigateToStudentGrowth),
    )
    // Eleven tool entries. Four per row gives rows of 4, 4 and 3, and the last row is padded with
    // one spacer.
    val toolFeatures = listOf(
        HomeFeature("newSession", "实时会话", "", Icons.Filled.Mic, progressTint(), onNewSession),
        HomeFeature("quickRecording", "快速录音", "", Icons.Filled.GraphicEq, progressTint(), onNavigateToQuickRecording),
        HomeFeature("docScan", "文档扫描", "", Icons.Filled.DocumentScanner, pouchTint(), onNavigateToDocumentScan),
        HomeFeature("photoCoach", "拍照教练", "", Icons.Filled.PhotoCamera, cyanTone(), onNavigateToPhotoCoach),
        HomeFeature("knowledge", "知识库", "", Icons.Filled.Book, forestTone(), onNavigateToKnowledge),
        HomeFeature("knowledgeScan", "知识扫描", "", Icons.Filled.QrCodeScanner, forestTone(), onNavigateToKnowledgeScan),
        HomeFeature("commSummary", "沟通概要", "", Icons.Filled.Summarize, wordColor(), onNavigateToCommSummary),
        HomeFeature("todo", "待办", "", Icons.Filled.Checklist, forestTone(), onNavigateToTodo),
        HomeFeature("agentCenter", "智能体中心", "", Icons.Filled.SmartToy, progressTint(), onNavigateToAgentCenter),
        HomeFeature("remoteKbm", "远程键鼠", "", Icons.Filled.Keyboard, cyanTone(), onNavigateToRemoteKbm),
        HomeFeature("audioTuner", "智能调音台", "", Icons.Filled.GraphicEq, classicalPoemColor(), onNavigateToAudioTuner),
    )
    // Mapping is positional: sessionId goes to id, summary to type, time to updatedAt and
    // sessionType to kind. Several of these are Strings, so swapping two arguments would still
    // compile.
    val sessions = recentSessions.map {
        RecentSession(it.sessionId, it.title, it.summary, it.status, it.messageCount, it.time, it.sessionType)
    }

    // The top bar gets a lambda that sets showTaskPicker, plus the flag itself, the task titles
    // and both unread counts.
    Scaffold(
        topBar = {
            HomeScreenKt_HomeScreen_25_5(
                onNavigateToSystemMessages, onNavigateToPromotionCenter, context, scanLauncher,
                { showTaskPicker.value = true }, taskTitles, showTaskPicker, taskUnreadCount, sysUnreadCount
            ).invoke()
        },
        bottomBar = {
            HomeScreenKt_HomeScreen_25_6(useNavigationRail, onNavigateToSyncLearn, onNavigateToLearning, onNavigateToProfile, selectedTab).invoke()
        },
        floatingActionButton = { VoiceCommandsButtonLambda(showVoiceCommands)() }
    ) { padding ->
        Row(modifier = Modifier.padding(padding)) {
            // A medium or expanded window takes the tabs in a rail at the side instead of the bottom bar.
            if (useNavigationRail) {
                // The rail content receives the same selectedTab and the same three tab callbacks
                // as the bottom bar.
                val railContent = NavigationRailContent(onNavigateToSyncLearn, onNavigateToLearning, onNavigateToProfile, selectedTab)
                NavigationRail { railContent(this) }
            }
            // The list receives the mapped sessions, all three feature lists and the shared
            // states. showGlobalAiDialog and voiceBusy are passed as MutableState, so list items
            // can set them.
            OptimizedHomeScreen31(
                sessions, userName, onNavigateToProfile, onNavigateToSystemMessages, sessionCount, todoCount, knowledgeCount,
                onNavigateToGrowthCenter, showGlobalAiDialog, speechLauncher, context, onNavigateToQuickRecording, voiceBusy,
                coreFeatures, learningFeatures, toolFeatures, onNavigateToRecentSessions, onOpenRecentSession
            )()
        }
    }

    // The picker exists only while showTaskPicker is true. Its dismiss action, body and confirm
    // button each receive that flag so they can clear it.
    if (showTaskPicker.value) {
        // pendingTasks is passed as State, so the list in the dialog follows a later load. The
        // body also gets onStartTask, which stores the task and then opens practice.
        AlertDialog(
            onDismissRequest = HideTaskPickerAction(showTaskPicker),
            title = { HomeScreen29(pendingTasks)(androidx.compose.runtime.currentComposer, 0) },
            text = { HomeScreen30(pendingTasks, onStartTask, showTaskPicker)(androidx.compose.runtime.currentComposer, 0) },
            confirmButton = { TaskPickerDismissButton(showTaskPicker)() }
        )
    }

    // The dialog drops the platform default width and fills the width its content asks for. The
    // card receives the flag to close itself, and it gets the raw SessionSummary list rather than
    // the mapped sessions.
    if (showGlobalAiDialog.value) {
        Dialog(DismissGlobalAiDialog(showGlobalAiDialog), DialogProperties(usePlatformDefaultWidth = false)) {
            GlobalAiCard(showGlobalAiDialog, userName, sessionCount, todoCount, knowledgeCount, recentSessions)()
        }
    }

    // The floating 语音助手 button's dialog: each row opens its screen and closes the dialog.
    if (showVoiceCommands.value) {
        // A tap outside the dialog or a back press goes through SetShowVoiceCommandsFalse, built
        // with the same flag.
        AlertDialog(
            onDismissRequest = SetShowVoiceCommandsFalse(showVoiceCommands),
            title = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.Mic, null, tint = MaterialTheme.colorScheme.primary)
                    Spacer(Modifier.width(8.dp))
                    Text("语音助手", fontWeight = FontWeight.Medium)
                }
            },
            text = {
                Column {
                    // Rows follow this list's order. Each command pairs a label with its own
                    // action object, built from the target callback and showVoiceCommands.
                    listOf(
                        "学习" to SelectVoiceCommandsTab(onNavigateToLearning, showVoiceCommands),
                        "文档扫描" to SelectDocumentScanVoiceCommand(onNavigateToDocumentScan, showVoiceCommands),
                        "视觉引导" to SelectVisualAssistantVoiceCommand(onNavigateToVisualAssistant, showVoiceCommands),
                        "待办" to SelectTodoVoiceCommand(onNavigateToTodo, showVoiceCommands),
                        "我的画像" to SelectPortraitVoiceCommand(onNavigateToPortrait, showVoiceCommands),
                    ).forEach { (label, onClick) ->
                        Box(Modifier.fillMaxWidth().clickable(onClick = onClick)) { VoiceCommandItemRow(label)() }
                    }
                }
            },
            confirmButton = { VoiceCommandsDialogContent(showVoiceCommands)() },
        )
    }
}

/** The greeting band (OptimizedHomeGreetingItem); a missing name greets "用户". */
@Composable
fun LazyItemScope.HomeHeader(userName: String?, onNavigateToProfile: () -> Unit, onNavigateToSystemMessages: () -> Unit) {
    // Only null is replaced, so an empty userName reaches the greeting unchanged.
    OptimizedHomeGreetingItem(userName ?: "用户", onNavigateToProfile, onNavigateToSystemMessages)(this)
}

/** The three counts under the greeting (OptimizedHomeStatsItem). */
@Composable
fun LazyItemScope.HomeStatsRow(sessionCount: Int, todoCount: Int, knowledgeCount: Int) {
    OptimizedHomeStatsItem(sessionCount, todoCount, knowledgeCount)(this)
}

/**
 * The AI 助手 and 成长中心 cards side by side, as AgentSectionItem lays them out: the first opens the
 * global AI panel (OptimizedHomeShowAiDialogLambda), the second the growth centre (OptimizedHomeStatsCard).
 */
@Composable
fun HomeAiCard(onNavigateToGrowthCenter: () -> Unit, showGlobalAiDialog: MutableState<Boolean>) {
    // Read once, because remember has no keys, so later changes to the agent list show only after
    // the card re-enters composition. Any exception while reading AgentManager makes the card show
    // 0 instead of failing.
    val agentCount = remember { try { AgentManager.getInstance().agents.size } catch (_: Exception) { 0 } }
    // IntrinsicSize.Min height combined with fillMaxHeight in each card makes both cards as tall
    // as the taller card's content.
    Row(
        modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).padding(horizontal = Dimens.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
    ) {
        // The click action is remembered, so it keeps the showGlobalAiDialog passed on first
        // composition.
        Card(
            modifier = Modifier.weight(1f).fillMaxHeight().clickable(onClick = remember { OptimizedHomeShowAiDialogLambda(showGlobalAiDialog) }),
            shape = RoundedCornerShape(Radius.medium)
        ) {
            Column(Modifier.padding(12.dp)) {
                Text("AI 助手", style = MaterialTheme.typography.titleSmall)
                Text("点开即问 · 跨场景问答", fontSize = 12.sp)
                Text("Agent 群 $agentCount 个 · 知识随时调用", fontSize = 11.sp)
            }
        }
        // OptimizedHomeStatsCard is called with the card's ColumnScope as its argument.
        Card(
            modifier = Modifier.weight(1f).fillMaxHeight().clickable(onClick = onNavigateToGrowthCenter),
            shape = RoundedCornerShape(Radius.medium)
        ) { OptimizedHomeStatsCard(this) }
    }
}

/**
 * Forwards to VoiceCardItem with the arguments reordered as quick-recording callback, busy flag,
 * launcher, then context.
 */
@Composable
fun LazyItemScope.HomeVoiceCard(
    speechLauncher: androidx.activity.compose.ManagedActivityResultLauncher<android.content.Intent, androidx.activity.result.ActivityResult>,
    context: Context,
    onNavigateToQuickRecording: () -> Unit,
    voiceBusy: MutableState<Boolean>,
) {
    VoiceCardItem(onNavigateToQuickRecording, voiceBusy, speechLauncher, context)
}

/**
 * Draws the core entries through CoreFeaturesItem, in the order of the given list.
 */
@Composable
fun LazyItemScope.HomeCoreFeatures(coreFeatures: List<HomeFeature>) {
    CoreFeaturesItem(coreFeatures)
}

/**
 * Draws the learning entries through LearningFeaturesItem, in the order of the given list.
 */
@Composable
fun LazyItemScope.HomeLearningFeatures(learningFeatures: List<HomeFeature>) {
    LearningFeaturesItem(learningFeatures)
}

/** The session list's placeholder (OptimizedHomeEmptySessionItem). */
@Composable
fun LazyItemScope.EmptyRecentSessions() {
    OptimizedHomeEmptySessionItem(this)
}

/** A grid of small entries, four a row: a tinted icon over its title. */
@Composable
fun featureGridRow(features: List<HomeFeature>) {
    // An empty features list draws no rows, only the padded Column.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.horizontalPadding)) {
        // chunked(4) cuts the list into rows. For example, ten features give rows of 4, 4 and 2.
        features.chunked(4).forEach { row ->
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)) {
                row.forEach { feature ->
                    Column(
                        modifier = Modifier.weight(1f).clickable(onClick = FeatureClickAction(feature)).padding(vertical = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            modifier = Modifier.size(40.dp).background(feature.color.copy(alpha = 0.12f), RoundedCornerShape(Radius.medium)),
                            contentAlignment = Alignment.Center
                        ) { Icon(feature.icon, contentDescription = null, tint = feature.color) }
                        Spacer(Modifier.height(4.dp))
                        Text(feature.title, fontSize = 12.sp, textAlign = TextAlign.Center)
                    }
                }
                // A short last row is padded with weighted spacers so its cells keep a full row's
                // width. Two entries get two spacers, and a full row gets none.
                repeat(4 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/** A core-feature card: title, subtitle and icon; the whole card is the tap target. */
@Composable
fun homeFeatureCard(title: String, subtitle: String, icon: ImageVector, color: Color, onClick: () -> Unit, modifier: Modifier) {
    // clickable is applied after the caller's modifier, so any padding the caller adds lies
    // outside the tap area.
    Card(modifier = modifier.clickable(onClick = onClick)) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, tint = color)
            Spacer(Modifier.size(8.dp))
            Column {
                Text(title, fontSize = 14.sp, color = MaterialTheme.colorScheme.onSurface)
                Text(subtitle, fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/** A core-feature card drawn by CoreFeatureCardContent. */
@Composable
fun coreFeatureCard(feature: HomeFeature, onClick: () -> Unit) {
    // The card calls only the onClick passed in, not feature.onClick.
    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column(modifier = Modifier.padding(vertical = 12.dp)) { CoreFeatureCardContent(feature)(this) }
    }
}
