/*
 * Registers every screen destination of the app's navigation graph under a string route.
 * AppNavigationRoutes is itself a function taking a NavGraphBuilder, so an instance can be handed
 * to anything that expects a graph-building function, and calling it once adds all destinations.
 * The controller, view model and auth state given to the constructor are shared by every
 * destination and captured by its content lambda. Routes with placeholders or query parts also
 * declare their arguments with navArgument. Screen content runs only when its route is shown.
 */
package com.raltero.app.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.raltero.app.ui.screen.AgentCenterScreen
import com.raltero.app.viewmodel.AuthViewModel

/**
 * 向 NavHost 注册应用的各业务页面路由。
 */
internal class AppNavigationRoutes(
    private val authViewModel: AuthViewModel,
    private val navController: NavController,
    private val authState: State<Boolean?>
) : (NavGraphBuilder) -> Unit {
    /**
     * Calling invoke only adds destinations to the graph, and no screen code runs here. Each
     * trailing lambda is stored and runs later, whenever its route is the shown entry, so the
     * constructor values it captures must stay usable for the whole life of the graph.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun invoke(navHost: NavGraphBuilder) {
        // Each string here is the exact destination key that navController.navigate must use, so
        // renaming a route also means updating every caller that builds it.
        // The State object, not its value, is handed down, so the graph builder never reads it.
        // Only the screen that reads it recomposes when the Boolean? changes.
        navHost.composable("home") { HomeRoute(authViewModel, navController as androidx.navigation.NavHostController) }
        // Login and home are the only destinations given the auth view model itself.
        // LoginRouteContent is built inside the content lambda, so a fresh instance is made each
        // time that lambda runs, and it is invoked with the animated scope and the back-stack
        // entry.
        navHost.composable("login") { LoginRouteContent(authViewModel, navController).invoke(this, it) }
        // authState holds a Boolean?, so the profile screen has three cases to handle: true, false
        // and null.
        navHost.composable("profile") { ProfileScreen(authState, navController) }
        navHost.composable("system-messages") { SystemMessagesScreen(navController) }
        // with makes the route object the innermost receiver, so invoke(it) is looked up on that
        // object first, with the animated scope still reachable as an outer receiver.
        navHost.composable("offline-visual") { with(OfflineVisualModelRoute(navController)) { invoke(it) } }
        // Calling the route object as a function passes the destination's animated scope as this
        // and the NavBackStackEntry as it. These are the two values composable hands to every
        // content lambda.
        navHost.composable("document-hub") { DocumentHomeRoute(navController)(this, it) }
        navHost.composable("document-scan") { DocumentScanRoute(navController)(this, it) }
        navHost.composable("document-scan-history") { DocumentScanHistoryRoute(navController)(this, it) }
        navHost.composable("pdf-to-word") { PdfToWordRoute(navController)(this, it) }
        navHost.composable("audio-tuner") { AudioTunerRoute(navController)(this, it) }
        navHost.composable("photo-help") { with(PhotoHelpRoute(navController)) { invoke(it) } }
        navHost.composable("visual-assistant") { VisualGuideRoute(navController)(this, it) }
        navHost.composable("photo-coach") { PhotoCoachGateRoute(navController)(this, it) }
        // The cast to NavHostController is checked only when this lambda runs. Registration
        // therefore succeeds either way, but opening this route with a controller of another
        // runtime type throws ClassCastException, and every route written with this cast has the
        // same precondition.
        navHost.composable("settings") { AppNavigation15Content99(navController as androidx.navigation.NavHostController).invoke(this, it) }
        navHost.composable("ai-settings") { AppNavigationRoute119(navController as androidx.navigation.NavHostController).invoke(this, it) }
        navHost.composable("privacy-policy") { PrivacyPolicyScreen(navController) }
        navHost.composable("user-agreement") { UserAgreementScreen(navController) }
        navHost.composable("psych-help") { PsychHelpScreen(navController) }
        navHost.composable("daily-listen") { DailyListenRoute(navController)(this, it) }
        navHost.composable("student-growth") { StudentGrowthScreen(navController) }
        navHost.composable("sync-learn") { SyncLearnScreen(navController) }
        // A path placeholder fills exactly one segment, so sync-chapters/abc gives subjectId the
        // value abc. A value holding a slash must be encoded by the caller, or the route no longer
        // matches. The empty default also makes the argument type String, inferred from that
        // default.
        navHost.composable(
            "sync-chapters/{subjectId}",
            arguments = listOf(navArgument("subjectId") { defaultValue = "" }),
        ) { SyncChapterComposable(navController).run { invoke(it) } }
        // In the argument blocks from here on, the named helper receives the NavArgumentBuilder
        // first and defaultValue is set after it, so the empty string replaces any default the
        // helper assigns. Placeholders are positional here: chapterId is the first segment after
        // sync-kp and subjectId the second.
        navHost.composable(
            "sync-kp/{chapterId}/{subjectId}",
            arguments = listOf(
                navArgument("chapterId") { defaultValue = "" },
                navArgument("subjectId") { NavigationKt_AppNavigation_15_9(this); defaultValue = "" },
            ),
        ) { SyncExerciseRouteContent(navController).invoke(this, it) }
        // All three segments must be present and in this order. For example,
        // sync-exercise/k1/s1/c1 yields kpId k1, subjectId s1 and chapterId c1, while a string
        // with only two segments fits this pattern nowhere.
        navHost.composable(
            "sync-exercise/{kpId}/{subjectId}/{chapterId}",
            arguments = listOf(
                navArgument("kpId") { NavigationAppNavigation15_11(this); defaultValue = "" },
                navArgument("subjectId") { NavArgumentBlock12(this); defaultValue = "" },
                navArgument("chapterId") { NavArgumentBlock13(this); defaultValue = "" },
            ),
        ) { with(ExerciseRoute(navController as androidx.navigation.NavHostController)) { invoke(it) } }
        navHost.composable("sync-wrong") { with(WrongAnswerRoute(navController as androidx.navigation.NavHostController)) { invoke(it) } }
        navHost.composable("sync-review-plan") { SyncReviewPlanScreen(navController) }
        navHost.composable("sync-exam-paper") { with(ExamPaperRoute(navController as androidx.navigation.NavHostController)) { invoke(it) } }
        navHost.composable("sync-essay") { with(EssayRoute(navController as androidx.navigation.NavHostController)) { invoke(it) } }
        navHost.composable("sync-learning-path") { with(LearningPathRoute(navController as androidx.navigation.NavHostController)) { invoke(it) } }
        // sync-photo-question and sync-photo-diagnosis both take one subjectId segment but open
        // different content objects, so only the route prefix decides which screen appears.
        navHost.composable(
            "sync-photo-question/{subjectId}",
            arguments = listOf(navArgument("subjectId") { AppNavigation15Lambda20(this); defaultValue = "" }),
        ) { AppNavigation15Lambda21(navController as androidx.navigation.NavHostController).invoke(this, it) }
        navHost.composable(
            "sync-photo-diagnosis/{subjectId}",
            arguments = listOf(navArgument("subjectId") { AppNavigation15Lambda22(this); defaultValue = "" }),
        ) { AppNavigation15Lambda23(navController as androidx.navigation.NavHostController).invoke(this, it) }
        navHost.composable("homework-diagnosis") { HomeworkDiagnosisRoute(navController)(this, it) }
        navHost.composable("knowledge-scan") { KnowledgeScanRoute(navController)(this, it) }
        navHost.composable(
            "sync-diagnosis-history/{subjectId}",
            arguments = listOf(navArgument("subjectId") { NavArgument45(this); defaultValue = "" }),
        ) { DiagnosisHistoryRoute(navController)(this, it) }
        navHost.composable(
            "sync-diagnosis-summary/{subjectId}",
            arguments = listOf(navArgument("subjectId") { NavArgument47(this); defaultValue = "" }),
        ) { SyncDiagnosisSummaryScreen(navController) }
        // The cast result is kept in nav and passed to three separate callback objects. All three
        // are built anew each time this lambda runs, and all from the same controller.
        navHost.composable("sync-olympiad") {
            val nav = navController as androidx.navigation.NavHostController
            OlympiadScreen(NavLambda15_49_1(nav), NavLambda15_49_2(nav), NavLambda15_49_3(nav))
        }
        navHost.composable("sync-olympiad-topic/{topicId}", arguments = listOf(navArgument("topicId") { NavLambda15_50(this); defaultValue = "" })) { SyncOlympiadTopicScreen(navController) }
        navHost.composable("sync-olympiad-code/{topicId}", arguments = listOf(navArgument("topicId") { NavLambda15_52(this); defaultValue = "" })) { SyncOlympiadCodeScreen(navController) }
        navHost.composable("sync-advanced/{kpId}/{subjectId}", arguments = listOf(navArgument("kpId") { NavLambda15_54(this); defaultValue = "" }, navArgument("subjectId") { NavLambda15_55(this); defaultValue = "" })) { SyncAdvancedScreen(navController) }
        navHost.composable("quick-recording") { QuickRecordingScreen(navController) }
        navHost.composable("word-grade") { WordGradeScreen(navController) }
        navHost.composable("word-lesson/{textbookId}",
            arguments = listOf(navArgument("textbookId") { NavigationKt_AppNavigation_15_112(this); defaultValue = "" })) { WordLessonScreen(navController) }
        navHost.composable("word-detail/{lessonId}",
            arguments = listOf(navArgument("lessonId") { NavigationKt_AppNavigation_15_114(this); defaultValue = "" })) { WordDetailScreen(navController) }
        // mode is a path segment, not a query parameter, so a caller must always append it.
        // word-challenge/L1 alone is one segment short and fits no route here.
        navHost.composable("word-challenge/{lessonId}/{mode}",
            arguments = listOf(navArgument("lessonId") { NavigationKt_AppNavigation_15_116(this); defaultValue = "" }, navArgument("mode") { NavigationKt_AppNavigation_15_117(this); defaultValue = "" })) { WordChallengeScreen(navController) }
        navHost.composable("organization") { AppNavigationLambda102(navController as androidx.navigation.NavHostController).invoke(this, it) }
        navHost.composable("task-dispatch") { AppNavigationLambda103(navController as androidx.navigation.NavHostController).invoke(this, it) }
        // orgPath fills a single segment, so a value containing slashes must be encoded before
        // navigating, or the extra segments leave the route unmatched.
        navHost.composable("org-stats/{orgPath}", arguments = listOf(navArgument("orgPath") { defaultValue = "" })) { AppNavigationLambda105(navController as androidx.navigation.NavHostController).invoke(this, it) }
        navHost.composable("org-usage-stats") { AppNavigationLambda106(navController as androidx.navigation.NavHostController).invoke(this, it) }
        navHost.composable("team-members") { TeamMembersScreen(navController) }
        navHost.composable("team-shortfall") { AppNavigationLambda107(navController as androidx.navigation.NavHostController).invoke(this, it) }
        navHost.composable("help-guide") { AppNavigation15Content94(navController).invoke(this, it) }
        navHost.composable("support") { AppNavigation15Content93(navController).invoke(this, it) }
        navHost.composable("feedback") { AppNavigation15Content95(navController).invoke(this, it) }
        // featureId follows the question mark, so it is an optional query argument, and a bare
        // paywall opens this destination with featureId equal to the empty default. PaywallRoute
        // is also registered under the upgrade route, so its code may receive either featureId or
        // credits and plan.
        navHost.composable("paywall?featureId={featureId}", arguments = listOf(navArgument("featureId") { defaultValue = "" })) {
            PaywallRoute(navController).invoke(this, it)
        }
        // A web address contains slashes, so the caller must encode it into one segment. A raw
        // address would split into several segments after payment-web and fit no destination.
        navHost.composable(
            "payment-web/{url}",
            arguments = listOf(navArgument("url") { defaultValue = "" }),
        ) { PaymentWebRoute(navController).invoke(this, it) }
        // title comes before url, and each fills one path segment, so a slash inside either value
        // also needs encoding.
        navHost.composable(
            "h5-web/{title}/{url}",
            arguments = listOf(
                navArgument("title") { defaultValue = "" },
                navArgument("url") { defaultValue = "" },
            ),
        ) { H5WebRoute(navController).invoke(this, it) }
        navHost.composable("admin-stats") { AdminStatsScreen(navController) }
        navHost.composable("admin-member-upgrade") { AdminMemberUpgradeScreen(navController) }
        navHost.composable("admin-grant-quota") { AdminGrantQuotaScreen(navController) }
        navHost.composable("admin-plan-mgmt") { AdminPlanMgmtScreen(navController) }
        navHost.composable("admin-config") { AdminConfigScreen(navController) }
        // The profile's ASR参数配置 row (admin): the ASR engine parameter editor.
        navHost.composable("admin-asr-config") { AdminAsrConfigScreen(onBack = { navController.popBackStack() }) }
        // collectAsState is called inside the content lambda, so collecting uiStateFlow starts
        // when member enters composition and stops when it leaves. By contrast, profile receives a
        // State that was built outside the graph.
        navHost.composable("member") { AppNavigation15Content91(authViewModel.uiStateFlow.collectAsState(), navController).invoke(this, it) }
        // The member centre's upgrade and its 我的账单 (usage-bill): the paywall and the bill.
        navHost.composable("upgrade?credits={credits}&plan={plan}", arguments = listOf(navArgument("credits") { defaultValue = "" }, navArgument("plan") { defaultValue = "" })) {
            // Both query arguments default to the empty string, so a bare upgrade,
            // upgrade?credits=5 and upgrade?plan=p all match, and PaywallRoute gets an empty
            // string for whichever value is left out.
            PaywallRoute(navController).invoke(this, it)
        }
        navHost.composable("usage-bill") { UsageBillScreen(navController) }
        navHost.composable("promotion-center") { PromotionCenterScreen(navController) }
        navHost.composable("learning") { PracticeVisitRoute(navController as androidx.navigation.NavHostController)(this, it) }
        navHost.composable("portrait") { PortraitScreen(navController) }
        navHost.composable("scripts") { AppNavigation15Content96(navController as androidx.navigation.NavHostController).invoke(this, it) }
        navHost.composable("script-cards") { AppNavigation15Content97(navController).invoke(this, it) }
        navHost.composable("training-plan") { with(TrainingPlanRoute(navController)) { invoke(it) } }
        navHost.composable("certification") { NavigationAppNavigation15_109(navController)(this, it) }
        navHost.composable("growth-center") { AppNavigationRoute123(navController).invoke(this, it) }
        navHost.composable("best-practice") { with(BestPracticeRoute(navController)) { invoke(it) } }
        navHost.composable("clone-templates") { CloneTemplatesScreen(navController) }
        navHost.composable("remote-kbm") { AppNavigationRoute125(navController as androidx.navigation.NavHostController).invoke(this, it) }
        navHost.composable("course-center") { AppNavigationRoute124(navController as androidx.navigation.NavHostController).invoke(this, it) }
        navHost.composable("voiceprint-manage") { VoiceprintManageScreen(navController) }
        navHost.composable("hotword-library") { HotwordLibraryRoute(navController as androidx.navigation.NavHostController)(this, it) }
        navHost.composable("voiceprint-detail/{voiceprintId}", arguments = listOf(navArgument("voiceprintId") { VoiceprintIdArgument(this); defaultValue = "" })) { VoiceprintDetailScreen(navController) }
        navHost.composable("import") { ImportScreen(navController) }
        navHost.composable("audio-import") { AudioImportScreen(navController) }
        navHost.composable("communication-trend") { CommunicationTrendScreen(navController) }
        navHost.composable("meeting-summary") { MeetingSummaryScreen(navController) }
        navHost.composable("comm-summary") { CommSummaryScreen(navController) }
        navHost.composable("voiceprint-attendance") { VoiceprintAttendanceScreen(navController) }
        navHost.composable("field-record") { FieldRecordScreen(navController) }
        navHost.composable("recent-sessions") { RecentSessionsScreen(navController) }
        // sessionId is a required path segment while targetMessageId is an optional query. So
        // session/s1 opens with an empty targetMessageId, and session/s1?targetMessageId=m2
        // carries both values.
        navHost.composable("session/{sessionId}?targetMessageId={targetMessageId}",
            arguments = listOf(navArgument("sessionId") { defaultValue = "" }, navArgument("targetMessageId") { defaultValue = "" })) { SessionScreen(navController) }
        // sceneId is configured entirely by NavigationKt_AppNavigation_15_66, passed as the
        // builder, and no empty default is set here, unlike the other placeholders in this graph.
        // session/new and session/new/{sceneId} share their opening with session/{sessionId}, so
        // the library's route matching decides which destination a given string opens.
        navHost.composable("session/new/{sceneId}", arguments = listOf(navArgument("sceneId", NavigationKt_AppNavigation_15_66))) { NewSessionSceneScreen(navController) }
        navHost.composable("session/new") { NewSessionScreen(navController) }
        navHost.composable("report/{sessionId}", arguments = listOf(navArgument("sessionId") { NavigationKt_AppNavigation_15_69(this); defaultValue = "" })) { ReportScreen(navController) }
        // Both filters are query arguments with empty defaults, so history-reports opens
        // unfiltered and keyword or type can each be given alone. The keyword helper runs before
        // its default is set, as in the path arguments above.
        navHost.composable("history-reports?keyword={keyword}&type={type}",
            arguments = listOf(navArgument("keyword") { KeywordArgument(this); defaultValue = "" }, navArgument("type") { defaultValue = "" })) { HistoryReportsScreen(navController) }
        navHost.composable("session-records") { SessionRecordsScreen(navController) }
        navHost.composable("document-analysis") { ChatRoute(navController)(this, it) }
        // This sits next to the bare document-analysis route. A link without a trailing segment
        // reaches ChatRoute, and one with a segment reaches the session route.
        navHost.composable(
            "document-analysis/{sessionId}",
            arguments = listOf(navArgument("sessionId") { defaultValue = "" }),
        ) { SessionDetailRoute(navController)(this, it) }
        // The cast is evaluated as the constructor argument, before the route object exists, so a
        // controller of another type fails before the object is built and invoke is never reached.
        navHost.composable("customer-memory") { with(CustomerMemoryRoute(navController as androidx.navigation.NavHostController)) { invoke(it) } }
        navHost.composable("ai-memory") { AiMemoryScreen(navController) }
        navHost.composable("knowledge-base") { AppNavigationRoute120(navController as androidx.navigation.NavHostController).invoke(this, it) }
        navHost.composable("personal-knowledge") { PersonalKnowledgeScreen(navController) }
        navHost.composable("agent-center") { AppNavigationRoute122(navController as androidx.navigation.NavHostController).invoke(this, it) }
        // These last destinations receive only navController, and neither authViewModel nor
        // authState reaches them from this class.
        navHost.composable("todo") { TodoScreen(navController) }
        navHost.composable("api-logs") { ApiLogsScreen(navController) }
    }
}
