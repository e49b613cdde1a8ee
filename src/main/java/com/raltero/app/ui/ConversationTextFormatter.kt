/*
 * Formats an utterance as display text, adding its bracketed start time in front only when that
 * time is positive.
 */
package com.raltero.app.ui

import com.raltero.app.data.SpeakerUtterance

internal object ConversationTextFormatter : (SpeakerUtterance) -> CharSequence {
    override fun invoke(utterance: SpeakerUtterance): CharSequence {
        val timePrefix = if (utterance.startTimeMs > 0) {
            "[${DisplayFormatter.formatTime(utterance.startTimeMs)}]"
        } else ""
        // With no time, the result still starts with a single space.
        return "$timePrefix ${utterance.text}"
    }
}
