/*
 * Confirm button for the add-scene dialog, built from the shared dialog states; its click runs
 * SceneGridConfirmAddScene with those same states.
 */
package com.raltero.app.ui

import android.content.SharedPreferences
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** 添加场景对话框的确认按钮 */
internal class SceneGridAddDialog(
    private val prefs: SharedPreferences,
    private val handleSelect: (String, String) -> Unit,
    private val newSceneName: MutableState<String>,
    private val customSceneNames: MutableState<List<String>>,
    private val showAddDialog: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Disabled while the trimmed name is blank, so "   " cannot be submitted; the click
        // handler is rebuilt on every recomposition.
        TextButton(
            onClick = SceneGridConfirmAddScene(prefs, handleSelect, newSceneName, customSceneNames, showAddDialog),
            enabled = newSceneName.value.trim().isNotBlank(),
            content = PracticeScreenLambda13.content,
        )
    }
}
