/*
 * Builds a click callback that opens the add dialog by setting showAddDialog to true.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal fun openAddDialogAction(showAddDialog: MutableState<Boolean>): () -> Unit = {
    showAddDialog.value = true
}
