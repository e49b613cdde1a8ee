/*
 * Body of the report dialog: a short hint, then a text field bound to reportUserRequirement. This
 * holds the optional requirement that AudioImportReviewStep5 later trims and sends.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class AudioImportReviewStep7(
    private val reportUserRequirement: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        Column {
            Text(
                "AI 将根据对话内容生成分析报告。",
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.height(12.dp))
            // Reading the state during composition makes this composable recompose when the
            // requirement text changes, so the field shows each edit.
            val value = reportUserRequirement.value
            // This setter is remembered once and writes every keystroke straight into the shared
            // state that the confirm button reads.
            val onValueChange = remember<(String) -> Unit> { { reportUserRequirement.value = it } }
            // maxLines only limits how many lines are shown. Text length is not capped.
            TextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text("报告需求（选填）") },
                placeholder = { Text("如：重点关注需求挖掘环节") },
                maxLines = 3
            )
        }
    }
}
