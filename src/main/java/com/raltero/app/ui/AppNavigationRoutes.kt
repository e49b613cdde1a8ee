package com.raltero.app.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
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
     * One long, flat list of registrations, so the branch-count warning is silenced for this
     * method only.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun invoke(navHost: NavGraphBuilder) {
        // Each string here is the exact destination key that navController.navigate must use, so
        // renaming a route also means updating every caller that builds it.
        navHost.composable("login") { LoginRouteContent(authViewModel, navController).invoke(this, it) }
        navHost.composable("offline-visual") { with(OfflineVisualModelRoute(navController)) { invoke(it) } }
        navHost.composable("settings") { SettingsScreen(navController) }
        navHost.composable("privacy-policy") { PrivacyPolicyScreen(navController) }
        navHost.composable("user-agreement") { UserAgreementScreen(navController) }
        navHost.composable("paywall") { PaywallRoute(navController).invoke(this, it) }
        // A path placeholder takes exactly one segment. A URL holds "/", "?" and ":", so it must
        // be percent-encoded before it goes into the route, or the route no longer matches or the
        // value is cut short.
        navHost.composable(
            "payment-web/{url}",
            arguments = listOf(navArgument("url") { defaultValue = "" }),
        ) { PaymentWebRoute(navController).invoke(this, it) }
        // Both title and url are single path segments, so each needs its own encoding. A title
        // with "/" breaks the match just as an unencoded URL would.
        navHost.composable(
            "h5-web/{title}/{url}",
            arguments = listOf(
                navArgument("title") { defaultValue = "" },
                navArgument("url") { defaultValue = "" },
            ),
        ) { H5WebRoute(navController).invoke(this, it) }
        navHost.composable("admin-member-upgrade") { AdminMemberUpgradeScreen(navController) }
        navHost.composable("admin-grant-quota") { AdminGrantQuotaScreen(navController) }
        navHost.composable("admin-plan-mgmt") { AdminPlanMgmtScreen(navController) }
        navHost.composable("member") { AppNavigation15Content91(authViewModel.uiStateFlow.collectAsState(), navController).invoke(this, it) }
        // The member centre's upgrade and order history: the paywall and the bill.
        navHost.composable("upgrade?credits={credits}", arguments = listOf(navArgument("credits") { defaultValue = "" })) {
            PaywallRoute(navController).invoke(this, it)
        }
        navHost.composable("member-orders") { UsageBillScreen(navController) }
        navHost.composable("usage-bill") { UsageBillScreen(navController) }
        navHost.composable("promotion-center") { PromotionCenterScreen(navController) }
        // Routes whose screens are not declared yet wait in AppNavigationRoutesPending.kt (left
        // out of the build); each comes back here as its screen lands.
    }
}
