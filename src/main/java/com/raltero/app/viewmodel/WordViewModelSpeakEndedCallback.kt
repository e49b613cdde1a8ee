/*
 * Returns a callback that resets the speaking flag to false.
 */
package com.raltero.app.viewmodel

fun WordViewModel.speakEndedCallback(): () -> Unit = {
    _isSpeaking.value = false
}
