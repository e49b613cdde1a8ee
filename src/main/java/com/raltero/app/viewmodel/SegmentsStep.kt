package com.raltero.app.viewmodel

import com.raltero.app.engine.ChunkFeeder
import com.raltero.app.engine.TranscriptSegment

/**
 * Segments step. Finishes the ChunkFeeder and returns its segments.
 */
private suspend fun AudioImportViewModel.segmentsStep(pipeline: ChunkFeeder): List<TranscriptSegment> =
    pipeline.finish()
