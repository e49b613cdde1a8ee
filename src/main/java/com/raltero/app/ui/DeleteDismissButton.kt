/*
 * Renders the cancel action of a delete prompt. It only clears the shared pending-delete id, which
 * closes the prompt without touching any document.
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.raltero.app.R

class DeleteDismissButton(private val showDeleteId: MutableState<String?>) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = {
            showDeleteId.value = null
        }, content = { Text(stringResource(R.string.action_cancel)) })
    }
}
