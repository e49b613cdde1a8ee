package com.raltero.app.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.raltero.app.data.TaskLaunchState
import com.raltero.app.viewmodel.PracticeUiState
import com.raltero.app.viewmodel.PracticeViewModel

/**
 * 路由 learning：模拟拜访。整页在功能门禁 practice_visit 之后；门禁的开通入口去 paywall，
 * 页内的会员入口去 member。
 */
@Composable
fun LearningScreen(navController: NavController) {
    featureGate(
        featureKey = "practice_visit",
        onUpgrade = { navController.navigate("paywall") },
        content = {
            LearningScreen(
                onBack = LearningPopAction(navController),
                onOpenReport = ReportOpener(navController),
                onNavigateToMember = MemberNavigation(navController),
                onOpenHistoryReports = HistoryReportsNavigation(navController)
            )
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LearningScreen(
    onBack: () -> Unit,
    onOpenReport: (String) -> Unit,
    onNavigateToMember: () -> Unit,
    onOpenHistoryReports: (reportId: String, focus: String) -> Unit
) {
    val practiceViewModel: PracticeViewModel = viewModel()
    val practiceUiState = practiceViewModel.uiState.collectAsState()
    val context = LocalContext.current
    DisposableEffect(practiceUiState.value.isPracticing, effect = PracticeScreen4(context, practiceUiState))
    // 从任务派发页"去陪练"进来时，带入该任务。
    LaunchedEffect(Unit) { TaskLaunchState.take()?.let(practiceViewModel::applyTask) }
    // 点评存成会话后打开它的报告，一次练习只打开一次（返回本页时不再跳转）。
    val savedSessionId = practiceUiState.value.savedSessionId
    var openedReportId by rememberSaveable { mutableStateOf<String?>(null) }
    LaunchedEffect(savedSessionId) {
        if (savedSessionId != null && savedSessionId != openedReportId) {
            openedReportId = savedSessionId
            onOpenReport(savedSessionId)
        }
    }
    val reviewJson = practiceUiState.value.reviewJson
    if (reviewJson != null) {
        val state = practiceUiState.value
        PracticeReviewView(reviewJson, state.mode, state.sceneName, state.durationSeconds, onBack) { practiceViewModel.resetPractice() }
        return
    }
    Scaffold(
        topBar = { PracticeScreenContent(practiceUiState, practiceViewModel, onBack, onOpenHistoryReports) },
        content = { LearningScreenLambda6(practiceViewModel, onBack, onOpenHistoryReports)(it) }
    )
}

/**
 * 模拟拜访的正文：未开始时是准备页（模式、场景、拜访目的、调研），练习中是对话与输入，
 * 点评生成中显示等待页。出错时弹窗提示。
 */
@Composable
internal fun ColumnScope.PracticeContent(
    practiceViewModel: PracticeViewModel,
    onBack: () -> Unit,
    onOpenHistoryReports: (reportId: String, focus: String) -> Unit
) {
    val uiState = practiceViewModel.uiState.collectAsState()
    val state = uiState.value
    state.errorMessage?.let { errorMsg ->
        AlertDialog(
            onDismissRequest = PracticeScreen6_1(practiceViewModel),
            confirmButton = { PracticeScreen6_2(practiceViewModel)() },
            text = { PracticeScreen6_3(errorMsg)() }
        )
    }
    val vm = practiceViewModel
    Column(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
        when {
            state.reviewGenerating -> Column1(PaddingValues(0.dp))
            state.isPracticing -> PracticeSession(uiState, vm)
            else -> PracticeSetupContent(
                uiState = state,
                onStart = vm::startPractice,
                onSelectMode = vm::setMode,
                onSelectScene = vm::setScene,
                onCompanyInfoChange = vm::setCompanyInfo,
                onIndustryChange = vm::setIndustry,
                onContactRoleChange = vm::setContactInfo,
                onKnownInfoChange = vm::setKnownInfo,
                onProfileChange = vm::setCustomerProfile,
                onResearch = vm::researchCustomer,
                onClearResearch = vm::clearResearchSummary,
                onReviseResearch = vm::setCustomerProfile,
                onResearchProduct = vm::researchProduct,
                onClearProductResearch = vm::clearProductSummary,
                onReviseProductResearch = vm::applyProductRevision,
                onVisitPurposeChange = vm::setVisitPurpose,
            )
        }
    }
}

/** 练习中：对话列表（空时先给使用提示）、耳语提示、文字与语音输入、结束点评。 */
@Composable
private fun ColumnScope.PracticeSession(uiState: State<PracticeUiState>, vm: PracticeViewModel) {
    val state = uiState.value
    val context = LocalContext.current
    val listState = rememberLazyListState()
    LaunchedEffect(state.messages.size) { scrollToLastMessage(listState, uiState) }
    // 授权后直接开始录音，拒绝时提示去系统设置开启。
    val recordPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) vm.startMicRecording() else vm.setPermissionError()
    }
    val textInput = remember { mutableStateOf("") }
    LazyColumn(Modifier.weight(1f).fillMaxWidth(), state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (state.messages.isEmpty()) item(content = PracticeScreenLambda12.content)
        PracticeActiveContentList(state, 0.8f, {}, vm::onAiDislike)(this)
    }
    state.whisperTip?.let { Text(it, fontSize = 13.sp, color = MaterialTheme.colorScheme.primary, modifier = Modifier.padding(vertical = 4.dp)) }
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(textInput.value, { textInput.value = it }, Modifier.weight(1f), placeholder = { Text("输入文字", fontSize = 13.sp) })
        PracticeSendButton(vm::submitText, textInput)()
        IconButton(onClick = if (state.isMicRecording) vm::stopMicRecording else PracticeScreenRecordPermission(context, vm, recordPermissionLauncher)) {
            Icon(if (state.isMicRecording) Icons.Filled.Stop else Icons.Filled.Mic, contentDescription = null)
        }
    }
    OutlinedButton(onClick = vm::endAndReview, modifier = Modifier.fillMaxWidth()) { EndReviewButtonContent() }
}
