/*
 * Binds one fixed value to onSensitivityChange so the change can be triggered without arguments.
 */
package com.raltero.app.remote.ui

private class SensitivityChangeAction(
    private val onSensitivityChange: (Float) -> Unit, private val value: Float
) : () -> Unit {
    override fun invoke() {
        this.onSensitivityChange(this.value)
    }
}
