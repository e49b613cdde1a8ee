/*
 * Maps an utterance to its id, usable as a stable identity key.
 */
package com.raltero.app.ui

import com.raltero.app.data.SpeakerUtterance

internal object UtteranceIdKey : (SpeakerUtterance) -> Any {
    override fun invoke(it: SpeakerUtterance): Any {
        return it.id
    }
}
