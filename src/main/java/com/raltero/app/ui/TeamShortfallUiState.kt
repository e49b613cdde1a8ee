package com.raltero.app.ui

/**
 * Plain value holder whose equals, hashCode and toString cover all eight fields. The three
 * collections are never null. aiSuggestion and error may be null.
 */
data class TeamShortfallUiState(
    val isLoading: Boolean,
    val memberSummaries: List<MemberSkillSummary>,
    val teamAverage: Map<String, Double>,
    val teamShortfalls: List<String>,
    val aiSuggestion: String?,
    val aiGenerating: Boolean,
    val taskCreating: Boolean,
    val error: String?,
)
