/*
 * Adapts KnowledgePointScreen to a function of a Composer and an Int by storing every argument and
 * replaying them when invoked.
 */
package com.raltero.app.ui

import com.raltero.app.data.SyncChapter
import com.raltero.app.data.SyncSubject
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class KnowledgePointScreenWrapper(
    private val chapter: SyncChapter,
    private val subject: SyncSubject,
    private val onBack: () -> Unit,
    private val onNavigateToExercise: (kpName: String, kpId: String, subjectCode: String) -> Unit,
    private val onNavigateToAdvanced: (subject: String, chapter: String) -> Unit,
    private val onNavigateToPaywall: () -> Unit,
    private val changed: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The force argument is ignored; the stored changed flags, with their lowest bit set, go
     * through updateChangedFlags, and defaultFlags passes through unchanged.
     */
    @Composable
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        force: Int,
    ) {
        KnowledgePointScreen(chapter, subject, onBack, onNavigateToExercise, onNavigateToAdvanced, onNavigateToPaywall, composer, updateChangedFlags(changed or 1), defaultFlags)
    }
}
