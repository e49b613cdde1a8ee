/*
 * Closes the add-engine dialog by setting its shared visibility state to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

private class AddEngineDialogClose(private val showAddDialog: MutableState<Boolean>) : Function0<Unit> { override fun invoke() { showAddDialog.value = false } }
