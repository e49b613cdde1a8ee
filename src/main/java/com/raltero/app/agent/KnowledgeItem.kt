package com.raltero.app.agent

/**
 * One knowledge entry handed to the agents; tags are kept as given.
 */
data class KnowledgeItem(
    val id: String,
    val title: String,
    val content: String,
    val type: String,
    val tags: List<String> = emptyList(),
    val createdAt: Long = System.currentTimeMillis()
)
