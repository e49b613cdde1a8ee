/*
 * A callback that sets the showDatePicker flag to true; nothing in this callback ever sets it back
 * to false.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class OpenDatePicker constructor(private val showDatePicker: MutableState<Boolean>) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        showDatePicker.value = true
    }
}
