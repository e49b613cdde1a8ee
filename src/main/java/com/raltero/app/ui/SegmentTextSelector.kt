/*
 * Maps a segment to its raw text, for use as a joinToString transform.
 */
package com.raltero.app.ui

internal object SegmentTextSelector : (com.raltero.app.viewmodel.EditableSegment) -> CharSequence {
    override fun invoke(segment: com.raltero.app.viewmodel.EditableSegment) = segment.text
}
