/*
 * Renders the body of the dialog that confirms ending the conversation. It shows a fixed prompt
 * saying that an analysis report will be built from the whole dialogue and that the conversation
 * can't continue afterwards. Below it is an optional multi-line note field whose text is stored in
 * the caller's userRequirement.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class SessionScreen27(
    val userRequirement: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        val requirement: String by userRequirement
        val onValueChange: (String) -> Unit
        // remember keeps one lambda across recompositions, so the field gets a stable callback.
        // Each keystroke writes userRequirement, and the delegated read above observes that
        // change.
        onValueChange = remember { { value: String -> userRequirement.value = value } }
        Column {
            Text(text = "确认结束本次沟通？结束后将根据全部对话内容生成分析报告，且无法再继续此次沟通。")
            Spacer(modifier = Modifier.height(12.dp))
            TextField(
                value = requirement,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                label = { Text(text = "补充说明（选填）") },
                placeholder = { Text(text = "输入您的需求、问题或背景信息（选填）...") },
                singleLine = false,
                maxLines = 3
            )
        }
    }
}
