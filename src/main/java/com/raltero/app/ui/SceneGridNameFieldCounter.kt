/*
 * Counter text under the name field that shows the current length over the 10-character limit,
 * e.g. "3/10".
 */
package com.raltero.app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import units.TextSizes

internal class SceneGridNameFieldCounter(
    private val newSceneName: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() { Text("${newSceneName.value.length}/10", fontSize = TextSizes.sp(10)) }
}
