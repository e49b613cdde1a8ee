/*
 * Confirms the add-engine dialog. It reloads the custom engine names for engineType from
 * AdminConfigManager, calls onEngineChanged, and then hides the dialog.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.admin.AdminConfigManager
import kotlin.jvm.functions.Function0

private class AddEngineConfirm(private val onEngineChanged: () -> Unit, private val engineType: String, private val engineNames: MutableState<List<String>>, private val showAddDialog: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        // Reloading first means the shared list is already current when onEngineChanged runs.
        engineNames.value = AdminConfigManager.getCustomEngineNames(engineType)
        onEngineChanged()
        showAddDialog.value = false
    }
}
