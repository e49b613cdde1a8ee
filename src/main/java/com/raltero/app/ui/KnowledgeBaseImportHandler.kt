/*
 * Callable that queues a file for knowledge-base import by setting SharedUiState.kbImportRequest,
 * then opens the knowledge-base route, reusing it if it is already on top.
 */
package com.raltero.app.ui

import android.net.Uri
import androidx.navigation.NavHostController
import com.raltero.app.KbImportRequest
import com.raltero.app.SharedUiState

class KnowledgeBaseImportHandler(private val navController: NavHostController) : (Uri, String, String?) -> Unit {
    override fun invoke(uri: Uri, mime: String, displayName: String?) {
        SharedUiState.kbImportRequest.value = KbImportRequest(uri, mime, displayName)
        navController.navigate("knowledge-base") { launchSingleTop = true }
    }
}
