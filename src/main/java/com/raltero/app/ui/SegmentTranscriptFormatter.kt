/*
 * Formats one segment as a bracketed speaker tag, a newline, then the segment text.
 */
package com.raltero.app.ui

internal object SegmentTranscriptFormatter : (com.raltero.app.viewmodel.EditableSegment) -> CharSequence {
    override fun invoke(segment: com.raltero.app.viewmodel.EditableSegment): String {
        // A non-blank custom label wins, so a label "Host" gives "[Host]".
        val speakerTag = if (segment.speakerLabel.isNotBlank()) {
            com.raltero.app.util.StringSteps.concat("[", segment.speakerLabel, "]")
        } else {
            // Otherwise the zero-based speakerId is shown one-based, so speakerId 0 becomes tag
            // number 1.
            com.raltero.app.util.StringSteps.concatInt("[说话人", segment.speakerId + 1, "]")
        }
        return com.raltero.app.util.StringSteps.startBuilder(speakerTag, "\n").append(segment.text).toString()
    }
}
