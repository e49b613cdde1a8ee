package com.raltero.app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.raltero.app.data.TaskLaunchState
import com.raltero.app.viewmodel.PracticeViewModel

/**
 * 路由 learning：模拟拜访。整页在功能门禁 practice_visit 之后，门禁的开通入口去 paywall。
 * 练习中屏幕常亮；从任务派发页"去陪练"进来时带入该任务。
 */
@Composable
fun LearningScreen(navController: NavController) {
    featureGate(
        featureKey = "practice_visit",
        onUpgrade = { navController.navigate("paywall") },
        content = {
            val practiceViewModel: PracticeViewModel = viewModel()
            val practiceUiState = practiceViewModel.uiState.collectAsState()
            DisposableEffect(practiceUiState.value.isPracticing, effect = PracticeScreen4(LocalContext.current, practiceUiState))
            LaunchedEffect(Unit) { TaskLaunchState.take()?.let(practiceViewModel::applyTask) }
            // 练习中的错误在对话列表下方提示；练习外的（如对话为空无法点评）用弹窗。
            practiceUiState.value.errorMessage?.takeIf { !practiceUiState.value.isPracticing }?.let { errorMsg ->
                AlertDialog(
                    onDismissRequest = PracticeScreen6_1(practiceViewModel),
                    confirmButton = { PracticeScreen6_2(practiceViewModel)() },
                    text = { PracticeScreen6_3(errorMsg)() }
                )
            }
            PracticeScreen(
                onBack = LearningPopAction(navController),
                onOpenReport = ReportOpener(navController),
                onOpenHistoryReports = HistoryReportsNavigation(navController),
                viewModel = practiceViewModel,
            )
        }
    )
}
