/*
 * Composable wrapper that renders HomeScreen by forwarding all 24 of its callbacks and the
 * HomeViewModel under identically named arguments. It owns no state and makes no decisions, so all
 * navigation and loading behavior lives in HomeScreen and in the lambdas the caller supplies.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.viewmodel.HomeViewModel

/**
 * Four callbacks take a String (onOpenSession, onOpenReport, onNavigateToScene and onStartTask)
 * and pass it through untouched; the rest take no arguments.
 */
@Composable
internal fun HomeScreenLambda24(onNewSession: () -> Unit, onOpenSession: (String) -> Unit, onOpenReport: (String) -> Unit, onNavigateToProfile: () -> Unit, onNavigateToPortrait: () -> Unit, onNavigateToLearning: () -> Unit, onNavigateToMember: () -> Unit, onNavigateToTodo: () -> Unit, onImportAudio: () -> Unit, onNavigateToCommSummary: () -> Unit, onNavigateToScriptCards: () -> Unit, onNavigateToScene: (String) -> Unit, onStartTask: (String) -> Unit, onNavigateToWordGrade: () -> Unit, onNavigateToSyncLearn: () -> Unit, onNavigateToQuickRecording: () -> Unit, onNavigateToHomeworkDiagnosis: () -> Unit, onNavigateToDocumentScan: () -> Unit, onNavigateToDocumentHub: () -> Unit, onNavigateToVisualAssistant: () -> Unit, onNavigateToPhotoHelp: () -> Unit, onNavigateToRecentSessions: () -> Unit, onNavigateToSystemMessages: () -> Unit, onNavigateToPromotionCenter: () -> Unit, viewModel: HomeViewModel) {
    // Arguments are passed by name, so reordering HomeScreen's parameters cannot silently swap two
    // same-typed callbacks here, while adding a HomeScreen parameter without a default or removing
    // one forces this call to be updated.
    HomeScreen(onNewSession = onNewSession, onOpenSession = onOpenSession, onOpenReport = onOpenReport, onNavigateToProfile = onNavigateToProfile, onNavigateToPortrait = onNavigateToPortrait, onNavigateToLearning = onNavigateToLearning, onNavigateToMember = onNavigateToMember, onNavigateToTodo = onNavigateToTodo, onImportAudio = onImportAudio, onNavigateToCommSummary = onNavigateToCommSummary, onNavigateToScriptCards = onNavigateToScriptCards, onNavigateToScene = onNavigateToScene, onStartTask = onStartTask, onNavigateToWordGrade = onNavigateToWordGrade, onNavigateToSyncLearn = onNavigateToSyncLearn, onNavigateToQuickRecording = onNavigateToQuickRecording, onNavigateToHomeworkDiagnosis = onNavigateToHomeworkDiagnosis, onNavigateToDocumentScan = onNavigateToDocumentScan, onNavigateToDocumentHub = onNavigateToDocumentHub, onNavigateToVisualAssistant = onNavigateToVisualAssistant, onNavigateToPhotoHelp = onNavigateToPhotoHelp, onNavigateToRecentSessions = onNavigateToRecentSessions, onNavigateToSystemMessages = onNavigateToSystemMessages, onNavigateToPromotionCenter = onNavigateToPromotionCenter, viewModel = viewModel)
}
