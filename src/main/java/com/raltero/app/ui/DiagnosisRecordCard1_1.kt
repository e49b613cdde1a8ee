/*
 * Holds a click callback and runs it each time the object is invoked.
 */
package com.raltero.app.ui

class DiagnosisRecordCard1_1(
    private val onClick: () -> Unit,
) {
    operator fun invoke() {
        onClick()
    }
}
