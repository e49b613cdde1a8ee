/*
 * Reads the create-task dialog's form state at the moment of the click and passes it to onCreate
 * as eleven positional arguments.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class CreateTaskDialogOnCreate(
    private val onCreate: (String, String, String, String, String, String, String, String, String, List<String>, List<String>) -> Unit,
    private val title: MutableState<String>,
    private val description: MutableState<String>,
    private val aiRole: MutableState<String>,
    private val visitPurpose: MutableState<String>,
    private val targetGoal: MutableState<String>,
    private val sceneId: MutableState<String>,
    private val sceneName: MutableState<String>,
    private val mode: MutableState<String>,
    private val methodology: MutableState<String>,
    private val selectedUserIds: MutableState<Set<String>>,
    private val selectedUserNames: MutableState<Map<String, String>>,
) : () -> Unit {
    /**
     * The five free-text fields are trimmed of surrounding whitespace; scene id, scene name, mode
     * and methodology are passed exactly as stored.
     */
    override fun invoke() {
        // Ids come from the selected set and names from the map's values, so the two lists line up
        // by position only if both hold the same users in the same iteration order.
        this.onCreate(
            this.title.value.trim().toString(),
            this.description.value.trim().toString(),
            this.aiRole.value.trim().toString(),
            this.visitPurpose.value.trim().toString(),
            this.targetGoal.value.trim().toString(),
            this.sceneId.value,
            this.sceneName.value,
            this.mode.value,
            this.methodology.value,
            this.selectedUserIds.value.toList(),
            this.selectedUserNames.value.values.toList(),
        )
    }
}
