package com.raltero.app.viewmodel

import com.raltero.app.engine.OfflineTranscriptionEngine

/**
 * Release the engine.
 */
private suspend fun AudioImportViewModel.releaseEngineStep(engine: OfflineTranscriptionEngine) = engine.release()
