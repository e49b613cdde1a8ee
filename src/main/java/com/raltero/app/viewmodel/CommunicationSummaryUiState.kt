package com.raltero.app.viewmodel

/**
 * 沟通总结页 UI 状态。
 */
data class CommunicationSummaryUiState(
    val loading: Boolean = false,
    val partnerGroups: List<PartnerGroup> = emptyList(),
    val error: String? = null,
    val searchQuery: String = "",
    val searching: Boolean = false,
    val searchResults: List<UnifiedSearchResult> = emptyList(),
    val searchError: String? = null,
    val taskPrompt: String = "",
    val taskGenerating: Boolean = false,
    val taskResult: String? = null,
    val taskError: String? = null,
    val timeRangeMode: String = "all",
    val rangeStartDate: Long = 0L,
    val rangeEndDate: Long = 0L,
    val rangeLabel: String = "全部记录",
    val stageSummary: String? = null,
    val stageGenerating: Boolean = false,
    val stageError: String? = null,
    val rangeSessionCount: Int = 0,
    val rangeKnowledgeCount: Int = 0,
    val rangePhotoCount: Int = 0,
    val recentOverview: String? = null,
    val recentGenerating: Boolean = false,
    val recentError: String? = null,
    val recentStats: RecentStats = RecentStats(),
    val recentSessionCount: Int = 0,
    val recentPartnerCount: Int = 0
)
