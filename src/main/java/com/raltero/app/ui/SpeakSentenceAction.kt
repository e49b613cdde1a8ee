/*
 * Wraps a speak callback as a no-argument function that passes the bound example's en text.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.LessonExample

class SpeakSentenceAction(
    private val onSpeakSentence: (String) -> Unit,
    private val ex: LessonExample
) : () -> Unit {
    override operator fun invoke() {
        onSpeakSentence(ex.en)
    }
}
