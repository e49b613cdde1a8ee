/*
 * Shows a non-blank save message as a long toast and then resets the view model's save status to
 * an empty string; blank or whitespace-only messages show nothing.
 */
package com.raltero.app.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import com.raltero.app.viewmodel.VisualAssistantViewModel

fun showSaveMessage(
    context: Context,
    viewModel: VisualAssistantViewModel,
    saveMessage: State<String>,
) {
    if (saveMessage.value.isNotBlank()) {
        Toast.makeText(context, saveMessage.value, Toast.LENGTH_LONG).show()
        viewModel._saveStatus.value = ""
    }
}
