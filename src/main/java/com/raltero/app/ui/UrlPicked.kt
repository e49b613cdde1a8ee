package com.raltero.app.ui

import androidx.navigation.y_2
import com.raltero.app.SharedUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fetches a link's plain text, publishes it as a "doc", then opens document analysis.
 */
internal class UrlPicked(
    private val scope: CoroutineScope,
    private val navController: y_2
) : (String) -> Unit {

    override fun invoke(url: String) {
        scope.launch(Dispatchers.IO) {
            // Falls back to the raw URL when the page text cannot be fetched.
            val text = try {
                withContext(Dispatchers.IO) {
                    fetchLinkPlainTextBlock(url)
                }
            } catch (e: Exception) {
                url
            }
            withContext(Dispatchers.Main) {
                // Never null here: on a failed fetch it holds the URL itself.
                SharedUiState.sharedDocText.value = text
                SharedUiState.sharedDocKind.value = "doc"
                val navEntry = navController.f()
                val fromLogin = navEntry?.h == "login"
                if (fromLogin) {
                    navController.j("home") { a("login") { a = true } }
                    // As with picked documents, leaving login waits one second before analysis
                    // opens.
                    delay(1000)
                }
                navController.j("document-analysis") { b = true }
            }
        }
    }
}
