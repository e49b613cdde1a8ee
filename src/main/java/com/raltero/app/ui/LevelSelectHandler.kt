/*
 * Handles a level choice for one knowledge point by recording it on the view model, then
 * navigating to exercises.
 */
package com.raltero.app.ui

import com.raltero.app.data.SyncChapter
import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.data.SyncSubject
import com.raltero.app.viewmodel.SyncDetailViewModel

internal class LevelSelectHandler(
    private val viewModel: SyncDetailViewModel,
    private val onNavigateToExercise: (SyncKnowledgePoint, SyncSubject, SyncChapter) -> Unit,
    private val kp: SyncKnowledgePoint,
    private val subject: SyncSubject,
    private val chapter: SyncChapter
) : (String) -> Unit {
    override fun invoke(level: String) {
        // The level is stored before navigating, so it is already set when the exercise callback
        // runs.
        viewModel.selectedLevel.value = level
        onNavigateToExercise(kp, subject, chapter)
    }
}
