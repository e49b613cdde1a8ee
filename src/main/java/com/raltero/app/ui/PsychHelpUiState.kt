package com.raltero.app.ui

/** 心理辅助督导分析页的界面状态 */
data class PsychHelpUiState(
    val hotline: String = "12356",
    val profilesLoaded: Boolean = false,
    val profiles: List<PsychProfile> = emptyList(),
    val profileId: String = "",
    val profileName: String = "",
    val avatarInfo: String = "",
    val messages: List<PsychHelpMessage> = emptyList(),
    val input: String = "",
    val loading: Boolean = false,
    val status: String = "",
    val reportText: String = "",
    val saved: Boolean = false,
    val errorMessage: String = "",
    val pendingDeleteId: String = "",
    val showCreateDialog: Boolean = false,
    val disclaimerAccepted: Boolean = false
) {
    /**
     * What the list and profile chips (PsychHelpLazyColumnContent, PsychHelpItemContent) read
     * and no file sets: no locked profile, no draft, no crisis mode, not sending.
     */
    val lockedProfileId: String get() = ""
    val draft: String get() = ""
    val crisisMode: Boolean get() = false
    val isSending: Boolean get() = false
}
