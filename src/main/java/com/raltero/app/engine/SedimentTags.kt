package com.raltero.app.engine

/**
 * Tags stored with a sedimented item. Every field defaults to empty; extra holds free key/value
 * pairs that are appended as "key:value" (blank values are skipped).
 */
data class SedimentTags(
    val customer: String = "",
    val scene: String = "",
    val ability: String = "",
    val knowledgePoint: String = "",
    val sessionId: String = "",
    val extra: Map<String, String> = emptyMap()
)
