package com.raltero.app.viewmodel

import android.app.Application
import com.raltero.app.engine.OfflineModelManager

/** 委托 OfflineModelManager 下载数据 */
internal suspend fun downloadModelSuccess(app: Application, modelType: OfflineModelManager.ModelType): Boolean {
    // Each progress value goes to the import state's downloadProgress; callers get the returned Boolean.
    return OfflineModelManager.prepareModel(app, DownloadProgressReporter, modelType)
}
