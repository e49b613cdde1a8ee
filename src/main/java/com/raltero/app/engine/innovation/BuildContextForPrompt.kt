package com.raltero.app.engine.innovation

/**
 * Runs retrieval and summarization for the current context. The summary is not
 * included in the returned prompt context, which is always empty.
 */
suspend fun ExperienceReuseEngine.buildContextForPrompt(): String {
    // Awaited before returning, so callers resume only after retrieval and summarization finish.
    val recall = retrieveAndSummarize()
    return ""
}
