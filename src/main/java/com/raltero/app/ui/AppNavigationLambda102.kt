/*
 * Shows the organization screen and maps each of its callbacks to a navigation action. Most
 * callbacks go to a fixed route. The stats callback builds a route from the organization path it
 * is given, and back pops one entry.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import java.net.URLEncoder

internal class AppNavigationLambda102(private val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
                // The org path is URL-encoded before it goes into the route, so characters such as
                // "/" or spaces cannot break the route pattern: "north/east team" becomes
                // "north%2Feast+team". The org-stats destination decodes it again.
                OrganizationScreen(
                    onNavigateToStats = { orgPath ->
                        val encoded = URLEncoder.encode(orgPath, "UTF-8")
                        navController.navigate("org-stats/$encoded")
                    },
                    onNavigateToTaskDispatch = { navController.navigate("task-dispatch") },
                    onNavigateToUsageStats = { navController.navigate("org-usage-stats") },
                    onNavigateToTeamShortfall = { navController.navigate("team-shortfall") },
                    onNavigateToCloneTemplates = { navController.navigate("clone-templates") },
                    onNavigateToCertification = { navController.navigate("certification") },
                    onNavigateToFieldRecord = { navController.navigate("field-record") },
                    onBack = { navController.popBackStack() }
                )
            }
}
