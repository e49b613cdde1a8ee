/*
 * Builds a handler with the same effect as ShowRoleSheetAction: it sets the role-sheet flag to
 * true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

fun ShowRoleSheetFromMenuAction(showRoleSheet: MutableState<Boolean>) = {
    showRoleSheet.value = true
}
