/*
 * Builds a click handler that sets the end-dialog flag to true; nothing is shown until the
 * returned lambda runs.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

fun ShowEndDialogAction(showEndDialog: MutableState<Boolean>) = {
    showEndDialog.value = true
}
