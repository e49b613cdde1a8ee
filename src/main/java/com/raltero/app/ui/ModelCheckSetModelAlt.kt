package com.raltero.app.ui

import com.raltero.app.engine.OfflineModelManager.ModelType
import com.raltero.app.viewmodel.AudioImportViewModel

/**
 * Same behaviour as ModelCheckSetModel. It passes the captured modelType to setSelectedModelType.
 */
private class ModelCheckSetModelAlt(
    private val viewModel: AudioImportViewModel,
    private val modelType: ModelType,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.setSelectedModelType(modelType)
    }
}
