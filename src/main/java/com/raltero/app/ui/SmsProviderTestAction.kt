/*
 * Tap handler for test sending: it marks testing, clears the previous result and launches
 * runSmsProviderTest on Dispatchers.IO.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SmsProviderTestAction(
    private val provider: SmsProvider?,
    private val testResult: MutableState<String?>,
    private val scope: CoroutineScope,
    private val testPhone: MutableState<String>,
    private val testing: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // A blank phone or null provider returns early and leaves both states untouched.
        if (testPhone.value.isBlank() || provider == null) return
        testing.value = true
        testResult.value = null
        scope.launch(Dispatchers.IO) {
            runSmsProviderTest(provider, testPhone, testResult, testing)
        }
    }
}
