/*
 * Speaks the given text through the owner's TTS engine with a no-op completion callback; a thrown
 * exception is only logged.
 */
package com.raltero.app.viewmodel

import android.util.Log

internal class SpeakAnswer(
    private val `$owner`: PhotoHelpViewModel,
    private val text: String
) {
    suspend fun run() {
        try {
            `$owner`.ttsEngine.speak(text) {
                SpeakAnswerDone()
            }
        } catch (e: Exception) {
            Log.e(`$owner`.TAG, "speakAnswer failed: ${e.message}")
        }
    }
}
