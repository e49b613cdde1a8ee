/*
 * Handles a picked URL. It gets plain text for the link through fetchLinkPlainText off the main
 * thread, stores it in SharedUiState with kind "doc", then navigates to document-analysis, going
 * to home first when the current route is login.
 */
package com.raltero.app.ui

import androidx.navigation.NavHostController
import com.raltero.app.SharedUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class UrlPicked(
    private val scope: CoroutineScope,
    private val navController: NavHostController
) : (String) -> Unit {

    override fun invoke(url: String) {
        scope.launch(Dispatchers.IO) {
            // Falls back to the raw URL when the page text cannot be fetched.
            val text = try {
                withContext(Dispatchers.IO) {
                    fetchLinkPlainText(url)
                }
            } catch (e: Exception) {
                url
            }
            withContext(Dispatchers.Main) {
                SharedUiState.sharedText.value = text
                SharedUiState.docAnalysisKind.value = "doc"
                val navEntry = navController.currentBackStackEntry
                val fromLogin = navEntry?.destination?.route == "login"
                if (fromLogin) {
                    // Popping login inclusively removes it from the back stack, so going back from
                    // home does not return to login.
                    navController.navigate("home") { popUpTo("login") { inclusive = true } }
                    delay(1000)
                }
                // launchSingleTop avoids stacking a second document-analysis entry when one is
                // already on top.
                navController.navigate("document-analysis") { launchSingleTop = true }
            }
        }
    }
}
