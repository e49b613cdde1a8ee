/*
 * Extracts the text of a shared document, then on the main thread stores it in SharedUiState as a
 * "doc" analysis and navigates to the document-analysis screen. If extraction fails, only a short
 * toast is shown and the shared state is left unchanged.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.navigation.NavController
import com.raltero.app.SharedUiState
import com.raltero.app.engine.DocumentExtractor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun analyzeSharedDocument(
    sourceName: String?,
    uri: Uri,
    context: Context,
    navController: NavController
) {
            // The name falls back from a non-blank sourceName to the URI's last path segment, then
            // to "document"; e.g. a blank name with a URI ending in /files/report.docx gives
            // "report.docx".
            val fileName = sourceName?.takeIf { it.isNotBlank() } ?: (uri.lastPathSegment ?: "document")
            // Any extraction failure becomes null, logged as len=-1, and is reported instead of
            // opening the analysis.
            val text = try {
                DocumentExtractor.extractText(context, uri, fileName)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still stops rather than being treated
                // as a failed read.
                throw e
            } catch (e: Exception) {
                null
            }
            Log.i("DocAnalyze", "onAnalyzeOfficeDoc(file=$fileName) len=${text?.length ?: -1} uri=$uri")
            if (text == null) {
                withContext(Dispatchers.Main) { Toast.makeText(context, "无法读取文档", Toast.LENGTH_SHORT).show() }
                return
            }
            // 先切主线程修改 Compose 状态，再做导航
            withContext(Dispatchers.Main) {
                SharedUiState.sharedText.value = text.orEmpty()
                SharedUiState.docAnalysisKind.value = "doc"
                val currentRoute = navController.currentDestination?.route
                // When starting from login, login is first replaced by home so that back from the
                // analysis screen reaches home, and the analysis screen then opens one second
                // later.
                if (currentRoute == "login") {
                    navController.navigate("home") {
                        popUpTo("login") { inclusive = true }
                    }
                    delay(1000)
                }
                navController.navigate("document-analysis") { launchSingleTop = true }
            }
}
