/*
 * Truncates a segment's text to at most 80 characters.
 */
package com.raltero.app.ui

import com.raltero.app.viewmodel.EditableSegment

object SegmentTextPreview : Function1<EditableSegment, CharSequence> {

    override fun invoke(it: EditableSegment): CharSequence = it.text.take(80)
}
