/*
 * Returns a lambda that hides the create-task confirmation by setting its flag to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

internal fun dismissConfirmAction(showCreateTaskConfirm: MutableState<Boolean>) =
    { showCreateTaskConfirm.value = false }
