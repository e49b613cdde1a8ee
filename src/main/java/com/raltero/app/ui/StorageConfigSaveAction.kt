/*
 * Turns the storage-settings form into a save operation. Each invocation launches a coroutine in
 * the given scope that copies every field state into a KbStorageConfig. It passes that config to
 * KnowledgeBaseManager.saveStorageConfig and writes a success or failure message into saveResult.
 * A second coroutine then clears that message after a delay, and clearJob tracks it so that only
 * the newest message's timer can run.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.KbStorageConfig
import com.raltero.app.engine.KnowledgeBaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private class StorageConfigSaveAction(
    private val scope: CoroutineScope,
    private val saveResult: MutableState<String?>,
    private val provider: MutableState<String>,
    private val bucket: MutableState<String>,
    private val region: MutableState<String>,
    private val endpoint: MutableState<String>,
    private val accessKeyId: MutableState<String>,
    private val secretAccessKey: MutableState<String>,
    private val publicBaseUrl: MutableState<String>,
    private val pathPrefix: MutableState<String>,
    private val maxStorageMb: MutableState<String>
) : Function0<Unit> {
    /**
     * Kept across invocations so that a new save can cancel the previous timer. For example, with
     * saves at 0 s and 2 s, the first timer would otherwise blank the second message at 3 s
     * instead of 5 s.
     */
    private var clearJob: Job? = null

    override operator fun invoke() {
            scope.launch {
                saveResult.value = null
                
                val provider = provider.value
                val config = KbStorageConfig(
                    provider = provider,
                    bucket = bucket.value,
                    region = region.value,
                    endpoint = endpoint.value,
                    accessKeyId = accessKeyId.value,
                    secretAccessKey = secretAccessKey.value,
                    publicBaseUrl = publicBaseUrl.value,
                    pathPrefix = pathPrefix.value,
                    // Falls back to 500 MB when the entered limit is not a number
                    maxStorageMb = maxStorageMb.value.toIntOrNull() ?: 500
                )
                
                val success = KnowledgeBaseManager.saveStorageConfig(config)
                saveResult.value = if (success) "保存成功" else "保存失败"

                // Clear the result message after three seconds
                clearJob?.cancel()
                clearJob = scope.launch {
                    delay(3000)
                    saveResult.value = null
                }
            }
    }
}
