/*
 * Click handler that writes this engine's name into editingNameState, the shared state that marks
 * which engine is being edited.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Starts editing the given engine.
 */
internal class CustomEngineListEditorLambda1Lambda1Lambda1Lambda1Lambda2Lambda1Lambda1(
    private val name: String,
    private val editingNameState: MutableState<String?>
) : Function0<Unit> {
    override fun invoke() {
        editingNameState.value = name
    }
}
