/*
 * Wraps the caller's selection callback: each pick stores the current time for the scene id in
 * preferences and in the in-memory map, then passes the id and name on.
 */
package com.raltero.app.ui

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

/** 处理场景选择：记录使用时间并回调 */
internal class SceneGridHandleSelect(
    private val prefs: SharedPreferences,
    private val onSelect: (String, String) -> Unit,
    private val sceneUsedTimes: MutableState<Map<String, Long>>,
) : (String, String) -> Unit {
    override fun invoke(id: String, name: String) {
        val now = System.currentTimeMillis()
        prefs.edit().putLong("used_$id", now).apply()
        sceneUsedTimes.value = sceneUsedTimes.value + (id to now)
        onSelect(id, name)
    }
}
