package com.raltero.app.ui

internal object SegmentTranscriptFormatter : (com.raltero.app.viewmodel.EditableSegment) -> CharSequence {
    override fun invoke(segment: com.raltero.app.viewmodel.EditableSegment): String {
        // A non-blank speakerLabel wins. Otherwise the tag is built from speakerId + 1.
        val speakerTag = if (segment.speakerLabel.isNotBlank()) {
            ai.onnxruntime.a.j("[", segment.speakerLabel, "]")
        } else {
            ai.onnxruntime.a.f("[说话人", segment.speakerId + 1, "]")
        }
        return ai.onnxruntime.a.u(speakerTag, "\n").append(segment.text).toString()
    }
}
