/*
 * Bundles every home-screen callback and figure into one object and, when invoked inside
 * composition, hands them unchanged to OptimizedHomeScreen. It holds no state and adds no logic. A
 * caller can assemble all of the screen's wiring in one place and render it later by calling the
 * instance.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable

/**
 * Most parameters are () -> Unit navigation handlers. onOpenSession takes one String and
 * onOpenRecentSession takes two. recentSessions and the three counts are plain data values.
 */
class OptimizedHomeScreenContent(
    private val onNewSession: () -> Unit,
    private val onOpenSession: (String) -> Unit,
    private val onOpenRecentSession: (String, String) -> Unit,
    private val onNavigateToProfile: () -> Unit,
    private val onNavigateToLearning: () -> Unit,
    private val onNavigateToTodo: () -> Unit,
    private val onImportAudio: () -> Unit,
    private val onNavigateToDocumentScan: () -> Unit,
    private val onNavigateToDocumentHub: () -> Unit,
    private val onNavigateToVisualAssistant: () -> Unit,
    private val onNavigateToPhotoHelp: () -> Unit,
    private val onNavigateToPhotoCoach: () -> Unit,
    private val onNavigateToPractice: () -> Unit,
    private val onNavigateToKnowledge: () -> Unit,
    private val onNavigateToWordGrade: () -> Unit,
    private val onNavigateToSyncLearn: () -> Unit,
    private val onNavigateToQuickRecording: () -> Unit,
    private val onNavigateToHomeworkDiagnosis: () -> Unit,
    private val onNavigateToCommSummary: () -> Unit,
    private val onNavigateToKnowledgeScan: () -> Unit,
    private val onNavigateToPhotoQuestion: () -> Unit,
    private val onNavigateToWrongBook: () -> Unit,
    private val onNavigateToAgentCenter: () -> Unit,
    private val onNavigateToGrowthCenter: () -> Unit,
    private val onNavigateToRecentSessions: () -> Unit,
    private val onNavigateToSystemMessages: () -> Unit,
    private val onNavigateToDailyListen: () -> Unit,
    private val onNavigateToPsychHelp: () -> Unit,
    private val onNavigateToCourseCenter: () -> Unit,
    private val onNavigateToRemoteKbm: () -> Unit,
    private val onNavigateToAudioTuner: () -> Unit,
    private val onNavigateToStudentGrowth: () -> Unit,
    private val recentSessions: List<SessionSummary>,
    private val userName: String,
    private val sessionCount: Int,
    private val todoCount: Int,
    private val knowledgeCount: Int,
    private val onNavigateToPromotionCenter: () -> Unit,
    private val onNavigateToPortrait: () -> Unit,
) {
    // The operator invoke lets the instance be called like a function, as in
    // OptimizedHomeScreenContent(...)(), and it must run inside a composable scope.
    @Composable
    operator fun invoke() {
        // The arguments are positional, so their order must match OptimizedHomeScreen's parameter
        // list exactly. Most of them share the type () -> Unit, so swapping two still compiles and
        // silently wires an action to the wrong destination. The data values and the promotion and
        // portrait handlers sit near the end, not alongside the other callbacks.
        OptimizedHomeScreen(
            onNewSession,
            onOpenSession,
            onOpenRecentSession,
            onNavigateToProfile,
            onNavigateToLearning,
            onNavigateToTodo,
            onImportAudio,
            onNavigateToDocumentScan,
            onNavigateToDocumentHub,
            onNavigateToVisualAssistant,
            onNavigateToPhotoHelp,
            onNavigateToPhotoCoach,
            onNavigateToPractice,
            onNavigateToKnowledge,
            onNavigateToWordGrade,
            onNavigateToSyncLearn,
            onNavigateToQuickRecording,
            onNavigateToHomeworkDiagnosis,
            onNavigateToCommSummary,
            onNavigateToKnowledgeScan,
            onNavigateToPhotoQuestion,
            onNavigateToWrongBook,
            onNavigateToAgentCenter,
            onNavigateToGrowthCenter,
            onNavigateToRecentSessions,
            onNavigateToSystemMessages,
            onNavigateToDailyListen,
            onNavigateToPsychHelp,
            onNavigateToCourseCenter,
            onNavigateToRemoteKbm,
            onNavigateToAudioTuner,
            onNavigateToStudentGrowth,
            recentSessions,
            userName,
            sessionCount,
            todoCount,
            knowledgeCount,
            onNavigateToPromotionCenter,
            onNavigateToPortrait,
        )
    }
}
