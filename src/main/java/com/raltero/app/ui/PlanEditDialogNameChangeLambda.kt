/*
 * Stores each new string in name unchanged; a blank name is replaced only at save time.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

class PlanEditDialogNameChangeLambda(
    private val name: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        name.value = it
    }
}
