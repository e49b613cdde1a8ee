/*
 * Builds the home destination by gathering session data from a HomeViewModel and the current user
 * from shared auth state, then passing both to the member profile card. Each card callback is
 * either a homeActionN value built from the controller or an inline navigate to a fixed route.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.android.gms.internal.mlkit_vision_common.ta_2
import com.raltero.app.viewmodel.AuthUiState
import com.raltero.app.viewmodel.HomeViewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

/**
 * Keeps the State object rather than its value, so reading it during composition makes this
 * content recompose when the user changes.
 */
private class HomeRouteContent(
    private val authState: State<AuthUiState>,
    private val navController: NavHostController
) {
    @Composable
    operator fun AnimatedContentScope.invoke(it: NavBackStackEntry) {
        // viewModel() returns the instance held by the current ViewModelStoreOwner, so
        // recompositions reuse the same HomeViewModel.
        val homeViewModel = viewModel<HomeViewModel>()
        val sessions by ta_2.g(homeViewModel.sessions)
        val sessionTotal by ta_2.g(homeViewModel.sessionTotal)
        subjectNames

        // With no user, the nickname falls back to a fixed default and the phone to an empty
        // string.
        val user = authState.value.user
        val nickname = user?.nickname ?: "用户"
        val phone = user?.phone ?: ""

        // The recent count is the size of the sessions list, while the level label and quota
        // version are fixed here.
        memberProfileCard(
            nickname = nickname,
            phone = phone,
            levelLabel = "免费会员",
            recentSessionCount = sessions.size,
            sessionTotal = sessionTotal,
            quotaVersion = 0,
            onAction1 = homeAction1(navController),
            onAction2 = homeAction2(navController),
            onAction3 = homeAction3(navController),
            onAction4 = homeAction4(navController),
            onAction5 = homeAction5(navController),
            onAction6 = homeAction6(navController),
            onMemberClick = { navController.navigate("member") },
            onSettingsClick = { navController.navigate("settings") },
            onFeedbackClick = { navController.navigate("feedback") },
            onAdminPanel = homeAction10(navController),
            onAdminClickMap = homeAction11(navController),
            onAdminEvaluate = homeAction12(navController),
            onAdminStatsClick = homeAction13(navController),
            onAdminResourcePlans = homeAction14(navController),
            onAdminPoolSettings = homeAction15(navController),
            onAdminQuickGrant = homeAction16(navController),
            onAdminPromotion = homeAction17(navController),
            onAdminMemorySettings = homeAction18(navController),
            onAdminProviderModelConfig = homeAction19(navController),
            onAdminLlmConfig = homeAction20(navController),
            onWorkOrderClick = homeAction21(navController),
            onTickerClick = homeAction22(navController)
        )
    }
}
