/*
 * Sets reading active, speaks the text through the engine, and clears the flag in its callback.
 */
package com.raltero.app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun DocumentScanViewModel.startReading(text: String) {
    _isReading.value = true
    viewModelScope.launch {
        aiEngine.speak(text) {
            _isReading.value = false
        }
    }
}
