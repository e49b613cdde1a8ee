/*
 * Confirms an engine edit. It reloads the custom engine names for engineType from
 * AdminConfigManager, calls onEngineChanged, and then resets editingName to null.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.admin.AdminConfigManager
import kotlin.jvm.functions.Function0

private class EditEngineConfirm(private val onEngineChanged: () -> Unit, private val engineType: String, private val engineNames: MutableState<List<String>>, private val editingName: MutableState<String?>) : Function0<Unit> {
    override fun invoke() {
        engineNames.value = AdminConfigManager.getCustomEngineNames(engineType)
        onEngineChanged()
        editingName.value = null
    }
}
