/*
 * Builds the import dialog's body: a small hint line, an 8dp gap, then a full-width text field
 * bound to importText. The field reads importText.value and sends every edit back through
 * HotwordImportTextChangeLambda. The typed text therefore lives in state the caller owns and
 * shares with the import button.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp

class HotwordImportTextFieldLambda(
    private val importText: MutableState<String>,
) {
    @Composable
    operator fun invoke() {
        Column {
            Text(
                "每行一个，或用逗号、空格分隔。",
                style = MaterialTheme.typography.bodySmall,
            )
            Spacer(Modifier.height(8.dp))
            // The fixed 160dp height leaves room for several pasted lines. The shown value always
            // comes from the state, so a keystroke appears only after the change handler writes it
            // back.
            OutlinedTextField(
                value = importText.value,
                onValueChange = HotwordImportTextChangeLambda(importText),
                label = { Text("粘贴或输入热词") },
                modifier = Modifier.fillMaxWidth().height(160.dp),
            )
        }
    }
}
