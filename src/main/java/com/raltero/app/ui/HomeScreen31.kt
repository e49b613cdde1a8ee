/*
 * Composable lambda body that calls HomeScreen and passes each stored callback and the
 * HomeViewModel through unchanged, under the same parameter names. It adds no logic of its own, so
 * HomeScreen alone decides when any of these callbacks fires.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.raltero.app.data.DispatchTask
import com.raltero.app.viewmodel.HomeViewModel

/**
 * Holds twenty-four callbacks and one view model. Three callbacks take a String (onOpenSession,
 * onOpenReport and onNavigateToScene), onStartTask takes a DispatchTask, and the other twenty take
 * no arguments. Each constructor parameter maps one-to-one onto a HomeScreen parameter with the
 * same name.
 */
private class HomeScreen31(
    val onNewSession: () -> Unit,
    val onOpenSession: (String) -> Unit,
    val onOpenReport: (String) -> Unit,
    val onNavigateToProfile: () -> Unit,
    val onNavigateToPortrait: () -> Unit,
    val onNavigateToLearning: () -> Unit,
    val onNavigateToMember: () -> Unit,
    val onNavigateToTodo: () -> Unit,
    val onImportAudio: () -> Unit,
    val onNavigateToCommSummary: () -> Unit,
    val onNavigateToScriptCards: () -> Unit,
    val onNavigateToScene: (String) -> Unit,
    val onStartTask: (DispatchTask) -> Unit,
    val onNavigateToWordGrade: () -> Unit,
    val onNavigateToSyncLearn: () -> Unit,
    val onNavigateToQuickRecording: () -> Unit,
    val onNavigateToHomeworkDiagnosis: () -> Unit,
    val onNavigateToDocumentScan: () -> Unit,
    val onNavigateToDocumentHub: () -> Unit,
    val onNavigateToVisualAssistant: () -> Unit,
    val onNavigateToPhotoHelp: () -> Unit,
    val onNavigateToRecentSessions: () -> Unit,
    val onNavigateToSystemMessages: () -> Unit,
    val onNavigateToPromotionCenter: () -> Unit,
    val viewModel: HomeViewModel,
) : @Composable (androidx.compose.runtime.Composer, Int) -> Unit {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
                // Named arguments keep this call correct if HomeScreen reorders its parameters. A
                // callback added to the constructor has no effect until it is also passed here,
                // and a parameter added to HomeScreen without a default must be supplied here as
                // well. The composer and changed arguments of invoke are not used in the body.
                HomeScreen(
                    onNewSession = onNewSession,
                    onOpenSession = onOpenSession,
                    onOpenReport = onOpenReport,
                    onNavigateToProfile = onNavigateToProfile,
                    onNavigateToPortrait = onNavigateToPortrait,
                    onNavigateToLearning = onNavigateToLearning,
                    onNavigateToMember = onNavigateToMember,
                    onNavigateToTodo = onNavigateToTodo,
                    onImportAudio = onImportAudio,
                    onNavigateToCommSummary = onNavigateToCommSummary,
                    onNavigateToScriptCards = onNavigateToScriptCards,
                    onNavigateToScene = onNavigateToScene,
                    onStartTask = onStartTask,
                    onNavigateToWordGrade = onNavigateToWordGrade,
                    onNavigateToSyncLearn = onNavigateToSyncLearn,
                    onNavigateToQuickRecording = onNavigateToQuickRecording,
                    onNavigateToHomeworkDiagnosis = onNavigateToHomeworkDiagnosis,
                    onNavigateToDocumentScan = onNavigateToDocumentScan,
                    onNavigateToDocumentHub = onNavigateToDocumentHub,
                    onNavigateToVisualAssistant = onNavigateToVisualAssistant,
                    onNavigateToPhotoHelp = onNavigateToPhotoHelp,
                    onNavigateToRecentSessions = onNavigateToRecentSessions,
                    onNavigateToSystemMessages = onNavigateToSystemMessages,
                    onNavigateToPromotionCenter = onNavigateToPromotionCenter,
                    viewModel = viewModel
                )
    }
}
