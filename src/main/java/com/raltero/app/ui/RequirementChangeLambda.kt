/*
 * Writes each edit from the requirement text field into the shared state, replacing the previous
 * text whole.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

// Stores the user's extra requirement text.
internal class RequirementChangeLambda(
    private val regenerateUserRequirement: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        regenerateUserRequirement.value = it
    }
}
