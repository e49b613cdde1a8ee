package com.raltero.app.viewmodel

import com.raltero.app.engine.OfflineModelManager
import com.raltero.app.engine.OfflineTranscriptionEngine

/**
 * Initialize the transcription engine with the given model.
 */
internal suspend fun AudioImportViewModel.initializeEngineStep(
    engine: OfflineTranscriptionEngine,
    modelDir: String,
    modelType: OfflineModelManager.ModelType?
    // No type given: the selected model, as prepareModel takes it for a null requestedType.
): Boolean = engine.initialize(modelDir, modelType ?: OfflineModelManager.getSelectedModelType(getApplication()))
