/*
 * Shows the document hub screen with navigation wired in: back pops the back stack, and the two
 * actions push the "document-scan" and "document-analysis" routes.
 */
package com.raltero.app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/** Document diagnosis home screen. */
class DocumentHomeRoute(private val navController: NavController) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Every callback captures the navController given to the constructor.
        DocumentHubScreen(
            onBack = { navController.popBackStack() },
            // Opens the document scanner.
            onNavigateToDocumentScan = { navController.navigate("document-scan") },
            // Opens the document analysis screen.
            onNavigateToDocumentAnalysis = { navController.navigate("document-analysis") },
        )
    }
}
