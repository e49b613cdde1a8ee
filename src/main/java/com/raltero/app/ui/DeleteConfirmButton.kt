/*
 * Renders the destructive confirm action of a delete prompt. A click launches the document
 * deletion in the supplied scope, then closes the prompt by clearing the shared pending-delete id,
 * which the cancel button also clears.
 */
package com.raltero.app.ui

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import com.raltero.app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.raltero.app.data.KbDocument
import com.raltero.app.engine.KnowledgeBaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteConfirmButton(private val scope: CoroutineScope, private val docId: String, private val doc: KbDocument?, private val showDeleteId: MutableState<String?>) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = {
            scope.launch {
                // The deletion runs asynchronously, so the prompt closes before it finishes. When
                // doc is null, an empty uploader argument is passed instead.
                KnowledgeBaseManager.deleteDocument(docId, doc?.uploadedBy ?: "")
            }
            showDeleteId.value = null
        }, colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error), content = { Text(stringResource(R.string.action_delete)) })
    }
}
