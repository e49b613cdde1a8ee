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
        // The State object, not its value, is handed down, so the graph builder never reads it.
        // Only the screen that reads it recomposes when the Boolean? changes.
        navHost.composable("home") { HomeScreen(authState, navController) }
        navHost.composable("psych-help") { PsychHelpScreen(navController) }
        navHost.composable("daily-listen") { DailyListenScreen(navController) }
        navHost.composable("sync-learn") { SyncLearnScreen(navController) }
        // With a String default the argument is typed as a non-null String. The screen receives
        // only navController, so it reads subjectId from its own back stack entry.
        navHost.composable(
            "sync-chapters/{subjectId}",
            arguments = listOf(navArgument("subjectId") { defaultValue = "" }),
        ) { SyncChaptersScreen(navController) }
        // The placeholder order is chapterId then subjectId, but sync-exercise puts kpId,
        // subjectId and chapterId in another order. Callers must build each route in its own
        // order, or the values land in the wrong argument.
        navHost.composable(
            "sync-kp/{chapterId}/{subjectId}",
            arguments = listOf(
                navArgument("chapterId") { defaultValue = "" },
                navArgument("subjectId") { defaultValue = "" },
            ),
        ) { SyncKpScreen(navController) }
        navHost.composable(
            "sync-exercise/{kpId}/{subjectId}/{chapterId}",
            arguments = listOf(
                navArgument("kpId") { defaultValue = "" },
                navArgument("subjectId") { defaultValue = "" },
                navArgument("chapterId") { defaultValue = "" },
            ),
        ) { SyncExerciseScreen(navController) }
        navHost.composable("sync-wrong") { SyncWrongScreen(navController) }
        navHost.composable("sync-review-plan") { SyncReviewPlanScreen(navController) }
        navHost.composable("sync-exam-paper") { SyncExamPaperScreen(navController) }
        navHost.composable("sync-essay") { SyncEssayScreen(navController) }
        navHost.composable("sync-learning-path") { SyncLearningPathScreen(navController) }
        navHost.composable(
            "sync-photo-question/{subjectId}",
            arguments = listOf(navArgument("subjectId") { defaultValue = "" }),
        ) { SyncPhotoQuestionScreen(navController) }
        navHost.composable(
            "sync-photo-diagnosis/{subjectId}",
            arguments = listOf(navArgument("subjectId") { defaultValue = "" }),
        ) { SyncPhotoDiagnosisScreen(navController) }
        navHost.composable("homework-diagnosis") { HomeworkDiagnosisScreen(navController) }
        navHost.composable("knowledge-scan") { KnowledgeScanScreen(navController) }
        navHost.composable("document-analysis") { DocumentAnalysisScreen(navController) }
        // This sits next to the bare document-analysis route. A link without a trailing segment
        // reaches DocumentAnalysisScreen, and one with a segment reaches the session screen.
        navHost.composable(
            "document-analysis/{sessionId}",
            arguments = listOf(navArgument("sessionId") { defaultValue = "" }),
        ) { DocumentAnalysisSessionScreen(navController) }
        navHost.composable("visual-assistant") { VisualAssistantScreen(navController) }
        navHost.composable("photo-help") { PhotoHelpScreen(navController) }
        navHost.composable("photo-coach") { PhotoCoachScreen(navController) }
        navHost.composable("student-growth") { StudentGrowthScreen(navController) }
        navHost.composable("paywall") { PaywallScreen(navController) }
        // A path placeholder takes exactly one segment. A URL holds "/", "?" and ":", so it must
        // be percent-encoded before it goes into the route, or the route no longer matches or the
        // value is cut short.
        navHost.composable(
            "payment-web/{url}",
            arguments = listOf(navArgument("url") { defaultValue = "" }),
        ) { PaymentWebScreen(navController) }
        // Both title and url are single path segments, so each needs its own encoding. A title
        // with "/" breaks the match just as an unencoded URL would.
        navHost.composable(
            "h5-web/{title}/{url}",
            arguments = listOf(
                navArgument("title") { defaultValue = "" },
                navArgument("url") { defaultValue = "" },
            ),
        ) { H5WebScreen(navController) }
        navHost.composable("recent-sessions") { RecentSessionsScreen(navController) }
        navHost.composable(
            "sync-diagnosis-history/{subjectId}",
            arguments = listOf(navArgument("subjectId") { defaultValue = "" }),
        ) { SyncDiagnosisHistoryScreen(navController) }
        navHost.composable(
            "sync-diagnosis-summary/{subjectId}",
            arguments = listOf(navArgument("subjectId") { defaultValue = "" }),
        ) { SyncDiagnosisSummaryScreen(navController) }
        navHost.composable("sync-olympiad") { SyncOlympiadScreen(navController) }
        navHost.composable("sync-olympiad-topic/{topicId}", arguments = listOf(navArgument("topicId") { defaultValue = "" })) { SyncOlympiadTopicScreen(navController) }
        navHost.composable("sync-olympiad-code/{topicId}", arguments = listOf(navArgument("topicId") { defaultValue = "" })) { SyncOlympiadCodeScreen(navController) }
        navHost.composable("sync-advanced/{kpId}/{subjectId}", arguments = listOf(navArgument("kpId") { defaultValue = "" }, navArgument("subjectId") { defaultValue = "" })) { SyncAdvancedScreen(navController) }
        navHost.composable("quick-recording") { QuickRecordingScreen(navController) }
        navHost.composable("voiceprint-manage") { VoiceprintManageScreen(navController) }
        navHost.composable("hotword-library") { HotwordLibraryScreen(navController) }
        navHost.composable("voiceprint-detail/{voiceprintId}", arguments = listOf(navArgument("voiceprintId") { defaultValue = "" })) { VoiceprintDetailScreen(navController) }
        navHost.composable("learning") { LearningScreen(navController) }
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
        navHost.composable("best-practice") { BestPracticeScreen(navController) }
        navHost.composable("portrait") { PortraitScreen(navController) }
        navHost.composable("admin-stats") { AdminStatsScreen(navController) }
        navHost.composable("admin-member-upgrade") { AdminMemberUpgradeScreen(navController) }
        navHost.composable("admin-grant-quota") { AdminGrantQuotaScreen(navController) }
        navHost.composable("admin-config") { AdminConfigScreen(navController) }
        navHost.composable("admin-plan-mgmt") { AdminPlanMgmtScreen(navController) }
        navHost.composable("import") { ImportScreen(navController) }
        navHost.composable("audio-import") { AudioImportScreen(navController) }
        navHost.composable("comm-summary") { CommSummaryScreen(navController) }
        navHost.composable("communication-trend") { CommunicationTrendScreen(navController) }
        navHost.composable("ai-memory") { AiMemoryScreen(navController) }
        navHost.composable("voiceprint-attendance") { VoiceprintAttendanceScreen(navController) }
        navHost.composable("meeting-summary") { MeetingSummaryScreen(navController) }
        navHost.composable("member") { MemberScreen(authState, navController) }
        navHost.composable("usage-bill") { UsageBillScreen(navController) }
        navHost.composable("support") { SupportScreen(navController) }
        navHost.composable("help-guide") { HelpGuideScreen(navController) }
        navHost.composable("feedback") { FeedbackScreen(navController) }
        navHost.composable("scripts") { ScriptsScreen(navController) }
        navHost.composable("script-cards") { ScriptCardsScreen(navController) }
        navHost.composable("training-plan") { TrainingPlanScreen(navController) }
        navHost.composable("system-messages") { SystemMessagesScreen(navController) }
        navHost.composable("promotion-center") { PromotionCenterScreen(navController) }
        navHost.composable("organization") { OrganizationScreen(navController) }
        navHost.composable("task-dispatch") { TaskDispatchScreen(navController) }
        // orgPath is a single segment. A path value holding "/" must be encoded first, just like
        // the web URLs.
        navHost.composable("org-stats/{orgPath}", arguments = listOf(navArgument("orgPath") { defaultValue = "" })) { OrgStatsScreen(navController) }
        navHost.composable("org-usage-stats") { OrgUsageStatsScreen(navController) }
        navHost.composable("team-shortfall") { TeamShortfallScreen(navController) }
        navHost.composable("clone-templates") { CloneTemplatesScreen(navController) }
        navHost.composable("certification") { CertificationScreen(navController) }
        navHost.composable("field-record") { FieldRecordScreen(navController) }
        navHost.composable("word-grade") { WordGradeScreen(navController) }
        navHost.composable("word-lesson/{textbookId}",
            arguments = listOf(navArgument("textbookId") { defaultValue = "" })) { WordLessonScreen(navController) }
        navHost.composable("word-detail/{lessonId}",
            arguments = listOf(navArgument("lessonId") { defaultValue = "" })) { WordDetailScreen(navController) }
        navHost.composable("word-challenge/{lessonId}/{mode}",
            arguments = listOf(navArgument("lessonId") { defaultValue = "" }, navArgument("mode") { defaultValue = "" })) { WordChallengeScreen(navController) }
        navHost.composable("ai-settings") { AiSettingsScreen(navController) }
        navHost.composable("knowledge-base") { KnowledgeBaseScreen(navController) }
        navHost.composable("personal-knowledge") { PersonalKnowledgeScreen(navController) }
        navHost.composable("agent-center") { AgentCenterScreen(navController) }
        navHost.composable("growth-center") { GrowthCenterScreen(navController) }
        navHost.composable("course-center") { CourseCenterScreen(navController) }
        navHost.composable("remote-kbm") { RemoteKbmScreen(navController) }
        navHost.composable("session-records") { SessionRecordsScreen(navController) }
        navHost.composable("team-members") { TeamMembersScreen(navController) }
        navHost.composable("api-logs") { ApiLogsScreen(navController) }
        navHost.composable("todo") { TodoScreen(navController) }
}
