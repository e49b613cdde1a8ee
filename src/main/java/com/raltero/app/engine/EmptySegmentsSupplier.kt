/*
 * Returns an empty transcript segment list each time it is called.
 */
package com.raltero.app.engine

internal object EmptySegmentsSupplier : () -> List<TranscriptSegment> {
    override fun invoke(): List<TranscriptSegment> = emptyList()
}
