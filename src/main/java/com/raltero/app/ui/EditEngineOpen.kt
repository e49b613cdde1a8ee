package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function0

/**
 * Sets the shared editingName state to null whenever it is invoked.
 */
private class EditEngineOpen(private val editingName: MutableState<String?>) : Function0<Unit> { override fun invoke() { editingName.value = null } }
