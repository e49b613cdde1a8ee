/*
 * Holds the portrait screen's state. The defaults describe an idle, empty screen with no user, no
 * lists and blank texts. The submitting flag and the message belong to feedback, and
 * messageIsError marks the message as an error. The preference summary has its own loading and
 * error fields.
 */
package com.raltero.app.viewmodel

import com.raltero.app.data.PersonalKnowledgeItem
import com.raltero.app.data.SkillScoreRecord
import com.raltero.app.data.User

data class PortraitUiState(
    val loading: Boolean = false,
    val user: User? = null,
    val sceneTags: List<String> = emptyList(),
    val correctionLog: List<Map<String, Any>> = emptyList(),
    val feedbackText: String = "",
    val submitting: Boolean = false,
    val message: String? = null,
    val messageIsError: Boolean = false,
    val skillRecords: List<SkillScoreRecord> = emptyList(),
    val myOpinions: List<PersonalKnowledgeItem> = emptyList(),
    val learningContent: List<PersonalKnowledgeItem> = emptyList(),
    val myPreferences: List<PersonalKnowledgeItem> = emptyList(),
    val preferenceSummary: String = "",
    val preferenceLoading: Boolean = false,
    val preferenceError: String? = null
)
