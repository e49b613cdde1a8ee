package com.raltero.app.ui

import android.net.Uri
import java.net.URLDecoder
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class AppNavigationLambda105(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
                // The org path arrives URL-encoded in the route argument
                val encodedOrg = entry.arguments?.getString("orgPath")
                // When the orgPath argument is absent, nothing is composed and the destination
                // stays blank.
                if (encodedOrg != null) {
                    // URLDecoder.decode reverses the URLEncoder encoding applied when navigating to
                    // org-stats.
                    OrgStatsScreen(
                        orgPath = URLDecoder.decode(encodedOrg, "UTF-8"),
                        onBack = { navController.popBackStack() }
                    )
                }
            }
}
