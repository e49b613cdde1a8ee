/*
 * Removes one custom scene: takes it out of the list, saves the "|"-joined list again, and erases
 * its last-used time in preferences and in memory.
 */
package com.raltero.app.ui

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

/** 删除自定义场景 */
internal class SceneGridDeleteCustomScene(
    private val selectedName: String,
    private val prefs: SharedPreferences,
    private val customSceneNames: MutableState<List<String>>,
    private val sceneUsedTimes: MutableState<Map<String, Long>>,
) : () -> Unit {
    override fun invoke() {
        // Uses the same id form as selection, e.g. "Visit" gives "custom_Visit" and the key
        // "used_custom_Visit".
        val id = "custom_$selectedName"
        customSceneNames.value = customSceneNames.value.filter { it != selectedName }
        prefs.edit().putString("custom_scenes", customSceneNames.value.joinToString("|")).apply()
        prefs.edit().remove("used_$id").apply()
        sceneUsedTimes.value = sceneUsedTimes.value - id
    }
}
