/*
 * Wraps a single KnowledgePointCard call in a composable function object that takes no arguments.
 * Each argument is stored as a constructor field when the object is built and passed through when
 * invoke runs.
 */
package com.raltero.app.ui

import androidx.compose.runtime.Composable
import com.raltero.app.data.SyncKnowledgePoint
import com.raltero.app.engine.KnowledgeCard

internal class KnowledgePointCardLambda4(
    private val point: SyncKnowledgePoint,
    private val index: Int,
    private val isExpanded: Boolean,
    private val isRecent: Boolean,
    private val card: KnowledgeCard?,
    private val loading: Boolean,
    private val repackageText: String?,
    private val masteryScore: Int?,
    private val prereqs: List<String>,
    private val relatedText: String?,
    private val loadingRelated: Boolean,
    private val onClick: () -> Unit,
    private val onNotUnderstood: (String) -> Unit,
    private val onExercise: (String) -> Unit,
    private val onAdvanced: () -> Unit
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // Arguments are passed by position, so this list must follow KnowledgePointCard's
        // parameter order, whatever the constructor's field order.
        KnowledgePointCard(point, index, isExpanded, isRecent, card, loading, repackageText,
            masteryScore, prereqs, relatedText, loadingRelated, onClick, onNotUnderstood,
            onExercise, onAdvanced)
    }
}
