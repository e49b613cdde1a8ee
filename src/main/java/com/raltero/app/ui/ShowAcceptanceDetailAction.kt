/*
 * Click handler that stores this task in shared state, which is what requests its acceptance
 * detail.
 */
package com.raltero.app.ui

import com.raltero.app.data.DispatchTask

internal class ShowAcceptanceDetailAction(
    private val task: DispatchTask,
    private val showAcceptanceDetail: androidx.compose.runtime.MutableState<DispatchTask?>
) : () -> Unit {
    override fun invoke() {
        showAcceptanceDetail.value = task
    }
}
