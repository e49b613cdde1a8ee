/*
 * Uses the first 50 characters of a segment's text as its sample.
 */
package com.raltero.app

import com.raltero.app.engine.TranscriptSegment

object SpeakerSampleText : (TranscriptSegment) -> CharSequence {
    override fun invoke(s: TranscriptSegment): CharSequence = s.text.take(50)
}
