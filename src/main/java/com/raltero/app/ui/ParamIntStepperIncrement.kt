/*
 * Steps an int up by step and reports the result clamped to range: value 8, step 5 and range 0..10
 * give 10.
 */
package com.raltero.app.ui

private class ParamIntStepperIncrement(
    private val onChange: (Int) -> Unit,
    private val value: Int,
    private val step: Int,
    private val range: IntRange
) : () -> Unit {
    override operator fun invoke() {
        onChange((value + step).coerceIn(range))
    }
}
