/*
 * Commits a new custom scene from the dialog: checks the trimmed name, appends it, saves the list
 * and selects the scene, then always closes and clears the dialog.
 */
package com.raltero.app.ui

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

/** 确认添加自定义场景 */
internal class SceneGridConfirmAddScene(
    private val prefs: SharedPreferences,
    private val handleSelect: (String, String) -> Unit,
    private val newSceneName: MutableState<String>,
    private val customSceneNames: MutableState<List<String>>,
    private val showAddDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val name = newSceneName.value.trim()
        // Blank or duplicate names are skipped without notice, and the dialog still closes.
        if (name.isNotBlank() && name !in customSceneNames.value) {
            customSceneNames.value = customSceneNames.value + name
            // Names are saved joined by "|", e.g. ["A","B"] becomes "A|B".
            prefs.edit().putString("custom_scenes", customSceneNames.value.joinToString("|")).apply()
            handleSelect("custom_$name", name)
        }
        showAddDialog.value = false
        newSceneName.value = ""
    }
}
