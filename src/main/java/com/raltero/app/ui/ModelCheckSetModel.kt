/*
 * Callback object that, when invoked, passes its captured modelType to
 * viewModel.setSelectedModelType; it holds no other state.
 */
package com.raltero.app.ui

import com.raltero.app.engine.OfflineModelManager.ModelType
import com.raltero.app.viewmodel.AudioImportViewModel

private class ModelCheckSetModel(
    private val viewModel: AudioImportViewModel,
    private val modelType: ModelType,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.setSelectedModelType(modelType)
    }
}
