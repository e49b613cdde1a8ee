package com.raltero.app.viewmodel

// Copies the parsed summary fields onto a group and clears its summarizing flag
fun applySessionGroupSummary(parsed: ParsedSummary): (SessionGroup) -> SessionGroup = {
        it.copy(
            summary = parsed.summary,
            keyTopics = parsed.keyTopics,
            latestAction = parsed.latestAction,
            suggestion = parsed.suggestion,
            isSummarizing = false,
        )
    }
