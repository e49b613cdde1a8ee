/*
 * Sets the shared create-task confirmation flag to true on every invoke.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

internal class ShowCreateTaskConfirmAction(
    private val showCreateTaskConfirm: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showCreateTaskConfirm.value = true
    }
}
