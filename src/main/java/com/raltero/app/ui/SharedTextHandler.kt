/*
 * Callable that saves shared text as a .txt file under filesDir/shared_docs, queues it as a
 * plain-text knowledge-base import and opens the knowledge-base route.
 */
package com.raltero.app.ui

import android.content.Context
import android.net.Uri
import androidx.navigation.NavHostController
import com.raltero.app.KbImportRequest
import com.raltero.app.SharedUiState
import java.io.File

class SharedTextHandler(
    private val context: Context,
    private val navController: NavHostController,
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Each call writes a new file whose name carries the current millisecond timestamp, and
        // nothing here deletes it afterwards.
        val f = File(context.filesDir, "shared_docs/笔记_${System.currentTimeMillis()}.txt")
        // mkdirs creates shared_docs on first use; its result is ignored, and writeText throws if
        // the folder is still missing.
        f.parentFile?.mkdirs()
        f.writeText(text)
        SharedUiState.kbImportRequest.value = KbImportRequest(Uri.fromFile(f), "text/plain", f.name)
        navController.navigate("knowledge-base") { launchSingleTop = true }
    }
}
