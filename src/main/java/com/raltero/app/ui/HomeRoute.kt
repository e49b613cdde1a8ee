/*
 * Connects the home screen to navigation and data. It collects the auth state and three
 * HomeViewModel flows, builds summaries of up to five sessions, and passes these with the route
 * callbacks into OptimizedHomeScreenContent. The object built is then invoked immediately. All
 * arguments are positional, so their order must follow that constructor's parameters.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.raltero.app.util.DateUtils
import com.raltero.app.viewmodel.AuthViewModel
import com.raltero.app.viewmodel.HomeViewModel

/**
 * The "home" route: OptimizedHomeScreenContent with the route callbacks (AppNavigationLambda2..33,
 * Navigate*) in its parameters' order, the signed-in user's name, and HomeViewModel's sessions and
 * counts (the loaded sessions; todos and knowledge items from refreshHomeStats).
 */
@Composable
fun HomeRoute(authViewModel: AuthViewModel, navController: NavHostController) {
    // viewModel() returns the HomeViewModel of the current ViewModelStoreOwner, shared with other
    // screens that use the same owner.
    val homeVm: HomeViewModel = viewModel()
    val context = LocalContext.current
    val auth by authViewModel.uiStateFlow.collectAsState()
    val sessions by homeVm.sessions.collectAsState()
    val todoCount by homeVm.sessionTotal.collectAsState()
    val knowledgeCount by homeVm.weekSessions.collectAsState()
    // Only the first five sessions are listed. A blank sceneName becomes "通用沟通"; a blank
    // professionName falls back to cliLabel.
    val recent = sessions.take(5).map { s ->
        SessionSummary(
            s.messageCount, s.id, s.sceneName.ifBlank { "通用沟通" }, s.professionName.ifBlank { s.cliLabel },
            DateUtils.formatDate(s.updatedAt), s.status, s.sessionType
        )
    }
    // Some callbacks are passed as bound ::invoke references and others as the objects themselves.
    // sessions.size is the full loaded count, not the five listed, and the name falls back to "用户"
    // when there is no user or nickname.
    OptimizedHomeScreenContent(
        AppNavigationLambda2(navController)::invoke,
        AppNavigationLambda3(navController),
        AppNavigationLambda4(navController),
        AppNavigationLambda5(navController)::invoke,
        AppNavigationLambda6(navController)::invoke,
        AppNavigationLambda7(navController)::invoke,
        AppNavigationLambda8(navController)::invoke,
        AppNavigationLambda9(navController)::invoke,
        NavigateDocumentHub(navController),
        NavigateVisualAssistant(navController),
        NavigatePhotoHelp(navController),
        NavigatePhotoCoach(navController),
        NavigateLearning(navController),
        NavigateKnowledgeBase(navController),
        NavigateWordGrade(navController),
        NavigateSyncLearn(navController),
        NavigateQuickRecording(navController),
        AppNavigationLambda19(navController)::invoke,
        AppNavigationLambda20(navController)::invoke,
        AppNavigationLambda21(navController)::invoke,
        AppNavigationLambda22(context, navController)::invoke,
        AppNavigationLambda23(navController)::invoke,
        AppNavigationLambda24(navController)::invoke,
        AppNavigationLambda25(navController)::invoke,
        AppNavigationLambda26(navController)::invoke,
        AppNavigationLambda27(navController)::invoke,
        AppNavigationLambda28(navController)::invoke,
        AppNavigationLambda29(navController)::invoke,
        AppNavigationLambda30(navController)::invoke,
        AppNavigationLambda31(navController)::invoke,
        AppNavigationLambda32(navController)::invoke,
        AppNavigationLambda33(navController)::invoke,
        recent,
        auth.user?.nickname ?: "用户",
        sessions.size,
        todoCount,
        knowledgeCount,
        PromotionCenterRouteAction(navController),
        PortraitRouteAction(navController),
    )()
}
