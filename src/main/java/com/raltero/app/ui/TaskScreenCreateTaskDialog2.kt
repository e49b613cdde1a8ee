/*
 * Renders the create-task dialog's confirm button and, on click, passes the current contents of
 * eleven text states to onCreate. The click handler is a TaskScreenCreateTaskDialog2Confirm object
 * that holds the MutableState objects rather than their values, so it reads whatever the fields
 * hold at the moment of the click. The enabled check is recomputed on every recomposition from
 * title and aiRole, so a title of only spaces such as "   " keeps the button disabled.
 */
package com.raltero.app.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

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
        Button(
            onClick = remember(onCreate) {
                // Remembered with onCreate as the only key: the states are passed as references,
                // so a new handler is built only when onCreate changes.
                TaskScreenCreateTaskDialog2Confirm(onCreate, title, description, aiRole, visitPurpose, targetGoal, sceneId, sceneName, mode, methodology, selectedUserIds, selectedUserNames)
            },
            enabled = title.value.trim().isNotBlank() && aiRole.value.trim().isNotBlank(),
            shape = RoundedCornerShape(8),
            content = { TaskScreenLambda16(this) }
        )
    }

}

/** 确认创建：把各输入框去掉首尾空白后交给 onCreate，成员 ID 与姓名原样传递。 */
internal class TaskScreenCreateTaskDialog2Confirm(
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
) : () -> Unit {
    override fun invoke() {
        // Arguments are positional and all String, so the compiler cannot catch a swap; the order
        // must match onCreate's parameters. Only the first five are trimmed, e.g. "  Q3 visit "
        // arrives as "Q3 visit", while scene, mode, methodology and user values are passed as
        // stored.
        onCreate(
            title.value.trim(), description.value.trim(), aiRole.value.trim(), visitPurpose.value.trim(),
            targetGoal.value.trim(), sceneId.value, sceneName.value, mode.value, methodology.value,
            selectedUserIds.value, selectedUserNames.value
        )
    }
}
