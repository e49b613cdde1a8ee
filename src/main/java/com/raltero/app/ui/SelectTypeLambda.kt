/*
 * Stores the chosen type string, then closes the type dropdown, so one call both records the
 * selection and hides the menu.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class SelectTypeLambda(
    private val value: String,
    private val selectedTypeDelegate: MutableState<String>,
    private val typeDropdownExpandedDelegate: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        selectedTypeDelegate.value = value
        typeDropdownExpandedDelegate.value = false
    }
}
