package com.raltero.app.viewmodel

import com.raltero.app.engine.OfflineModelManager

/**
 * Prepare the offline model.
 */
private suspend fun AudioImportViewModel.prepareModelStep(
    app: android.app.Application
): Boolean = OfflineModelManager.prepareModel(app, { })
