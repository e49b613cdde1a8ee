/*
 * Home destination content for the navigation graph. It obtains a HomeViewModel, collects its
 * session flows as Compose state, starts the session and insights loads once on entry, and renders
 * OptimizedHomeScreen. Data flows one way, from the view model's flows into the screen's
 * parameters. Navigation flows back out through the held controller, with each callback mapping a
 * tap to a fixed route string.
 */
package com.raltero.app.ui

import android.widget.Toast
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltero.app.util.DateUtils
import com.raltero.app.viewmodel.AuthUiState
import com.raltero.app.viewmodel.HomeViewModel

/**
 * Holds the auth State and the NavHostController that the callbacks close over; auth is read
 * through State, so the current value is used at each composition.
 */
internal class AppNavigation15Lambda2(
    private val authState: State<AuthUiState>,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // viewModel() resolves the HomeViewModel from the current LocalViewModelStoreOwner, so
        // recompositions reuse the same instance.
        val homeVm: HomeViewModel = viewModel()
        val context = LocalContext.current
        // The by-delegates make this content recompose whenever the sessions list, the total count
        // or the week count emits.
        val sessions by homeVm.sessions.collectAsState()
        val sessionTotal by homeVm.sessionTotal.collectAsState()
        val weekSessions by homeVm.weekSessions.collectAsState()

        // Keyed on Unit, the effect runs once when this content enters composition, not on
        // recomposition; it calls loadSessions(refresh = true) and then loadInsightsOverview in
        // that order.
        LaunchedEffect(Unit) {
            homeVm.loadSessions(refresh = true)
            homeVm.loadInsightsOverview()
        }

        // Apart from the holiday kit, which shows a short Toast from the captured context first,
        // each callback only navigates; routes ending in /default fill their path argument with
        // the literal default. The name falls back to a fixed label when the user or nickname is
        // null.
        OptimizedHomeScreen(
            onOpenSyncWorkflow = { navController.navigate("sync-workflow") },
            onOpenSyncCenter = { navController.navigate("sync-center") },
            onOpenSyncConversation = { navController.navigate("sync-conversation") },
            onOpenSyncTimeline = { navController.navigate("sync-timeline/default") },
            onOpenGrowthOverview = { navController.navigate("growth-mentor-overview") },
            onOpenMistakeNotebook = { navController.navigate("mistake-notebook-actions") },
            onOpenParentCommunication = { navController.navigate("parent-communication") },
            onOpenHomeworkHelp = { navController.navigate("homework-help") },
            onOpenTask0213 = { navController.navigate("task-0213") },
            onOpenTask0214 = { navController.navigate("task-0214") },
            onOpenTask0214Result = { navController.navigate("task-0215") },
            onOpenTask0215 = { navController.navigate("task-0215") },
            onOpenTask0216 = { navController.navigate("task-0216") },
            onOpenGrowthConversation = { navController.navigate("growth-mentor-conversation") },
            onOpenPaywall = { navController.navigate("paywall") },
            onOpenPrintParty = { navController.navigate("print-party") },
            onOpenParentDashboard = { navController.navigate("parent-dashboard") },
            onOpenDailyTaskPack = { navController.navigate("daily-task-pack") },
            onOpenSummerPlanConfig = { navController.navigate("summer-plan-config") },
            onOpenStartMonday = { navController.navigate("start-monday") },
            onOpenHolidayKit = {
                Toast.makeText(context, "假期工具包", Toast.LENGTH_SHORT).show()
                navController.navigate("holiday-kit")
            },
            onOpenAll = { navController.navigate("task-work-overview") },
            onOpenExamHandoff = { navController.navigate("exam-handoff") },
            onOpenTrajectoryReplay = { navController.navigate("learning-trajectory-replay") },
            onOpenReportTrajectory = { navController.navigate("report-trajectory-handoff/default") },
            onOpenNotebookExport = { navController.navigate("notebook-export-suspend") },
            onOpenDifferences = { navController.navigate("location-exact-summary") },
            onOpenExecutionTaskResult = { navController.navigate("execution-conversation-task-result-entry") },
            onOpenExecutionNotification = { navController.navigate("execution-conversation-notification-opening") },
            onOpenExecutionConflict = { navController.navigate("execution-conversation-task-conflict-opening") },
            onOpenExecutionTimeline = { navController.navigate("execution-conversation-task-timeline/default") },
            onOpenExecutionVendor = { navController.navigate("execution-conversation-vendor-management") },
            userDisplayName = authState.value.user?.nickname ?: "用户",
            recentSessions = sessions.take(5).map { s ->
                val sid = s.id
                // Only the first five sessions become summaries: with eight loaded, recentSessions
                // has five while totalSessions is eight. A blank sceneName takes a fixed label; a
                // blank professionName falls back to cliLabel, then to a second label.
                SessionSummary(
                    id = sid,
                    sceneName = s.sceneName.ifBlank { "通用沟通" },
                    professionName = s.professionName.ifBlank { s.cliLabel.ifBlank { "沟通记录" } },
                    date = DateUtils.formatDate(s.updatedAt),
                    messageCount = s.messageCount,
                    status = s.status,
                    sessionType = s.sessionType
                )
            },
            totalSessions = sessions.size,
            totalSessionsCount = sessionTotal,
            weekSessionsCount = weekSessions
        )
    }
}
