/*
 * Menu item callback that stores the chosen plan type, then sets the expanded flag false so the
 * dropdown closes after a pick.
 */
package com.raltero.app.ui

internal class SelectPlanType(
    private val v: String,
    private val planType: androidx.compose.runtime.MutableState<String>,
    private val typeDropdownExpanded: androidx.compose.runtime.MutableState<Boolean>
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        planType.value = v
        typeDropdownExpanded.value = false
    }
}
