/*
 * Clears the shared testing flag so a test run counts as finished.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState

private suspend fun resetTesting(testing: MutableState<Boolean>) {
    testing.value = false
}
