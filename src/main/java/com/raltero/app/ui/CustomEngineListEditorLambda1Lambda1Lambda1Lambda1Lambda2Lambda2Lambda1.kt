package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Clears the engine's stored config, reloads the engine names and notifies the caller.
 */
internal class CustomEngineListEditorLambda1Lambda1Lambda1Lambda1Lambda2Lambda2Lambda1(
    private val engineType: String,
    private val name: String,
    private val onEngineChanged: () -> Unit,
    private val engineNamesState: MutableState<List<String>>
) : Function0<Unit> {
    override fun invoke() {
        // Writes an empty config for the name, then re-reads the names so the list shows the
        // store's result. onEngineChanged runs last, after the list is updated.
        com.raltero.app.admin.AdminConfigManager.putCustomEngineConfig(engineType, name, "")
        engineNamesState.value = com.raltero.app.admin.AdminConfigManager.getCustomEngineNames(engineType)
        onEngineChanged()
    }
}
