/*
 * Reads each scene's stored time from SharedPreferences under "used_" plus its id and keeps only
 * positive values.
 */
package com.raltero.app.ui

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector

fun sceneGridUsedTimes(
    builtinScenes: List<Triple<String, String, ImageVector>>,
    customScenes: List<Triple<String, String, ImageVector>>,
    prefs: SharedPreferences,
    sceneUsedTimes: MutableState<Map<String, Long>>
) {
    val usedMap = linkedMapOf<String, Long>()
    customScenes.plus(builtinScenes).forEach { scene ->
        val time = prefs.getLong("used_${scene.first}", 0L)
        if (time > 0L) usedMap[scene.first] = time
    }
    // The assignment happens only when the contents differ, so an unchanged map causes no state
    // write.
    if (usedMap != sceneUsedTimes.value) sceneUsedTimes.value = usedMap
}
