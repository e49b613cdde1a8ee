package com.raltero.app.cloud

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CloudService.callFunction(
    path: String,
    params: Map<String, Any>
): Result<Map<String, Any?>> {
    // The HTTP call blocks, so it runs off the caller's thread
    return withContext(Dispatchers.IO) { callFunctionBody(path, params) }
}
