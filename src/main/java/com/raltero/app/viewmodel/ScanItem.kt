package com.raltero.app.viewmodel

/**
 * One candidate file of the knowledge scan: type ("document", "image" or "audio"), name, uri, size
 * and modification time, and the relevance guessed from its name (label and score).
 */
data class ScanItem(
    val id: String,
    val type: String,
    val name: String,
    val uri: String,
    val sizeBytes: Long,
    val lastModified: Long,
    val relevance: String,
    val relevanceScore: Int,
    val selected: Boolean
)
