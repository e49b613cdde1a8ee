/*
 * Steps an int down by step and reports the result clamped to range: value 2, step 5 and range
 * 0..10 give 0.
 */
package com.raltero.app.ui

private class ParamIntStepperDecrement(
    private val onChange: (Int) -> Unit,
    private val value: Int,
    private val step: Int,
    private val range: IntRange
) : () -> Unit {
    override operator fun invoke() {
        onChange((value - step).coerceIn(range))
    }
}
