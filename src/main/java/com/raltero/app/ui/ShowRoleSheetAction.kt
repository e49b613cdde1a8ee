/*
 * Builds a click handler that sets the role-sheet flag to true when it runs.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

fun ShowRoleSheetAction(showRoleSheet: MutableState<Boolean>) = {
    showRoleSheet.value = true
}
