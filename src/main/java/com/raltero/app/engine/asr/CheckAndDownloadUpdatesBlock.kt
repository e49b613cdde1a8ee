/*
 * Runs an update pass over the realtime, offline and voiceprint models, one after another in that
 * order. For each type it asks ModelManager whether an update exists and, if so, downloads it
 * while relaying progress tagged with that type, collecting one result for each type that is
 * already current or was updated.
 */
package com.raltero.app.engine.asr

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope

private const val TAG = "ModelManager"

internal class CheckAndDownloadUpdatesBlock(
    private val context: Context,
    private val progressCallback: ((String, Int) -> Unit)?,
) {
    suspend operator fun invoke(scope: CoroutineScope): List<UpdateCheckResult> {
        val results = ArrayList<UpdateCheckResult>()
        for (type in listOf("realtime", "offline", "voiceprint")) {
            // 1. 检查更新
            val updateResult = ModelManager.checkForUpdate(type, context)
            if (updateResult.hasUpdate) {
                // 2. 有更新则下载
                val downloadResult = ModelManager.downloadModel(
                    context, type, DownloadProgressRelay(progressCallback, type)
                )
                // A failed download adds no entry, so the returned list can hold fewer than three
                // results; the failure is only logged.
                if (downloadResult.isSuccess) {
                    results.add(UpdateCheckResult(updateResult.modelType, true, updateResult.remoteVersion, updateResult.localVersion))
                    Log.i(TAG, "模型更新成功: $type")
                } else {
                    Log.w(TAG, "模型更新失败: $type, ${downloadResult.exceptionOrNull()?.message}")
                }
            } else {
                results.add(updateResult)
            }
        }
        return results
    }
}
