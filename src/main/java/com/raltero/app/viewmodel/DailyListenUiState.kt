/*
 * State of the daily-listen screen: loaded sections, brief mode, a question and its answer, and
 * the speaking, listened and favorite flags.
 */
package com.raltero.app.viewmodel

data class DailyListenUiState(
    val isLoading: Boolean = false,
    val sections: List<ListenSection> = emptyList(),
    val error: String? = null,
    val briefMode: Boolean = false,
    val question: String = "",
    val isQuestionLoading: Boolean = false,
    val questionAnswer: String = "",
    val isSpeaking: Boolean = false,
    val listened: Boolean = false,
    val favorite: Boolean = false
)
