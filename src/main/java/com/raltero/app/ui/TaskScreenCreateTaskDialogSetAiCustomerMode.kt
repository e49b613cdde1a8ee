/*
 * Sets the task mode to the fixed string "ai_customer", replacing any earlier choice such as
 * "ai_manager".
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal class TaskScreenCreateTaskDialogSetAiCustomerMode(
    private val mode: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        mode.value = "ai_customer"
    }

}
