package com.raltero.app.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Takes eleven strings, one for each of the eleven state holders below.
 */
internal class TaskScreenCreateTaskDialog2(
    private val onCreate: (String, String, String, String, String, String, String, String, String, String, String) -> Unit,
    private val title: MutableState<String>,
    private val description: MutableState<String>,
    private val aiRole: MutableState<String>,
    private val visitPurpose: MutableState<String>,
    private val targetGoal: MutableState<String>,
    private val sceneId: MutableState<String>,
    private val sceneName: MutableState<String>,
    private val mode: MutableState<String>,
    private val methodology: MutableState<String>,
    private val selectedUserIds: MutableState<String>,
    private val selectedUserNames: MutableState<String>
) {
    // Confirm button, enabled only once a title and an AI role are entered
    @Composable
    operator fun invoke() {
        // A title or AI role of only spaces leaves the button disabled, so the handler cannot run.
        Button(
            onClick = remember(onCreate) {
                // Rebuilt only when onCreate changes. Because it holds the MutableState objects
                // rather than their values, it still reads the latest input on click.
                TaskScreenCreateTaskDialog2Confirm(onCreate, title, description, aiRole, visitPurpose, targetGoal, sceneId, sceneName, mode, methodology, selectedUserIds, selectedUserNames)
            },
            enabled = title.value.trim().isNotBlank() && aiRole.value.trim().isNotBlank(),
            shape = RoundedCornerShape(8),
            content = ComposableSingletons.confirmButtonLabel
        )
    }

}
