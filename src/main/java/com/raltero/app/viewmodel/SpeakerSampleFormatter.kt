/*
 * Yields at most the first 50 characters of a message's content.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.Message

object SpeakerSampleFormatter {
    operator fun invoke(m: Message): CharSequence = m.content.take(50)
}
