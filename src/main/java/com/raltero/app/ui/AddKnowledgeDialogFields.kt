/*
 * Renders the add-knowledge form: a one-line title field, a fixed-height content field, and a row
 * of kind chips. Each control writes straight into a MutableState owned by the caller. Anything
 * else holding those same state objects, such as a confirm button built from them, sees every edit
 * at once. This class keeps no state of its own.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class AddKnowledgeDialogFields(
    private val title: MutableState<String>,
    private val content: MutableState<String>,
    private val kindOptions: List<Pair<String, String>>,
    private val selectedKind: MutableState<String>,
) {
    /**
     * FilterChip is an experimental Material 3 API, so this function needs the opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        Column {
            // singleLine keeps the title to one line. The content field below has no such flag and
            // wraps or grows within its fixed 120dp height.
            OutlinedTextField(
                value = title.value,
                onValueChange = { title.value = it },
                label = {
                    Text("标题")
                },
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                shape = RoundedCornerShape(8.dp),
            )
            Spacer(Modifier.height(8.dp))
            OutlinedTextField(
                value = content.value,
                onValueChange = { content.value = it },
                label = {
                    Text("内容")
                },
                modifier = Modifier.fillMaxWidth().height(120.dp),
                shape = RoundedCornerShape(8.dp),
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = "类型",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 12.sp
            )
            Spacer(Modifier.height(4.dp))
            // One chip per kind option: first is the stored code, second the shown label.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A chip shows as selected when selectedKind equals its code. If selectedKind
                // matches no code, no chip is selected. If two options share a code, both light up
                // together. Tapping a chip only overwrites the code and never clears it, so some
                // kind stays chosen once one is picked.
                for ((code, label) in kindOptions) {
                    FilterChip(
                        selected = selectedKind.value == code,
                        onClick = { selectedKind.value = code },
                        label = { Text(label, fontSize = 11.sp) },
                    )
                }
            }
        }
    }
}
