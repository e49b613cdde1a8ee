package com.raltero.app.ui

import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.raltero.app.viewmodel.AuthViewModel

/**
 * The routes of AppNavigationRoutes whose screens are declared nowhere yet, moved here unchanged.
 * This file stays out of the build (README, "Left out"); each route moves back into
 * AppNavigationRoutes.invoke once its screen compiles.
 */
internal fun appNavigationRoutesPending(
    navHost: NavGraphBuilder,
    authViewModel: AuthViewModel,
    navController: NavController,
    authState: State<Boolean?>
) {
        navHost.composable("knowledge-scan") { KnowledgeScanScreen(navController) }
        navHost.composable("document-analysis") { DocumentAnalysisScreen(navController) }
        // This sits next to the bare document-analysis route. A link without a trailing segment
        // reaches DocumentAnalysisScreen, and one with a segment reaches the session screen.
        navHost.composable(
            "document-analysis/{sessionId}",
            arguments = listOf(navArgument("sessionId") { defaultValue = "" }),
        ) { DocumentAnalysisSessionScreen(navController) }
        navHost.composable("visual-assistant") { VisualAssistantScreen(navController) }
        navHost.composable("photo-coach") { PhotoCoachScreen(navController) }
        navHost.composable("student-growth") { StudentGrowthScreen(navController) }
        navHost.composable(
        navHost.composable(
            arguments = listOf(
            ),
        navHost.composable("recent-sessions") { RecentSessionsScreen(navController) }
        navHost.composable("quick-recording") { QuickRecordingScreen(navController) }
        navHost.composable("voiceprint-manage") { VoiceprintManageScreen(navController) }
        navHost.composable("voiceprint-detail/{voiceprintId}", arguments = listOf(navArgument("voiceprintId") { defaultValue = "" })) { VoiceprintDetailScreen(navController) }
        // targetMessageId is a query argument, so "session/abc" alone still matches and gets ""
        // for it. sessionId stays a required path segment.
        navHost.composable("session/{sessionId}?targetMessageId={targetMessageId}",
            arguments = listOf(navArgument("sessionId") { defaultValue = "" }, navArgument("targetMessageId") { defaultValue = "" })) { SessionScreen(navController) }
        // The literal segment "new" also fits the {sessionId} placeholder of the route above. A
        // session id equal to "new" therefore cannot be told apart from these routes by its shape.
        navHost.composable("session/new/{sceneId}", arguments = listOf(navArgument("sceneId") { defaultValue = "" })) { NewSessionSceneScreen(navController) }
        navHost.composable("session/new") { NewSessionScreen(navController) }
        navHost.composable("report/{sessionId}", arguments = listOf(navArgument("sessionId") { defaultValue = "" })) { ReportScreen(navController) }
        // Both query arguments are optional. Plain "history-reports" matches with keyword and type
        // both "", and either one can be given alone.
        navHost.composable("history-reports?keyword={keyword}&type={type}",
            arguments = listOf(navArgument("keyword") { defaultValue = "" }, navArgument("type") { defaultValue = "" })) { HistoryReportsScreen(navController) }
        navHost.composable("profile") { ProfileScreen(authState, navController) }
        navHost.composable("customer-memory") { CustomerMemoryScreen(navController) }
        navHost.composable("admin-stats") { AdminStatsScreen(navController) }
        navHost.composable("audio-import") { AudioImportScreen(navController) }
        navHost.composable("comm-summary") { CommSummaryScreen(navController) }
        navHost.composable("ai-memory") { AiMemoryScreen(navController) }
        navHost.composable("meeting-summary") { MeetingSummaryScreen(navController) }
        navHost.composable("system-messages") { SystemMessagesScreen(navController) }
        navHost.composable("team-shortfall") { TeamShortfallScreen(navController) }
        navHost.composable("ai-settings") { AiSettingsScreen(navController) }
        navHost.composable("knowledge-base") { KnowledgeBaseScreen(navController) }
        navHost.composable("personal-knowledge") { PersonalKnowledgeScreen(navController) }
        navHost.composable("agent-center") { AgentCenterScreen(navController) }
        navHost.composable("session-records") { SessionRecordsScreen(navController) }
        navHost.composable("api-logs") { ApiLogsScreen(navController) }
        navHost.composable("todo") { TodoScreen(navController) }
}
