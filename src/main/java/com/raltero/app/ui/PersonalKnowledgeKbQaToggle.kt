/*
 * Flips the shared showKbQa flag each time it is invoked, as a plain callback.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class PersonalKnowledgeKbQaToggle(
    private val showKbQa: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showKbQa.value = !showKbQa.value
    }
}
