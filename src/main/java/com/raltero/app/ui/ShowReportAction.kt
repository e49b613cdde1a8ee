package com.raltero.app.ui

import androidx.compose.runtime.MutableState

/**
 * Shows the learning report dialog by toggling [showReportDialog].
 */
class ShowReportAction(
    private val showReportDialog: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke(): Unit {
        // Sets rather than toggles, so repeated calls leave the dialog open.
        showReportDialog.value = true
    }
}
