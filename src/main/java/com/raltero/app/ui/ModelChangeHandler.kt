/*
 * Builds the model field's change callback, which stores the typed text and clears any earlier
 * test result.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.admin.TestResult

private fun ModelChangeHandler(
    model: MutableState<String>,
    testResult: MutableState<TestResult?>,
): (String) -> Unit {
    return {
        model.value = it
        // Clearing the result keeps a result from the previous model from staying on screen after
        // an edit.
        testResult.value = null
    }
}
