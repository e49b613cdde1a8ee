/*
 * Hosts the practice flow: it gets PracticeViewModel, collects its UI state, ties an effect to
 * whether practice is running, applies a pending task once, shows any error in a dialog and leaves
 * the page itself to PracticeScreen.
 */
package com.raltero.app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltero.app.data.TaskLaunchState
import com.raltero.app.viewmodel.PracticeViewModel

/**
 * 模拟拜访的页面体（路由 learning 经 PracticeVisitRoute 的功能门禁进来）。
 * 练习中屏幕常亮；从任务派发页"去陪练"进来时带入该任务；错误用弹窗提示，关闭即清除。
 */
@Composable
fun LearningScreen(
    onBack: () -> Unit,
    onOpenReport: (String) -> Unit,
    onNavigateToMember: () -> Unit,
    onOpenHistoryReports: (reportId: String, focus: String) -> Unit,
) {
    val practiceViewModel: PracticeViewModel = viewModel()
    val practiceUiState = practiceViewModel.uiState.collectAsState()
    // Keyed on isPracticing, the effect is disposed and rebuilt each time practice starts or
    // stops. It gets the State holder, not a snapshot, so it can read later values.
    DisposableEffect(practiceUiState.value.isPracticing, effect = PracticeScreen4(LocalContext.current, practiceUiState))
    // Keyed on Unit, this runs once when the screen enters composition and not on recompositions;
    // a null from take() leaves the view model untouched.
    LaunchedEffect(Unit) { TaskLaunchState.take()?.let(practiceViewModel::applyTask) }
    practiceUiState.value.errorMessage?.let { errorMsg ->
        AlertDialog(
            onDismissRequest = PracticeScreen6_1(practiceViewModel),
            confirmButton = { PracticeScreen6_2(practiceViewModel)() },
            text = { PracticeScreen6_3(errorMsg)() }
        )
    }
    PracticeScreen(
        onBack = onBack,
        onOpenReport = onOpenReport,
        onOpenHistoryReports = onOpenHistoryReports,
        viewModel = practiceViewModel,
    )
}
