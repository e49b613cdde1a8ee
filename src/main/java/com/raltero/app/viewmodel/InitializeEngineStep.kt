package com.raltero.app.viewmodel

import com.raltero.app.engine.OfflineModelManager
import com.raltero.app.engine.OfflineTranscriptionEngine

/**
 * Initialize the transcription engine with the given model.
 */
private suspend fun AudioImportViewModel.initializeEngineStep(
    engine: OfflineTranscriptionEngine,
    modelDir: String,
    modelType: OfflineModelManager.ModelType?
): Boolean = engine.initialize(modelDir, modelType)
