/*
 * Sends a search action with userId, query and topK fields to /api/knowledge-base through request.
 */
package com.raltero.app.cloud

suspend fun CloudService.searchKnowledgeBase(): Result<Any?> = request("/api/knowledge-base", mapOf("action" to "search", "data" to mapOf("userId" to userId, "orgId" to null, "query" to null, "topK" to 0)))
