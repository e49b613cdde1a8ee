package com.raltero.app.engine.innovation

/**
 * 经验复用: finds the user's earlier knowledge items that resemble the current [context]
 * (retrieveSimilarItems) and sums them up, one line an item, for a prompt.
 */
class ExperienceReuseEngine(val context: String, val userId: String, val limit: Int = 5) {

    /** The similar items as "title: content" lines (content cut at 100 characters); "" when none. */
    suspend fun retrieveAndSummarize(): String =
        retrieveSimilarItems(context, userId, limit).joinToString("\n") { "${it.title}: ${it.content.take(100)}" }
}
