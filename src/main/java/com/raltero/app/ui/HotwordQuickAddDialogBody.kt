/*
 * Renders the dialog body, made of a single-line text field bound to the text state and two filter
 * chips that act as a choice between scopes. Both states are owned by the caller, so what is
 * edited here is what the confirm action later reads. A hint under the chips contrasts the
 * persistent global scope with the session scope, which is cleared on exit.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltero.app.hotword.HotwordRepository.HotwordScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HotwordQuickAddDialogBody(
    textDelegate: MutableState<String>,
    scopeDelegate: MutableState<HotwordScope>,
) {
    // Delegated reads subscribe this composable to both states, so typing or switching scope
    // recomposes the field and the chip selection.
    val text by textDelegate
    val scope by scopeDelegate
    Column {
        TextField(
            value = text,
            onValueChange = remember { HotwordQuickAddDialogTextChange(textDelegate) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("热词") },
            singleLine = true,
        )
        Spacer(Modifier.height(12.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("作用域：", style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.width(8.dp))
            // Selection comes from the single scope value, so at most one chip shows as selected
            // at a time.
            FilterChip(
                selected = scope == HotwordScope.GLOBAL,
                onClick = remember { HotwordQuickAddDialogGlobalScope(scopeDelegate) },
                label = { Text("全局常驻") },
            )
            Spacer(Modifier.width(8.dp))
            FilterChip(
                selected = scope == HotwordScope.SESSION,
                onClick = remember { HotwordQuickAddDialogSessionScope(scopeDelegate) },
                label = { Text("仅本次会话") },
            )
        }
        Spacer(Modifier.height(6.dp))
        Text(
            "「全局常驻」持久化生效；「仅本次会话」仅当前转写/会话有效，退出即清空。",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
