package com.raltero.app.viewmodel

/**
 * Screen state of document analysis: input text, summary and question history. error may be null.
 */
data class UiState(
    val inputText: String,
    val loadingDoc: Boolean,
    val analyzing: Boolean,
    val summary: String,
    val depositMessage: String,
    val qaLoading: Boolean,
    val qaHistory: List<QaEntry>,
    val error: String?,
    val summaryBrief: Boolean,
    val chatMode: Boolean
)
