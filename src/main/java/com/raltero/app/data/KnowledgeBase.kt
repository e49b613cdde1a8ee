/*
 * Holds one knowledge base's identity, owning org, creator, document and size totals, enabled
 * flag, and its own storage config.
 */
package com.raltero.app.data

data class KnowledgeBase(
    val id: String = "",
    val orgId: String = "",
    val name: String = "",
    val description: String = "",
    val documentCount: Int = 0,
    val totalChunks: Int = 0,
    val totalSizeMb: Double = 0.0,
    val createdAt: Long = 0L,
    val createdAtStr: String = "",
    val createdBy: String = "",
    val enabled: Boolean = true,
    val storageConfig: KbStorageConfig = KbStorageConfig()
)
