/*
 * Handles a picked document URI. On the IO dispatcher it extracts the document's text, then on the
 * main thread publishes it to SharedUiState with kind "doc" and moves to the document-analysis
 * route. The display name is the shared payload's sourceName when it is not blank, else the URI's
 * last path segment, else "document". A null result or a non-cancellation exception shows a short
 * toast and returns before any shared state changes.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.navigation.y_2
import com.raltero.app.SharedUiState
import com.raltero.app.engine.DocumentExtractor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DocumentPickedHandler(
    private val scope: CoroutineScope,
    private val context: Context,
    private val navController: y_2
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        scope.launch(Dispatchers.IO) {
            val fileName =
                (SharedUiState.sharePayload.value)?.sourceName?.takeIf { it.isNotBlank() } ?: uri.lastPathSegment ?: "document"
            val docText = try {
                DocumentExtractor.extractText(context, uri, fileName)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of being handled as a
                // read failure.
                throw e
            } catch (e: Exception) {
                Log.e("DocAnalyze", "extractText failed fileName=$fileName uri=$uri", e)
                null
            } ?: run {
                // The extractor gives null for a file it can't read.
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "无法读取文档", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            Log.i(
                "DocAnalyze",
                "onAnalyzeOfficeDoc fileName=$fileName len=${docText?.length ?: -1} uri=$uri"
            )
            withContext(Dispatchers.Main) {
                SharedUiState.sharedDocText.value = docText ?: ""
                SharedUiState.sharedDocKind.value = "doc"
                val navEntry = navController.f()
                val fromLogin = navEntry?.h == "login"
                // From the login screen, go to home first and drop login from the back stack.
                if (fromLogin) {
                    navController.j("home") { a("login") { a = true } }
                    // Suspends for one second on the main dispatcher without blocking it, before
                    // the document-analysis navigation call.
                    delay(1000)
                }
                navController.j("document-analysis") { b = true }
            }
        }
    }
}
