/*
 * Body of the add-scene dialog: a hint line above a single-line, full-width text field bound to
 * the shared name state, with a length counter under it. Typing goes through
 * SceneGridNameFieldChange, which cuts the name at 10 characters, so typed input cannot push the
 * counter past 10.
 */
package com.raltero.app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import shapes.CornerShapes
import units.TextSizes

internal class SceneGridNameField(
    private val newSceneName: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text("输入场景名称，AI 将根据该场景生成模拟拜访对话。", fontSize = TextSizes.sp(12), color = MaterialTheme.colorScheme.onSurfaceVariant)
            val s = newSceneName.value
            // The change handler is remembered once; the counter is built anew inside its lambda,
            // so it reads the current value on each recomposition.
            OutlinedTextField(
                value = s, onValueChange = remember { SceneGridNameFieldChange(newSceneName) },
                modifier = Modifier.fillMaxWidth(1f), singleLine = true,
                label = PracticeScreenLambda16.content,
                supportingText = { SceneGridNameFieldCounter(newSceneName)() }, shape = CornerShapes.rounded(8),
            )
        }
    }
}
