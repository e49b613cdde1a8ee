package com.raltero.app.ui

import androidx.compose.runtime.State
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
        navHost.composable("document-hub") { DocumentHomeRoute(navController)(this, it) }
        navHost.composable("document-scan") { DocumentScanRoute(navController)(this, it) }
        navHost.composable("document-scan-history") { DocumentScanHistoryRoute(navController)(this, it) }
        navHost.composable("pdf-to-word") { PdfToWordRoute(navController)(this, it) }
        navHost.composable("audio-tuner") { AudioTunerRoute(navController)(this, it) }
        navHost.composable("settings") { SettingsScreen(navController) }
        navHost.composable("privacy-policy") { PrivacyPolicyScreen(navController) }
        navHost.composable("user-agreement") { UserAgreementScreen(navController) }
        // Routes whose screens are not declared yet wait in AppNavigationRoutesPending.kt (left
        // out of the build); each comes back here as its screen lands.
    }
}
