package com.raltero.app.ui

/** maxStorageMb OutlinedTextField 的 onValueChange：更新 maxStorageMb 状态 */
private class SetMaxStorageMb(private val maxStorageMb: androidx.compose.runtime.MutableState<String>) : (String) -> Unit {
    /**
     * Kept as text, so non-numeric input is stored and not parsed here.
     */
    override fun invoke(it: String) {
        maxStorageMb.value = it
    }
}
