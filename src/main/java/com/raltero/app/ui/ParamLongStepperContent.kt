/*
 * Bundles a stepper's label, Long value, step, range, description and change callback, then emits
 * ParamLongStepper with them unchanged when invoked from composable code.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

private class ParamLongStepperContent(private val label: String, private val value: Long, private val step: Long, private val range: ClosedRange<Long>, private val desc: String, private val onChange: (Long) -> Unit) {
    @Composable
    operator fun invoke() { ParamLongStepper(label, value, step, range, desc, onChange) }
}
