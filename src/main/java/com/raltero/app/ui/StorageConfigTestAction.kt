/*
 * Runs a connectivity check on the storage form's current values. Each invocation launches a
 * coroutine that builds a KbStorageConfig from every field state and passes it to
 * KnowledgeBaseManager.testStorageConfig. It then publishes the returned pair in testResult. The
 * testing flag is set before the run and cleared after it, so StorageConfigTestLabel can show a
 * spinner in the meantime.
 */
package com.raltero.app.ui

import androidx.compose.runtime.MutableState
import com.raltero.app.data.KbStorageConfig
import com.raltero.app.engine.KnowledgeBaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class StorageConfigTestAction(
    private val scope: CoroutineScope,
    private val testing: MutableState<Boolean>,
    private val testResult: MutableState<Pair<Boolean, String>?>,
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
    override operator fun invoke() {
            scope.launch {
                // Set first and cleared only after the result is stored, so the spinner stays up
                // for the whole call, and the previous result is removed as soon as a new test
                // starts.
                testing.value = true
                testResult.value = null
                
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
                
                val result = KnowledgeBaseManager.testStorageConfig(config)
                testResult.value = result
                testing.value = false
            }
    }
}
