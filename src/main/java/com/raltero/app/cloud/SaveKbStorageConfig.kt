/*
 * Sends the saveStorageConfig action with userId to the knowledge-base endpoint through request,
 * returning its Result.
 */
package com.raltero.app.cloud

suspend fun CloudService.saveKbStorageConfig(): Result<Any?> = request("/api/knowledge-base", mapOf("action" to "saveStorageConfig", "data" to mapOf("userId" to userId, "orgId" to null, "storageConfig" to null)))
